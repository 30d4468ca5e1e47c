/*
 * Builds one of three objects for the horizontal KL8 trend screen, chosen by an integer fixed at
 * construction. Kind 0 fetches a SnapshotViewModel through the activity's ViewModelStore. Kind 1
 * builds a fresh TrendViewModel, and any other kind inflates a Kl8TrendsHorizBinding from a
 * layout. a() keeps no state between calls, so the TrendViewModel and binding cases build a new
 * object each time it runs. The binding case checks every required child view in a fixed order. If
 * one is absent it throws with that view's resource name instead of returning a binding with null
 * fields.
 */
package branefen.trends.horiz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelStore;

import com.nortaza.caizhantong.ui.activity.trends.item.base.branefen.horiz.KL8HorzTrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.base.branefen.horiz.KL8TrendsHorizActivity;

import databinding.Kl8TrendsHorizBinding;
import app.lottery2.SnapshotViewModel;
import app.dialog.TrendViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Lazy supplier for KL8TrendsHorizActivity. kind 0 = SnapshotViewModel, kind 1 = TrendViewModel,
 * any other kind = KL8 trend view binding.
 */
public final class HorzBindingProvider implements C5.a_2 {
    /**
     * Read on every call to a() and never changed, so one provider always yields the same kind of
     * object. Any value other than 0 and 1, negatives included, falls to the binding case.
     */
    public final int kind;
    /**
     * Supplies the ViewModelStore, the layout inflater and the context check, and is held for as
     * long as the provider exists.
     */
    public final KL8TrendsHorizActivity activity;

