/*
 * Dispatches one UI or data action selected by an integer kind, casting the untyped target and
 * payload to whatever types that branch needs. getResult is the single entry point. Each branch
 * performs its side effect and returns a value for the caller: usually Unit, sometimes a Boolean
 * or a regex match. The side effects include view updates, dialogs, POST requests observed against
 * an activity, preference writes and synchronized cleanup of shared registries. The instance
 * itself holds no mutable state; every change lands in the activities and singletons the branches
 * touch.
 */
package app.merchant.trend

import app.callbacks.ResultSupplier
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.WindowInsetsControllerCompat
import app.account.handler.SessionsResultHandler
import app.callback.ObserverWrapper
import app.dialog.CustomDialog
import app.entity.EntityFactory
import app.network.DataCleaner
import io.reactivex.Observable
import app.alvalia.Line
import app.lookup.TabLookup
import app.network.RequestHelper
import app.store.AudienceGroup
import app.store.AudienceGroup2
import app.store2.AppUtils
import app.alvalia.LotteryCalc
import app.alvalia.LotteryType
import app.alvalia.MatchSelectionGroup
import app.alvalia.PlanStore
import app.store.AudienceUserDetail
import app.store.DraftBlock
import app.store.FunctionObserver
import app.store.MultiActionTask
import app.store.QualificationResultHandler
import app.store.ShareHelper
import app.store.StoreActionHandler2
import app.store.StoreMembershipClickListener
import app.store.StoreOwnerFilterTask
import app.math.LotteryHelpers
import app.util.LoginState
import app.util.ReliabilityMonitor
import app.util.ToastUtil
import app.util.UiFactory
import com.nortaza.caizhantong.ui.activity.account.AccountSessionEntity
import com.nortaza.caizhantong.ui.activity.account.AccountSessionsActivity
import com.nortaza.caizhantong.ui.activity.shop.MerchantQualificationActivity
import com.nortaza.caizhantong.ui.activity.shop.PostImagePreviewActivity
import com.nortaza.caizhantong.ui.activity.shop.StoreGrowthToolsActivity
import com.nortaza.caizhantong.ui.activity.shop.StoreMembershipActivity
import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity
import com.nortaza.caizhantong.ui.activity.shop.StorePostEditorActivity
import com.nortaza.caizhantong.ui.activity.shop.StorePostPublishConfirmActivity
import com.nortaza.caizhantong.ui.activity.shop.StoreProfileHistoryActivity
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaSelectionActivity
import com.nortaza.caizhantong.ui.activity.alvalia.SportsResultHistoryActivity
import java.util.ArrayList
import java.util.TreeMap
import kotlin.jvm.internal.Ref
import androidx.work.Logger
import org.json.JSONArray
import org.json.JSONObject
import q1.i
import r1.a_2
import r1.c_2

/**
 * Runs one of several UI callbacks, selected by [kind], on [target] with [payload].
 */
