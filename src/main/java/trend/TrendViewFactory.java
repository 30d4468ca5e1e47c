/*
 * Supplies one of three objects for the trend screen, chosen by mode. Mode 0 gets a
 * SnapshotViewModel from a provider built over the activity's ViewModelStore, and mode 1 creates a
 * new TrendViewModel. These are the types that TrendClickListener casts from activity.lazyBridge
 * and activity.lazyApi. Any other mode inflates the screen layout and binds its child views into a
 * FormState, which requires every looked-up child to exist and otherwise fails with the resource
 * name of the missing ID.
 */
package trend;

import app.account.ViewUtil;
import app.callbacks.ResultSupplier;
import app.check.Intrinsics;
import app.dialog.TrendViewModel;
import app.store.FormState;
import app.lottery2.SnapshotViewModel;
import app.viewmodel.ViewModelFactory;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelStore;

import com.bumptech.glide.e_2;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj36x7.HLJ36X7TrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj36x7.HLJ36X7TrendsActivity;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class TrendViewFactory implements ResultSupplier {
    public final int mode;
    public final HLJ36X7TrendsActivity activity;

    public TrendViewFactory(HLJ36X7TrendsActivity activity, int i) {
        mode = i;
        this.activity = activity;
    }

    @Override
    public final Object getResult() {
        HLJ36X7TrendsActivity activity = this.activity;
        switch (mode) {
            case 0:
                int i = HLJ36X7TrendsActivity.DEFAULT_INDEX;
                ViewModelFactory factory = new ViewModelFactory(21);
                // The provider uses the activity's own ViewModelStore, so the model lives as long
                // as that store keeps it.
                ViewModelStore owner = activity.getViewModelStore();
                E.g_2 provider = ViewUtil.createViewModelProvider(owner, "store", owner, factory, M0.c_2.a);
                KClass cls = Reflection.getOrCreateKotlinClass(SnapshotViewModel.class);
                String qualifiedName = cls.getQualifiedName();
                if (qualifiedName != null) {
                    // The key joins the androidx DefaultKey prefix with the class's qualified
                    // name, the same form androidx ViewModelProvider uses for a lookup by class. A
                    // class without a qualified name, such as a local or anonymous class, is
                    // rejected below.
                    return provider.o(cls, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                }
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            case 1:
                TrendViewModel viewModel = new TrendViewModel();
                // The null check runs after construction, so a null activity throws here and the
                // new view model is discarded.
                Intrinsics.checkNotNullParameter(activity, "context");
                return viewModel;
            default:
                LayoutInflater inflater = activity.getLayoutInflater();
                // Inflated with no parent and without attaching, so the root comes back detached
                // and is cast to LinearLayout for the binding.
                View inflate = inflater.inflate(2131427432, null, false);
                // i4 always holds the ID currently being looked up. When a lookup yields null, the
                // nesting falls through to the error below with i4 still naming that ID.
                int i4 = 2131231000;
                ScrollView scrollView = (ScrollView) e_2.q(inflate, 2131231000);
                if (scrollView != null) {
                    i4 = 2131231168;
                    ImageView imageView = (ImageView) e_2.q(inflate, 2131231168);
                    if (imageView != null) {
                        i4 = 2131231170;
                        // This child and the RelativeLayout further down must exist but are not
                        // kept. The FormState gets the root plus twelve of the fourteen looked-up
                        // views.
                        if ((ImageView) e_2.q(inflate, 2131231170) != null) {
                            i4 = 2131231178;
                            ImageView imageView3 = (ImageView) e_2.q(inflate, 2131231178);
                            if (imageView3 != null) {
                                i4 = 2131231191;
                                ImageView imageView4 = (ImageView) e_2.q(inflate, 2131231191);
                                if (imageView4 != null) {
                                    i4 = 2131231195;
                                    ImageView imageView5 = (ImageView) e_2.q(inflate, 2131231195);
                                    if (imageView5 != null) {
                                        i4 = 2131231338;
                                        LinearLayout linearLayout = (LinearLayout) e_2.q(inflate, 2131231338);
                                        if (linearLayout != null) {
                                            i4 = 2131231537;
                                            if ((RelativeLayout) e_2.q(inflate, 2131231537) != null) {
                                                i4 = 2131231689;
                                                HLJ36X7TrendView hLJ36X7TrendView = (HLJ36X7TrendView) e_2.q(inflate, 2131231689);
                                                if (hLJ36X7TrendView != null) {
                                                    i4 = 2131231953;
                                                    TextView textView = (TextView) e_2.q(inflate, 2131231953);
                                                    if (textView != null) {
                                                        i4 = 2131231960;
                                                        TextView textView2 = (TextView) e_2.q(inflate, 2131231960);
                                                        if (textView2 != null) {
                                                            i4 = 2131231969;
                                                            TextView textView3 = (TextView) e_2.q(inflate, 2131231969);
                                                            if (textView3 != null) {
                                                                i4 = 2131231970;
                                                                TextView textView4 = (TextView) e_2.q(inflate, 2131231970);
                                                                if (textView4 != null) {
                                                                    i4 = 2131232024;
                                                                    View findChildViewById = e_2.q(inflate, 2131232024);
                                                                    if (findChildViewById != null) {
                                                                        // The arguments follow the order of the lookups
                                                                        // above, leaving out the two views that are only
                                                                        // checked for presence.
                                                                        return new FormState((LinearLayout) inflate, scrollView, imageView, imageView3, imageView4, imageView5, linearLayout, hLJ36X7TrendView, textView, textView2, textView3, textView4, findChildViewById);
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
                // getResourceName turns the failing ID into its full resource name for the
                // message. Every failed lookup ends in this NullPointerException, so no partial
                // FormState is ever returned.
                String missingId = inflate.getResources().getResourceName(i4);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
