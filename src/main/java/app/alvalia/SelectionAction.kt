/*
 * Runs one of the selection screen's actions, chosen by the step number fixed at construction,
 * each time getResult is called. Some steps return a value read from the activity or its launch
 * intent, some build and return a new view for the screen layout, and the rest act on the activity
 * and return Unit. Dialog steps chain by passing a new SelectionAction with another step as their
 * callback: 17 leads to 12, 18 to 10, 19 to 11 and 20 to 14. Every step number above 20 falls to
 * the final branch.
 */
package app.alvalia

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.nortaza.caizhantong.R
import com.nortaza.caizhantong.ui.activity.shop.StoreMembershipActivity
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaSelectionActivity

import app.callbacks.ResultSupplier
import app.check.PopupHolder
import app.common.util.AppHelpers
import app.common.util.IntentExtras
import app.dialog.CustomDialog
import app.merchant.trend.UiActionTask
import app.navigation.SelectionNavigator
import app.store.ShopActionTask
import app.util.ToastUtil

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.jvm.internal.Ref

/**
 * Holds no state beyond the activity and the step, so the same pair always repeats the same
 * action.
 */
class SelectionAction(
    @JvmField val activity: AlvaLiaSelectionActivity,
    @JvmField val step: Int,
) : ResultSupplier {
    /**
     * Returns Unit for action steps and the built view or read value for the others, so a caller
     * must know which step it holds to use the result.
     */
    override fun getResult(): Any? {
        when (step) {
            0 -> { // 前台暂存
                // Stops early with a toast when the current tab has no picked matches, so the name
                // dialog never opens for an empty plan.
                if (LotteryCalc.selectionsForTab(activity.currentTab).isEmpty()) {
                    ToastUtil.showToast("请先选择比赛")
                } else {
                    val editText = EditText(activity)
                    editText.hint = "方案名称"
                    editText.textSize = 16f
                    editText.setTextColor(Color.rgb(30, 41, 59))
                    editText.inputType = InputType.TYPE_CLASS_TEXT
                    editText.setSingleLine(true)
                    // textCursorDrawable can only be read from Android Q on, so older devices keep
                    // the default cursor colour.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        editText.textCursorDrawable?.setTint(activity.getAccentColor())
                    }
                    // Prefills a name from the current month, day, hour and minute in the China
                    // locale, so the user can save without typing.
                    editText.setText(
                        "赛事方案 " + SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(
                            Date()
                        )
                    )
                    val dialog = CustomDialog()
                    dialog.build(activity)
                    dialog.setTitle("暂存本页方案")
                    dialog.setMessage("仅在当前赛事页面流程内保留，退出后自动清空。")
                    dialog.setCustomView(editText)
                    dialog.setPrimaryButton()
                    // The save task is given the EditText itself rather than its current text, so
                    // whatever name is in the field when the button is pressed is the one
                    // available to it.
                    dialog.setSecondaryButton("暂存", UiActionTask(activity, 20, editText))
                    dialog.show()
                }
                return Unit
            }

            1 -> { // 解析启动参数
                return IntentExtras.parse(activity.getIntent())
            }

            2 -> { // 是否仅拆单
                return activity.getIntent().getBooleanExtra(
                    "extra_split_only", false
                )
            }

            3 -> { // 返回主题强调色
                return activity.getColor(R.color.lottery_accent)
            }

            4 -> { // 创建强调色条
                val indicator = View(activity)
                // Each call returns a new view that has no parent yet, so the caller decides where
                // it goes.
                indicator.layoutParams = LinearLayout.LayoutParams(-1, 0)
                indicator.setBackgroundColor(activity.getAccentColor())
                return indicator
            }

            5 -> { // 创建页面根布局
                val root = LinearLayout(activity)
                root.orientation = LinearLayout.VERTICAL
                root.setBackgroundColor(Color.rgb(248, 250, 252))
                return root
            }

            6 -> { // 创建内容容器
                val content = LinearLayout(activity)
                content.orientation = LinearLayout.VERTICAL
                content.setPadding(
                    activity.dp(14), activity.dp(12), activity.dp(14), activity.dp(24)
                )
                return content
            }

            7 -> { // 创建滚动容器
                val scrollView = ScrollView(activity)
                // isFillViewport stretches the content to at least the visible height, and
                // clipToPadding false lets it scroll under the padding instead of being cut off at
                // it.
                scrollView.isFillViewport = true
                scrollView.clipToPadding = false
                // The layout from getContentLayout must not already have a parent, or addView
                // throws.
                scrollView.addView(activity.getContentLayout())
                return scrollView
            }

            8 -> { // 切换至方案列表模式
                // The mode is set before renderContent so that the redraw picks up the plans view.
                activity.mode = "plans"
                activity.renderContent()
                return Unit
            }

            9 -> { // 创建标题文字
                val title = activity.createText("赛事计算器", 18, true)
                title.setTextColor(-1)
                title.gravity = 17
                return title
            }

            10 -> { // 过关方式选定后刷新
                activity.refreshSelection()
                return Unit
            }

            11 -> { // 确认选择倍数后的处理
                // Multipliers are reset only for merchant users; every user gets the refresh.
                if (activity.isMerchant()) {
                    PlanStore.saveMultipliers(
                        activity.currentTab, emptyMap<Any, Any>()
                    )
                }
                activity.refreshSelection()
                return Unit
            }

            12 -> { // 确认清空当前选择
                val playName = activity.currentTab
                // Keeps every stored group whose tab code differs from the current tab's code, so
                // clearing one tab leaves picks on other tabs untouched; with no stored groups an
                // empty list is saved.
                val selections: Iterable<MatchSelectionGroup> =
                    LotteryCalc.loadSelections() as Iterable<MatchSelectionGroup>
                val filtered: ArrayList<MatchSelectionGroup> = ArrayList()
                for (match in selections) {
                    if (!LotteryCalc.tabOf(match).equals(playName.code)) {
                        filtered.add(match)
                    }
                }
                LotteryCalc.saveSelections(filtered, true)
                // Besides the picks, the entry under the tab-scoped danIdsKey and the tab's
                // multipliers are cleared, so neither outlives the matches they went with.
                LotteryCalc.storage.remove(
                    LotteryCalc.scopedKey(
                        playName, LotteryCalc.danIdsKey()
                    )
                )
                PlanStore.saveMultipliers(
                    activity.currentTab, emptyMap<Any, Any>()
                )
                activity.refreshSelection()
                return Unit
            }

            13 -> { // 按需重新加载实时赔率
                // Reloads only when dynamicOdds is on; otherwise the step does nothing.
                if (activity.dynamicOdds) {
                    activity.loadLiveOdds(false)
                }
                return Unit
            }

            14 -> { // 过关方式选定后刷新
                activity.refreshSelection()
                return Unit
            }

            15 -> { // 返回上一页
                // Clamps at zero: from page 2 it goes to 1, from page 0 it stays at 0, and the
                // screen is redrawn either way.
                activity.pageIndex = Math.max(0, activity.pageIndex - 1)
                activity.renderContent()
                return Unit
            }

            16 -> { // 跳转至门店会员页
                activity.startActivity(Intent(activity, StoreMembershipActivity::class.java))
                return Unit
            }

            17 -> { // 弹出清空选择确认框
                // Nothing is cleared here; only when the user confirms does the dialog run step
                // 12, which clears and refreshes.
                activity.showConfirmDialog(
                    "清空当前选择", "不会删除已保存的命名方案。",
                    SelectionAction(activity, 12)
                )
                return Unit
            }

            18 -> { // 弹出过关方式弹窗
                val tab = activity.currentTab
                val onDone = SelectionAction(activity, 10)
                // Passes false where step 20 passes true; both refresh when done, through steps 10
                // and 14.
                AppHelpers.showPassDialog(activity, tab, false, onDone)
                return Unit
            }

            19 -> { // 弹出选择倍数弹窗
                val tab = activity.currentTab
                val onConfirm = SelectionAction(activity, 11)
                // The close header and the option handlers are built before the popup exists, so
                // they share this ref and read the popup from it later; it is filled only after
                // showPopup returns.
                val multiplierPopup = Ref.ObjectRef<Any?>()
                // base.fold is the current multiple; it feeds the header text, the preselected
                // grid label and the input's starting value.
                val base = LotteryCalc.buildConfig(
                    AppHelpers.getSelectionList(tab), tab
                )
                val popupRoot = LinearLayout(activity)
                popupRoot.orientation = LinearLayout.VERTICAL
                popupRoot.setBackgroundResource(R.drawable.lottery_sheet_bg)
                popupRoot.addView(
                    AppHelpers.createCloseHeader(
                        activity, "选择倍数",
                        PopupDismissAction(
                            multiplierPopup, 1
                        )
                    )
                )
                popupRoot.addView(AppHelpers.createDivider(activity))
                val content = LinearLayout(activity)
                content.orientation = LinearLayout.VERTICAL
                content.setPadding(
                    AppHelpers.dpToPx(
                        activity, 14
                    ),
                    AppHelpers.dpToPx(activity, 12),
                    AppHelpers.dpToPx(activity, 14),
                    AppHelpers.dpToPx(activity, 18)
                )
                val commonHeader = AppHelpers.createSectionHeader(
                    activity, "常用倍数", "当前 " + base.fold + "倍"
                )
                content.addView(commonHeader)
                val commonOptions = listOf(1, 2, 5, 10, 20, 50, 100)
                val commonLabels: MutableList<String> = ArrayList(commonOptions.size)
                for (v in commonOptions) {
                    commonLabels.add(v.toString() + "倍")
                }
                // The selected set holds the current fold's label, so a fold of 5 matches the cell
                // labelled 5倍, while a fold of 3 matches no label in the list.
                content.addView(
                    AppHelpers.buildOptionGrid(
                        activity, commonLabels,
                        AppHelpers.singletonSet<String?>(
                            java.lang.String.valueOf(base.fold) + "倍"
                        ),
                        ShopActionTask(
                            multiplierPopup, activity,
                            tab, onConfirm, 3
                        )
                    )
                )
                val customSection = AppHelpers.createSectionHeader(
                    activity, "自定义倍数", "1-50000"
                )
                // The header's layout params are changed in place, so createSectionHeader must
                // already have given it LinearLayout params or this cast fails.
                val csParams = customSection.getLayoutParams() as LinearLayout.LayoutParams
                csParams.topMargin = AppHelpers.dpToPx(activity, 16)
                content.addView(customSection)
                val input = EditText(activity)
                input.setText(java.lang.String.valueOf(base.fold))
                input.setTextColor(Color.parseColor("#111827"))
                input.textSize = 15f
                input.gravity = 17
                input.inputType = InputType.TYPE_CLASS_NUMBER
                // Digits only and at most five of them, so the typed text is a whole number from 0
                // to 99999.
                input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(5))
                input.setSelectAllOnFocus(true)
                input.setSingleLine(true)
                input.setIncludeFontPadding(false)
                input.setPadding(
                    AppHelpers.dpToPx(activity, 12), 0,
                    AppHelpers.dpToPx(activity, 12), 0
                )
                input.setBackgroundResource(R.drawable.option_bg_normal)
                val inputParams = LinearLayout.LayoutParams(
                    0, AppHelpers.dpToPx(activity, 44), 1f
                )
                input.layoutParams = inputParams
                val row = LinearLayout(activity)
                row.orientation = LinearLayout.HORIZONTAL
                row.gravity = 16
                val rowParams = LinearLayout.LayoutParams(-1, -2)
                rowParams.topMargin = AppHelpers.dpToPx(activity, 8)
                row.setLayoutParams(rowParams)
                row.addView(input)
                val confirmBtn = TextView(activity)
                confirmBtn.text = "确定"
                confirmBtn.gravity = 17
                confirmBtn.setIncludeFontPadding(false)
                confirmBtn.textSize = 14f
                confirmBtn.setTypeface(Typeface.DEFAULT_BOLD)
                confirmBtn.setTextColor(-1)
                confirmBtn.setBackgroundResource(R.drawable.btn_orange)
                val btnParams = LinearLayout.LayoutParams(
                    AppHelpers.dpToPx(activity, 88), AppHelpers.dpToPx(
                        activity, 44
                    )
                )
                btnParams.leftMargin = AppHelpers.dpToPx(activity, 10)
                confirmBtn.layoutParams = btnParams
                confirmBtn.setOnClickListener(
                    ViewClickListener(
                        input, multiplierPopup, activity,
                        tab, onConfirm, 0
                    )
                )
                row.addView(confirmBtn)
                content.addView(row)
                popupRoot.addView(content)
                // Assigning here, after every handler is built, is what lets those handlers reach
                // the popup when they run.
                multiplierPopup.element = AppHelpers.showPopup(
                    activity, popupRoot
                )
                return Unit
            }

            20 -> { // 弹出过关方式弹窗
                val tab = activity.currentTab
                val onDone = SelectionAction(activity, 14)
                AppHelpers.showPassDialog(activity, tab, true, onDone)
                return Unit
            }

            else -> { // 跳转后关闭本页
                // Any step outside 0 to 20 opens the navigator with the current tab and user, then
                // finishes this activity.
                SelectionNavigator.start(
                    activity, activity.currentTab, activity.getCurrentUser(),
                    true
                )
                activity.finish()
                return Unit
            }
        }
    }
}
