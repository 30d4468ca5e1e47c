/*
 * Routes a click to one of many screen actions, chosen by the integer [kind] fixed at
 * construction. onClick casts [target] and [payload] to the types that kind expects and calls into
 * that screen, so a mismatched pairing fails with a ClassCastException at click time, not at
 * construction. The secondary constructors fix the kind or reorder the arguments for common cases.
 * Most branches change state the target owns, such as selection sets, tabs, modes or editor spans,
 * and then ask it to re-render or reload. Any kind outside 0 to 28 falls through to the media-list
 * selection branch.
 */
package app.store

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.viewpager.widget.ViewPager
import app.base.BaseActivity
import app.callbacks.ResultSupplier
import app.callbacks.TransformFunction
import app.common.util.AppHelpers
import app.crypto.Crypto
import app.numberpick.NumberPickTicket
import app.provider.RowListener
import app.provider.TrendsAdapter
import app.randomvideo.VideoItem
import app.alvalia.LotteryCalc
import app.alvalia.LotteryType
import app.alvalia.MatchViewHolder
import app.alvalia.OptimizationMode
import app.alvalia.PlayType
import app.alvalia.SelectionPopup
import app.alvalia.AlvaLiaMatch
import app.alvalia.TraditionalIssue
import app.util.ReliabilityMonitor
import app.util.ToastUtil
import captcha.CaptchaDialog
import com.nortaza.caizhantong.module.imageselector.ImageSelectorSingleActivity
import com.nortaza.caizhantong.module.imageselector.VideoPlayActivity
import com.nortaza.caizhantong.module.imageselector.entity.MediaEntity
import com.nortaza.caizhantong.ui.activity.shop.StoreHomeActivity
import com.nortaza.caizhantong.ui.activity.shop.StoreMaterialCenterActivity
import com.nortaza.caizhantong.ui.activity.shop.StoreMembershipActivity
import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity
import com.nortaza.caizhantong.ui.activity.shop.StorePostEditorActivity
import com.nortaza.caizhantong.ui.activity.shop.StorePostImagePickerActivity
import com.nortaza.caizhantong.ui.activity.shop.StorePostPublishConfirmActivity
import com.nortaza.caizhantong.ui.activity.shop.StoreProfileHistoryActivity
import com.nortaza.caizhantong.ui.activity.shop.StoreShareActivity
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaOptimizationActivity
import com.nortaza.caizhantong.ui.activity.alvalia.TraditionalFootballActivity
import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickHistoryActivity
import com.nortaza.caizhantong.ui.activity.tool.select.SelectActivity
import com.nortaza.caizhantong.ui.activity.tool.video.RandomVideoSelectActivity
import com.nortaza.caizhantong.ui.activity.trends.board.fucai.FuCaiDashBoardActivity
import com.nortaza.caizhantong.ui.activity.trends.board.ticai.TiCaiDashBoardActivity
import com.nortaza.caizhantong.ui.view.CaptchaView
import imageselector.ui.MediaListAdapter
import org.json.JSONObject

/**
 * Click listener shared by several screens; [kind] selects the action,
 * [target] and [payload] are the objects it works on.
 */
