/*
 * Supplies one of three objects from getResult, chosen by kind. Kind 0 gives a SnapshotViewModel
 * obtained through a view-model provider on the activity's ViewModelStore, and kind 1 gives a new
 * TrendViewModel. Any other kind gives a ZJ20X5Binding for a newly inflated layout. The binding
 * path checks each required child in a fixed order and throws on the first one that is absent,
 * naming its resource. The first two result types are the ones ZJ20X5ClickListener casts its lazy
 * values to.
 */
package app.trends3;

import app.account.ViewUtil;
import databinding.ZJ20X5Binding;
import app.callbacks.ResultSupplier;
import app.dialog.TrendViewModel;
import app.viewmodel.ViewModelFactory;
import app.lottery2.SnapshotViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelStore;

import com.bumptech.glide.e_2;
import com.nortaza.caizhantong.ui.activity.trends.item.local.zj20x5.ZJ20X5TrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.zj20x5.ZJ20X5TrendsActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ZJ20X5Provider implements ResultSupplier {
    /**
     * Chooses the branch in getResult: 0, 1, or any other value for the binding.
     */
    public final int kind;
    public final ZJ20X5TrendsActivity activity;

    public ZJ20X5Provider(ZJ20X5TrendsActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object getResult() {
        Object result;
        ZJ20X5TrendsActivity activity = this.activity;
        switch (kind) {
            case 0:
                int i = ZJ20X5TrendsActivity.ZERO;
                ViewModelFactory viewModelFactory = new ViewModelFactory(21);
                ViewModelStore owner = activity.getViewModelStore();
                E.g_2 provider = ViewUtil.createViewModelProvider(owner, "store", owner, viewModelFactory, M0.c_2.a);
                KClass modelClass = Reflection.getOrCreateKotlinClass(SnapshotViewModel.class);
                // getQualifiedName returns null only for local or anonymous classes; for
                // SnapshotViewModel it is app.lottery2.SnapshotViewModel, so the key becomes
                // "androidx.lifecycle.ViewModelProvider.DefaultKey:app.lottery2.SnapshotViewModel".
                String name = modelClass.getQualifiedName();
                if (name == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // The key depends only on the class, so every call for this store passes the same
                // key for SnapshotViewModel.
                result = (SnapshotViewModel) provider.o(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                break;
            case 1:
                // A new TrendViewModel is made on every call. The activity only goes to Intrinsics.checkNotNullParameter
                // under the name context.
                TrendViewModel trendViewModel = new TrendViewModel();
                Intrinsics.checkNotNullParameter(activity, "context");
                result = trendViewModel;
                break;
            default:
                // Inflating with a null parent and attachToRoot false returns the layout's root
                // view unattached; that root is later cast to LinearLayout for the binding, which
                // throws if it is another type.
                View inflate = activity.getLayoutInflater().inflate(2131427447, null, false);
                // id is set to each child's ID just before its lookup, so when a lookup returns
                // null, id still holds that ID for the error message below.
                int id = 2131231000;
                // The checks are nested, so the first null result skips every deeper lookup and
                // falls out of the whole chain to the throw.
                ScrollView scrollView = (ScrollView) e_2.q(inflate, 2131231000);
                if (scrollView != null) {
                    id = 2131231168;
                    ImageView imageView = (ImageView) e_2.q(inflate, 2131231168);
                    if (imageView != null) {
                        id = 2131231170;
                        ImageView imageView2 = (ImageView) e_2.q(inflate, 2131231170);
                        if (imageView2 != null) {
                            id = 2131231178;
                            ImageView imageView3 = (ImageView) e_2.q(inflate, 2131231178);
                            if (imageView3 != null) {
                                id = 2131231191;
                                ImageView imageView4 = (ImageView) e_2.q(inflate, 2131231191);
                                if (imageView4 != null) {
                                    id = 2131231195;
                                    ImageView imageView5 = (ImageView) e_2.q(inflate, 2131231195);
                                    if (imageView5 != null) {
                                        id = 2131231338;
                                        LinearLayout linearLayout = (LinearLayout) e_2.q(inflate, 2131231338);
                                        if (linearLayout != null) {
                                            id = 2131231537;
                                            RelativeLayout relativeLayout = (RelativeLayout) e_2.q(inflate, 2131231537);
                                            if (relativeLayout != null) {
                                                id = 2131231689;
                                                ZJ20X5TrendView zJ20X5TrendView = (ZJ20X5TrendView) e_2.q(inflate, 2131231689);
                                                if (zJ20X5TrendView != null) {
                                                    id = 2131231953;
                                                    TextView textView = (TextView) e_2.q(inflate, 2131231953);
                                                    if (textView != null) {
                                                        id = 2131231960;
                                                        TextView textView2 = (TextView) e_2.q(inflate, 2131231960);
                                                        if (textView2 != null) {
                                                            id = 2131231969;
                                                            TextView textView3 = (TextView) e_2.q(inflate, 2131231969);
                                                            if (textView3 != null) {
                                                                id = 2131231970;
                                                                TextView textView4 = (TextView) e_2.q(inflate, 2131231970);
                                                                if (textView4 != null) {
                                                                    id = 2131232024;
                                                                    View findChildViewById = e_2.q(inflate, 2131232024);
                                                                    if (findChildViewById != null) {
                                                                        // Reached only when every lookup is non-null; this
                                                                        // branch returns the binding directly rather than
                                                                        // through result.
                                                                        return new ZJ20X5Binding((LinearLayout) inflate, scrollView, imageView, imageView3, imageView4, imageView5, linearLayout, zJ20X5TrendView, textView, textView2, textView3, textView4, findChildViewById);
                                                                    }

                                                                }

                                                            }

                                                        }

                                                    }

                                                }

                                            }

                                        }

                                    }

                                }

                            }

                        }

                    }

                }

                // Worked case: if the fourth lookup returns null, id is 2131231178 and the message
                // reports that ID's resource name; getResourceName itself throws
                // Resources.NotFoundException if the ID has no name.
                String resourceName = inflate.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Only kinds 0 and 1 reach here, since the default branch either returns or throws.
        return result;
    }
}
