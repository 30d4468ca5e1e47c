/*
 * Runs one deferred step of the post editor, chosen by case. The steps are clearing the
 * pull-released flag, scrolling to the caret (case 1 and any case above 3), growing the scroll
 * content and scrolling past the title, or showing the keyboard for the title input.
 */
package app.store

import com.nortaza.caizhantong.ui.activity.shop.StorePostEditorActivity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Deferred work posted by [StorePostEditorActivity]; [case] selects the action.
 */
class StorePostEditorTask(

    val owner: StorePostEditorActivity,
    val case: Int

) : Runnable {

    override fun run() {

        when (case) {

            0 -> owner.pullReleased = false
            1 -> owner.scrollToCaret()
            2 -> {
                val scene = owner.getBinding()
                // The content is made at least 520 dp tall, or as tall as the visible scroll area
                // if that is larger.
                scene.scrollContent.minimumHeight = maxOf(
                    owner.dp(520),
                    scene.scrollView.height
                )
                // Taking the larger of the current offset and the title's bottom means this never
                // scrolls upward.
                owner.animateScrollTo(
                    maxOf(
                        scene.scrollView.scrollY,
                        scene.titleInput.bottom
                    )
                )
            }
            3 -> {
                val imm = owner.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(owner.getBinding().titleInput, InputMethodManager.SHOW_IMPLICIT)
            }
            else -> owner.scrollToCaret()
        }
    }
}
