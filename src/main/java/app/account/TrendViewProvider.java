/*
 * Supplies lazily created objects for the trend activity, choosing by kind. Kind 0 obtains a
 * SnapshotViewModel through a provider built over the activity's ViewModelStore, and kind 1
 * creates a new TrendViewModel. Any other value inflates the screen layout and builds its view
 * binding. That branch looks up each required child in a fixed order and stops at the first one
 * that is missing.
 */
package app.account;

import E.g_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelStore;

import com.nortaza.caizhantong.ui.activity.trends.item.base.daletou.DLTTrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.base.daletou.DLTTrendsActivity;
import com.nortaza.caizhantong.ui.view.AutoResizeTextView;

import databinding.ActivityDltTrendsBinding;

import app.viewmodel.ViewModelFactory;

import app.dialog.TrendViewModel;

import app.lottery2.SnapshotViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * kind selects the branch of a() and is set once in the constructor.
 */
public final class TrendViewProvider implements C5.a_2 {
    public final int kind;
    public final DLTTrendsActivity activity;

    public TrendViewProvider(DLTTrendsActivity activity, int i) {
        super();
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object a() {
        DLTTrendsActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                ViewModelFactory factory = new ViewModelFactory(21);
                ViewModelStore store = activity.getViewModelStore();
                // The store is passed twice. The first copy only feeds the not-null check in
                // ViewUtil.createViewModelProvider, under the name given.
                g_2 provider = ViewUtil.createViewModelProvider(store, "store", store, factory, M0.c_2.a);
                KClass modelClass = Reflection.getOrCreateKotlinClass(SnapshotViewModel.class);
                String qualifiedName = modelClass.getQualifiedName();
                // The lookup key is the fixed prefix followed by the class's qualified name, so it
                // depends only on the class. Kotlin gives no qualified name for local and
                // anonymous classes, so those end in the exception below.
                if (qualifiedName != null) {
                    return (SnapshotViewModel) provider.o(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                } else {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
            }
            case 1: {
                TrendViewModel viewModel = new TrendViewModel();
                // The check only requires the activity to be non-null, and the model is built
                // without it.
                Intrinsics.checkNotNullParameter(activity, "context");
                return viewModel;
            }
            default: {
                // The layout is inflated with no parent and is not attached, so the binding's root
                // is the inflated view itself, cast to LinearLayout.
                View inflate = activity.getLayoutInflater().inflate(2131427419, null, false);
                // id is updated before each lookup. When a lookup returns null, id still names
                // that child, so the message below can report it.
                int id = 2131231000;
                ScrollView scrollView = (ScrollView) com.bumptech.glide.e_2.q(inflate, 2131231000);
                if (scrollView != null) {
                    id = 2131231168;
                    ImageView imageView = (ImageView) com.bumptech.glide.e_2.q(inflate, 2131231168);
                    if (imageView != null) {
                        id = 2131231170;
                        // This child and the RelativeLayout below are only checked for presence.
                        // Neither is kept in the binding.
                        if ((ImageView) com.bumptech.glide.e_2.q(inflate, 2131231170) != null) {
                            id = 2131231178;
                            ImageView imageView2 = (ImageView) com.bumptech.glide.e_2.q(inflate, 2131231178);
                            if (imageView2 != null) {
                                id = 2131231191;
                                ImageView imageView3 = (ImageView) com.bumptech.glide.e_2.q(inflate, 2131231191);
                                if (imageView3 != null) {
                                    id = 2131231195;
                                    ImageView imageView4 = (ImageView) com.bumptech.glide.e_2.q(inflate, 2131231195);
                                    if (imageView4 != null) {
                                        id = 2131231338;
                                        LinearLayout linearLayout = (LinearLayout) com.bumptech.glide.e_2.q(inflate, 2131231338);
                                        if (linearLayout != null) {
                                            id = 2131231537;
                                            if ((RelativeLayout) com.bumptech.glide.e_2.q(inflate, 2131231537) != null) {
                                                id = 2131231689;
                                                // The trend view found here is the one that
                                                // TrendClickListener captures and TrendResultHandler
                                                // fills with data through the binding.
                                                DLTTrendView trendView = (DLTTrendView) com.bumptech.glide.e_2.q(inflate, 2131231689);
                                                if (trendView != null) {
                                                    id = 2131231953;
                                                    TextView textView = (TextView) com.bumptech.glide.e_2.q(inflate, 2131231953);
                                                    if (textView != null) {
                                                        id = 2131231960;
                                                        TextView textView2 = (TextView) com.bumptech.glide.e_2.q(inflate, 2131231960);
                                                        if (textView2 != null) {
                                                            id = 2131231969;
                                                            TextView textView3 = (TextView) com.bumptech.glide.e_2.q(inflate, 2131231969);
                                                            if (textView3 != null) {
                                                                id = 2131231970;
                                                                AutoResizeTextView autoResizeTextView = (AutoResizeTextView) com.bumptech.glide.e_2.q(inflate, 2131231970);
                                                                if (autoResizeTextView != null) {
                                                                    id = 2131232024;
                                                                    View findChildViewById = com.bumptech.glide.e_2.q(inflate, 2131232024);
                                                                    if (findChildViewById != null) {
                                                                        // The binding is built only after every lookup has
                                                                        // succeeded. Any null falls through all the nested
                                                                        // blocks to the exception.
                                                                        return new ActivityDltTrendsBinding((LinearLayout) inflate, scrollView, imageView, imageView2, imageView3, imageView4, linearLayout, trendView, textView, textView2, textView3, autoResizeTextView, findChildViewById);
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
                // getResourceName turns the failed id into its resource name for the message. This
                // line is reached only when a required child was missing.
                String resourceName = inflate.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }
}
