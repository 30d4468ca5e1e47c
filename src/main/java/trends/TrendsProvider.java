/*
 * Supplies objects for the trends activity on demand, with the type field choosing what getResult
 * builds. Type 0 yields a SnapshotViewModel looked up through the activity's ViewModelStore. Type
 * 1 yields a new TrendViewModel. Any other value inflates the screen's layout into a LotteryTab
 * binding, checking every required child view and throwing with the name of the first one it
 * cannot find.
 */
package trends;

import app.callbacks.ResultSupplier;
import app.check.Intrinsics;
import app.account.ViewUtil;
import app.dialog.TrendViewModel;
import app.lottery2.SnapshotViewModel;


import app.viewmodel.ViewModelFactory;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelStore;

import com.bumptech.glide.e_2;
import com.nortaza.caizhantong.ui.activity.trends.item.local.shttcx4.SHTTCX4TrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.shttcx4.SHTTCX4TrendsActivity;

import databinding.LotteryTab;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class TrendsProvider implements ResultSupplier {
    public final int type;
    public final SHTTCX4TrendsActivity activity;

    public TrendsProvider(SHTTCX4TrendsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object getResult() {
        SHTTCX4TrendsActivity activity = this.activity;
        switch (this.type) {
            case 0: {
                int i = SHTTCX4TrendsActivity.ZERO;
                ViewModelFactory factory = new ViewModelFactory(21);
                ViewModelStore store = activity.getViewModelStore();
                E.g_2 viewModelProvider = ViewUtil.createViewModelProvider(store, "store", store, factory, M0.c_2.a);
                // The key joins the fixed default-key prefix with the class's qualified name, so
                // every lookup for SnapshotViewModel in this store uses the same key.
                KClass kotlinClass = Reflection.getOrCreateKotlinClass(SnapshotViewModel.class);
                String canonicalName = kotlinClass.getQualifiedName();
                // Kotlin reports a null qualified name for local and anonymous classes, which
                // leads to the exception below.
                if (canonicalName != null) {
                    return viewModelProvider.o(kotlinClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName);
                }
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            case 1: {
                int i = SHTTCX4TrendsActivity.ZERO;
                TrendViewModel trendViewModel = new TrendViewModel();
                // Throws if the activity is null, after the view model has already been
                // constructed.
                Intrinsics.checkNotNullParameter(activity, "context");
                return trendViewModel;
            }
            default: {
                int i = SHTTCX4TrendsActivity.ZERO;
                // Inflated with no parent and attachToRoot false, so the root is not attached
                // anywhere; it is later cast to LinearLayout for the binding.
                View root = activity.getLayoutInflater().inflate(2131427445, (ViewGroup) null, false);
                // viewId is updated before every lookup, so when a check fails it still holds the
                // id of that lookup and the exception can name the view.
                int viewId = 2131231000;
                ScrollView scrollView = (ScrollView) e_2.q(root, 2131231000);
                if (scrollView != null) {
                    viewId = 2131231168;
                    ImageView imageView = (ImageView) e_2.q(root, 2131231168);
                    if (imageView != null) {
                        viewId = 2131231170;
                        // This view and the RelativeLayout checked below must be present, but
                        // neither is passed to the binding.
                        if ((ImageView) e_2.q(root, 2131231170) != null) {
                            viewId = 2131231178;
                            ImageView imageView3 = (ImageView) e_2.q(root, 2131231178);
                            if (imageView3 != null) {
                                viewId = 2131231191;
                                ImageView imageView4 = (ImageView) e_2.q(root, 2131231191);
                                if (imageView4 != null) {
                                    viewId = 2131231195;
                                    ImageView imageView5 = (ImageView) e_2.q(root, 2131231195);
                                    if (imageView5 != null) {
                                        viewId = 2131231338;
                                        LinearLayout linearLayout = (LinearLayout) e_2.q(root, 2131231338);
                                        if (linearLayout != null) {
                                            viewId = 2131231537;
                                            if ((RelativeLayout) e_2.q(root, 2131231537) != null) {
                                                viewId = 2131231689;
                                                SHTTCX4TrendView trendView = (SHTTCX4TrendView) e_2.q(root, 2131231689);
                                                if (trendView != null) {
                                                    viewId = 2131231953;
                                                    TextView textView = (TextView) e_2.q(root, 2131231953);
                                                    if (textView != null) {
                                                        viewId = 2131231960;
                                                        TextView textView2 = (TextView) e_2.q(root, 2131231960);
                                                        if (textView2 != null) {
                                                            viewId = 2131231969;
                                                            TextView textView3 = (TextView) e_2.q(root, 2131231969);
                                                            if (textView3 != null) {
                                                                viewId = 2131231970;
                                                                TextView textView4 = (TextView) e_2.q(root, 2131231970);
                                                                if (textView4 != null) {
                                                                    viewId = 2131232024;
                                                                    View lastView = e_2.q(root, 2131232024);
                                                                    if (lastView != null) {
                                                                        // Views are passed in lookup order, leaving out the
                                                                        // two that are only checked.
                                                                        return new LotteryTab((LinearLayout) root, scrollView, imageView, imageView3, imageView4, imageView5, linearLayout, trendView, textView, textView2, textView3, textView4, lastView);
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
                // Reached only when some lookup returned null; getResourceName turns the
                // remembered id into a resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
            }
        }
    }
}
