/*
 * Supplies objects for the trends activity and chooses by kind: 0 gives the store-backed
 * SnapshotViewModel, 1 gives a new TrendViewModel, and any other value gives the screen's view
 * binding. The binding branch inflates the layout and looks up each child view by id. It then
 * builds a Match2 from them, or fails with the resource name of the first id that could not be
 * found.
 */
package app.trends.ui2;

import app.account.ViewUtil;
import databinding.Match2;
import app.dialog.TrendViewModel;
import app.lottery2.SnapshotViewModel;
import app.viewmodel.ViewModelFactory;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelStore;

import com.bumptech.glide.e_2;

import com.nortaza.caizhantong.ui.activity.trends.item.local.df6j1.DF6J1TrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.df6j1.DF6J1TrendsActivity;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class TrendsProvider implements C5.a_2 {
    public final int kind;
    public final DF6J1TrendsActivity activity;

    public TrendsProvider(DF6J1TrendsActivity df6J1TrendsActivity, int i) {
        this.kind = i;
        this.activity = df6J1TrendsActivity;
    }

    @Override
    public final Object a() {
        DF6J1TrendsActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                int i = DF6J1TrendsActivity.INDEX_ZERO;
                ViewModelFactory factory = new ViewModelFactory(21);
                ViewModelStore store = activity.getViewModelStore();
                // The provider is built over the activity's ViewModelStore with ViewModelFactory
                // kind 21, so the model is tied to that store rather than to this call.
                E.g_2 provider = ViewUtil.createViewModelProvider(store, "store", store, factory, M0.c_2.a);
                KClass kClass = Reflection.getOrCreateKotlinClass(SnapshotViewModel.class);
                // getQualifiedName is null for local and anonymous classes, which have no stable
                // name to key on, hence the exception.
                String name = kClass.getQualifiedName();
                if (name == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // The key is the fixed default-key prefix joined with the qualified class name,
                // e.g. the prefix followed by app.lottery2.SnapshotViewModel.
                return (SnapshotViewModel) provider.o(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
            }
            case 1: {
                // Unlike kind 0, each call returns a fresh TrendViewModel with no store behind it.
                return new TrendViewModel();
            }
            default: {
                // The layout is inflated with no parent and without attaching, so the caller
                // decides where the root goes. The root must be a LinearLayout for the cast when
                // Match2 is built.
                View inflate = activity.getLayoutInflater().inflate(2131427418, null, false);
                // i4 always holds the id currently being checked, so when a lookup returns null
                // the exception names that view's resource.
                int i4 = 2131231000;
                ScrollView scrollView = (ScrollView) e_2.q(inflate, 2131231000);
                if (scrollView != null) {
                    i4 = 2131231168;
                    ImageView imageView = (ImageView) e_2.q(inflate, 2131231168);
                    if (imageView != null) {
                        i4 = 2131231170;
                        // This child is only checked for presence and is not passed on to the
                        // binding.
                        if (((ImageView) e_2.q(inflate, 2131231170)) != null) {
                            i4 = 2131231178;
                            ImageView imageView2 = (ImageView) e_2.q(inflate, 2131231178);
                            if (imageView2 != null) {
                                i4 = 2131231191;
                                ImageView imageView3 = (ImageView) e_2.q(inflate, 2131231191);
                                if (imageView3 != null) {
                                    i4 = 2131231195;
                                    ImageView imageView4 = (ImageView) e_2.q(inflate, 2131231195);
                                    if (imageView4 != null) {
                                        i4 = 2131231338;
                                        LinearLayout linearLayout = (LinearLayout) e_2.q(inflate, 2131231338);
                                        if (linearLayout != null) {
                                            i4 = 2131231537;
                                            // This child is likewise only checked for presence and
                                            // is left out of Match2.
                                            if (((RelativeLayout) e_2.q(inflate, 2131231537)) != null) {
                                                i4 = 2131231689;
                                                DF6J1TrendView dF6J1TrendView = (DF6J1TrendView) e_2.q(inflate, 2131231689);
                                                if (dF6J1TrendView != null) {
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
                                                                        // This point is reached only when all fourteen
                                                                        // lookups succeeded. Match2 receives the root and
                                                                        // twelve of those children in this order.
                                                                        return new Match2((LinearLayout) inflate, scrollView, imageView, imageView2, imageView3, imageView4, linearLayout, dF6J1TrendView, textView, textView2, textView3, textView4, findChildViewById);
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
                // Any lookup that returned null ends here, and getResourceName turns i4 into a
                // readable resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i4)));
            }
        }
    }
}
