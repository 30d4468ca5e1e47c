/*
 * Runs one of several deferred UI actions chosen by actionId, each applying the integer value to
 * target, which is cast to the type that action expects. Several actions scroll a view or tab
 * strip to value. Two cancel a running calculation only when value still matches the host's
 * generation counter. One reads the device image list and hands it to ResultDispatchRunnable on
 * the UI thread, and others show a cache-clearing result dialog or forward value to a callback. A
 * mismatched actionId and target type fails with ClassCastException at the cast.
 */
package app.store

import android.app.Activity
import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.nortaza.caizhantong.ui.activity.lottery.LotteryHomeActivity
import com.nortaza.caizhantong.ui.activity.shop.StoreGrowthToolsActivity
import com.nortaza.caizhantong.ui.activity.shop.StoreMembershipActivity
import com.nortaza.caizhantong.ui.activity.shop.StorePostImagePickerActivity
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaOptimizationActivity
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaSelectionActivity
import com.nortaza.caizhantong.ui.activity.alvalia.TraditionalFootballActivity
import app.dialog.CustomDialog
import app.provider.DependencyFactory
import tasks.ResultDispatchRunnable

/**
 * The instance carries everything the action needs, so it can be posted and run later; the creator
 * must pair each actionId with the matching target type, since nothing checks it before the cast.
 */
class DeferredActionRunnable constructor(
    private val value: Int,
    private val actionId: Int,
    private val target: Any
) : Runnable {

    override fun run() {
        when (actionId) {
            0 -> {
                val tabLayout = target as TabLayout
                // Moves to tab value with no offset, updating both the selected tab view and the
                // indicator position.
                tabLayout.setScrollPosition(value, 0.0f, true, true)
            }
            1 -> ((target as StoreGrowthToolsActivity).scrollViewLazy.value as android.widget.ScrollView).scrollTo(0, value)
            2 -> {
                val layout = target as LinearLayout
                // The layout is only ever shrunk: with height 300 and value 400 nothing changes,
                // while height 500 is cut to 400. The cast below requires the parent to be a
                // FrameLayout.
                if (layout.height > value) {
                    val params = layout.layoutParams as FrameLayout.LayoutParams
                    params.height = value
                    layout.layoutParams = params
                    layout.requestLayout()
                }
            }
            3 -> (target as StoreMembershipActivity).scrollView.scrollTo(0, value)
            4 -> {
                val activity = target as StorePostImagePickerActivity
                val list = ArrayList<Uri>()
                // Query failures are ignored; images read before the failure are kept.
                runCatching {
                    // Only the id column is read, newest images first, with _id breaking ties
                    // among images added at the same time; each id becomes a content URI.
                    activity.contentResolver.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        arrayOf("_id"),
                        null,
                        null,
                        "date_added DESC, _id DESC"
                    )?.use { cursor ->
                        while (cursor.moveToNext() && !activity.isFinishing && !activity.isDestroyed) {
                            // The loop stops early once the activity is finishing or destroyed,
                            // and the partial list is still dispatched.
                            val uri = ContentUris.withAppendedId(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                cursor.getLong(0)
                            )
                            list.add(uri)
                        }
                    }
                }
                // The list, possibly empty, goes to the UI thread together with value, which the
                // picker supplied when posting this action.
                activity.runOnUiThread(ResultDispatchRunnable(activity, value, list, 2))
            }
            5 -> {
                val host = target as AlvaLiaHomeActivity
                // Only the estimate started with this generation may time out.
                if (value == host.requestVersion && !host.isFinishing && !host.isDestroyed) {
                    // Bumping the counter means this timeout, or any other posted with the old
                    // value, no longer matches, so the message appears once per generation.
                    host.requestVersion++
                    val future = host.calcFuture
                    // cancel(true) may interrupt the running task; a null future skips the cancel.
                    future?.cancel(true)
                    host.binding.bonusEstimateText.setText("预计奖金 暂无法估算")
                }
            }
            6 -> {
                val host = target as AlvaLiaOptimizationActivity
                // Uses the same generation check as the estimate timeout, so a stale value leaves
                // the screen untouched.
                if (value == host.loadGeneration && !host.isFinishing && !host.isDestroyed) {
                    host.loadGeneration++
                    val countedRunnable = host.loadTask
                    countedRunnable?.cancel(true)
                    // The confirm button is re-enabled so the user can reduce options and try
                    // again.
                    host.confirmButton.setEnabled(true)
                    host.getStatusText().setText("计算超时，请减少选项后重试")
                }
            }
            7 -> ((target as AlvaLiaSelectionActivity).`scrollViewLazy$delegate`.value as android.widget.ScrollView).scrollTo(0, value)
            8 -> (target as TraditionalFootballActivity).binding.scrollView.scrollTo(0, value)
            9 -> {
                val dialog = target as Activity
                // Returns early so that no dialog is attached to a screen that is closing.
                if (dialog.isFinishing || dialog.isDestroyed) return
                CustomDialog().let {
                    it.build(dialog)
                    // value 0 means the cache was fully cleared; any other value picks the
                    // partly-in-use wording for both title and message.
                    it.setTitle(if (value == 0) "缓存已清理" else "部分缓存正在使用")
                    it.setMessage(
                        if (value == 0) {
                            "已保存的图片和选号记录未受影响。"
                        } else {
                            "稍后可再次尝试清理。"
                        }
                    )
                    it.setNeutralButton("关闭")
                    it.setSecondaryButton("知道了", DependencyFactory(12))
                    it.show()
                }
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = target as (Int) -> Any?
                callback.invoke(value)
            }
            // value is passed on as the failure reason code.
            11 -> (target as androidx.core.content.res.ResourcesCompat.FontCallback).onFontRetrievalFailed(value)
            12 -> (target as F.q_2).a(value)
            // Camera capture-session callbacks: no screen posts this kind.
            13 -> throw UnsupportedOperationException("capture session callbacks are a library internal")
            14 -> {
                val host = target as LotteryHomeActivity
                val scrollView = host.scrollView
                // Clamp the target position to the scrollable range.
                var maxScroll = host.resultContainer.height - host.scrollView.height
                if (maxScroll < 0) {
                    maxScroll = 0
                }
                scrollView.scrollTo(0, if (value <= maxScroll) value else maxScroll)
            }
            else -> {
                // Every actionId not matched above lands here, so target must be a
                // SideSheetBehavior; nothing happens when p yields no view.
                @Suppress("UNCHECKED_CAST")
                val sideSheetBehavior = target as SideSheetBehavior<View>
                val sv: View? = sideSheetBehavior.p.get()
                if (sv != null) {
                    sideSheetBehavior.t(sv, value, false)
                }
            }
        }
    }
}
