/*
 * Builds one trend item view for a seven-number draw result. The constructor inflates a fixed
 * layout, requires each listed child view to be non-null, wraps them in an AccountForm binding and
 * adds its root to this LinearLayout. bind copies one HeiLongJiang6Jia1Entity into that binding:
 * the title data goes to the title view and seven numbers go to text slots. setListener reaches
 * the same title view, so both methods rely on a finished constructor.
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
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj6j1.HeiLongJiang6Jia1Entity;
import com.nortaza.caizhantong.ui.activity.trends.view.TrendItemTitleView;

import app.trend.listener.TrendItemListener;
import databinding.AccountForm;

import kotlin.jvm.internal.Intrinsics;

public final class HeiLongJiang6Jia1ItemView extends LinearLayout {
  /**
   * Assigned once in the constructor, which otherwise throws, so a built instance never has a null
   * binding.
   */
  public final AccountForm binding;

  public HeiLongJiang6Jia1ItemView(Context context) {
    super(context, null, 0);
    // Inflated with no parent, so the XML root gets no layout params; they are set explicitly
    // before addView.
    View root = LayoutInflater.from(context).inflate(R.layout.trend_hlj_view7, null, false);
    // i holds the ID being looked up, reported if that view is missing
    int i = R.id.bottomLayout;
    // Each check runs only if the previous one passed, and the first null ends the chain with i
    // naming that ID. bottomLayout must exist but is not given to the binding.
    LinearLayout bottomLayout = (LinearLayout) e_2.q(root, R.id.bottomLayout);
    if (bottomLayout != null) {
      i = R.id.titleView;
      TrendItemTitleView titleView = (TrendItemTitleView) e_2.q(root, R.id.titleView);
      if (titleView != null) {
        i = R.id.zone1b1;
        TextView zone1b1 = (TextView) e_2.q(root, R.id.zone1b1);
        if (zone1b1 != null) {
          i = R.id.zone1b2;
          TextView zone1b2 = (TextView) e_2.q(root, R.id.zone1b2);
          if (zone1b2 != null) {
            i = R.id.zone2b1;
            TextView zone2b1 = (TextView) e_2.q(root, R.id.zone2b1);
            if (zone2b1 != null) {
              i = R.id.zone2b2;
              TextView zone2b2 = (TextView) e_2.q(root, R.id.zone2b2);
              if (zone2b2 != null) {
                i = R.id.zone3b1;
                TextView zone3b1 = (TextView) e_2.q(root, R.id.zone3b1);
                if (zone3b1 != null) {
                  i = R.id.zone3b2;
                  TextView zone3b2 = (TextView) e_2.q(root, R.id.zone3b2);
                  if (zone3b2 != null) {
                    i = R.id.zone4;
                    TextView zone4 = (TextView) e_2.q(root, R.id.zone4);
                    if (zone4 != null) {
                      binding = new AccountForm((LinearLayout) root,
                              titleView, zone1b1, zone1b2, zone2b1, zone2b2, zone3b1,
                              zone3b2, zone4
                      );

                      // Fills the parent's width and wraps the height, replacing the params that
                      // the parentless inflate left unset.
                      ViewHelper.setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, (LinearLayout) binding.root);
                      addView((View) binding.root);
                      return;
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null. For example, a null zone2b1 leaves i at
    // R.id.zone2b1, and that ID's full resource name goes into the message.
    String missingId = root.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

  public final void bind(boolean isShowZodiac, HeiLongJiang6Jia1Entity entity, boolean term, boolean suggest, Context context) {
    // A null entity throws here, before any view changes.
    Intrinsics.checkNotNullParameter(entity, "entity");
    if (binding != null) {
      ((TrendItemTitleView) binding.titleView).bindData("黑龙江6+1", isShowZodiac, entity.getNo(), entity.getTime(), term, suggest,context);
    }
    if (binding != null) {
      ((TextView) binding.b1Text).setText(String.valueOf(entity.getB1()));
    }
    if (binding != null) {
      ((TextView) binding.b2Text).setText(String.valueOf(entity.getB2()));
    }
    if (binding != null) {
      ((TextView) binding.b3Text).setText(String.valueOf(entity.getB3()));
    }
    if (binding != null) {
      ((TextView) binding.b4Text).setText(String.valueOf(entity.getB4()));
    }
    if (binding != null) {
      ((TextView) binding.b5Text).setText(String.valueOf(entity.getB5()));
    }
    if (binding != null) {
      ((TextView) binding.b6Text).setText(String.valueOf(entity.getB6()));
    }
    // The seventh slot shows getR1(), not a seventh B value: B1 to B6 fill b1Text to b6Text, and
    // R1 fills b7Text.
    if (binding != null) {
      ((TextView) binding.b7Text).setText(String.valueOf(entity.getR1()));
    }
  }

  public final void setListener(TrendItemListener listener) {
    if (binding != null) {
      TrendItemTitleView titleView = (TrendItemTitleView) binding.titleView;
      if (titleView != null) {
        titleView.setListener(listener);
      }
    }
  }
}
