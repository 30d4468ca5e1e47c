/*
 * Handles four kinds of callback for the growth tools screen, chosen by case. One applies a loaded
 * JSON response to the owner's state and rebuilds the content, two fill a card (five weekly share
 * buttons, or a store summary text), and the last copies the owner's script text to the clipboard.
 * Every case returns Unit.
 */
package app.store

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.LinearLayout
import app.callbacks.TransformFunction
import app.util.ToastUtil
import com.nortaza.caizhantong.ui.activity.shop.StoreGrowthToolsActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.json.JSONObject

/**
 * Callbacks of [StoreGrowthToolsActivity]; [case] selects which one handles the value.
 */
class StoreGrowthToolsAction(
    val owner: StoreGrowthToolsActivity,
    val case: Int
) : TransformFunction {

    override fun invoke(value: Any?): Any {
        when (case) {
        0 -> {
            val payload = value as JSONObject?
            if (payload != null && owner.isCurrentSession(owner.sessionKey) && owner.contextJson == null) {
                // Nothing is applied when the payload is null, the session key is stale, or
                // contextJson is already set, so only the first matching response takes effect.
                val item = payload.optJSONObject("context")
                // optString gives an empty string for a missing slug, but a missing context or
                // store gives null, which still matches when getStoreInfo() or its slug is also
                // null.
                val item2 = item?.optJSONObject("store")?.optString("slug")
                // Only apply the response if it belongs to the store currently shown
                if (item2 == owner.getStoreInfo()?.slug) {
                    owner.contextJson = item
                    owner.displayJson = payload.optJSONObject("display")
                    owner.weeklyJson = payload.optJSONObject("weekly")
                    // editedDisplayJson is replaced only when display has a config object;
                    // otherwise it keeps its earlier value.
                    owner.displayJson?.optJSONObject("config")?.let {
                        owner.editedDisplayJson = StoreGrowthToolsActivity.copyJson(it)
                    }
                    owner.isLoading = false
                    owner.rebuildContent()
                }
            }
        }
        1 -> {
            val card = value as LinearLayout
            (0 until 5).forEach { offset ->
                val calendar = Calendar.getInstance(
                    TimeZone.getTimeZone("Asia/Shanghai")
                )
                // Monday of the current week, moved back by offset weeks
                val daysFromMonday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7
                // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so Monday gives 0 and Sunday gives
                // 6; on a Wednesday daysFromMonday is (4+5)%7=2, and offset 2 moves back 2+14=16
                // days. Each pass starts from a fresh calendar, so the offsets do not add up
                // across passes.
                calendar.add(Calendar.DAY_OF_YEAR, -daysFromMonday - offset * 7)
                // The formatter takes the calendar's Shanghai zone, so the printed date is that
                // zone's day and not the device's.
                val date = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).apply {
                    timeZone = calendar.timeZone
                }.format(calendar.time)
                val label = if (offset == 0) "本周" else "前${offset}周"
                owner.addButton(card, "$label · $date", false, StoreShareHandler(owner, date, 5))
            }
        }
        2 -> {
            val card = value as LinearLayout
            // optString returns an empty string, not null, for a missing name, so getStoreInfo()'s
            // name is used only when there is no store object; if both are null, the text begins
            // with "null".
            StoreGrowthToolsActivity.addTextRow(
                owner, card,
                (owner.getStoreObject()?.optString("name") ?: owner.getStoreInfo()?.name) +
                    "\n店铺头像与名称：已审核的本店资料\n" +
                    "推广码：应用内进入本店，应用外打开下载页\n" +
                    "图片尺寸：600 × 800\n" +
                    "保存到：相册 / 寻宝蟾", 0f, 12
            )
        }
        else -> {
            // The cast throws for a null or non-JSONObject value, even though only
            // owner.scriptText is copied.
            val payload = value as JSONObject
            val clipboardManager = owner
                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The plain-text clip carries owner.scriptText; the payload itself is not used here.
            clipboardManager.setPrimaryClip(
                ClipData.newPlainText("本店文案", owner.scriptText)
            )
            ToastUtil.showToast("文案已复制")
        }
        }
        return Unit
    }
}
