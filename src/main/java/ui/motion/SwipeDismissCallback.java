/*
 * Drives horizontal swipe-to-dismiss for a SwipeDismissBehavior through ViewDragHelper. A drag is
 * captured for one pointer and clamped to the allowed side of its start position, and it fades the
 * view as it moves. On release the view either settles one width away, dismissed, or returns to
 * the start. startX and activePointerId are shared by capture, movement and release, and the
 * pointer is reset on release.
 */
package ui.motion;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import app.behavior.MatchedRecord;
import androidx.customview.widget.ViewDragHelper;

public final class SwipeDismissCallback extends ViewDragHelper.Callback {
    public int activePointerId;
    public final SwipeDismissBehavior behavior;
    public int startX;

    public SwipeDismissCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
        this.activePointerId = -1;
    }

    @Override
    public final void onViewCaptured(View view, int i) {
        this.activePointerId = i;
        // The left edge at capture is the origin for fading, clamping and the release decision.
        this.startX = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
			SwipeDismissBehavior behavior = this.behavior;
			// The behavior's flag is true only while the parent call runs.
			behavior.requestingDisallowInterceptTouchEvent = true;
			parent.requestDisallowInterceptTouchEvent(true);
			behavior.requestingDisallowInterceptTouchEvent = false;
        }
    }

    @Override
    public final void onViewDragStateChanged(int i) {
    }

    /**
     * Alpha stays 1 up to alphaStartSwipeDistance times the width from startX, is 0 beyond
     * alphaEndSwipeDistance times the width, and falls linearly between the two. Example: width
     * 400 with fractions 0.1 and 0.6 gives 40 and 240, and a 140 px drag gives 1 - 100/200 = 0.5.
     */
    @Override
    public final void onViewPositionChanged(View view, int i, int i2) {
		SwipeDismissBehavior swipeDismissBehavior = this.behavior;
		float width = view.getWidth() * swipeDismissBehavior.alphaStartSwipeDistance;
        float width2 = view.getWidth() * swipeDismissBehavior.alphaEndSwipeDistance;
        float abs = Math.abs(i - this.startX);
        if (abs <= width) {
            view.setAlpha(1.0f);
        } else if (abs >= width2) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((abs - width) / (width2 - width))), 1.0f));
        }
    }

    /**
     * With a horizontal velocity, swipeDirection 2 dismisses either way. Direction 0 dismisses a
     * fling toward the end side (right in left-to-right layouts, left in right-to-left), 1 the
     * opposite, and any other value never dismisses. With zero velocity the view must have moved
     * at least half its width, rounded, in either direction.
     */
    @Override
    public final void onViewReleased(View view, float xVel, float f2) {
        int left;
        this.activePointerId = -1;
        int width = view.getWidth();
        boolean z = true;
        if (xVel != 0.0f) {
            int layoutDirection = view.getLayoutDirection();
            int i = 1;
            // Layout direction 1 is right-to-left.
            if (layoutDirection != 1) {
                i = 0;
            }
            int i2 = this.behavior.swipeDirection;
			if (i2 != 2) {
				if (i2 == 0) {
					if (i != 0) {
						z = xVel < 0.0f;
					} else {
						z = xVel > 0.0f;
					}
				} else if (i2 != 1) {
					z = false;
				} else {
					if (i != 0) {
						z = xVel > 0.0f;
					} else {
						z = xVel < 0.0f;
					}
				}
			}
		} else {
			int left2 = view.getLeft() - this.startX;
			int round = Math.round(view.getWidth() * 0.5f);
			if (Math.abs(left2) < round) {
				z = false;
			}
		}
		// After a left fling, a dismissed view settles one width left of startX; otherwise it
		// settles on the side it sits on now. Example: startX 0, width 300, left -200 and zero
		// velocity: 200 is at least 150, so it is dismissed, and since -200 is below 0 the target
		// is -300.
		if (z) {
			if (xVel < 0.0f) {
				left = this.startX - width;
			} else {
				int left2 = view.getLeft();
				if (left2 >= this.startX) {
					left = width + this.startX;
				} else {
					left = this.startX - width;
				}
			}
		} else {
			left = this.startX;
		}
		// The record is posted while settling still needs more frames, and run at once otherwise.
		boolean z3 = this.behavior.viewDragHelper.settleCapturedViewAt(left, view.getTop());
		if (z3) {
			view.postOnAnimation(new MatchedRecord(this.behavior, view, z));
		} else {
			new MatchedRecord(this.behavior, view, z).run();
		}
    }

    /**
     * Accepts only when no pointer holds the view, or the same pointer tries again, and the
     * behavior allows dismissing this view.
     */
    @Override
    public final boolean tryCaptureView(View view, int i) {
        int i2 = this.activePointerId;
        return (i2 == -1 || i2 == i) && this.behavior.canSwipeDismissView(view);
    }

    /**
     * Keeps the left edge within one width of startX on the side swipeDirection allows. Direction
     * 0 permits the end side only, 1 the start side only, and any other value both. Example:
     * startX 0, width 300, direction 0, left-to-right: a requested -50 clamps to 0.
     */
    @Override
    public final int clampViewPositionHorizontal(View view, int i) {
        int i2;
        int layoutDirection = view.getLayoutDirection();
        int i3 = 1;
        if (layoutDirection != 1) {
            i3 = 0;
        }
		SwipeDismissBehavior swipeDismissBehavior = this.behavior;
		int i4 = swipeDismissBehavior.swipeDirection;
		if (i4 != 0) {
			if (i4 != 1) {
				i2 = this.startX - view.getWidth();
				i3 = this.startX + view.getWidth();
			} else {
				if (i3 != 0) {
					i2 = this.startX;
					i3 = view.getWidth() + i2;
				} else {
					i2 = this.startX - view.getWidth();
					i3 = this.startX;
				}
			}
		} else {
			if (i3 != 0) {
				i2 = this.startX - view.getWidth();
				i3 = this.startX;
			} else {
				i2 = this.startX;
				i3 = view.getWidth() + i2;
			}
		}
        return Math.min(Math.max(i2, i), i3);
    }

    @Override
    public final int clampViewPositionVertical(View view, int i) {
        // Vertical movement stays locked to the current top.
        return view.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        // A non-zero range lets ViewDragHelper start horizontal drags once the touch slop is
        // passed.
        return view.getWidth();
    }
}
