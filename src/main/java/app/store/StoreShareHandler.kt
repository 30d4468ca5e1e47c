/*
 * Runs one deferred action on StoreGrowthToolsActivity, chosen by inputType, with argument as its
 * single string input. Depending on the branch, that input is a poster category, a scene key, text
 * to copy, a URI to open, a value for openGrowthTool, or a week start. Branches that change
 * activity state end with rebuildContent.
 */
package app.store

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import app.callbacks.ResultSupplier
import app.common.util.AppHelpers.openGrowthTool
import app.util.ToastUtil
import com.nortaza.caizhantong.ui.activity.shop.StoreGrowthToolsActivity

class StoreShareHandler(
    private val value: StoreGrowthToolsActivity,
    private val argument: String,
    private val inputType: Int
) : ResultSupplier {
    override fun getResult(): Any? {
        val text = argument
        val activity = value
        when (inputType) {
            0 -> {
                activity.posterCategory = text
                activity.rebuildContent()
                return Unit
            }
            1 -> {
                // Keep the script of the current scene before switching to the new one
                activity.sceneMap.put(activity.sceneKey + activity.selectedVariant, activity.scriptText)
                activity.sceneKey = text
                // Scripts are keyed by the scene key plus the selected variant, so scene "a" with
                // variant "1" reads key "a1". A scene with no saved script starts empty.
                val script = activity.sceneMap.get(text + activity.selectedVariant)
                activity.scriptText = script as String? ?: ""
                activity.rebuildContent()
                return Unit
            }
            2 -> {
                val clipboard = activity.getSystemService("clipboard") as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("店内展示", text))
                ToastUtil.showToast("展示地址已复制")
                return Unit
            }
            3 -> {
                val uri = Uri.parse(text)
                activity.startActivity(Intent("android.intent.action.VIEW", uri))
                return Unit
            }
            4 -> {
                val storeInfo = activity.getStoreInfo()
                // Nothing opens when the activity has no store info.
                if (storeInfo != null) {
                    openGrowthTool(activity, storeInfo, text)
                }
                return Unit
            }
            else -> {
                activity.weekStart = text
                // The previous week's cached JSON is dropped before the content is rebuilt and
                // reloaded for the new start.
                activity.weeklyJson = null
                activity.popupWindow?.dismiss()
                activity.rebuildContent()
                activity.loadWeekly()
                return Unit
            }
        }
    }

}
