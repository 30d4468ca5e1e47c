/*
 * Fetches the post named by the activity's "post_id" extra and renders a poster bitmap from it,
 * both off the main thread, then stores both results on the activity for a later save. On failure
 * it clears any stored draft and preview. The finally block labels the save button by whether a
 * bitmap exists, so the same button acts as either save or retry.
 */
package app.store

import android.graphics.Bitmap
import app.util.ToastUtil
import com.nortaza.caizhantong.ui.activity.shop.StorePostShareActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class PosterGenerateTask(
    private val activity: StorePostShareActivity
) {
    suspend fun apply2() {
        try {
            val shareInfo: JSONObject = withContext(Dispatchers.IO) { ShareHelper.fetchPost(activity.intent.getStringExtra("post_id") ?: "") }
            val posterBitmap: Bitmap = withContext(Dispatchers.IO) { SharePosterTask(activity, shareInfo, null).invokeSuspend(Unit) as Bitmap }
            // These fields are assigned only after both the fetch and the render have succeeded.
            activity.draftJson = shareInfo
            activity.posterBitmap = posterBitmap
            activity.previewImage.setImageBitmap(posterBitmap)
            activity.saveButton.isEnabled = true
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (exception: Exception) {
            activity.posterBitmap = null
            activity.draftJson = null
            activity.previewImage.setImageDrawable(null)
            activity.saveButton.isEnabled = false
            ToastUtil.showToast("海报暂时无法生成，请稍后重试")
        } finally {
            activity.isGenerating = false
            activity.saveButton.text = if (activity.posterBitmap == null) "重新生成" else "保存海报"
            activity.saveButton.isEnabled = true
        }
    }
}
