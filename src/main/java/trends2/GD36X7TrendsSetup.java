/*
 * Supplies objects for GD36X7TrendsActivity, with kind selecting what getResult returns. Kind 0
 * gives a SnapshotViewModel obtained through a provider built over the activity's ViewModelStore,
 * kind 1 a new TrendViewModel, and any other kind the screen's GD36X7TrendsBinding made from an
 * inflated layout. The binding branch looks up each required child view in a fixed order. If a
 * view is not found, it throws an exception naming that view instead of returning a partly filled
 * binding.
 */
package trends2;

import app.check.Intrinsics;

import E.g_2;

import app.lottery2.SnapshotViewModel;

import app.viewmodel.ViewModelFactory;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelStore;

import app.callbacks.ResultSupplier;
import app.dialog.TrendViewModel;

import com.bumptech.glide.e_2;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gd36x7.GD36X7TrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gd36x7.GD36X7TrendsActivity;

import databinding.GD36X7TrendsBinding;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class GD36X7TrendsSetup implements ResultSupplier {
    /**
     * Picks the branch in getResult; every value other than 0 and 1 builds the binding.
     */
    public final int kind;
    public final GD36X7TrendsActivity activity;

    public GD36X7TrendsSetup(GD36X7TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Nothing is stored in this class, so each call runs its branch again; kinds 1 and 2 build new
     * objects every time.
     */
    @Override
    public final Object getResult() {
        GD36X7TrendsActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    int marker = GD36X7TrendsActivity.INIT_TRIGGER;
                    ViewModelFactory factory = new ViewModelFactory(21);
                    ViewModelStore store = activity.getViewModelStore();
                    // The provider is built over the activity's own ViewModelStore, together with
                    // a ViewModelFactory(21).
                    g_2 provider = app.account.ViewUtil.createViewModelProvider(store, "store", store, factory,
                            M0.c_2.a);
                    KClass modelClass = Reflection.getOrCreateKotlinClass(SnapshotViewModel.class);
                    String qualifiedName = modelClass.getQualifiedName();
                    // The model key is made from the class's qualified name, and local or
                    // anonymous classes have none, so they are rejected before any lookup.
                    if (qualifiedName == null) {
                        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                    }
                    // The key is the prefix plus the qualified name, here
                    // androidx.lifecycle.ViewModelProvider.DefaultKey:app.lottery2.SnapshotViewModel.
                    return (SnapshotViewModel) provider.o(modelClass,
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                }
            case 1:
                {
                    int marker = GD36X7TrendsActivity.INIT_TRIGGER;
                    TrendViewModel model = new TrendViewModel();
                    // The model is constructed first, and only then is the activity checked under
                    // the name context; the activity is not handed to the model.
                    Intrinsics.checkNotNullParameter(activity, "context");
                    return model;
                }
            default:
                {
                    int marker = GD36X7TrendsActivity.INIT_TRIGGER;
                    // The layout is inflated with no parent and attachToRoot false, so the root
                    // comes back unattached; it is later cast to LinearLayout for the binding.
                    View view = activity.getLayoutInflater().inflate(2131427424, null, false);
                    // missingId is set to each id just before its lookup, so when a lookup returns
                    // null the nesting falls through and the exception after it reports that id.
                    int missingId = 2131231000;
                    ScrollView scrollView = (ScrollView) e_2.q(view, 2131231000);
                    if (scrollView != null) {
                        missingId = 2131231168;
                        ImageView imageView1 = (ImageView) e_2.q(view, 2131231168);
                        if (imageView1 != null) {
                            missingId = 2131231170;
                            // This view and the RelativeLayout further down only have to exist;
                            // neither is passed to the binding.
                            if ((ImageView) e_2.q(view, 2131231170) != null) {
                                missingId = 2131231178;
                                ImageView imageView2 = (ImageView) e_2.q(view, 2131231178);
                                if (imageView2 != null) {
                                    missingId = 2131231191;
                                    ImageView imageView3 = (ImageView) e_2.q(view, 2131231191);
                                    if (imageView3 != null) {
                                        missingId = 2131231195;
                                        ImageView imageView4 = (ImageView) e_2.q(view, 2131231195);
                                        if (imageView4 != null) {
                                            missingId = 2131231338;
                                            LinearLayout layout = (LinearLayout) e_2.q(view,
                                                    2131231338);
                                            if (layout != null) {
                                                missingId = 2131231537;
                                                if ((RelativeLayout) e_2.q(view, 2131231537) != null) {
                                                    missingId = 2131231689;
                                                    GD36X7TrendView trendView = (GD36X7TrendView) e_2.q(view,
                                                            2131231689);
                                                    if (trendView != null) {
                                                        missingId = 2131231953;
                                                        TextView textView1 = (TextView) e_2.q(view,
                                                                2131231953);
                                                        if (textView1 != null) {
                                                            missingId = 2131231960;
                                                            TextView textView2 = (TextView) e_2.q(view,
                                                                    2131231960);
                                                            if (textView2 != null) {
                                                                missingId = 2131231969;
                                                                TextView textView3 = (TextView) e_2.q(view,
                                                                        2131231969);
                                                                if (textView3 != null) {
                                                                    missingId = 2131231970;
                                                                    TextView textView4 = (TextView) e_2.q(view,
                                                                            2131231970);
                                                                    if (textView4 != null) {
                                                                        missingId = 2131232024;
                                                                        View childView = e_2.q(view,
                                                                                2131232024);
                                                                        if (childView != null) {
                                                                            // Arguments follow the binding constructor's order:
                                                                            // root, scroll view, four image views, layout, trend
                                                                            // view, four text views, then the last child view.
                                                                            // Any change to the lookups must keep this order.
                                                                            return new GD36X7TrendsBinding((LinearLayout) view, scrollView,
                                                                                    imageView1, imageView2, imageView3, imageView4, layout,
                                                                                    trendView, textView1, textView2, textView3, textView4,
                                                                                    childView);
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
                    // Reached only when a lookup returned null; getResourceName turns the saved id
                    // into its resource name for the message.
                    String resourceName = view.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
        }
    }
}
