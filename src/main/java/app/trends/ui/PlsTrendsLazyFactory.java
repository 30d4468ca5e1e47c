/*
 * Builds the lazily created objects the trends activity needs, with action choosing which one.
 * Action 0 fetches a SnapshotViewModel from the activity's ViewModelStore under the same default
 * key format that androidx ViewModelProvider uses. Action 1 returns a new TrendViewModel on each
 * call. Any other action inflates the screen layout, looks up each required child view in turn and
 * packs them into a PlsTrendsBinding. If a required view is missing, it throws with the resource
 * name of the first one not found.
 */
package app.trends.ui;

import app.account.ViewUtil;
import app.callbacks.ResultSupplier;
import app.check.Intrinsics;
import databinding.PlsTrendsBinding;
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

import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiesan.PL3TrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiesan.PLSTrendsActivity;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class PlsTrendsLazyFactory implements ResultSupplier {
    public final int action;
    public final PLSTrendsActivity activity;

    public PlsTrendsLazyFactory(PLSTrendsActivity pLSTrendsActivity, int i) {
        this.action = i;
        this.activity = pLSTrendsActivity;
    }

    @Override
    public final Object getResult() {
        PLSTrendsActivity pLSTrendsActivity = this.activity;
        switch (this.action) {
            case 0:
                int action = PLSTrendsActivity.DEFAULT_INDEX;
                ViewModelFactory factory = new ViewModelFactory(21);
                ViewModelStore viewModelStore = pLSTrendsActivity.getViewModelStore();
                // Combines the activity's ViewModelStore with a fresh ViewModelFactory; the result
                // is queried below by class and key.
                E.g_2 provider = ViewUtil.createViewModelProvider(viewModelStore, "store",
                        viewModelStore, factory, M0.c_2.a);
                KClass classRef = Reflection.getOrCreateKotlinClass(SnapshotViewModel.class);
                // Kotlin reflection gives no qualified name for local and anonymous classes, which
                // is why a null name is rejected below instead of being used to build a key.
                String className = classRef.getQualifiedName();
                if (className != null) {
                    // The key is the androidx default-key prefix joined to the qualified class
                    // name, matching the key a default ViewModelProvider lookup would use for the
                    // same class.
                    return (SnapshotViewModel) provider.o(classRef, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className);
                } else {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
            case 1:
                int action2 = PLSTrendsActivity.DEFAULT_INDEX;
                TrendViewModel trendViewModel = new TrendViewModel();
                // The activity is checked, under the name context, only after the model is built,
                // and the model is never given the activity.
                Intrinsics.checkNotNullParameter(pLSTrendsActivity, "context");
                return trendViewModel;
            default:
                int action3 = PLSTrendsActivity.DEFAULT_INDEX;
                // Inflating with no parent and attachToRoot false returns the layout root
                // detached; it becomes the binding's root view below.
                View inflate = pLSTrendsActivity.getLayoutInflater().inflate(2131427441, null, false);
                // i is updated before each lookup. When any lookup yields null and control falls
                // out of the nested checks, i still holds the ID that failed, and the thrown
                // message names it. If the very first lookup fails, i keeps this initial value,
                // which is that same ID.
                int i = 2131231000;
                // Each result is null-checked before the next lookup, so the first null skips
                // every later lookup.
                ScrollView scrollView = (ScrollView) e_2.q(inflate, 2131231000);
                if (scrollView != null) {
                    i = 2131231168;
                    ImageView imageView = (ImageView) e_2.q(inflate, 2131231168);
                    if (imageView != null) {
                        i = 2131231170;
                        ImageView imageView2 = (ImageView) e_2.q(inflate, 2131231170);
                        if (imageView2 != null) {
                            i = 2131231178;
                            ImageView imageView3 = (ImageView) e_2.q(inflate, 2131231178);
                            if (imageView3 != null) {
                                i = 2131231191;
                                ImageView imageView4 = (ImageView) e_2.q(inflate, 2131231191);
                                if (imageView4 != null) {
                                    i = 2131231195;
                                    ImageView imageView5 = (ImageView) e_2.q(inflate, 2131231195);
                                    if (imageView5 != null) {
                                        i = 2131231338;
                                        LinearLayout linearLayout = (LinearLayout) e_2.q(inflate, 2131231338);
                                        if (linearLayout != null) {
                                            i = 2131231537;
                                            RelativeLayout relativeLayout = (RelativeLayout) e_2.q(inflate, 2131231537);
                                            if (relativeLayout != null) {
                                                i = 2131231689;
                                                PL3TrendView pL3TrendView = (PL3TrendView) e_2.q(inflate, 2131231689);
                                                if (pL3TrendView != null) {
                                                    i = 2131231953;
                                                    TextView textView = (TextView) e_2.q(inflate, 2131231953);
                                                    if (textView != null) {
                                                        i = 2131231960;
                                                        TextView textView2 = (TextView) e_2.q(inflate, 2131231960);
                                                        if (textView2 != null) {
                                                            i = 2131231969;
                                                            TextView textView3 = (TextView) e_2.q(inflate, 2131231969);
                                                            if (textView3 != null) {
                                                                i = 2131231970;
                                                                TextView textView4 = (TextView) e_2.q(inflate, 2131231970);
                                                                if (textView4 != null) {
                                                                    i = 2131232024;
                                                                    // This is the last required view; the binding is
                                                                    // created only when all fourteen lookups succeed.
                                                                    View foregroundView = e_2.q(inflate, 2131232024);
                                                                    if (foregroundView != null) {
                                                                        // The inflated root itself is cast to LinearLayout
                                                                        // and passed first. The layout's root must therefore
                                                                        // be a LinearLayout, or this cast throws
                                                                        // ClassCastException.
                                                                        return new PlsTrendsBinding((LinearLayout) inflate,
                                                                                scrollView, imageView, imageView3,
                                                                                imageView4, imageView5, linearLayout,
                                                                                pL3TrendView, textView, textView2,
                                                                                textView3, textView4, foregroundView);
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
                // getResourceName turns the failed ID into its package:type/name form, so the
                // error names the view rather than giving a bare number.
                String resourceName = inflate.getResources().getResourceName(i);
                // Nothing is partly bound: a layout that lacks any required view ends here instead
                // of yielding a binding.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
