/*
 * Supplies one of three objects for KL8TrendsActivity, picked by the kind code fixed at
 * construction. Kind 0 resolves a SnapshotViewModel through a provider built on the activity's
 * ViewModelStore, kind 1 creates a new TrendViewModel, and any other value inflates the screen
 * layout and wraps its views in a KL8TrendsBinding. The binding branch fails fast with a
 * NullPointerException that names the first required view id whose lookup came back null. The
 * other classes in this package read the binding's chartLayout, trendView, titleView and
 * scrollView fields.
 */
package branefen.trends.ui;


import app.dialog.TrendViewModel;

import app.lottery2.SnapshotViewModel;

import app.viewmodel.ViewModelFactory;

import app.callbacks.ResultSupplier;

import app.account.ViewUtil;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelStore;

import com.bumptech.glide.e_2;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.base.branefen.KL8TrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.base.branefen.KL8TrendsActivity;

import databinding.KL8TrendsBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class KL8TrendsInitializer implements ResultSupplier {
    public final int kind;

    public final KL8TrendsActivity activity;

    public KL8TrendsInitializer(KL8TrendsActivity kL8TrendsActivity, int kind) {
        this.kind = kind;
        this.activity = kL8TrendsActivity;
    }

    /**
     * getResult keeps no result of its own: kind 1 and the binding branch build a new object on
     * every call, so a caller that needs a single instance must keep the first one it gets.
     */
    @Override // app.callbacks.ResultSupplier
    public final Object getResult() {
        KL8TrendsActivity kL8TrendsActivity = this.activity;
        switch (this.kind) {
            case 0:
                int snapshotDefault = KL8TrendsActivity.DEFAULT_VALUE;
                ViewModelFactory factory = new ViewModelFactory(21);
                ViewModelStore store = kL8TrendsActivity.getViewModelStore();
                E.g_2 createViewModelProvider = ViewUtil.createViewModelProvider(store, "store", store, factory, M0.c_2.a);
                KClass classRef = Reflection.getOrCreateKotlinClass(SnapshotViewModel.class);
                String qualifiedName = classRef.getQualifiedName();
                // Kotlin reflection gives no qualified name for local or anonymous classes, and
                // without one no lookup key can be formed. SnapshotViewModel is a named, imported
                // class, so this throw does not fire for it.
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // The key is the androidx default-key prefix followed by the class name, e.g.
                // "androidx.lifecycle.ViewModelProvider.DefaultKey:app.lottery2.SnapshotViewModel".
                // This is the same format ViewModelProvider.get(Class) uses.
                return (SnapshotViewModel) createViewModelProvider.o(classRef, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            case 1:
                int trendDefault = KL8TrendsActivity.DEFAULT_VALUE;
                // A fresh TrendViewModel is built on each call instead of going through the
                // ViewModelStore as kind 0 does. The null check on the activity runs after
                // construction, and it throws before the model is returned.
                TrendViewModel trendViewModel = new TrendViewModel();
                Intrinsics.checkNotNullParameter(kL8TrendsActivity, "context");
                return trendViewModel;
            default:
                int bindingDefault = KL8TrendsActivity.DEFAULT_VALUE;
                // Inflated with no parent and attachToRoot false. The root is cast to LinearLayout
                // when the binding is built, so the layout's root element must be a LinearLayout
                // or that cast throws ClassCastException.
                View inflate = kL8TrendsActivity.getLayoutInflater().inflate(R.layout.activity_branefen, null, false);
                // missingId is updated to each id just before that id is looked up, so when any
                // lookup returns null the throw at the end names exactly that id. E.g. if c4 is
                // absent, every earlier check passes, missingId holds R.id.c4, and the message
                // names c4.
                int missingId = R.id.bgScroll;
                ScrollView scrollView = (ScrollView) e_2.q(inflate, R.id.bgScroll);
                if (scrollView != null) {
                    missingId = R.id.c1;
                    ImageView imageView = (ImageView) e_2.q(inflate, R.id.c1);
                    if (imageView != null) {
                        missingId = R.id.c2;
                        // c2, c3 and content are only checked for presence. Their views are not
                        // passed to the binding, but the layout still must contain them.
                        if (((ImageView) e_2.q(inflate, R.id.c2)) != null) {
                            missingId = R.id.c3;
                            if (((ImageView) e_2.q(inflate, R.id.c3)) != null) {
                                missingId = R.id.c4;
                                ImageView imageView2 = (ImageView) e_2.q(inflate, R.id.c4);
                                if (imageView2 != null) {
                                    missingId = R.id.c5;
                                    ImageView imageView3 = (ImageView) e_2.q(inflate, R.id.c5);
                                    if (imageView3 != null) {
                                        missingId = R.id.c6;
                                        ImageView imageView4 = (ImageView) e_2.q(inflate, R.id.c6);
                                        if (imageView4 != null) {
                                            missingId = R.id.chartLayout;
                                            LinearLayout linearLayout = (LinearLayout) e_2.q(inflate, R.id.chartLayout);
                                            if (linearLayout != null) {
                                                missingId = R.id.content;
                                                if (((RelativeLayout) e_2.q(inflate, R.id.content)) != null) {
                                                    missingId = R.id.trendView;
                                                    KL8TrendView kL8TrendView = (KL8TrendView) e_2.q(inflate, R.id.trendView);
                                                    if (kL8TrendView != null) {
                                                        missingId = R.id.tv2;
                                                        TextView textView = (TextView) e_2.q(inflate, R.id.tv2);
                                                        if (textView != null) {
                                                            missingId = R.id.tv3;
                                                            TextView textView2 = (TextView) e_2.q(inflate, R.id.tv3);
                                                            if (textView2 != null) {
                                                                missingId = R.id.tv4;
                                                                TextView textView3 = (TextView) e_2.q(inflate, R.id.tv4);
                                                                if (textView3 != null) {
                                                                    missingId = R.id.tv5;
                                                                    TextView textView4 = (TextView) e_2.q(inflate, R.id.tv5);
                                                                    if (textView4 != null) {
                                                                        missingId = R.id.tv6;
                                                                        // tv6 is kept as a plain View without a cast, so its
                                                                        // element may be of any view type.
                                                                        View findChildViewById = e_2.q(inflate, R.id.tv6);
                                                                        if (findChildViewById != null) {
                                                                            // The argument order must match the KL8TrendsBinding
                                                                            // constructor: root, bgScroll, c1, c4, c5, c6,
                                                                            // chartLayout, trendView, tv2 to tv5, then tv6.
                                                                            // Views of the same type could be swapped without
                                                                            // any compile error.
                                                                            return new KL8TrendsBinding((LinearLayout) inflate, scrollView, imageView, imageView2, imageView3, imageView4, linearLayout, kL8TrendView, textView, textView2, textView3, textView4, findChildViewById);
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
                // Reached only when one of the lookups returned null. getResourceName yields the
                // "package:id/name" form, e.g. "Missing required view with ID: <package>:id/tv3".
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
    }
}
