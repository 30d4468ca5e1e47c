/*
 * Builds one of three objects for the HN22X5 trend screen on each invoke, chosen by kind. Kind 0
 * gives a SnapshotViewModel obtained through the activity's ViewModelStore, kind 1 a new
 * TrendViewModel, and any other kind the layout binding. The click listener and data callback
 * later read a SnapshotViewModel, a TrendViewModel and the binding's views from the activity. The
 * binding path inflates the layout and looks up each required child before constructing the
 * binding, failing with the name of the first child that is missing.
 */
package trends3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import E.g_2;

import app.lottery2.SnapshotViewModel;
import app.account.ViewUtil;
import app.dialog.TrendViewModel;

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
import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hn22x5.HN22X5TrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hn22x5.HN22X5TrendsActivity;

import databinding.ActivityTrendsHn22x5Binding;

/**
 * 河南22选5走势页的延迟初始化：0 创建 SnapshotViewModel，1 创建 TrendViewModel，其他 加载布局绑定
 */
public final class TrendsViewModelProvider implements Function0 {
    public final int kind;
    public final HN22X5TrendsActivity activity;

    public TrendsViewModelProvider(HN22X5TrendsActivity trendsActivity, int kind) {
        this.kind = kind;
        this.activity = trendsActivity;
    }

    @Override
    public final Object invoke() {
        HN22X5TrendsActivity hn22X5TrendsActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = HN22X5TrendsActivity.DEFAULT_INDEX;
                // The activity's store and this factory go to ViewUtil.createViewModelProvider;
                // the view model is then requested by its class with a key built from its
                // qualified name.
                ViewModelFactory factory = new ViewModelFactory(21);
                ViewModelStore viewModelStore = hn22X5TrendsActivity.getViewModelStore();
                g_2 provider = ViewUtil.createViewModelProvider(viewModelStore, "store", viewModelStore, factory, M0.c_2.a);
                KClass kClass = Reflection.getOrCreateKotlinClass(SnapshotViewModel.class);
                // Local and anonymous classes have no qualified name, so the key cannot be formed
                // and the call is rejected. Otherwise the key is the fixed default-key prefix
                // followed by the qualified name, so the same class always maps to the same key
                // within this store.
                String qualifiedName = kClass.getQualifiedName();
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                return (SnapshotViewModel) provider.o(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            case 1:
                // This instance is not taken from the store; each call creates a new one.
                return new TrendViewModel();
            default:
                // Inflated with a null parent and attachToRoot false, so the root is not attached
                // anywhere here; it is later cast to LinearLayout for the binding.
                View rootView = hn22X5TrendsActivity.getLayoutInflater().inflate(R.layout.activity_trends_hn22x5, (ViewGroup) null, false);
                // missingId is set before each lookup, so when a lookup returns null, the
                // exception below names exactly that ID.
                int missingId = R.id.loading;
                ScrollView scrollView = (ScrollView) e_2.q(rootView, R.id.loading);
                if (scrollView != null) {
                    View view = rootView;
                    missingId = R.id.loading_bg;
                    ImageView loadingBg = (ImageView) e_2.q(view, R.id.loading_bg);
                    if (loadingBg != null) {
                        missingId = R.id.loading_img;
                        // loading_img only has to be present and is not passed to the binding; the
                        // same holds for share_layout further down.
                        if (((ImageView) e_2.q(view, R.id.loading_img)) != null) {
                            missingId = R.id.loading_layout;
                            ImageView loadingLayout = (ImageView) e_2.q(view, R.id.loading_layout);
                            if (loadingLayout != null) {
                                missingId = R.id.loading_text;
                                ImageView loadingText = (ImageView) e_2.q(view, R.id.loading_text);
                                if (loadingText != null) {
                                    missingId = R.id.loading_view;
                                    ImageView loadingView = (ImageView) e_2.q(view, R.id.loading_view);
                                    if (loadingView != null) {
                                        missingId = R.id.scroll_view;
                                        LinearLayout linearLayout = (LinearLayout) e_2.q(view, R.id.scroll_view);
                                        if (linearLayout != null) {
                                            missingId = R.id.share_layout;
                                            if (((RelativeLayout) e_2.q(view, R.id.share_layout)) != null) {
                                                missingId = R.id.trend_view;
                                                HN22X5TrendView trendView = (HN22X5TrendView) e_2.q(view, R.id.trend_view);
                                                if (trendView != null) {
                                                    missingId = R.id.tv_share_from;
                                                    TextView shareFromView = (TextView) e_2.q(view, R.id.tv_share_from);
                                                    if (shareFromView != null) {
                                                        missingId = R.id.tv_share_time;
                                                        TextView shareTimeView = (TextView) e_2.q(view, R.id.tv_share_time);
                                                        if (shareTimeView != null) {
                                                            missingId = R.id.tv_title_name;
                                                            TextView titleNameView = (TextView) e_2.q(view, R.id.tv_title_name);
                                                            if (titleNameView != null) {
                                                                missingId = R.id.tv_title_time;
                                                                TextView titleTimeView = (TextView) e_2.q(view, R.id.tv_title_time);
                                                                if (titleTimeView != null) {
                                                                    missingId = R.id.view_draw_view;
                                                                    View drawView = e_2.q(view, R.id.view_draw_view);
                                                                    if (drawView != null) {
                                                                        // Reached only when every lookup has returned a
                                                                        // non-null view; the root comes first, followed by
                                                                        // the children found above.
                                                                        return new ActivityTrendsHn22x5Binding((LinearLayout) view, scrollView, loadingBg, loadingLayout, loadingText, loadingView, linearLayout, trendView, shareFromView, shareTimeView, titleNameView, titleTimeView, drawView);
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
                // Reached when any lookup returns null; getResourceName turns missingId into its
                // resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        }
    }
}
