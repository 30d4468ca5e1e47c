/*
 * Supplies one lazily needed value for LotteryHomeActivity per caseIndex. The first cases open the
 * dashboard or read launch extras. The others build views: bare vertical and horizontal layouts, a
 * padded scroll view around the activity's result container, a full page that moves the title bar
 * in above a tab row and the scroll view, and a binding for the title bar layout. Several cases
 * reuse activity members (resultContainer, tabContainerLazy, scrollView, binding), so the result
 * of one case feeds into another.
 */
package app.lottery3

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.bumptech.glide.e_2
import com.nortaza.caizhantong.ui.activity.lottery.LotteryHomeActivity
import databinding.ActivityLotteryHomeBinding
import app.common.util.IntentExtras
import app.callbacks.ResultSupplier

// Builds the values and views LotteryHomeActivity creates on demand; caseIndex picks which one.
class LotteryHomeLayoutFactory(
    val activity: LotteryHomeActivity,
    val caseIndex: Int,
) : ResultSupplier {
    /**
     * Cases 0 and 1 return Unit after acting on the activity; callers must cast the result
     * according to the index they created the supplier with.
     */
    override fun getResult(): Any? {
        return when (caseIndex) {
            0 -> {
                activity.openDashBoard(false)
                Unit
            }
            1 -> {
                activity.openDashBoard(true)
                Unit
            }
            2 -> {
                IntentExtras.fromIntent(activity.intent)
            }
            // Returns false when the launch intent lacks this extra.
            3 -> activity.intent.getBooleanExtra("lottery_material_mode", false)
            4 -> {
                val verticalLayout = LinearLayout(activity)
                verticalLayout.setOrientation(LinearLayout.VERTICAL)
                verticalLayout
            }
            5 -> {
                val scrollView = ScrollView(activity)
                // With clipToPadding false, content scrolls through the padding area, and
                // fillViewport stretches a short child to the full height.
                scrollView.setClipToPadding(false)
                scrollView.setFillViewport(true)
                // The padding is 16dp at the sides, 14dp at the top and 20dp at the bottom, each
                // converted to pixels by dpToPx.
                scrollView.setPadding(
                    activity.dpToPx(16),
                    activity.dpToPx(14),
                    activity.dpToPx(16),
                    activity.dpToPx(20)
                )
                // A view can have only one parent, so this throws IllegalStateException if
                // resultContainer is already attached elsewhere.
                scrollView.addView(activity.resultContainer)
                scrollView
            }
            6 -> {
                val horizontalLayout = LinearLayout(activity)
                horizontalLayout.setOrientation(LinearLayout.HORIZONTAL)
                horizontalLayout.setBackgroundColor(Color.WHITE)
                horizontalLayout
            }
            7 -> {
                val linearLayout = LinearLayout(activity)
                linearLayout.setOrientation(LinearLayout.VERTICAL)
                linearLayout.setBackgroundColor(Color.parseColor("#F8FAFC"))
                // Move the title bar's container out of its current parent into this layout
                val titleBar = activity.binding.lotteryStatusSpace.parent as View
                // The title bar must be detached before it can be added here; the safe cast skips
                // removal when it has no parent.
                val oldParent = titleBar.parent as? ViewGroup
                oldParent?.let { viewGroup -> viewGroup.removeView(titleBar) }
                activity.binding.titleText.setText("走势图片")
                linearLayout.addView(titleBar)
                // -1 is MATCH_PARENT width. The tab row is fixed at 48dp, and the scroll view's
                // height of 0 with weight 1 makes it fill the remaining space.
                linearLayout.addView(activity.tabContainerLazy.value as LinearLayout, LinearLayout.LayoutParams(-1, activity.dpToPx(48)))
                linearLayout.addView(activity.scrollView, LinearLayout.LayoutParams(-1, 0, 1f))
                linearLayout
            }
            else -> {
                // Binds the title bar layout; a missing child view is reported by its resource name
                val root = activity.layoutInflater.inflate(2131427390, null, false)
                // missingId is set before each lookup, so when a lookup returns null it still
                // holds that view's id, and later lookups are skipped.
                var missingId = 2131231168
                val ivShare = e_2.q(root, 2131231168) as ImageView?
                if (ivShare != null) {
                    missingId = 2131231181
                    val ivArrow = e_2.q(root, 2131231181) as ImageView?
                    if (ivArrow != null) {
                        missingId = 2131231202
                        val ivSearch = e_2.q(root, 2131231202) as ImageView?
                        if (ivSearch != null) {
                            missingId = 2131231271
                            val titleContainer = e_2.q(root, 2131231271) as LinearLayout?
                            if (titleContainer != null) {
                                missingId = 2131231960
                                val tvTitle = e_2.q(root, 2131231960) as TextView?
                                if (tvTitle != null) {
                                    missingId = 2131232024
                                    val titleBarHandle: View? = e_2.q(root, 2131232024)
                                    if (titleBarHandle != null) {
                                        // Reached only when all six lookups succeed; the root is
                                        // assumed to be a LinearLayout.
                                        return ActivityLotteryHomeBinding(
                                            root as LinearLayout,
                                            ivShare,
                                            ivArrow,
                                            ivSearch,
                                            titleContainer,
                                            tvTitle,
                                            titleBarHandle,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the failing id into its full resource name for the
                // exception message.
                val resourceName = root.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }
}