class UiActionTask(
    val target: Any?,
    val kind: Int,
    val payload: Any?
) : ResultSupplier {
    /**
     * Branches on kind with no guard around the casts, so the constructor arguments must already
     * match the chosen kind or the cast throws. Kinds 0 to 27 are explicit, and any other value,
     * negatives included, falls to the else branch.
     */
    override fun getResult(): Any? {
        return when (kind) {
            // A null payload throws at the cast, because CharSequence is non-null here.
            0 -> {
                (target as TextView).text = payload as CharSequence
                Unit
            }
            // The cast is to a nullable Drawable, so a null payload clears the view's background
            // instead of failing.
            1 -> {
                (target as View).background = payload as Drawable?
                Unit
            }
            2 -> {
                val activity = target as MerchantQualificationActivity
                val id = (payload as JSONObject).optString("id")
                // isSubmitting ignores a second withdraw while one is pending, and a blank id
                // sends nothing. The branch returns true either way.
                if (!activity.isSubmitting && id.isNotBlank()) {
                    // The flag is raised before the request is posted, so a repeat call during the
                    // round trip sees it and does nothing.
                    activity.isSubmitting = true
                    activity.showLoading()
                    val params = TreeMap<String, String>()
                    params["appeal_id"] = id
                    // The response is observed against the activity and handled by
                    // QualificationResultHandler with mode 2, while kind 3's submission uses mode
                    // 1.
                    RequestHelper.postRequest("/api/store/application/appeal/withdraw", params)
                        .observe(activity, FunctionObserver(QualificationResultHandler(activity, 2), 1))
                }
                true
            }
            3 -> {
                val activity = target as MerchantQualificationActivity
                // The payload must already hold every form field, since this branch adds nothing
                // to the parameters before posting.
                val params = payload as TreeMap<String, String>
                activity.isSubmitting = true
                // The button is disabled and dimmed together with the flag, so the form cannot be
                // sent again while the request runs.
                activity.getBinding().submitButton.isEnabled = false
                activity.getBinding().submitButton.alpha = 0.65f
                activity.showLoading()
                RequestHelper.postRequest("/api/store/application/submit", params)
                    .observe(activity, FunctionObserver(QualificationResultHandler(activity, 1), 1))
                Unit
            }
            4 -> {
                (target as EditText).apply {
                    // The payload here is the activity, not a view. Its window receives the soft
                    // input mode after the field has taken focus.
                    requestFocus()
                    (payload as MerchantQualificationActivity).window.setSoftInputMode(5)
                }
                Unit
            }
            5 -> {
                val activity = target as PostImagePreviewActivity
                val window = activity.window
                val container = payload as FrameLayout
                // The controller picks its implementation by API level.
                val insetsController = WindowInsetsControllerCompat(window, container)
                // With both appearance flags false, status and navigation bar icons are drawn
                // light, for dark content behind the bars.
                insetsController.apply {
                    isAppearanceLightStatusBars = false
                    isAppearanceLightNavigationBars = false
                }
                Unit
            }
            6 -> {
                val assets = target as ArrayList<JSONObject>
                val activity = payload as StoreGrowthToolsActivity
                // Select every poster unless all of them are already selected; then clear them all.
                val shouldSelect = assets.isNotEmpty() && assets.any { asset ->
                    !activity.selectedPosters.contains(asset.optString("key"))
                }
                // For example, with keys a and b and only a selected, shouldSelect is true and b
                // is added. Running again finds both selected, so both are removed. An empty list
                // makes shouldSelect false and changes nothing.
                assets.forEach { asset ->
                    val k = asset.optString("key")
                    if (shouldSelect) {
                        activity.selectedPosters.add(k)
                    } else {
                        activity.selectedPosters.remove(k)
                    }
                }
                // The buttons are redrawn from selectedPosters only after every key has been
                // updated.
                activity.refreshPosterButtons()
                Unit
            }
            7 -> {
                val activity = target as StoreMembershipActivity
                val options = payload as List<Pair<String, String>>
                // labels and options share indices, so the listener can map a chosen position back
                // to its pair. If selectedRange matches no key, indexOfFirst gives -1 and the
                // dialog opens with nothing checked.
                val labels = options.map { it.second }.toTypedArray()
                val currentIndex = options.indexOfFirst { it.first == activity.selectedRange }
                MaterialAlertDialogBuilder(activity).setTitle("记录时间范围")
                    .setSingleChoiceItems(labels, currentIndex, StoreMembershipClickListener(activity, options, 1))
                    .show()
                Unit
            }
            8 -> {
                // Delegates to the activity's companion helper with the string payload.
                StoreMembershipActivity.openViewWithoutOrder(target as StoreMembershipActivity, payload as String)
                Unit
            }
            9 -> {
                val activity = target as StoreOwnerToolActivity
                // A null audience state yields an empty list, which shows the empty-groups hint
                // below instead of a checklist.
                val groups = activity.audienceState?.groups.orEmpty() as List<AudienceGroup2>
                val detail = payload as AudienceUserDetail
                val remarkField = activity.buildMultilineField(1, "仅店主可见").apply { setText(detail.remark) }
                // Holds one flag per group, in the same order as groups, true where the user
                // already belongs. The same array goes to the checklist and to the save action, so
                // both see one set of checks.
                val selectedGroups = BooleanArray(groups.size) { index -> detail.groupIds.contains(groups[index].id) }
                val statusSpinner = activity.buildSpinner(listOf("正常开放专属内容", "暂停开放专属内容")).apply {
                    // Only the status blacklisted selects the second entry; any other status,
                    // blank included, selects the first.
                    setSelection(if (detail.status == "blacklisted") 1 else 0)
                }
                // The form is stacked vertically: remark field, group heading, then either the
                // checklist or the empty hint, then the status spinner.
                val form = LinearLayout(activity).apply {
                    orientation = LinearLayout.VERTICAL
                    addView(activity.buildLabeledField(remarkField, "备注（用户不可见）"))
                    addView(activity.buildStyledText(13f, "用户分组（可多选）", "#334155", true).apply {
                        setPadding(0, activity.dpToPx(10), 0, 0)
                    })
                    if (groups.isEmpty()) {
                        addView(activity.buildStyledText(13f, "暂无分组，请先新建分组", "#64748B", false).apply {
                            setPadding(activity.dpToPx(4), activity.dpToPx(14), activity.dpToPx(4), activity.dpToPx(8))
                        })
                    } else {
                        addView(activity.buildUserChecklist(groups.map { it.name }, selectedGroups))
                    }
                    addView(activity.buildLabeledField(statusSpinner, "专属内容权限"))
                }
                CustomDialog().apply {
                    build(activity)
                    // The title falls back from the remark to the nickname to a fixed label,
                    // moving on whenever a value is blank.
                    setTitle(detail.remark.ifBlank { detail.nickname.ifBlank { "店铺用户" } })
                    setMessage("仅管理本店动态查看权限，不提供任何联系客户功能。")
                    setCustomView(form)
                    setPrimaryButton()
                    // Save receives the live field, spinner and flag array rather than copies of
                    // their current values, along with the groups, the detail and kind 0.
                    setSecondaryButton("保存", MultiActionTask(detail, groups, remarkField, statusSpinner, activity, selectedGroups, 0))
                    show()
                }
                Unit
            }
            10 -> {
                val activity = target as StoreOwnerToolActivity
                // The filter is stored and the keyboard hidden before the audience page is shown.
                activity.audienceGroupFilter = payload as String
                activity.hideKeyboard()
                activity.showAudiencePage()
                Unit
            }
            11 -> {
                val popup = target as PopupWindow
                val callback = payload as StoreOwnerFilterTask
                // The popup is dismissed first, then the filter callback runs.
                popup.dismiss()
                callback.invoke()
                Unit
            }
            12 -> {
                val popup = target as PopupWindow
                val activity = payload as StoreOwnerToolActivity
                popup.dismiss()
                // Search, group and status go back to all or empty and the multi-selection is
                // cleared before page 1 is reloaded.
                activity.audienceSearch = ""
                activity.audienceGroup = "all"
                activity.audienceStatus = "all"
                activity.selectedUserKeys.clear()
                activity.loadAudiencePage(1)
                Unit
            }
            13 -> {
                val block = payload as DraftBlock
                (target as StorePostEditorActivity).removeBlock(block)
                Unit
            }
            14 -> {
                val activity = target as StorePostPublishConfirmActivity
                val checked = payload as BooleanArray
                // specialGroups is rebuilt from scratch, with checked[i] deciding whether the i-th
                // media item adds its id. For example, checks true, false, true keep the first and
                // third ids.
                activity.specialGroups.clear()
                activity.mediaItems.forEachIndexed { index, group ->
                    if (checked[index]) activity.specialGroups.add((group as AudienceGroup).id)
                }
                // The mode state is refreshed only after the group list has been rebuilt.
                activity.refreshModeState(2)
                true
            }
            15 -> {
                val activity = target as Activity
                val clipboard = activity.getSystemService("clipboard") as ClipboardManager
                val item = payload as JSONObject
                // The copied text is the share title and the URL on two lines; a missing key
                // contributes empty text.
                clipboard.setPrimaryClip(
                    ClipData.newPlainText("店主动态", item.optString("shareTitle") + "\n" + item.optString("url"))
                )
                ShareHelper.showToast(activity, "动态链接已复制")
                Unit
            }
            16 -> {
                val activity = target as StoreProfileHistoryActivity
                val history = payload as JSONObject
                val content = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
                content.addView(activity.createTextView(history.optString("storeName"), 17f, false))
                content.addView(activity.createTextView(StoreProfileHistoryActivity.statusLabel(history.optString("status")), 12f, true))
                // optJSONArray gives null when auditLog is absent or not an array. The loop range
                // then runs from -1 down to 0, which is empty.
                val records = history.optJSONArray("auditLog")
                // Newest entries first; automatic review entries are not shown.
                for (index in (records?.length() ?: 0) - 1 downTo 0) {
                    // Entries that are not objects are skipped without ending the loop.
                    val record = records?.optJSONObject(index) ?: continue
                    if (record.optString("action") == "machine_review") continue
                    // Each shown record becomes a card with an action label, its time and an
                    // optional reason. Unknown actions get the generic update label.
                    content.addView(
                        UiFactory.createCard(activity, "").apply {
                            addView(
                                activity.createTextView(
                                    when (record.optString("action")) {
                                        "submit" -> "提交成功"
                                        "approve" -> "审核通过"
                                        "reject" -> "审核未通过"
                                        "supplement" -> "补充资料"
                                        else -> "资料更新"
                                    },
                                    14f,
                                    false
                                )
                            )
                            addView(activity.createTextView(record.optString("time"), 11f, true))
                            // The reason is cleaned first, and its line is added only when
                            // non-blank text remains.
                            val reason = LotteryHelpers.cleanReviewComments(record.optString("reason"))
                            if (reason.isNotBlank()) {
                                addView(activity.createTextView(reason, 12f, true))
                            }
                        }
                    )
                }
                // The bottom sheet opens once, after every card has been added.
                ReliabilityMonitor.showBottomSheet(activity, "处理进度", content)
                Unit
            }
            17 -> {
                val activity = (target as AlvaLiaHomeActivity)
                // Returns true only while the activity is alive and its current cache key equals
                // the payload. If the activity is destroyed, finishing or now has another key, the
                // result is false.
                !activity.destroyed && !activity.isFinishing && !activity.isDestroyed && activity.buildCacheKey() == payload as String
            }
            18 -> {
                val activity = target as AlvaLiaSelectionActivity
                // The intent extra is kept in step with currentTab, and the page index is reset to
                // 0 before the refresh.
                activity.currentTab = payload as LotteryType
                activity.intent.putExtra("extra_tab", activity.currentTab.code)
                activity.pageIndex = 0
                activity.refreshSelection()
                Unit
            }
            19 -> {
                val selections = target as ArrayList<*>
                val activity = payload as AlvaLiaSelectionActivity
                // The preview opens only when at least one match is selected; otherwise a toast
                // asks for one.
                if (selections.isEmpty()) {
                    ToastUtil.showToast("请先选择比赛")
                } else {
                    EntityFactory.openImagePreview(activity, activity.currentTab, activity.getCurrentUser())
                }
                Unit
            }
            20 -> {
                val activity = target as AlvaLiaSelectionActivity
                val editor = payload as EditText
                // Any exception from saving becomes a toast with its message. The branch returns
                // true on success and false on failure.
                runCatching {
                    PlanStore.savePlan(activity.currentTab, editor.text.toString())
                    ToastUtil.showToast("方案已暂存在当前页面")
                }.onFailure { error -> ToastUtil.showToast(error.message) }.isSuccess
            }
            21 -> {
                val activity = target as AlvaLiaSelectionActivity
                val lotteryType = activity.currentTab
                val line = payload as Line
                val lineId = line.id
                // error() throws IllegalStateException, so on a non-merchant build nothing is
                // toggled and the exception reaches the caller.
                if (!PlanStore.isMerchantBuild()) error("打单核对仅供商家版使用")
                val printedLines = PlanStore.loadPrintedOptions(lotteryType).toMutableSet()
                if (printedLines.contains(lineId)) {
                    printedLines.remove(lineId)
                } else {
                    printedLines.add(lineId)
                }
                // The whole set is stored as a JSON array string under the type's printed key,
                // replacing the previous value.
                PlanStore.store.put(
                    PlanStore.storageKey(lotteryType, "printed"),
                    JSONArray(printedLines.toList()).toString()
                )
                activity.refreshSelection()
                Unit
            }
            22 -> {
                val group = target as MatchSelectionGroup
                val matchId = group.matchId
                val lotteryTab = group.lotteryTab
                // Drops every saved selection for this match whose tab matches. A selection with a
                // blank tab is resolved from its lottery type, and a blank tab on the removed
                // group matches any tab. For example, removing match 9 with a blank tab removes
                // match 9 under every tab.
                val kept = (LotteryCalc.loadSelections() as List<MatchSelectionGroup>).filterNot { selection ->
                    selection.matchId == matchId &&
                        selection.lotteryTab.ifBlank { LotteryCalc.tabForLotteryType(selection.lotteryType) }
                            .let { resolvedTab -> lotteryTab.isBlank() || resolvedTab == lotteryTab }
                }
                LotteryCalc.saveSelections(ArrayList(kept), true)
                // A known tab code re-saves the selections for that tab's options; an unknown code
                // refreshes all selections instead.
                val tab = TabLookup.fromCode(lotteryTab)
                if (tab != null) {
                    LotteryCalc.saveSelectionsWith(LotteryCalc.INSTANCE, LotteryCalc.optionsForTab(tab), tab, 4)
                } else {
                    LotteryCalc.INSTANCE.refreshAllSelections()
                }
                (payload as AlvaLiaSelectionActivity).refreshSelection()
                Unit
            }
            23 -> {
                val activity = target as SportsResultHistoryActivity
                // Unless the history belongs to the current user, nothing happens and the screen
                // stays open.
                if (activity.isOwnedByCurrentUser()) {
                    val id = (payload as JSONObject).optString("id")
                    val userKey = activity.userId.value
                    // The current user key is the uid preference, falling back to ACCOUNT and then
                    // guest. Deletion runs only when this key equals the activity's user id.
                    if (userKey == LoginState.ISLOGIN.getTrimmedPref("uid").ifBlank {
                            LoginState.ISLOGIN.getTrimmedPref("ACCOUNT")
                        }.ifBlank { "guest" }
                    ) {
                        // Rebuilds the items array without entries whose id matches, so every
                        // match is removed, not just the first.
                        val records = AppUtils.loadItemsArray(activity)
                        val kept = JSONArray()
                        var removed = false
                        val length = records.length()
                        for (index in 0 until length) {
                            val item = records.optJSONObject(index) ?: continue
                            if (item.optString("id") == id) {
                                removed = true
                            } else {
                                kept.put(item)
                            }
                        }
                        // Preferences are written only when something was removed, into the file
                        // named by sha256Key of the user key.
                        if (removed) {
                            activity.applicationContext.getSharedPreferences(AppUtils.sha256Key(userKey as String), 0)
                                .edit()
                                .putString("items", kept.toString())
                                .apply()
                        }
                    }
                    // The screen finishes once the ownership check passes, whether or not the user
                    // matched or anything was removed.
                    activity.finish()
                }
                true
            }
            24 -> {
                val pattern = target as Regex
                val expression = payload as String
                // Returns the first match in the expression, or null when there is none.
                pattern.find(expression)
            }
            25 -> {
                val cacheKey = target as String
                val sharedRef = payload as Ref.ObjectRef<*>
                // The lock makes the lookup and the removal one step for every thread that locks
                // the same map. The entry is removed only if it is still the identical Observable
                // (===), so a newer entry under the same key stays.
                synchronized(DataCleaner.activeEntries) {
                    val current = DataCleaner.activeEntries[cacheKey]
                    // An unset reference throws the same exception an uninitialized lateinit
                    // property would.
                    val shared = sharedRef.element
                        ?: throw UninitializedPropertyAccessException("lateinit property shared has not been initialized")
                    if (current === shared as Observable<*>) {
                        DataCleaner.activeEntries.remove(cacheKey)
                    }
                }
                Unit
            }
            26 -> {
                val activity = target as AccountSessionsActivity
                val entity = payload as AccountSessionEntity
                // Loading is shown, then the session id is posted for revocation and handled by
                // SessionsResultHandler with mode 1. The branch returns true without waiting for
                // the response.
                activity.showLoading()
                val params = TreeMap<String, String>()
                params["session_id"] = entity.sessionId
                RequestHelper.postRequest("/api/account/session/revoke", params)
                    .observe(activity, ObserverWrapper(SessionsResultHandler(activity, 1), 1))
                true
            }
            27 -> {
                val window = target as StoreActionHandler2
                val manager = payload as ConnectivityManager
                // Under the i.b lock, the handler is removed from i.c. Only when no entries remain
                // is i.a unregistered from the manager and i.d, i.e and i.f reset, so only the
                // last removal tears down.
                synchronized(i.b) {
                    val requests = i.c
                    requests.remove(window)
                    if (requests.isEmpty()) {
                        Logger.get()
                        manager.unregisterNetworkCallback(i.a)
                        i.f = false
                        i.d = null
                        i.e = false
                    }
                }
                Unit
            }
            else -> {
                // Under the configs.c lock, the listener is removed from configs.d. configs.d()
                // runs only when that removal succeeded and left it empty, so removing an absent
                // listener triggers nothing.
                val configs = (target as c_2).a
                val listener = payload as a_2
                synchronized(configs.c) {
                    if (configs.d.remove(listener) && configs.d.isEmpty()) {
                        configs.d()
                    }
                }
                Unit
            }
        }
    }
}
