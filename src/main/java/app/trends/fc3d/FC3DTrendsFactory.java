/*
 * Builds three kinds of object for the trend activity through a single no-argument method a().
 * Kind 0 fetches a SnapshotViewModel from the activity's ViewModelStore. Kind 1 creates a new
 * TrendViewModel. Any other kind inflates the trend layout and binds its child views into an
 * FC3DTrendsBinding. Each instance is fixed to one kind, and the caller has to cast the result to
 * whatever type that kind returns.
 */
package app.trends.fc3d;

import E.g_2;

import app.lottery2.SnapshotViewModel;

import app.viewmodel.ViewModelFactory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelStore;

import app.dialog.TrendViewModel;

import app.account.ViewUtil;

import com.bumptech.glide.e_2;
import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.base.fucai3d.FC3DTrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.base.fucai3d.FC3DTrendsActivity;

import databinding.FC3DTrendsBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * a() takes no arguments and reads only the two final fields, so each call depends only on the
 * kind and the activity given to the constructor.
 */
public final class FC3DTrendsFactory implements C5.a_2 {
    public final int kind;
    public final FC3DTrendsActivity activity;

    @Override
    public final Object a() {
        FC3DTrendsActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                int defaultValue = FC3DTrendsActivity.DEFAULT_VALUE;
                ViewModelFactory factory = new ViewModelFactory(21);
                ViewModelStore store = activity.getViewModelStore();
                // The provider wraps the activity's own ViewModelStore, so the model it yields
                // lives as long as that store and not as long as this factory.
                g_2 provider = ViewUtil.createViewModelProvider(store, "store", store, factory, M0.c_2.a);
                KClass modelClass = Reflection.getOrCreateKotlinClass(SnapshotViewModel.class);
                String className = modelClass.getQualifiedName();
                // getQualifiedName() returns null for local and anonymous classes, which leaves
                // nothing to build a key from, so the lookup is rejected before it starts.
                if (className == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // The key is the fixed prefix plus the qualified class name, so every call for
                // SnapshotViewModel on the same store uses the same key string.
                return (SnapshotViewModel) provider.o(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
            }
            case 1: {
                int defaultValue = FC3DTrendsActivity.DEFAULT_VALUE;
                // A new TrendViewModel is created on every call with no shared store, so two calls
                // return two separate instances.
                TrendViewModel trendViewModel = new TrendViewModel();
                // The activity is only checked for null here and is not handed to the model.
                Intrinsics.checkNotNullParameter(activity, "context");
                return trendViewModel;
            }
            default: {
                int defaultValue = FC3DTrendsActivity.DEFAULT_VALUE;
                LayoutInflater layoutInflater = activity.getLayoutInflater();
                // Inflating with no parent and attachToRoot false returns the layout's root view
                // unattached, so the activity can set it as its content afterwards.
                View inflate = layoutInflater.inflate(2131427423, (ViewGroup) null, false);
                // viewId is updated just before each lookup, so when a lookup returns null it
                // still holds the ID that failed and the exception below can name it.
                int viewId = R.id.back_button;
                ScrollView scrollView = (ScrollView) e_2.q(inflate, R.id.back_button);
                if (scrollView != null) {
                    viewId = R.id.chart_down_arrow;
                    ImageView imageView = (ImageView) e_2.q(inflate, R.id.chart_down_arrow);
                    if (imageView != null) {
                        viewId = R.id.chart_up_arrow;
                        // The chart_up_arrow result is checked for null but not kept, so this view
                        // must exist in the layout even though the binding has no field for it;
                        // main_layout below works the same way.
                        if (((ImageView) e_2.q(inflate, R.id.chart_up_arrow)) != null) {
                            viewId = R.id.chart_x_down_arrow;
                            ImageView imageView2 = (ImageView) e_2.q(inflate, R.id.chart_x_down_arrow);
                            if (imageView2 != null) {
                                viewId = R.id.chart_x_up_arrow;
                                ImageView imageView3 = (ImageView) e_2.q(inflate, R.id.chart_x_up_arrow);
                                if (imageView3 != null) {
                                    viewId = R.id.chart_y_up_arrow;
                                    ImageView imageView4 = (ImageView) e_2.q(inflate, R.id.chart_y_up_arrow);
                                    if (imageView4 != null) {
                                        viewId = R.id.container;
                                        LinearLayout linearLayout = (LinearLayout) e_2.q(inflate, R.id.container);
                                        if (linearLayout != null) {
                                            viewId = R.id.main_layout;
                                            if (((RelativeLayout) e_2.q(inflate, R.id.main_layout)) != null) {
                                                viewId = R.id.point_view;
                                                FC3DTrendView fC3DTrendView = (FC3DTrendView) e_2.q(inflate, R.id.point_view);
                                                if (fC3DTrendView != null) {
                                                    viewId = R.id.point_x_view;
                                                    TextView textView = (TextView) e_2.q(inflate, R.id.point_x_view);
                                                    if (textView != null) {
                                                        viewId = R.id.point_xy_view;
                                                        TextView textView2 = (TextView) e_2.q(inflate, R.id.point_xy_view);
                                                        if (textView2 != null) {
                                                            viewId = R.id.point_y_view;
                                                            TextView textView3 = (TextView) e_2.q(inflate, R.id.point_y_view);
                                                            if (textView3 != null) {
                                                                viewId = R.id.point_zd_view;
                                                                TextView textView4 = (TextView) e_2.q(inflate, R.id.point_zd_view);
                                                                if (textView4 != null) {
                                                                    viewId = R.id.title_view;
                                                                    // The title view is kept as a plain View, with no
                                                                    // cast, before it is passed to the binding.
                                                                    View findChildViewById = e_2.q(inflate, R.id.title_view);
                                                                    if (findChildViewById != null) {
                                                                        // Reached only after all thirteen lookups return
                                                                        // non-null; the root is cast to LinearLayout, so the
                                                                        // layout's root element has to be one.
                                                                        return new FC3DTrendsBinding((LinearLayout) inflate, scrollView, imageView, imageView2, imageView3, imageView4, linearLayout, fC3DTrendView, textView, textView2, textView3, textView4, findChildViewById);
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
                // Reached when any required child is missing; for example, if point_view is
                // absent, the message gives the resource name of R.id.point_view.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
            }
        }
    }

    public FC3DTrendsFactory(FC3DTrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
