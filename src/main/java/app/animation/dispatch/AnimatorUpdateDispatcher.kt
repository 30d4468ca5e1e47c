/*
 * Forwards each ValueAnimator frame to one action picked by the integer kind: fading a view,
 * scrolling an editor, updating ImagePaintView or redrawing a parent view.
 */
package app.animation.dispatch

import android.animation.ValueAnimator
import android.view.View
import com.nortaza.caizhantong.module.imageselector.paint.ImagePaintView
import com.nortaza.caizhantong.ui.activity.shop.StorePostEditorActivity
import com.nortaza.caizhantong.ui.activity.shop.StorePostEditorScrollView
import loader.ImageLoaderHost
import widget.ViewContainer

/**
 * The type of target must match kind, or the cast on the first frame throws ClassCastException.
 */
class AnimatorUpdateDispatcher(
    val kind: Int,
    val target: Any
) : ValueAnimator.AnimatorUpdateListener {

    // The view argument is not kept; only the host is used on update.
    constructor(host: ImageLoaderHost, view: View) : this(3, host)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val planResult: PlanResult = target as FadingPlanResult
                // Needs a float-valued animator; an int-valued one would fail this cast.
                val alpha = animation.animatedValue as Float
                planResult.view.setAlpha(alpha)
            }
            1 -> {
                val scrollView: StorePostEditorScrollView =
                    (target as StorePostEditorActivity).getBinding().scrollView
                // Only the vertical offset is animated, so the animator must produce Int values.
                scrollView.scrollTo(0, animation.animatedValue as Int)
            }
            2 -> ImagePaintView.updateFrameAlpha(target as ImagePaintView, animation)
            else -> (((target as ImageLoaderHost).holder as ViewContainer).view.parent as View).invalidate()
        }
    }
}
