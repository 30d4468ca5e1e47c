/*
 * Lazy suppliers for StoreProfileActivity, chosen by type. Type 0 inflates the profile layout and
 * binds its views into ActivityStoreProfileBinding. Type 1 obtains the StoreOwnerViewModel from
 * the activity's ViewModelStore. Type 2 asks that view model to reload the owner context, and the
 * default finishes the activity; both return Boolean.TRUE. Type 0 checks each required child in a
 * fixed order and throws on the first one absent, naming it in the message.
 */
package app.store;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.callbacks.ResultSupplier;
import app.check.Intrinsics;
import databinding.ActivityStoreProfileBinding;
import app.provider.ActionHandler;
import M0.c_2;

import com.bumptech.glide.e_2;
import com.nortaza.caizhantong.ui.activity.shop.StoreProfileActivity;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class StoreProfileInitializer implements ResultSupplier {
    public final int type;
    public final StoreProfileActivity activity;

    public StoreProfileInitializer(StoreProfileActivity storeProfileActivity, int type) {
        this.type = type;
        this.activity = storeProfileActivity;
    }

    @Override // app.callbacks.ResultSupplier
    public final Object getResult() {
        int defaultFlags;
        StoreProfileActivity storeProfileActivity = this.activity;
        switch (this.type) {
            case 0:
                defaultFlags = StoreProfileActivity.DEFAULT_FLAGS;
                // Inflated with no parent and attachToRoot false, so the caller places the root.
                // The root must be a LinearLayout, as the cast for the binding requires.
                View rootView = storeProfileActivity.getLayoutInflater().inflate(2131427412, null, false);
                // missingId is updated just before each lookup, so when a lookup returns null it
                // still holds that view's id for the error message.
                int missingId = 2131230937;
                // Every lookup result is null-checked; the first null stops the chain and drops to
                // the throw below.
                TextView textView = (TextView) e_2.q(rootView, 2131230937);
                if (textView != null) {
                    missingId = 2131231041;
                    EditText editText = (EditText) e_2.q(rootView, 2131231041);
                    if (editText != null) {
                        missingId = 2131231043;
                        EditText editText2 = (EditText) e_2.q(rootView, 2131231043);
                        if (editText2 != null) {
                            missingId = 2131231044;
                            EditText editText3 = (EditText) e_2.q(rootView, 2131231044);
                            if (editText3 != null) {
                                missingId = 2131231045;
                                EditText editText4 = (EditText) e_2.q(rootView, 2131231045);
                                if (editText4 != null) {
                                    missingId = 2131231046;
                                    EditText editText5 = (EditText) e_2.q(rootView, 2131231046);
                                    if (editText5 != null) {
                                        missingId = 2131231168;
                                        ImageView imageView = (ImageView) e_2.q(rootView, 2131231168);
                                        if (imageView != null) {
                                            missingId = 2131231189;
                                            ImageView imageView2 = (ImageView) e_2.q(rootView, 2131231189);
                                            if (imageView2 != null) {
                                                missingId = 2131231483;
                                                FrameLayout frameLayout = (FrameLayout) e_2.q(rootView, 2131231483);
                                                if (frameLayout != null) {
                                                    missingId = 2131231484;
                                                    ScrollView scrollView = (ScrollView) e_2.q(rootView, 2131231484);
                                                    if (scrollView != null) {
                                                        missingId = 2131231704;
                                                        TextView textView2 = (TextView) e_2.q(rootView, 2131231704);
                                                        if (textView2 != null) {
                                                            missingId = 2131231705;
                                                            TextView textView3 = (TextView) e_2.q(rootView, 2131231705);
                                                            if (textView3 != null) {
                                                                missingId = 2131231724;
                                                                TextView textView4 = (TextView) e_2.q(rootView, 2131231724);
                                                                if (textView4 != null) {
                                                                    missingId = 2131231738;
                                                                    TextView textView5 = (TextView) e_2.q(rootView, 2131231738);
                                                                    if (textView5 != null) {
                                                                        missingId = 2131231791;
                                                                        TextView textView6 = (TextView) e_2.q(rootView, 2131231791);
                                                                        if (textView6 != null) {
                                                                            missingId = 2131231867;
                                                                            TextView textView7 = (TextView) e_2.q(rootView, 2131231867);
                                                                            if (textView7 != null) {
                                                                                missingId = 2131231869;
                                                                                TextView textView8 = (TextView) e_2.q(rootView, 2131231869);
                                                                                if (textView8 != null) {
                                                                                    missingId = 2131231883;
                                                                                    TextView textView9 = (TextView) e_2.q(rootView, 2131231883);
                                                                                    if (textView9 != null) {
                                                                                        missingId = 2131231886;
                                                                                        TextView textView10 = (TextView) e_2.q(rootView, 2131231886);
                                                                                        if (textView10 != null) {
                                                                                            missingId = 2131231923;
                                                                                            TextView textView11 = (TextView) e_2.q(rootView, 2131231923);
                                                                                            if (textView11 != null) {
                                                                                                missingId = 2131231931;
                                                                                                // These two views are checked for presence but not
                                                                                                // kept; the binding receives no reference to them.
                                                                                                if ((TextView) e_2.q(rootView, 2131231931) != null) {
                                                                                                    missingId = 2131231960;
                                                                                                    if ((TextView) e_2.q(rootView, 2131231960) != null) {
                                                                                                        missingId = 2131232024;
                                                                                                        // The last required child is kept as a plain View
                                                                                                        // rather than a specific widget type.
                                                                                                        View childView = e_2.q(rootView, 2131232024);
                                                                                                        if (childView != null) {
                                                                                                            // Reached only when all 23 lookups succeed; the
                                                                                                            // binding gets the root plus the 21 kept views.
                                                                                                            return new ActivityStoreProfileBinding((LinearLayout) rootView, textView, editText, editText2, editText3, editText4, editText5, imageView, imageView2, frameLayout, scrollView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, childView);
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
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the failing id into its resource name, so the message
                // names the view that was missing.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
            case 1:
                defaultFlags = StoreProfileActivity.DEFAULT_FLAGS;
                ViewModelStore store = storeProfileActivity.getViewModelStore();
                // The activity's default factory, built once by ComponentActivity and reused.
                // Its default arguments come from the intent's extras, or null when there is no
                // intent.
                ViewModelProvider.Factory factory = storeProfileActivity.getDefaultViewModelProviderFactory();
                // The creation extras go to the provider together with the store and factory.
                c_2 extras = storeProfileActivity.getDefaultViewModelCreationExtras();
                Intrinsics.checkParameterNotNull(store, "store");
                Intrinsics.checkParameterNotNull(factory, "factory");
                E.g_2 provider = new E.g_2(store, factory, extras);
                // The qualified name of this class forms the store key built below.
                KClass modelClass = Reflection.getOrCreateKotlinClass(StoreOwnerViewModel.class);
                String qualifiedName = modelClass.getQualifiedName();
                // A null qualified name means a local or anonymous class, which cannot supply a
                // key.
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // The key is the fixed DefaultKey prefix followed by the qualified name, for
                // example the prefix then app.store.StoreOwnerViewModel.
                return (StoreOwnerViewModel) provider.o(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            case 2:
                defaultFlags = StoreProfileActivity.DEFAULT_FLAGS;
                // Passes true, the same argument the tick callback in StoreProfileCallback uses.
                storeProfileActivity.getViewModel2().loadOwnerContext(true);
                return Boolean.TRUE;
            default:
                defaultFlags = StoreProfileActivity.DEFAULT_FLAGS;
                // Finishing is the only effect; the TRUE result carries no information.
                storeProfileActivity.finish();
                return Boolean.TRUE;
        }
    }
}