class ActionClickListener2(
    val target: Any,
    val kind: Int,
    val payload: Any,
) : View.OnClickListener {

    /**
     * Fixes kind 11, with the activity as target and the block as payload, matching the casts in
     * that branch.
     */
    constructor(
        layout: LinearLayout,
        activity: StorePostPublishConfirmActivity,
        block: PreviewBlock,
    ) : this(activity, 11, block)

    /**
     * Swaps the order so the JSON item becomes target and the screen becomes payload, which is how
     * kinds 5 and 13 read them.
     */
    constructor(screen: BaseActivity, item: JSONObject, kind: Int) : this(item, kind, screen)

    /**
     * Always builds kind 0, the link-opening action, with the activity as payload.
     */
    constructor(item: JSONObject, view: TextView, activity: Activity) : this(item, 0, activity)

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = payload as Activity
                // A missing url gives a Uri with no scheme, which the check below rejects.
                val uri = Uri.parse((target as JSONObject).optString("url"))
                // Only http and https links are opened; any other scheme, or none, makes the click
                // do nothing.
                if (listOf("http", "https").contains(uri.scheme)) {
                    try {
                        // A failure to start, such as no app able to handle the link, is caught
                        // and passed to Crypto.handleError instead of crashing.
                        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    } catch (e: Throwable) {
                        Crypto.handleError(e)
                    }
                }
            }
            // The preview opens at index 0 of the payload list.
            1 -> StoreHelper.INSTANCE.openImagePreview(target as StoreHomeActivity, payload as List<*>, 0)
            2 -> (target as StoreHomeActivity).showPostsByCategory(payload as String)
            3 -> {
                val activity = target as StoreMaterialCenterActivity
                // Only the key of the map entry is used, as the category name.
                val category = (payload as Map.Entry<*, *>).key as String
                // The brand context is read from the activity's safeAreaView and may be null.
                AppHelpers.openGrowthTool(activity, activity.safeAreaView.value as StoreBrandContext?, category)
            }
            4 -> {
                val activity = target as StoreMembershipActivity
                activity.selectedFilter = payload as String
                // Scrolls to the top before re-rendering so the newly filtered content is shown
                // from its start.
                activity.getScrollView().scrollTo(0, 0)
                activity.renderContent()
            }
            5 -> {
                val item = target as JSONObject
                val orderId = item.optString("id")
                (payload as StoreMembershipActivity).openView("order", orderId)
            }
            6 -> {
                val toolActivity = target as StoreOwnerToolActivity
                val rtEditor = toolActivity.postBody
                if (rtEditor != null) {
                    val mediaId = (payload as PostMedia).postId
                    var caret: Int? = null
                    // Every image span with this media id is removed. Positions are read afresh
                    // for each span, and caret is overwritten on each pass, so it ends at the
                    // start of the last span removed.
                    for (span in rtEditor.imageSpans().filter { it.mediaId == mediaId }.reversed()) {
                        val spanStart = rtEditor.editText.text.getSpanStart(span)
                        val spanEnd = rtEditor.editText.text.getSpanEnd(span)
                        // A start of -1 means the span is no longer in the text; zero-length spans
                        // are skipped as well.
                        if (spanStart >= 0 && spanEnd > spanStart) {
                            rtEditor.editText.text.delete(spanStart, spanEnd)
                            caret = spanStart
                        }
                    }
                    if (caret != null) {
                        val editText = rtEditor.editText
                        editText.requestFocus()
                        // The caret is clamped to the current text length, so a caret of 40 in
                        // text now 30 characters long becomes 30.
                        editText.setSelection(caret.coerceIn(0, editText.text.length))
                    }
                }
                // The grid is re-rendered even when there is no editor or no span matched.
                toolActivity.renderImageGrid()
            }
            7 -> (target as StorePostEditorActivity).getUploadQueue().retry((payload as ImageUploadState).id)
            8 -> {
                val editText = target as EditText
                editText.isCursorVisible = true
                val tag = editText.tag.toString()
                val activity = payload as StorePostEditorActivity
                activity.rememberSelection(editText, tag)
                // The pull lock starts once, on the first tap.
                if (!activity.pullLockActive) {
                    activity.beginPullLock()
                }
            }
            9 -> {
                val activity = target as StorePostEditorActivity
                // The image menu is closed before the block is removed.
                activity.popupWindow?.dismiss()
                activity.removeBlock(payload as DraftBlock)
            }
            10 -> {
                val activity = target as StorePostImagePickerActivity
                // The selection is snapshotted before the change so notifySelectionChanged can
                // compare the old keys with the new ones.
                val oldKeys = activity.selectedPhotos.toList()
                val image = payload as Uri
                // Tapping a photo that is already selected deselects it; otherwise the photo is
                // added only while the selection is below selectionLimit.
                val remove = activity.selectedPhotos.remove(image)
                if (!remove) {
                    // With a limit of 9 and 9 photos selected, a tenth tap shows a toast and
                    // returns before the confirm state or the list is updated.
                    if (activity.selectedPhotos.size >= activity.selectionLimit) {
                        Toast.makeText(
                            activity,
                            "最多选择${activity.selectionLimit}张图片",
                            Toast.LENGTH_SHORT,
                        ).show()
                        return
                    }
                    activity.selectedPhotos.add(image)
                }
                activity.updateConfirmState()
                activity.notifySelectionChanged(oldKeys)
            }
            11 -> {
                val activity = target as StorePostPublishConfirmActivity
                val block = payload as PreviewBlock
                try {
                    // Opens the block's url in a viewer; a failure to start is caught and passed
                    // to Crypto.handleError.
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(block.url)))
                } catch (e: Throwable) {
                    Crypto.handleError(e)
                }
            }
            12 -> {
                val activity = target as StoreProfileHistoryActivity
                activity.recordTab = payload as String
                activity.renderRecords()
            }
            13 -> {
                val activity = payload as StoreProfileHistoryActivity
                val item = target as JSONObject
                val details = LinearLayout(activity)
                details.setOrientation(LinearLayout.VERTICAL)
                // Type 1 gets one label and every other type gets the second; the nickname row
                // below is added only for type 2.
                val typeText = if (item.optInt("type") == 1) "头像更新" else "昵称更新"
                details.addView(activity.createTextView(typeText, 16f, false))
                val statusText =
                    when (item.optInt("status")) {
                        0 -> "审核中"
                        1 -> "已通过"
                        2 -> "未通过"
                        3 -> "已替代"
                        else -> "处理记录"
                    }
                details.addView(activity.createTextView(statusText, 12f, true))
                if (item.optInt("type") == 2) {
                    details.addView(
                        activity.createTextView(
                            item.optString("nnickname"),
                            14f,
                            false,
                        ),
                    )
                }
                // The finished vertical layout is shown in a bottom sheet under a fixed title.
                ReliabilityMonitor.showBottomSheet(
                    activity,
                    "更新详情",
                    details,
                )
            }
            14 -> {
                val activity = target as StoreShareActivity
                val topic = payload as PromotionTopic
                // Choosing the topic that is already selected does nothing, so the preview is not
                // rebuilt.
                if (activity.selectedType != topic.id) {
                    activity.selectedType = topic.id
                    activity.rebuildPreview()
                }
            }
            15 -> (target as TransformFunction).invoke(payload as String)
            16 -> {
                val popup = target as SelectionPopup
                // When enabledCheck yields true, the payload supplier runs and the popup stays
                // open; when it yields false, the popup is marked hidden and dismissed.
                val enabled = popup.enabledCheck.getResult() as Boolean
                if (enabled) {
                    (payload as ResultSupplier).getResult()
                } else {
                    popup.shown = false
                    popup.popupWindow?.dismiss()
                }
            }
            17 -> {
                val activity = target as AlvaLiaHomeActivity
                val nextType = payload as PlayType
                // This is an identity comparison, so a tap on the active play type does nothing.
                if (activity.betType !== nextType) {
                    activity.betType = nextType
                    // applyNorthSingle reports whether the type forced a switch; only then does a
                    // toast name the new type's label.
                    val changedToSingle = LotteryCalc.INSTANCE.applyNorthSingle(nextType.displayName)
                    if (changedToSingle) {
                        ToastUtil.showToast("北单不能混合，已切换为${nextType.label}")
                    }
                    // Selections are cleared on every change of play type, and a refresh is
                    // scheduled with a 0 ms delay.
                    activity.selectedKeys.clear()
                    activity.scheduleRefresh(0L)
                }
            }
            18 -> {
                val activity = target as AlvaLiaHomeActivity
                val key = payload as String
                // Toggles the key in selectedKeys and then refreshes with no delay.
                if (activity.selectedKeys.contains(key)) {
                    activity.selectedKeys.remove(key)
                } else {
                    activity.selectedKeys.add(key)
                }
                activity.scheduleRefresh(0L)
            }
            19 -> {
                val activity = target as AlvaLiaHomeActivity
                val match = payload as AlvaLiaMatch
                // The detail page opens with the activity's current sportType.
                Crypto.openMatchDetail(
                    activity,
                    activity.sportType,
                    match.matchId,
                    activity.getUserInfo(),
                )
            }
            20 -> {
                val holder = target as MatchViewHolder
                // A holder with no lastGroup ignores the click. Otherwise the detail opens with
                // NORTH_SINGLE rather than the activity's sportType as in kind 19.
                val group = holder.lastGroup
                if (group != null) {
                    val match = group.match
                    val activity = payload as AlvaLiaHomeActivity
                    Crypto.openMatchDetail(
                        activity,
                        LotteryType.NORTH_SINGLE,
                        match.matchId,
                        activity.getUserInfo(),
                    )
                }
            }
            21 -> {
                val activity = target as AlvaLiaOptimizationActivity
                val nextMode = payload as OptimizationMode
                // A repeated tap on the current mode is ignored; otherwise the mode UI is updated
                // before the shop data reloads.
                if (activity.optimizationMode !== nextMode) {
                    activity.optimizationMode = nextMode
                    activity.updateModeUi()
                    activity.loadShopData()
                }
            }
            22 -> {
                val activity = target as TraditionalFootballActivity
                activity.selectedIssue = (payload as TraditionalIssue).issue
                // Options are reset before loadData so the new issue starts with nothing selected.
                activity.choices.clear()
                // The issue popup is dismissed and the page is scrolled to the top before
                // reloading.
                activity.popupWindow?.dismiss()
                activity.getBinding().scrollView.scrollTo(0, 0)
                activity.loadData()
            }
            23 -> {
                val d = target as CaptchaDialog
                val input = (d.viewHolder?.input as EditText?)?.text.toString()
                val code = (d.viewHolder?.captcha as CaptchaView?)?.getCaptchaCode()
                // The typed text is compared to the captcha code ignoring case, so "ab3x" matches
                // "AB3X". Either way, the input is emptied afterwards.
                if (input.equals(code, ignoreCase = true)) {
                    (d.viewHolder?.input as EditText?)?.clearFocus()
                    val inputView = d.viewHolder?.input as EditText?
                    val inputMethodManager =
                        (payload as Context).getSystemService(Context.INPUT_METHOD_SERVICE)
                            as InputMethodManager
                    val windowToken = inputView?.windowToken
                    // On a match, focus is cleared and the keyboard is hidden through the payload
                    // context before the dialog closes and onCaptchaDone is called.
                    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
                    // cancel is called only while the dialog is showing.
                    if (d.dialog?.isShowing == true) {
                        d.dialog?.cancel()
                    }
                    d.listener?.onCaptchaDone()
                } else {
                    (d.viewHolder?.captcha as CaptchaView?)?.refreshCaptcha()
                    (d.viewHolder?.input as EditText?)?.requestFocus()
                    // On a mismatch, a new captcha is drawn and the input is focused. Showing the
                    // keyboard is posted to run 100 ms later on the view's queue.
                    val editText = d.viewHolder?.input as EditText?
                    if (editText != null) {
                        editText.requestFocus()
                        editText.postDelayed({
                            (editText.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                                as InputMethodManager)
                                .showSoftInput(editText, 0)
                        }, 100L)
                    }
                }
                (d.viewHolder?.input as EditText?)?.setText("")
            }
            24 -> {
                val activity = target as NumberPickHistoryActivity
                val nextTab = payload as String
                // Only a real change of tab re-renders. loadSportsHistory(false) runs for the
                // sports tab only while resultPending is false, so a tap during a pending load
                // starts no second load.
                if (activity.currentTab != nextTab) {
                    activity.currentTab = nextTab
                    activity.renderContent()
                    if (nextTab == "sports" && !activity.resultPending) {
                        activity.loadSportsHistory(false)
                    }
                }
            }
            25 -> {
                val ticketId = (payload as NumberPickTicket).id
                val activity = target as SelectActivity
                // Removes every ticket with this id and saves the draft before re-rendering and
                // updating the summary.
                activity.tickets.removeAll { (it as NumberPickTicket).id == ticketId }
                activity.saveDraft()
                activity.renderTickets()
                activity.updateSummary()
            }
            26 -> {
                val activity = target as RandomVideoSelectActivity
                // Starts the activity class held in the video item's target.
                activity.startActivity(
                    Intent(
                        activity,
                        (payload as VideoItem).target,
                    ),
                )
            }
            27 -> {
                // Without a fallbackListener the click is ignored, and a type other than the two
                // compared labels opens nothing.
                val listener = (target as TrendsAdapter).fallbackListener
                if (listener != null) {
                    val type = payload as String
                    val fragment = (listener as RowListener).fragment
                    if (type == "福彩") {
                        fragment.openPage(FuCaiDashBoardActivity::class.java)
                    } else if (type == "体彩") {
                        fragment.openPage(TiCaiDashBoardActivity::class.java)
                    }
                }
            }
            28 -> {
                val viewPager = target as ViewPager
                // The media's data is passed under "data" to the video player, which is started
                // from the pager's context.
                val intent = Intent(viewPager.getContext(), VideoPlayActivity::class.java)
                intent.putExtra("data", (payload as MediaEntity).data)
                viewPager.getContext().startActivity(intent)
            }
            else -> {
                // Handles every other kind: it returns the chosen media to the host activity as
                // RESULT_OK and finishes it, so the caller reads the "path" extra.
                val adapter = target as MediaListAdapter
                val listener = adapter.listener
                if (listener != null) {
                    val image = payload as MediaEntity
                    val imageSelectorActivity =
                        listener.host as ImageSelectorSingleActivity
                    val result =
                        Intent()
                            .apply { putExtra("path", image.data.toString()) }
                    imageSelectorActivity.setResult(Activity.RESULT_OK, result)
                    imageSelectorActivity.finish()
                }
            }
        }
    }
}