    /**
     * Neither argument is checked here, so a null activity only shows up when a() uses it.
     */
    public HorzBindingProvider(KL8TrendsHorizActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object a() {
        KL8TrendsHorizActivity a = activity;
        switch (kind) {
            case 0:
                int DEFAULT_INDEX = KL8TrendsHorizActivity.DEFAULT_INDEX;
                app.viewmodel.ViewModelFactory factory = new app.viewmodel.ViewModelFactory(21);
                // The activity's own store backs the lookup, so the view model returned is tied to
                // that activity's store and not created loose.
                ViewModelStore owner = a.getViewModelStore();
                E.g_2 provider = app.account.ViewUtil.createViewModelProvider(owner,
                        "store", owner, factory, M0.c_2.a);
                KClass viewModelClass = Reflection.getOrCreateKotlinClass(SnapshotViewModel.class);
                // getQualifiedName() is null for local and anonymous classes, and no stable key
                // can be formed without it, so that case is refused with an exception before any
                // lookup.
                String className = viewModelClass.getQualifiedName();
                if (className == null) {
                    throw new IllegalArgumentException(
                            "Local and anonymous classes can not be ViewModels");
                }
                // The key has the "DefaultKey:" plus class-name form that androidx
                // ViewModelProvider uses for unkeyed requests. Code elsewhere that asks for
                // SnapshotViewModel the standard way on this store therefore uses the same key.
                return (SnapshotViewModel) provider.o(viewModelClass,
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
            case 1:
                int DEFAULT_INDEX2 = KL8TrendsHorizActivity.DEFAULT_INDEX;
                // The view model is built before the activity is checked, so a null activity
                // throws at the check below and the new object is never returned.
                TrendViewModel viewModel = new TrendViewModel();
                Intrinsics.checkNotNullParameter(a, "context");
                return viewModel;
            default:
                int DEFAULT_INDEX3 = KL8TrendsHorizActivity.DEFAULT_INDEX;
                // Inflates with no parent and attachToRoot false, so the root comes back detached.
                // The binding below casts this root to LinearLayout, so the layout's top element
                // must be one.
                View root = a.getLayoutInflater().inflate(2131427440, null, false);
                // missingId is always set to the ID about to be looked up, before the lookup runs.
                // When a result comes back null, the error at the end names exactly that ID, and
                // moving any assignment after its lookup would blame the wrong view.
                int missingId = 2131231000;
                // Each result is cast straight to its expected widget type. A view of another type
                // under the same ID throws ClassCastException instead of reaching the missing-view
                // message.
                ScrollView trendScrollView = (ScrollView) com.bumptech.glide.e_2.q(root, 2131231000);
                if (trendScrollView != null) {
                    missingId = 2131231168;
                    ImageView btnBack = (ImageView) com.bumptech.glide.e_2.q(root, 2131231168);
                    if (btnBack != null) {
                        missingId = 2131231170;
                        ImageView btnHelp = (ImageView) com.bumptech.glide.e_2.q(root, 2131231170);
                        if (btnHelp != null) {
                            missingId = 2131231178;
                            ImageView btnShareSource = (ImageView) com.bumptech.glide.e_2.q(root, 2131231178);
                            if (btnShareSource != null) {
                                missingId = 2131231191;
                                ImageView btnShare = (ImageView) com.bumptech.glide.e_2.q(root, 2131231191);
                                if (btnShare != null) {
                                    missingId = 2131231195;
                                    ImageView btnShareMail = (ImageView) com.bumptech.glide.e_2.q(root, 2131231195);
                                    if (btnShareMail != null) {
                                        missingId = 2131231337;
                                        LinearLayout layoutDual = (LinearLayout) com.bumptech.glide.e_2.q(root, 2131231337);
                                        if (layoutDual != null) {
                                            missingId = 2131231338;
                                            LinearLayout layoutTrend = (LinearLayout) com.bumptech.glide.e_2.q(root, 2131231338);
                                            if (layoutTrend != null) {
                                                missingId = 2131231537;
                                                RelativeLayout titleBar = (RelativeLayout) com.bumptech.glide.e_2.q(root, 2131231537);
                                                if (titleBar != null) {
                                                    missingId = 2131231689;
                                                    KL8HorzTrendView trendView = (KL8HorzTrendView) com.bumptech.glide.e_2.q(root, 2131231689);
                                                    if (trendView != null) {
                                                        missingId = 2131231953;
                                                        TextView tvMissing = (TextView) com.bumptech.glide.e_2.q(root, 2131231953);
                                                        if (tvMissing != null) {
                                                            missingId = 2131231960;
                                                            TextView tvNotice = (TextView) com.bumptech.glide.e_2.q(root, 2131231960);
                                                            if (tvNotice != null) {
                                                                missingId = 2131231969;
                                                                TextView tvTitle = (TextView) com.bumptech.glide.e_2.q(root, 2131231969);
                                                                if (tvTitle != null) {
                                                                    missingId = 2131231970;
                                                                    TextView tvTitleDate = (TextView) com.bumptech.glide.e_2.q(root, 2131231970);
                                                                    if (tvTitleDate != null) {
                                                                        missingId = 2131232024;
                                                                        View vBottom = com.bumptech.glide.e_2.q(root, 2131232024);
                                                                        if (vBottom != null) {
                                                                            // Reached only when all fifteen lookups in the chain
                                                                            // returned non-null. The binding receives the root
                                                                            // plus twelve of the found views.
                                                                            return new Kl8TrendsHorizBinding((LinearLayout) root,
                                                                                    trendScrollView, btnBack,
                                                                                    btnShareSource, btnShare, btnShareMail,
                                                                                    layoutTrend,
                                                                                    trendView, tvMissing, tvNotice,
                                                                                    tvTitle, tvTitleDate, vBottom);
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
                }
                // Any null result drops out of the nested ifs to here. getResourceName turns the
                // saved numeric ID into its readable resource name for the message, and throws
                // Resources.NotFoundException itself if the ID is unknown.
                String missingName = root.getResources().getResourceName(missingId);
                throw new NullPointerException(
                        "Missing required view with ID: ".concat(missingName));
        }
    }
}
