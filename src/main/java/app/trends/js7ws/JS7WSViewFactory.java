/*
 * Supplies one of three objects for JS7WSTrendsActivity, chosen by kind when getResult is called.
 * Kind 0 fetches the SnapshotViewModel from the activity's ViewModelStore under the default key
 * for its class. Kind 1 creates a new TrendViewModel. Any other kind inflates the activity layout,
 * checks that every required child exists and builds the JS7WSItemBinding, throwing if one is
 * missing. Each call does the work again, so callers that keep the result are the ones that make
 * it a single instance.
 */
package app.trends.js7ws;

import app.callbacks.ResultSupplier;

import app.check.Intrinsics;

import app.account.ViewUtil;
import databinding.JS7WSItemBinding;
import app.dialog.TrendViewModel;
import app.lottery2.SnapshotViewModel;
import E.g_2;
import app.viewmodel.ViewModelFactory;

import com.bumptech.glide.e_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelStore;

import com.nortaza.caizhantong.ui.activity.trends.item.local.js7ws.JS7WSTrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.js7ws.JS7WSTrendsActivity;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class JS7WSViewFactory implements ResultSupplier {
    public final int kind;
    public final JS7WSTrendsActivity activity;

    public JS7WSViewFactory(JS7WSTrendsActivity jS7WSTrendsActivity, int i) {
        this.kind = i;
        this.activity = jS7WSTrendsActivity;
    }

    @Override
    public final Object getResult() {
        JS7WSTrendsActivity jS7WSTrendsActivity = this.activity;
        switch (kind) {
            case 0:
                int i = JS7WSTrendsActivity.DEFAULT_TAB_INDEX;
                ViewModelFactory viewModelFactory = new ViewModelFactory(21);
                ViewModelStore store = jS7WSTrendsActivity.getViewModelStore();
                // The provider wraps the activity's own store, so the view model's lifetime
                // follows the activity's store rather than this supplier.
                g_2 provider = ViewUtil.createViewModelProvider(store, "store", store, viewModelFactory, M0.c_2.a);
                KClass classRef = Reflection.getOrCreateKotlinClass(SnapshotViewModel.class);
                String qualifiedName = classRef.getQualifiedName();
                // The view model is stored under the default key derived from its class name
                if (qualifiedName != null) {
                    // Example key: the fixed prefix followed by "app.lottery2.SnapshotViewModel",
                    // the qualified name of the class.
                    return (SnapshotViewModel) provider.o(classRef, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                } else {
                    // Kotlin reflection gives a null qualified name only for local and anonymous
                    // classes, which have no stable key to store under.
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
            case 1:
                TrendViewModel trendViewModel = new TrendViewModel();
                // The activity is checked for null but not passed on; the view model is built
                // without it.
                Intrinsics.checkNotNullParameter(jS7WSTrendsActivity, "context");
                return trendViewModel;
            default:
                // Inflated with no parent and attachToRoot false; the root is later cast to
                // LinearLayout, so the layout's root must be one.
                View inflate = jS7WSTrendsActivity.getLayoutInflater().inflate(2131427438, null, false);
                // i4 is set before each lookup, so if any lookup returns null the exception names
                // that exact ID.
                int i4 = 2131231000;
                ScrollView scrollView = (ScrollView) e_2.q(inflate, 2131231000);
                if (scrollView != null) {
                    i4 = 2131231168;
                    ImageView imageView = (ImageView) e_2.q(inflate, 2131231168);
                    if (imageView != null) {
                        i4 = 2131231170;
                        // Required by the layout but not kept in the binding
                        if (((ImageView) e_2.q(inflate, 2131231170)) != null) {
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
                                            // Like the ImageView checked above, this
                                            // RelativeLayout must exist but is not passed to the
                                            // binding.
                                            if (((RelativeLayout) e_2.q(inflate, 2131231537)) != null) {
                                                i4 = 2131231689;
                                                JS7WSTrendView jS7WSTrendView = (JS7WSTrendView) e_2.q(inflate, 2131231689);
                                                if (jS7WSTrendView != null) {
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
                                                                    // The last child is kept only as a plain View, so
                                                                    // any view type is accepted for this ID.
                                                                    View findChildViewById = e_2.q(inflate, 2131232024);
                                                                    if (findChildViewById != null) {
                                                                        // Arguments must follow the binding constructor's
                                                                        // order; swapping two of the same type, such as the
                                                                        // TextViews, would compile but bind the wrong views.
                                                                        return new JS7WSItemBinding((LinearLayout) inflate, scrollView, imageView, imageView3, imageView4, imageView5, linearLayout, jS7WSTrendView, textView, textView2, textView3, textView4, findChildViewById);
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
                // Any missing child ends here with its resource name, so a layout edit that drops
                // or renames an ID fails as soon as this branch runs.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i4)));
        }
    }
}
