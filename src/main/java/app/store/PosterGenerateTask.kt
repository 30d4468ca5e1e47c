package app.store

import android.graphics.Bitmap
import app.util.ToastUtil
import com.nortaza.caizhantong.ui.activity.shop.StorePostShareActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class PosterGenerateTask(
    private val activity: StorePostShareActivity
) {
    suspend fun apply2() {
        try {
            val shareInfo: JSONObject = withContext(Dispatchers.IO, PosterFetchTask(activity))
            val posterBitmap: Bitmap = withContext(Dispatchers.IO, PosterBuildTask(activity, shareInfo))
            // State is assigned only after both IO steps succeed; a failure in either lands in the
            // catch, which clears it.
            activity.draftJson = shareInfo
            activity.posterBitmap = posterBitmap
            activity.preview.setImageBitmap(posterBitmap)
            activity.save.isEnabled = true
        } catch (exception: Exception) {
            activity.posterBitmap = null
            activity.draftJson = null
            activity.preview.setImageDrawable(null)
            activity.save.isEnabled = false
            ToastUtil.showToast("海报暂时无法生成，请稍后重试")
        } finally {
            activity.isGenerating = false
            // A null bitmap means generation failed. The button stays enabled with the regenerate
            // label so it can retry.
            activity.save.text = if (activity.posterBitmap == null) "重新生成" else "保存海报"
            activity.save.isEnabled = true
        }
    }
}
