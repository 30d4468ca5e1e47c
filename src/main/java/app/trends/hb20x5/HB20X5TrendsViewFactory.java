/*
 * Builds on demand what the HB20X5 trends screen needs, with kind choosing the result of
 * getResult: 0 a SnapshotViewModel obtained through a provider over the activity's ViewModelStore,
 * 1 a new TrendViewModel, any other value the HB20X5TrendsBinding. The binding branch inflates the
 * screen's layout, looks up its required children in a fixed order and throws a
 * NullPointerException naming the first one whose lookup returned null.
 */
package app.trends.hb20x5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelStore;

import app.account.ViewUtil;
import app.callbacks.ResultSupplier;
import app.check.Intrinsics;
import databinding.HB20X5TrendsBinding;
import app.dialog.TrendViewModel;
import app.lottery2.SnapshotViewModel;
import app.viewmodel.ViewModelFactory;
import com.bumptech.glide.e_2;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hb20x5.HB20X5TrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hb20x5.HB20X5TrendsActivity;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Lazily builds what the HB20X5 trends screen needs; {@code kind} selects the snapshot view
 * model (0), the trend view model (1) or the screen's view binding (any other value).
 */
public final class HB20X5TrendsViewFactory implements ResultSupplier {

    public final int kind;
    public final HB20X5TrendsActivity activity;

    public HB20X5TrendsViewFactory(HB20X5TrendsActivity hB20X5TrendsActivity, int i) {
        this.kind = i;
        this.activity = hB20X5TrendsActivity;
    }

    @Override // app.callbacks.ResultSupplier
    public final Object getResult() {
        HB20X5TrendsActivity hB20X5TrendsActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = HB20X5TrendsActivity.DEFAULT_INDEX;
                ViewModelFactory viewModelFactory = new ViewModelFactory(21);
                ViewModelStore viewModelStore = hB20X5TrendsActivity.getViewModelStore();
                E.g_2 provider = ViewUtil.createViewModelProvider(viewModelStore, "store", viewModelStore, viewModelFactory, M0.c_2.a);
                // Kotlin reflection gives a null qualified name only for local and anonymous
                // classes, which the check below rejects before any model is looked up.
                KClass modelClass = Reflection.getOrCreateKotlinClass(SnapshotViewModel.class);
                String qualifiedName = modelClass.getQualifiedName();
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // The key is the prefix plus the class name, for example
                // "androidx.lifecycle.ViewModelProvider.DefaultKey:app.lottery2.SnapshotViewModel",
                // the same form AndroidX uses for its default key, and the result is cast to
                // SnapshotViewModel.
                return (SnapshotViewModel) provider.o(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            case 1:
                // Unlike kind 0, this branch creates a fresh TrendViewModel on every call and
                // keeps no reference to it.
                TrendViewModel trendViewModel = new TrendViewModel();
                Intrinsics.checkNotNullParameter(hB20X5TrendsActivity, "context");
                return trendViewModel;
            default:
                // Inflated with the activity's own inflater, with no parent and not attached to
                // one.
                View view = hB20X5TrendsActivity.getLayoutInflater().inflate(2131427427, null, false);
                // Holds the id of the view that is looked up next, for the error message.
                int missingId = 2131231000;
                // Fourteen lookups follow in a fixed order; the first that returns null skips the
                // rest and falls through to the exception.
                ScrollView scrollView = (ScrollView) e_2.q(view, 2131231000);
                if (scrollView != null) {
                    missingId = 2131231168;
                    ImageView firstIcon = (ImageView) e_2.q(view, 2131231168);
                    if (firstIcon != null) {
                        missingId = 2131231170;
                        // This ImageView and the RelativeLayout further down are only checked for
                        // presence; the layout must contain them, but they are not passed to the
                        // binding.
                        if ((ImageView) e_2.q(view, 2131231170) != null) {
                            missingId = 2131231178;
                            ImageView secondIcon = (ImageView) e_2.q(view, 2131231178);
                            if (secondIcon != null) {
                                missingId = 2131231191;
                                ImageView thirdIcon = (ImageView) e_2.q(view, 2131231191);
                                if (thirdIcon != null) {
                                    missingId = 2131231195;
                                    ImageView fourthIcon = (ImageView) e_2.q(view, 2131231195);
                                    if (fourthIcon != null) {
                                        missingId = 2131231338;
                                        LinearLayout snapshotLayout = (LinearLayout) e_2.q(view, 2131231338);
                                        if (snapshotLayout != null) {
                                            missingId = 2131231537;
                                            if ((RelativeLayout) e_2.q(view, 2131231537) != null) {
                                                missingId = 2131231689;
                                                HB20X5TrendView trendView = (HB20X5TrendView) e_2.q(view, 2131231689);
                                                if (trendView != null) {
                                                    missingId = 2131231953;
                                                    TextView snapshotLabel = (TextView) e_2.q(view, 2131231953);
                                                    if (snapshotLabel != null) {
                                                        missingId = 2131231960;
                                                        TextView titleText = (TextView) e_2.q(view, 2131231960);
                                                        if (titleText != null) {
                                                            missingId = 2131231969;
                                                            TextView firstLabel = (TextView) e_2.q(view, 2131231969);
                                                            if (firstLabel != null) {
                                                                missingId = 2131231970;
                                                                TextView secondLabel = (TextView) e_2.q(view, 2131231970);
                                                                if (secondLabel != null) {
                                                                    missingId = 2131232024;
                                                                    // Taken as a plain View, so only the id has to
                                                                    // exist, not a particular view class.
                                                                    View spacerView = e_2.q(view, 2131232024);
                                                                    if (spacerView != null) {
                                                                        // The root is cast to LinearLayout, so a layout with
                                                                        // another root type fails here with
                                                                        // ClassCastException; the twelve kept children
                                                                        // follow in the order the constructor expects.
                                                                        return new HB20X5TrendsBinding((LinearLayout) view, scrollView,
                                                                                firstIcon, secondIcon, thirdIcon, fourthIcon, snapshotLayout,
                                                                                trendView, snapshotLabel, titleText, firstLabel, secondLabel,
                                                                                spacerView);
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
                // Example: if the trend view lookup returns null, missingId holds the trend view's
                // id, and getResourceName turns it into the package:type/entry name used in the
                // message.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
