/*
 * Builds one of three objects for the FJ36X7 trends activity, chosen by the kind given at
 * construction: a SnapshotViewModel obtained through the activity's ViewModelStore, a new
 * TrendViewModel, or a TrendBinding inflated from the row_trend layout. The binding branch checks
 * every required child in turn and throws with the first missing view's resource name rather than
 * returning a partial binding.
 */
package handlers;

import C5.a_2;

import E.g_2;

import app.lottery2.SnapshotViewModel;

import app.viewmodel.ViewModelFactory;

import app.account.ViewUtil;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelStore;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj36x7.FJ36X7TrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj36x7.FJ36X7TrendsActivity;

import databinding.TrendBinding;

import app.dialog.TrendViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class TrendsFactory implements a_2 {
    /**
     * 0 yields the snapshot view model, 1 the trend view model, and any other value the layout
     * binding.
     */
    public final int kind;
    public final FJ36X7TrendsActivity activity;

    public TrendsFactory(FJ36X7TrendsActivity fJ36X7TrendsActivity, int kind) {
        this.kind = kind;
        this.activity = fJ36X7TrendsActivity;
    }

    @Override
    public final Object a() {
        int kind = this.kind;
        FJ36X7TrendsActivity fJ36X7TrendsActivity = this.activity;
        switch (kind) {
            case 0:
                int modelTab = FJ36X7TrendsActivity.DEFAULT_TAB;
                ViewModelFactory viewModelFactory = new ViewModelFactory(21);
                ViewModelStore store = fJ36X7TrendsActivity.getViewModelStore();
                g_2 provider = ViewUtil.createViewModelProvider(store, "store", store, viewModelFactory, M0.c_2.a);
                // The Kotlin class for SnapshotViewModel is used both as the lookup class and,
                // through its qualified name, to build the key.
                KClass classRef = Reflection.getOrCreateKotlinClass(SnapshotViewModel.class);
                String className = classRef.getQualifiedName();
                // The key joins a fixed DefaultKey prefix with the class's qualified name, so
                // calls against the same store always use the same key. The name is null only for
                // local or anonymous classes, which is the only path to the exception.
                if (className != null) {
                    return (SnapshotViewModel) provider.o(classRef, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
                }
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            case 1:
                int trendTab = FJ36X7TrendsActivity.DEFAULT_TAB;
                TrendViewModel trendViewModel = new TrendViewModel();
                // The activity is checked only after the model is built; a null activity throws
                // from the Kotlin intrinsic instead of returning.
                Intrinsics.checkNotNullParameter(fJ36X7TrendsActivity, "context");
                return trendViewModel;
            default:
                int bindingTab = FJ36X7TrendsActivity.DEFAULT_TAB;
                // Inflated with no parent and without attaching; the root is later cast to
                // LinearLayout, which the layout must therefore provide.
                View viewInflate = fJ36X7TrendsActivity.getLayoutInflater().inflate(R.layout.row_trend, null, false);
                // missingId is set before each lookup so that, when one yields null, it names
                // exactly that view in the exception below.
                int missingId = R.id.bottom_container;
                ScrollView scrollView = (ScrollView) com.bumptech.glide.e_2.q(viewInflate, R.id.bottom_container);
                if (scrollView != null) {
                    missingId = R.id.cancel_button;
                    ImageView imageView = (ImageView) com.bumptech.glide.e_2.q(viewInflate, R.id.cancel_button);
                    if (imageView != null) {
                        missingId = R.id.confirm_broadcast;
                        // confirm_broadcast and, later, title_container must exist but are not
                        // kept in the binding; a missing one still aborts.
                        if (((ImageView) com.bumptech.glide.e_2.q(viewInflate, R.id.confirm_broadcast)) != null) {
                            missingId = R.id.fav_play;
                            ImageView imageView2 = (ImageView) com.bumptech.glide.e_2.q(viewInflate, R.id.fav_play);
                            if (imageView2 != null) {
                                missingId = R.id.refresh;
                                ImageView imageView3 = (ImageView) com.bumptech.glide.e_2.q(viewInflate, R.id.refresh);
                                if (imageView3 != null) {
                                    missingId = R.id.screenshot;
                                    ImageView imageView4 = (ImageView) com.bumptech.glide.e_2.q(viewInflate, R.id.screenshot);
                                    if (imageView4 != null) {
                                        missingId = R.id.score_line;
                                        LinearLayout linearLayout = (LinearLayout) com.bumptech.glide.e_2.q(viewInflate, R.id.score_line);
                                        if (linearLayout != null) {
                                            missingId = R.id.title_container;
                                            if (((RelativeLayout) com.bumptech.glide.e_2.q(viewInflate, R.id.title_container)) != null) {
                                                missingId = R.id.trend_view;
                                                FJ36X7TrendView fJ36X7TrendView = (FJ36X7TrendView) com.bumptech.glide.e_2.q(viewInflate, R.id.trend_view);
                                                if (fJ36X7TrendView != null) {
                                                    missingId = R.id.tv_blue;
                                                    TextView textView = (TextView) com.bumptech.glide.e_2.q(viewInflate, R.id.tv_blue);
                                                    if (textView != null) {
                                                        missingId = R.id.tv_green;
                                                        TextView textView2 = (TextView) com.bumptech.glide.e_2.q(viewInflate, R.id.tv_green);
                                                        if (textView2 != null) {
                                                            missingId = R.id.tv_title;
                                                            TextView textView3 = (TextView) com.bumptech.glide.e_2.q(viewInflate, R.id.tv_title);
                                                            if (textView3 != null) {
                                                                missingId = R.id.tv_yellow;
                                                                TextView textView4 = (TextView) com.bumptech.glide.e_2.q(viewInflate, R.id.tv_yellow);
                                                                if (textView4 != null) {
                                                                    missingId = R.id.viewLineTime1;
                                                                    View lineView = com.bumptech.glide.e_2.q(viewInflate, R.id.viewLineTime1);
                                                                    if (lineView != null) {
                                                                        // Arguments follow the binding constructor's order:
                                                                        // root, bottom container, the four image views in
                                                                        // lookup order, score line, trend view, the four
                                                                        // text views and the line view.
                                                                        return new TrendBinding((LinearLayout) viewInflate, scrollView, imageView, imageView2, imageView3, imageView4, linearLayout, fJ36X7TrendView, textView, textView2, textView3, textView4, lineView);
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
                // Reached only after a lookup yields null; getResourceName turns the stored id
                // into its resource name for the message, and the NullPointerException reaches the
                // caller.
                String resourceName = viewInflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
