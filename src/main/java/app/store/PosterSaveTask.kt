/*
 * Writes an already generated poster to the gallery through StorePostShareSaver on the IO
 * dispatcher and reports the outcome with a toast. A failure drops the stored poster and draft, so
 * the finally block switches the button to its regenerate label and the next press starts over.
 */
package app.store

import android.graphics.Bitmap
import app.util.ToastUtil
import com.nortaza.caizhantong.ui.activity.shop.StorePostShareActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class PosterSaveTask(
    private val poster: Bitmap,
    private val activity: StorePostShareActivity,
    private val shareInfo: JSONObject
) {
    suspend fun apply2() {
        try {
            // Cancellation is rethrown below rather than handled, so a cancelled save keeps the
            // current poster.
            withContext(Dispatchers.IO) { StorePostShareSaver(poster, activity, shareInfo, null).invokeSuspend(Unit) }
            ToastUtil.showToast("海报已保存到相册")
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (exception: Exception) {
            // Only the "post updated" message is shown as is; anything else gets the generic text
            ToastUtil.showToast(exception.message?.takeIf { it == "动态已更新，请重新生成海报" } ?: "保存未完成，动态可能已不可用")
            activity.posterBitmap = null
            activity.draftJson = null
            activity.previewImage.setImageDrawable(null)
        } finally {
            activity.isGenerating = false
            activity.saveButton.text = if (activity.posterBitmap == null) "重新生成" else "保存海报"
            activity.saveButton.isEnabled = true
        }
    }
}
