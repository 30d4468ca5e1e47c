/*
 * Supplies one of three objects to HLJ22X5TrendsActivity, chosen by the mode fixed at
 * construction: a SnapshotViewModel from the activity's ViewModelStore, a new TrendViewModel, or
 * the ActivityTrendsBinding for the trends screen. Callers get the object from a(). a() switches
 * on mode every time it runs, so an instance always yields the same kind of object. The binding
 * path inflates the layout and looks up each required child view in turn. If a view is missing, it
 * fails and reports the resource name of that view.
 */
package trend.hlj22x5.ui;

import C5.a_2;

import E.g_2;

import app.lottery2.SnapshotViewModel;

import app.viewmodel.ViewModelFactory;

import app.account.ViewUtil;

import app.dialog.TrendViewModel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelStore;

import com.bumptech.glide.e_2;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj22x5.HLJ22X5TrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj22x5.HLJ22X5TrendsActivity;

import databinding.ActivityTrendsBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Implements a_2 through a(). The activity and mode are both final, so an instance is tied to one
 * activity and one kind of result.
 */
public final class TrendsBindingInitializer implements a_2 {

    /**
     * Selects the branch of a(): 0 gives the snapshot view model, 1 gives the trend view model,
     * and any other value gives the view binding.
     */
    public final int mode;
    public final HLJ22X5TrendsActivity activity;

    public TrendsBindingInitializer(HLJ22X5TrendsActivity hljTrendActivity, int i) {

        this.mode = i;
        this.activity = hljTrendActivity;
    }

    /**
     * Builds the object anew on each call. Nothing is cached in this class, so reuse depends on
     * the caller and, for mode 0, on the ViewModelStore.
     */
    @Override
    public final Object a() {

        HLJ22X5TrendsActivity hljTrendActivity = this.activity;
        switch (mode) {
            case 0:
                // Mode 0 builds a provider over the activity's own ViewModelStore, so the view
                // model is held by that store rather than by this call.
                ViewModelFactory viewModelFactory3 = new ViewModelFactory(21);

                ViewModelStore store3 = hljTrendActivity.getViewModelStore();
                g_2 viewModelProvider = ViewUtil.createViewModelProvider(store3, "store", store3, viewModelFactory3, M0.c_2.a);
                KClass modelClass = Reflection.getOrCreateKotlinClass(SnapshotViewModel.class);
                String qualifiedName = modelClass.getQualifiedName();
                // getQualifiedName returns null for local and anonymous classes. Without a name
                // there is no key to store the model under, so the lookup is refused with an
                // exception.
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // The key follows the androidx ViewModelProvider default-key format, a fixed
                // prefix plus the class name. Lookups for the same class in the same store
                // therefore use the same key.
                return (SnapshotViewModel) viewModelProvider.o(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            case 1:
                TrendViewModel trendViewModel3 = new TrendViewModel();
                // Only checks the activity argument and throws if it is null. The activity is not
                // passed into the new view model.
                Intrinsics.checkNotNullParameter(hljTrendActivity, "context");
                return trendViewModel3;
            default:
                // The layout is inflated with no parent and is not attached, so the caller has to
                // place the root view itself.
                View inflate = hljTrendActivity.getLayoutInflater().inflate(2131427431, (ViewGroup) null, false);

                // Remember the id being checked so a missing view can be reported by name
                int i4 = 2131231000;
                // Each lookup sits inside the previous one's non-null check. The first missing
                // view skips every later lookup and falls through to the error below, with i4
                // still holding that view's id.
                ScrollView scrollView = (ScrollView) e_2.q(inflate, 2131231000);
                if (scrollView != null) {
                    i4 = 2131231168;
                    ImageView imageView = (ImageView) e_2.q(inflate, 2131231168);
                    if (imageView != null) {
                        i4 = 2131231170;
                        ImageView imageView2 = (ImageView) e_2.q(inflate, 2131231170);
                        if (imageView2 != null) {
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
                                            RelativeLayout relativeLayout = (RelativeLayout) e_2.q(inflate, 2131231537);
                                            if (relativeLayout != null) {
                                                i4 = 2131231689;
                                                HLJ22X5TrendView zubieTrendView = (HLJ22X5TrendView) e_2.q(inflate, 2131231689);
                                                if (zubieTrendView != null) {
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

                                                                        // The root is cast to LinearLayout, so the layout's
                                                                        // top element must be one. The activity reads
                                                                        // children such as trendView, titleView,
                                                                        // contentLayout and scrollView through this binding.
                                                                        ActivityTrendsBinding activityTrendsBinding2 = new ActivityTrendsBinding((LinearLayout) inflate, scrollView, imageView, imageView3, imageView4, imageView5, linearLayout, zubieTrendView, textView, textView2, textView3, textView4, findChildViewById);
                                                                        return activityTrendsBinding2;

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
                // Reached only when a lookup returned null. getResourceName turns the stored id
                // into a readable name for the message, and the NullPointerException stops the
                // screen from being set up.
                String resourceName = inflate.getResources().getResourceName(i4);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
