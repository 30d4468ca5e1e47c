/*
 * Carries out one action on the membership screen, chosen by kind, using the
 * StoreMembershipActivity and JSON item it was built with. The actions are showing the rules
 * dialog, placing an order, opening or copying an order, confirming that a pending order should be
 * closed, claiming a campaign, and exporting a CSV. Network actions go through activity.postAction
 * with a TreeMap of parameters and a MembershipCallback whose kind selects how the response is
 * handled.
 */
package app.store

import C5.a_2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.util.ToastUtil
import com.nortaza.caizhantong.ui.activity.shop.StoreMembershipActivity
import java.util.TreeMap
import org.json.JSONObject

class MembershipAction(
    val activity: StoreMembershipActivity,
    val item: JSONObject,
    val kind: Int
) : a_2 {
    /**
     * Every branch returns Unit, and results of network calls arrive only through the callbacks.
     */
    override fun a(): Any {
        val b = activity
        val c = item
        when (kind) {
            0 -> {
                MaterialAlertDialogBuilder(b).setTitle("会员服务与退款规则")
                    .setMessage(StoreMembershipActivity.buildRulesText(c))
                    .setPositiveButton("已了解", null).show()
                return Unit
            }
            1 -> {
                val o = b.overview
                if (o == null) return Unit
                // The item must be the very object stored as checkoutQuote (reference equality),
                // must not have expired, and must not be marked canPrepay=false; a missing
                // canPrepay counts as true. If any check fails, or the terms are not agreed, a
                // fresh quote is requested instead of an order.
                if (!b.agreedToTerms || !b.isCheckoutAvailable(o) ||
                    b.checkoutQuote !== c || c.optLong("expiresMs") <= System.currentTimeMillis() ||
                    !c.optBoolean("canPrepay", true)) {
                    ToastUtil.showToast("请重新核对本次年期与费用")
                    b.pendingRefresh = false
                    b.postAction("quote", TreeMap<String, String>(), MembershipCallback(b, 0))
                    return Unit
                }
                val req = TreeMap<String, String>()
                // The quoted price is sent as expected_price_fen, and a missing campaign id or
                // version falls back to "0".
                req["expected_price_fen"] = c.optString("priceFen")
                req["campaign_id"] = c.optString("campaignId", "0")
                req["campaign_version"] = c.optString("campaignVersion", "0")
                req["request_key"] = b.requestKey
                req["accepted"] = "1"
                req["payment_scene"] = "app"
                b.postAction("order", req, MembershipCallback(b, 1))
                return Unit
            }
            2 -> {
                b.openView("order", c.optString("id"))
                return Unit
            }
            3 -> {
                val cm = b.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cm.setPrimaryClip(ClipData.newPlainText("订单编号", c.optString("id")))
                ToastUtil.showToast("订单编号已复制")
                return Unit
            }
            4 -> {
                MaterialAlertDialogBuilder(b).setTitle("关闭这笔待付款订单？")
                    .setMessage("关闭前会向支付渠道核对结果，已生效会员不受影响。")
                    .setNegativeButton("返回订单", null)
                    .setPositiveButton("确认关闭", StoreMembershipClickListener(b, c, 0)).show()
                return Unit
            }
            5 -> {
                val req = TreeMap<String, String>()
                req["campaign_id"] = c.optString("id")
                b.postAction("claim", req, MembershipCallback(b, 2))
                return Unit
            }
            else -> {
                // The CSV text is kept on the activity together with the current session key, and
                // the launcher receives only the file name, which defaults to store-report.csv.
                b.pendingPair = Pair(StoreMembershipActivity.sessionKey(), c.optString("csv"))
                b.resultLauncher.launch(c.optString("filename", "store-report.csv"))
                return Unit
            }
        }
    }
}
