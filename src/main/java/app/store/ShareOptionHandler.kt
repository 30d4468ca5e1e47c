/*
 * A two-argument callback whose behaviour is chosen by id. In each branch, instance and label are
 * cast to a different type, so the constructor must pair them with the matching id or a
 * ClassCastException is thrown. The branches accept an export context, update a stake, persist a
 * dashboard style, or copy card text to the clipboard. Every branch returns Unit.
 */
package app.store

import android.content.ClipData
import android.content.ClipboardManager
import app.callbacks.BinaryFunction
import app.callbacks.TransformFunction
import app.lottery2.Item
import app.lottery3.LotteryCard
import app.merchant.trend.UiActionTask
import app.style.DashStyle
import app.util.ToastUtil
import com.nortaza.caizhantong.ui.activity.lottery.LotteryHomeActivity
import com.nortaza.caizhantong.ui.activity.shop.StoreGrowthToolsActivity
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity
import com.nortaza.caizhantong.ui.activity.trends.board.fucai.FuCaiDashBoardActivity
import com.nortaza.caizhantong.ui.activity.trends.board.ticai.TiCaiDashBoardActivity
import org.json.JSONObject

class ShareOptionHandler(
    private val instance: Any,
    private val id: Int,
    private val label: Any
) : BinaryFunction {
    override fun apply2(param1: Any?, param2: Any?): Any? {
        when (id) {
            0 -> {
                val contextJson = param1 as JSONObject
                val allowed = param2 as Boolean
                val activity = instance as StoreGrowthToolsActivity
                activity.exporting = false
                // Both the caller's flag and the JSON's own "allowed" field must be true.
                // Otherwise only the exporting flag is reset and no context is stored.
                if (allowed && contextJson.optBoolean("allowed")) {
                    activity.contextJson = contextJson
                    activity.saveEnabled = true
                    (label as TransformFunction).invoke(contextJson)
                }
                return Unit
            }

            1 -> {
                val percentage = param1 as String
                val stake = param2 as Int?
                val activity = instance as UiActionTask
                // The task's result is read as a Boolean, and nothing changes when it is false. A
                // non-null stake is applied directly, while a null one refreshes the summary
                // instead.
                if (activity.result as Boolean) {
                    val context = label as AlvaLiaHomeActivity
                    if (stake != null) {
                        context.setStake(stake)
                    } else {
                        context.refreshSummary(null)
                    }
                }
                return Unit
            }

            2 -> {
                val index = param1 as Int
                val item = param2 as Item
                // Label holds the list of styles, and index selects the chosen one. An index past
                // the end of the list throws.
                val style = (label as List<*>).get(index) as DashStyle
                val activity = instance as FuCaiDashBoardActivity
                activity.currentStyle = style
                (activity.prefsHolder.value as android.content.SharedPreferences).edit().putInt("selected_style", activity.currentStyle.id).apply()
                activity.applyStyle()
                return Unit
            }

            3 -> {
                val index = param1 as Int
                val item = param2 as Item
                val style = (label as List<*>).get(index) as DashStyle
                val activity = instance as TiCaiDashBoardActivity
                // Mirrors branch 2, but uses TiCaiDashBoardActivity's own style and prefs fields.
                activity.style = style
                (activity.prefs.value as android.content.SharedPreferences).edit().putInt("selected_style", activity.style.id).apply()
                activity.applyStyle()
                return Unit
            }

            4 -> {
                param1 as Int
                val card = param2 as Item
                val context = instance as LotteryHomeActivity
                val item = label as LotteryCard
                // The clip label is built from the LotteryCard's name. The copied content is the
                // item's text, and the toast names the item's title.
                val clipboard = context.getSystemService("clipboard") as ClipboardManager
                clipboard.setPrimaryClip(
                    ClipData.newPlainText(
                        "${item.name}开奖文案",
                        card.text
                    )
                )
                ToastUtil.showToast("已复制${card.title}")
                return Unit
            }

            else -> {
                // Any id other than 0 to 4 lands here. In this branch label is a plain string
                // rather than a LotteryCard, and it builds a different clip label.
                param1 as Int
                val card = param2 as Item
                val context = instance as LotteryHomeActivity
                val text = label as String
                val clipboard = context.getSystemService("clipboard") as ClipboardManager
                clipboard.setPrimaryClip(
                    ClipData.newPlainText(
                        "${text}开奖海报文案",
                        card.text
                    )
                )
                ToastUtil.showToast("已复制${card.title}")
                return Unit
            }
        }
    }

}
