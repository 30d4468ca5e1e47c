/*
 * Supplies per-edge numbers for moving a view off one side. getChildMarginSpace returns the view's
 * size plus its margin on that edge, and createAnimator translates by the given offset toward that
 * edge. Example: edge 1 with width 120 and leftMargin 8 gives 128, and createAnimator(view, 128)
 * animates translationX to -128. getSpanCount returns 1, 2 or 0 for the bottom, left or right
 * edge.
 */
package ui.motion;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import com.bumptech.glide.CommonUtils;

public final class SlideEdgeHelper extends CommonUtils {

	// 0 = bottom edge, 1 = left edge, anything else = right edge
	public final int edge;

	public SlideEdgeHelper(int i) {
		this.edge = i;
	}

	@Override
	public final int getChildMarginSpace(View view, ViewGroup.MarginLayoutParams marginLayoutParams) {
		int i = this.edge;
		if (i == 0) {
			return marginLayoutParams.bottomMargin + view.getMeasuredHeight();
		} else if (i == 1) {
			return marginLayoutParams.leftMargin + view.getMeasuredWidth();
		} else {
			return marginLayoutParams.rightMargin + view.getMeasuredWidth();
		}
	}

	@Override
	public final int getSpanCount() {
		int i = this.edge;
		if (i == 0) {
			return 1;
		}
		if (i == 1) {
			return 2;
		}
		return 0;
	}

	@Override
	public final ViewPropertyAnimator createAnimator(View view, int i) {
		int i2 = this.edge;
		if (i2 != 0) {
			if (i2 == 1) {
				return view.animate().translationX(-i);
			}
			return view.animate().translationX(i);
		}
		return view.animate().translationY(i);
	}
}
