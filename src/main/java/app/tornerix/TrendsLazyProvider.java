/*
 * Supplies lazily created objects for GXKLSCTrendsActivity, with type choosing which one. Type 0
 * gives a SnapshotViewModel taken from the activity's ViewModelStore, type 1 a newly created
 * TrendViewModel, and any other type the screen's view binding. The view model branch builds a
 * provider with ViewModelFactory and looks the model up by a key formed from the class name. The
 * binding branch inflates the layout and looks up each required child by id, throwing with the
 * resource name of the first one that is missing.
 */
package app.tornerix;

import app.callbacks.ResultSupplier;
import databinding.TrendsBinding2;
import app.dialog.TrendViewModel;
import app.lottery2.SnapshotViewModel;
import app.account.ViewUtil;
import app.viewmodel.ViewModelFactory;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelStore;

import com.nortaza.caizhantong.ui.activity.trends.item.local.gxklsc.TorneRixView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gxklsc.GXKLSCTrendsActivity;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class TrendsLazyProvider implements ResultSupplier {

    public final int type;

    public final GXKLSCTrendsActivity activity;

    public TrendsLazyProvider(GXKLSCTrendsActivity gXKLSCTrendsActivity, int i) {
        this.type = i;
        this.activity = gXKLSCTrendsActivity;
    }

    @Override // app.callbacks.ResultSupplier
    public final Object getResult() {
        GXKLSCTrendsActivity gXKLSCTrendsActivity = this.activity;
        // 0: snapshot view model, 1: trend view model, otherwise: view binding
        switch (this.type) {
            case 0:
                ViewModelFactory factory = new ViewModelFactory(21);
                ViewModelStore store = gXKLSCTrendsActivity.getViewModelStore();
                E.g_2 provider = ViewUtil.createViewModelProvider(store, "store", store, factory, M0.c_2.a);
                KClass modelClass = Reflection.getOrCreateKotlinClass(SnapshotViewModel.class);
                String qualifiedName = modelClass.getQualifiedName();
                // Kotlin reflection gives no qualified name for local or anonymous classes, so
                // such a class cannot form a key and is rejected.
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // The key here is
                // "androidx.lifecycle.ViewModelProvider.DefaultKey:app.lottery2.SnapshotViewModel",
                // which follows the AndroidX default-key format.
                return (SnapshotViewModel) provider.o(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            case 1:
                // This instance is not kept in the ViewModelStore, so it is not carried over when
                // the activity is recreated.
                TrendViewModel trendViewModel = new TrendViewModel();
                return trendViewModel;
            default:
                // The layout is inflated with no parent and not attached, and its root is cast to
                // LinearLayout when the binding is built.
                View inflate = gXKLSCTrendsActivity.getLayoutInflater().inflate(2131427426, null, false);
                // i always holds the id currently being looked up, so the exception at the end
                // names the view that was missing.
                int i = 2131231000;
                ScrollView scrollView = (ScrollView) com.bumptech.glide.e_2.q(inflate, 2131231000);
                if (scrollView != null) {
                    i = 2131231168;
                    ImageView imageView = (ImageView) com.bumptech.glide.e_2.q(inflate, 2131231168);
                    if (imageView != null) {
                        i = 2131231170;
                        if (((ImageView) com.bumptech.glide.e_2.q(inflate, 2131231170)) != null) {
                            i = 2131231178;
                            ImageView imageView2 = (ImageView) com.bumptech.glide.e_2.q(inflate, 2131231178);
                            if (imageView2 != null) {
                                i = 2131231191;
                                ImageView imageView3 = (ImageView) com.bumptech.glide.e_2.q(inflate, 2131231191);
                                if (imageView3 != null) {
                                    i = 2131231195;
                                    ImageView imageView4 = (ImageView) com.bumptech.glide.e_2.q(inflate, 2131231195);
                                    if (imageView4 != null) {
                                        i = 2131231338;
                                        LinearLayout linearLayout = (LinearLayout) com.bumptech.glide.e_2.q(inflate, 2131231338);
                                        if (linearLayout != null) {
                                            i = 2131231537;
                                            if (((RelativeLayout) com.bumptech.glide.e_2.q(inflate, 2131231537)) != null) {
                                                i = 2131231689;
                                                TorneRixView torneRixView = (TorneRixView) com.bumptech.glide.e_2.q(inflate, 2131231689);
                                                if (torneRixView != null) {
                                                    i = 2131231953;
                                                    TextView textView = (TextView) com.bumptech.glide.e_2.q(inflate, 2131231953);
                                                    if (textView != null) {
                                                        i = 2131231960;
                                                        TextView textView2 = (TextView) com.bumptech.glide.e_2.q(inflate, 2131231960);
                                                        if (textView2 != null) {
                                                            i = 2131231969;
                                                            TextView textView3 = (TextView) com.bumptech.glide.e_2.q(inflate, 2131231969);
                                                            if (textView3 != null) {
                                                                i = 2131231970;
                                                                TextView textView4 = (TextView) com.bumptech.glide.e_2.q(inflate, 2131231970);
                                                                if (textView4 != null) {
                                                                    i = 2131232024;
                                                                    View navbar = com.bumptech.glide.e_2.q(inflate, 2131232024);
                                                                    if (navbar != null) {
                                                                        // The arguments must stay in the order of
                                                                        // TrendsBinding2's constructor, and the binding is
                                                                        // built only after every lookup above has returned a
                                                                        // view.
                                                                        return new TrendsBinding2((LinearLayout) inflate, scrollView, imageView, imageView2, imageView3, imageView4, linearLayout, torneRixView, textView, textView2, textView3, textView4, navbar);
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
                // This is reached when any lookup returns null, and getResourceName turns the id
                // held in i into its readable resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
    }
}
