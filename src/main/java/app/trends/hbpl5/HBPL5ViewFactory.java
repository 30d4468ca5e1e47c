/*
 * Supplies objects for the HBPL5 trend screen on demand, with the type choosing which one. Type 0
 * fetches a SnapshotViewModel through a provider over the activity's ViewModelStore, and type 1
 * makes a new TrendViewModel. Any other value inflates the screen layout and binds its views into
 * an HBPL5Binding. These are the same three types that HBPL5ClickListener and HBPL5DataCallback
 * read from the activity.
 */
package app.trends.hbpl5;

import app.lottery2.SnapshotViewModel;

import app.callbacks.ResultSupplier;

import app.dialog.TrendViewModel;

import app.viewmodel.ViewModelFactory;

import app.account.ViewUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelStore;

import com.bumptech.glide.e_2;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl5.HBPL5TrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl5.HBPL5TrendsActivity;

import databinding.HBPL5Binding;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class HBPL5ViewFactory implements ResultSupplier {
    public final int type;
    public final HBPL5TrendsActivity activity;

    public HBPL5ViewFactory(final HBPL5TrendsActivity activity, int n) {
        this.type = n;
        this.activity = activity;
    }

    @Override
    public final Object getResult() {

        HBPL5TrendsActivity council_trend_ = this.activity;

        switch (this.type) {
            case 0:
                int i = HBPL5TrendsActivity.DEFAULT_INDEX;
                ViewModelFactory viewModelFactory = new ViewModelFactory(21);
                ViewModelStore store2 = council_trend_.getViewModelStore();
                // The activity's ViewModelStore is passed to the provider together with the
                // factory; the lookup below asks this provider for the model under a string key.
                E.g_2 viewModelProvider2 = ViewUtil.createViewModelProvider(store2, "store", store2, viewModelFactory, M0.c_2.a);
                KClass snapshotViewModelKClass = Reflection.getOrCreateKotlinClass(SnapshotViewModel.class);
                String simpleName = JvmClassMappingKt.getJavaClass(snapshotViewModelKClass).getSimpleName();
                if (simpleName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // The key follows AndroidX's default-key format, the DefaultKey prefix plus the
                // simple name, here
                // "androidx.lifecycle.ViewModelProvider.DefaultKey:SnapshotViewModel". A later
                // request with the same key therefore finds the same entry in the store.
                return (SnapshotViewModel) viewModelProvider2.o(snapshotViewModelKClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(simpleName));


            case 1:
                TrendViewModel model = new TrendViewModel();
                // A new instance on every call; it is not registered in the ViewModelStore, so any
                // reuse depends on the caller keeping the reference.
                return model;


            default:
                LayoutInflater layoutInflater = council_trend_.getLayoutInflater();
                // Inflated with a null parent and without attaching, which leaves placement to
                // whoever takes the binding.
                View view = layoutInflater.inflate(2131427428, null, false);

                // id of the view being looked up, reported if it is missing
                int id = 2131231000;
                // Lookups run in a fixed order, and each result is null-checked before the next.
                // The first absent view leaves every if and reaches the throw with id still set to
                // its own id. For example, if the scroll view is found but the first image view is
                // not, the message names 2131231168.
                ScrollView scrollView = (ScrollView) e_2.q(view, 2131231000);
                if (scrollView != null) {
                    id = 2131231168;
                    ImageView imageView = (ImageView) e_2.q(view, 2131231168);
                    if (imageView != null) {
                        id = 2131231170;
                        ImageView imageView2 = (ImageView) e_2.q(view, 2131231170);
                        if (imageView2 != null) {
                            id = 2131231178;
                            ImageView imageView3 = (ImageView) e_2.q(view, 2131231178);
                            if (imageView3 != null) {
                                id = 2131231191;
                                ImageView imageView4 = (ImageView) e_2.q(view, 2131231191);
                                if (imageView4 != null) {
                                    id = 2131231195;
                                    ImageView imageView5 = (ImageView) e_2.q(view, 2131231195);
                                    if (imageView5 != null) {
                                        id = 2131231338;
                                        LinearLayout linearLayout = (LinearLayout) e_2.q(view, 2131231338);
                                        if (linearLayout != null) {
                                            id = 2131231537;
                                            RelativeLayout relativeLayout = (RelativeLayout) e_2.q(view, 2131231537);
                                            // The RelativeLayout is only tested for presence;
                                            // removing it from the layout still makes binding
                                            // throw.
                                            if (relativeLayout != null) {
                                                id = 2131231689;
                                                HBPL5TrendView statsView = (HBPL5TrendView) e_2.q(view, 2131231689);
                                                if (statsView != null) {
                                                    id = 2131231953;
                                                    TextView textView = (TextView) e_2.q(view, 2131231953);
                                                    if (textView != null) {
                                                        id = 2131231960;
                                                        TextView textView2 = (TextView) e_2.q(view, 2131231960);
                                                        if (textView2 != null) {
                                                            id = 2131231969;
                                                            TextView textView3 = (TextView) e_2.q(view, 2131231969);
                                                            if (textView3 != null) {
                                                                id = 2131231970;
                                                                TextView textView4 = (TextView) e_2.q(view, 2131231970);
                                                                if (textView4 != null) {
                                                                    id = 2131232024;
                                                                    // Taken as a plain View, so a view of any type with
                                                                    // this id passes the check.
                                                                    View dialogTitle = e_2.q(view, 2131232024);
                                                                    if (dialogTitle != null) {
                                                                        // Reached only when all fourteen lookups succeeded.
                                                                        // The root cast needs the layout's top element to be
                                                                        // a LinearLayout, or it fails with
                                                                        // ClassCastException.
                                                                        return new HBPL5Binding((LinearLayout) view, scrollView, imageView, imageView3, imageView4, imageView5, linearLayout, statsView, textView, textView2, textView3, textView4, dialogTitle);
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

                        // getResourceName gives the id's package:type/name text for the message,
                        // so a layout lacking a required view fails at bind time with that name.
                        String missingId = view.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

    }

}
