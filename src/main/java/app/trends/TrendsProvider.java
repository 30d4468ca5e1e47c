/*
 * Supplies the trends screen's lazily created values by kind code. Kind 0 obtains the snapshot
 * view model from the activity's view model store. Kind 1 creates a trend view model after
 * checking that the activity is non-null. Any other kind inflates the trends layout into a
 * binding, looking up each required child view in a fixed order and throwing a
 * NullPointerException that names the first id whose lookup returned null. Two checked views,
 * boonsImage and textView11, are required but not kept in the binding.
 */
package app.trends;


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

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj31x7.FJ31X7TrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj31x7.FJ31X7TrendsActivity;

import app.callbacks.ResultSupplier;
import databinding.TrendsBinding;
import app.dialog.TrendViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Lazy initializers of {@link FJ31X7TrendsActivity}, chosen by {@code kind}. */
public final class TrendsProvider implements ResultSupplier {
  /**
   * Kind code: 0 gives the snapshot view model, 1 the trend view model, and any other value the
   * view binding.
   */
  public final int kind;
  /**
   * Activity whose store, context or layout inflater each kind uses.
   */
  public final FJ31X7TrendsActivity activity;

  public TrendsProvider(FJ31X7TrendsActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final Object getResult() {
    final FJ31X7TrendsActivity activity = this.activity;
    switch (kind) {
      case 0:
        {
          final int i = FJ31X7TrendsActivity.DEFAULT_TAB;
          ViewModelFactory factory = new ViewModelFactory(21);
          // The store comes from the activity, so the model is scoped to the activity's
          // ViewModelStore rather than to this provider object.
          ViewModelStore store = activity.getViewModelStore();
          E.g_2 provider = ViewUtil.createViewModelProvider(store, "store", store, factory, M0.c_2.a);
          // The Kotlin class supplies the qualified name for the lookup key; for example,
          // SnapshotViewModel in package app.lottery2 gives the default-key prefix followed by
          // app.lottery2.SnapshotViewModel.
          KClass modelClass = Reflection.getOrCreateKotlinClass(SnapshotViewModel.class);
          String qualifiedName = modelClass.getQualifiedName();
          // Local and anonymous classes have no qualified name, so they are rejected before any
          // lookup happens.
          if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
          }
          return (SnapshotViewModel)
              provider.o(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        }
      case 1:
        final int j = FJ31X7TrendsActivity.DEFAULT_TAB;
        TrendViewModel viewModel = new TrendViewModel();
        // Throws if activity is null; the model is already built but is not returned in that case.
        Intrinsics.checkNotNullParameter(activity, "context");
        return viewModel;
      default:
        final int k = FJ31X7TrendsActivity.DEFAULT_TAB;
        // Inflated without a parent and left unattached; its root must be a LinearLayout for the
        // cast in the binding constructor call.
        View view = activity.getLayoutInflater().inflate(R.layout.trends, null, false);
        // i1 is updated before each lookup, so it always holds the id of the view currently being
        // checked.
        int i1 = R.id.baseScroll;
        ScrollView baseScroll = (ScrollView) com.bumptech.glide.e_2.q(view, R.id.baseScroll);
        if (baseScroll != null) {
          i1 = R.id.back_button;
          ImageView backButton = (ImageView) com.bumptech.glide.e_2.q(view, R.id.back_button);
          if (backButton != null) {
            i1 = R.id.boonsImage;
            // boonsImage must exist but is not stored; it only gates construction.
            if ((ImageView) com.bumptech.glide.e_2.q(view, R.id.boonsImage) != null) {
              i1 = R.id.downArrowImage;
              ImageView downArrowImage = (ImageView) com.bumptech.glide.e_2.q(view, R.id.downArrowImage);
              if (downArrowImage != null) {
                i1 = R.id.leftArrowImage;
                ImageView leftArrowImage = (ImageView) com.bumptech.glide.e_2.q(view, R.id.leftArrowImage);
                if (leftArrowImage != null) {
                  i1 = R.id.rightArrowImage;
                  ImageView rightArrowImage = (ImageView) com.bumptech.glide.e_2.q(view, R.id.rightArrowImage);
                  if (rightArrowImage != null) {
                    i1 = R.id.scrollChild;
                    LinearLayout scrollChild = (LinearLayout) com.bumptech.glide.e_2.q(view, R.id.scrollChild);
                    if (scrollChild != null) {
                      i1 = R.id.textView11;
                      // textView11 is likewise required yet dropped, and it must be a
                      // RelativeLayout for the cast to succeed.
                      if ((RelativeLayout) com.bumptech.glide.e_2.q(view, R.id.textView11) != null) {
                        i1 = R.id.trendView;
                        FJ31X7TrendView trendView = (FJ31X7TrendView) com.bumptech.glide.e_2.q(view, R.id.trendView);
                        if (trendView != null) {
                          i1 = R.id.txtView1;
                          TextView txtView1 = (TextView) com.bumptech.glide.e_2.q(view, R.id.txtView1);
                          if (txtView1 != null) {
                            i1 = R.id.txtView10;
                            TextView txtView10 = (TextView) com.bumptech.glide.e_2.q(view, R.id.txtView10);
                            if (txtView10 != null) {
                              i1 = R.id.txtView9;
                              TextView txtView9 = (TextView) com.bumptech.glide.e_2.q(view, R.id.txtView9);
                              if (txtView9 != null) {
                                i1 = R.id.txtView90;
                                TextView txtView90 = (TextView) com.bumptech.glide.e_2.q(view, R.id.txtView90);
                                if (txtView90 != null) {
                                  i1 = R.id.view_divider;
                                  // The divider is kept as a plain View, so any view type is
                                  // accepted for this id.
                                  View viewDivider = com.bumptech.glide.e_2.q(view, R.id.view_divider);
                                  if (viewDivider != null) {
                                    // Reached only after all fourteen lookups succeed; twelve of
                                    // the found views plus the root make up the binding.
                                    return new TrendsBinding(
                                        (LinearLayout) view,
                                        baseScroll,
                                        backButton,
                                        downArrowImage,
                                        leftArrowImage,
                                        rightArrowImage,
                                        scrollChild,
                                        trendView,
                                        txtView1,
                                        txtView10,
                                        txtView9,
                                        txtView90,
                                        viewDivider);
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
        // For example, if txtView9 is missing, i1 was last set to R.id.txtView9, so
        // getResourceName puts its full package:id/txtView9 style name into the message.
        String missingId = view.getResources().getResourceName(i1);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
