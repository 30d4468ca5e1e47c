/*
 * Builds one trend item view for a five-number draw result. The constructor inflates a layout,
 * requires the bottom layout, the title view and five zone text views to be non-null, and adds the
 * FiveNumberBinding root to this LinearLayout. bind sends the entity's number and time to the
 * title view and puts B1 to B5 into the five text slots. setListener forwards to the same title
 * view.
 */
package app.trend.item;

import app.store.ViewHelper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.e_2;
import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hd15x5.HuaDong15Xuan5Entity;
import com.nortaza.caizhantong.ui.activity.trends.view.TrendItemTitleView;

import app.trend.listener.TrendItemListener;
import databinding.FiveNumberBinding;

import kotlin.jvm.internal.Intrinsics;

public final class HuaDong15Xuan5ItemView extends LinearLayout {
  /**
   * Non-null once the constructor returns, because every failure path throws before the
   * constructor finishes.
   */
  public final FiveNumberBinding binding;

  public HuaDong15Xuan5ItemView(Context context) {
    super(context, null, 0);
    // A parentless inflate leaves the root without layout params, so the size is set explicitly
    // further down.
    View root = LayoutInflater.from(context).inflate(R.layout.trend_hd_view7, null, false);
    // i holds the ID being looked up, reported if that view is missing
    int i = R.id.bottomLayout;
    // The first null in this chain stops it, with i left on that ID for the error message.
    // bottomLayout is required but is not kept.
    LinearLayout bottomLayout = (LinearLayout) e_2.q(root, R.id.bottomLayout);
    if (bottomLayout != null) {
      i = R.id.titleView;
      TrendItemTitleView titleView = (TrendItemTitleView) e_2.q(root, R.id.titleView);
      if (titleView != null) {
        i = R.id.zoneb1;
        TextView zoneb1 = (TextView) e_2.q(root, R.id.zoneb1);
        if (zoneb1 != null) {
          i = R.id.zoneb2;
          TextView zoneb2 = (TextView) e_2.q(root, R.id.zoneb2);
          if (zoneb2 != null) {
            i = R.id.zoneb3;
            TextView zoneb3 = (TextView) e_2.q(root, R.id.zoneb3);
            if (zoneb3 != null) {
              i = R.id.zoneb4;
              TextView zoneb4 = (TextView) e_2.q(root, R.id.zoneb4);
              if (zoneb4 != null) {
                i = R.id.zoneb5;
                TextView zoneb5 = (TextView) e_2.q(root, R.id.zoneb5);
                if (zoneb5 != null) {
                  binding = new FiveNumberBinding((LinearLayout) root,
                          titleView, zoneb1, zoneb2, zoneb3, zoneb4, zoneb5
                  );

                  // Gives the root full width and content height before it is added as a child.
                  ViewHelper.setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, binding.root);
                  addView((View) binding.root);
                  return;
                }
              }
            }
          }
        }
      }
    }
    // For example, if zoneb4 was null, i still equals R.id.zoneb4, and its resource name is put
    // into the exception text.
    String missingId = root.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

  public final void bind(boolean isShowZodiac, HuaDong15Xuan5Entity entity, boolean term, boolean suggest, Context context) {
    // A null entity fails here, so no view is half-updated.
    Intrinsics.checkNotNullParameter(entity, "entity");
    if (binding != null) {
      binding.titleView.bindData("华东15选5", isShowZodiac, entity.getNo(), entity.getTime(), term, suggest,context);
    }
    if (binding != null) {
      binding.b1Text.setText(String.valueOf(entity.getB1()));
    }
    if (binding != null) {
      binding.b2Text.setText(String.valueOf(entity.getB2()));
    }
    if (binding != null) {
      binding.b3Text.setText(String.valueOf(entity.getB3()));
    }
    if (binding != null) {
      binding.b4Text.setText(String.valueOf(entity.getB4()));
    }
    if (binding != null) {
      binding.b5Text.setText(String.valueOf(entity.getB5()));
    }
  }

  public final void setListener(TrendItemListener listener) {
    if (binding != null) {
      TrendItemTitleView titleView = binding.titleView;
      if (titleView != null) {
        titleView.setListener(listener);
      }
    }
  }
}
