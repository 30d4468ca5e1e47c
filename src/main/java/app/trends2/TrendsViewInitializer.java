/*
 * Supplies three objects for the HD15X5 trends screen, chosen by mode. Mode 0 returns the
 * SnapshotViewModel held in the activity's ViewModelStore, and mode 1 returns a new TrendViewModel
 * on every call. Any other value inflates the screen layout into its view binding; this path
 * checks each required child view in turn and fails with the resource name of the first one
 * missing.
 */
package app.trends2;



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
import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hd15x5.HD15X5TrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hd15x5.HD15X5TrendsActivity;

import databinding.ActivityHd15x5TrendsBinding;

import app.callbacks.ResultSupplier;

import app.dialog.TrendViewModel;

import app.account.ViewUtil;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class TrendsViewInitializer implements ResultSupplier {
    /**
     * 0 selects the snapshot view model, 1 the trend view model, and anything else the view
     * binding.
     */
    public final int mode;
    public final HD15X5TrendsActivity activity;

    public TrendsViewInitializer(HD15X5TrendsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // app.callbacks.ResultSupplier
    public final Object getResult() {
        HD15X5TrendsActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                int defaultMode = HD15X5TrendsActivity.DEFAULT_MODE;
                ViewModelFactory viewModelFactory = new ViewModelFactory(21);
                // Builds the provider over the activity's own store, so the view model lives as
                // long as that store, which survives configuration changes.
                ViewModelStore store = activity.getViewModelStore();
                E.g_2 provider = ViewUtil.createViewModelProvider(store, "store", store, viewModelFactory, M0.c_2.a);
                KClass classRef = Reflection.getOrCreateKotlinClass(SnapshotViewModel.class);
                String qualifiedName = classRef.getQualifiedName();
                // Local and anonymous classes have no qualified name, and the key cannot be formed
                // without one.
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // The key follows the format of ViewModelProvider's default key, so any
                // default-key lookup of this class on the same store returns the same instance.
                return (SnapshotViewModel) provider.o(classRef, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            case 1:
                int defaultMode1 = HD15X5TrendsActivity.DEFAULT_MODE;
                // No store is involved, so each call yields a separate instance.
                TrendViewModel trendViewModel = new TrendViewModel();
                return trendViewModel;
            default:
                int defaultMode2 = HD15X5TrendsActivity.DEFAULT_MODE;
                // Inflated without a parent and not attached; the root is later cast to
                // LinearLayout for the binding.
                View inflate = activity.getLayoutInflater().inflate(R.layout.hd15x5_trend_activity, null, false);
                // Tracks the id of the view being looked up, for the error message
                int missingId = R.id.btn_back;
                ScrollView scrollView = (ScrollView) e_2.q(inflate, R.id.btn_back);
                if (scrollView != null) {
                    missingId = R.id.iv_icon_left;
                    ImageView ivIconLeft = (ImageView) e_2.q(inflate, R.id.iv_icon_left);
                    if (ivIconLeft != null) {
                        missingId = R.id.iv_icon_right;
                        // This view and the toolbar layout are only checked for presence; neither
                        // is passed to the binding.
                        if (((ImageView) e_2.q(inflate, R.id.iv_icon_right)) != null) {
                            missingId = R.id.iv_pen;
                            ImageView ivPen = (ImageView) e_2.q(inflate, R.id.iv_pen);
                            if (ivPen != null) {
                                missingId = R.id.iv_search;
                                ImageView ivSearch = (ImageView) e_2.q(inflate, R.id.iv_search);
                                if (ivSearch != null) {
                                    missingId = R.id.iv_share;
                                    ImageView ivShare = (ImageView) e_2.q(inflate, R.id.iv_share);
                                    if (ivShare != null) {
                                        missingId = R.id.ll_content;
                                        LinearLayout llContent = (LinearLayout) e_2.q(inflate, R.id.ll_content);
                                        if (llContent != null) {
                                            missingId = R.id.rl_toolbar;
                                            if (((RelativeLayout) e_2.q(inflate, R.id.rl_toolbar)) != null) {
                                                missingId = R.id.trend_view;
                                                HD15X5TrendView trendView = (HD15X5TrendView) e_2.q(inflate, R.id.trend_view);
                                                if (trendView != null) {
                                                    missingId = R.id.tv_desc1;
                                                    TextView tvDesc1 = (TextView) e_2.q(inflate, R.id.tv_desc1);
                                                    if (tvDesc1 != null) {
                                                        missingId = R.id.tv_desc2;
                                                        TextView tvDesc2 = (TextView) e_2.q(inflate, R.id.tv_desc2);
                                                        if (tvDesc2 != null) {
                                                            missingId = R.id.tv_red;
                                                            TextView tvRed = (TextView) e_2.q(inflate, R.id.tv_red);
                                                            if (tvRed != null) {
                                                                missingId = R.id.tv_title;
                                                                TextView tvTitle = (TextView) e_2.q(inflate, R.id.tv_title);
                                                                if (tvTitle != null) {
                                                                    missingId = R.id.view_circle;
                                                                    View viewCircle = e_2.q(inflate, R.id.view_circle);
                                                                    if (viewCircle != null) {
                                                                        // Reached only when every lookup returned non-null;
                                                                        // the binding takes the root plus twelve of the
                                                                        // views.
                                                                        return new ActivityHd15x5TrendsBinding((LinearLayout) inflate, scrollView, ivIconLeft, ivPen, ivSearch, ivShare, llContent, trendView, tvDesc1, tvDesc2, tvRed, tvTitle, viewCircle);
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
                // getResourceName gives the full package:type/entry name of the failing id.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
    }
}
