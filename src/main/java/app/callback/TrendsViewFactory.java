/*
 * Supplies objects the GDHC1 trends activity needs, chosen by the action code. Code 0 gets a
 * SnapshotViewModel through a provider over the activity's ViewModelStore, 1 creates a new
 * TrendViewModel, and any other code inflates the screen layout and builds a GDHC1TrendsBinding
 * from it. The binding path looks up each required child view in a fixed order and stops at the
 * first one missing, reporting that view's resource name in a NullPointerException. The result
 * comes back as Object, so the caller casts it to the type that matches the action it gave.
 */
package app.callback;



import app.viewmodel.ViewModelFactory;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelStore;

import app.account.ViewUtil;
import app.callbacks.ResultSupplier;
import databinding.GDHC1TrendsBinding;
import app.dialog.TrendViewModel;
import app.lottery2.SnapshotViewModel;

import com.nortaza.caizhantong.ui.activity.trends.item.local.gdhc1.GDHC1TrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gdhc1.GDHC1TrendsActivity;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class TrendsViewFactory implements ResultSupplier {

    public final int action;
    public final GDHC1TrendsActivity activity;

    public TrendsViewFactory(GDHC1TrendsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    // 根据 action 创建并返回对应的 ViewModel 或视图绑定实例
    @Override
    public final Object getResult() {
        Object viewModel;
        GDHC1TrendsActivity activity = this.activity;
        switch (action) {
            case 0:
                // 对应 SnapshotViewModel
                ViewModelFactory factory = new ViewModelFactory(21);
                ViewModelStore store = activity.getViewModelStore();
                E.g_2 provider = ViewUtil.createViewModelProvider(store, "store", store, factory, M0.c_2.a);
                KClass modelClass = Reflection.getOrCreateKotlinClass(SnapshotViewModel.class);
                String canonicalName = modelClass.getQualifiedName();
                // getQualifiedName returns null for local and anonymous classes, and the key below
                // cannot be built without it, so that case is rejected before the lookup.
                if (canonicalName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // The key is the fixed prefix followed by the class's qualified name, for example
                // the prefix plus app.lottery2.SnapshotViewModel. Every lookup for this class
                // therefore uses the same key.
                viewModel = (SnapshotViewModel) provider.o(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
                break;
            case 1:
                // 对应 TrendViewModel
                // A new instance on every call; nothing here stores it.
                viewModel = new TrendViewModel();
                break;
            default:
                // 对应 GDHC1TrendsBinding，用于绑定视图。

                View v1 = activity.getLayoutInflater().inflate(2131427425, null, false);

                // 记录当前查找的视图 ID，缺失时用于报错
                int id = 2131231000;
                // For example, if this scroll view is found but the view looked up with 2131231168
                // is not, id still holds 2131231168 when control drops out of the chain to the
                // throw.
                ScrollView scrollView = (ScrollView) com.bumptech.glide.e_2.q(v1, 2131231000);
                if (scrollView != null) {
                    id = 2131231168;
                    ImageView firstImage = (ImageView) com.bumptech.glide.e_2.q(v1, 2131231168);
                    if (firstImage != null) {
                        id = 2131231170;
                        // This view and the RelativeLayout checked further down must exist, but
                        // neither is passed to the binding.
                        if ((ImageView) com.bumptech.glide.e_2.q(v1, 2131231170) != null) {
                            id = 2131231178;
                            ImageView secondImage = (ImageView) com.bumptech.glide.e_2.q(v1, 2131231178);
                            if (secondImage != null) {
                                id = 2131231191;
                                ImageView thirdImage = (ImageView) com.bumptech.glide.e_2.q(v1, 2131231191);
                                if (thirdImage != null) {
                                    id = 2131231195;
                                    ImageView fourthImage = (ImageView) com.bumptech.glide.e_2.q(v1, 2131231195);
                                    if (fourthImage != null) {
                                        id = 2131231338;
                                        LinearLayout contentLayout = (LinearLayout) com.bumptech.glide.e_2.q(v1, 2131231338);
                                        if (contentLayout != null) {
                                            id = 2131231537;
                                            if ((RelativeLayout) com.bumptech.glide.e_2.q(v1, 2131231537) != null) {
                                                id = 2131231689;
                                                GDHC1TrendView trendView = (GDHC1TrendView) com.bumptech.glide.e_2.q(v1, 2131231689);
                                                if (trendView != null) {
                                                    id = 2131231953;
                                                    TextView firstText = (TextView) com.bumptech.glide.e_2.q(v1, 2131231953);
                                                    if (firstText != null) {
                                                        id = 2131231960;
                                                        TextView secondText = (TextView) com.bumptech.glide.e_2.q(v1, 2131231960);
                                                        if (secondText != null) {
                                                            id = 2131231969;
                                                            TextView thirdText = (TextView) com.bumptech.glide.e_2.q(v1, 2131231969);
                                                            if (thirdText != null) {
                                                                id = 2131231970;
                                                                TextView fourthText = (TextView) com.bumptech.glide.e_2.q(v1, 2131231970);
                                                                if (fourthText != null) {
                                                                    id = 2131232024;
                                                                    View lastView = com.bumptech.glide.e_2.q(v1, 2131232024);
                                                                    if (lastView != null) {
                                                                        // All fourteen lookups succeeded; the binding
                                                                        // receives the root and twelve of the found views in
                                                                        // lookup order.
                                                                        return new GDHC1TrendsBinding((LinearLayout) v1, scrollView, firstImage, secondImage, thirdImage, fourthImage, contentLayout, trendView, firstText, secondText, thirdText, fourthText, lastView);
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

                // Reached only when some lookup returned null. getResourceName turns the recorded
                // id into its resource name for the message, and it throws itself if the id has no
                // resource.
                String resourceName = v1.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Only actions 0 and 1 reach this return; the binding path either returns inside the chain
        // or throws.
        return viewModel;
    }
}
