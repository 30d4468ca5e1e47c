/*
 * Fetches a dynamic post on the IO dispatcher, then opens a share dialog for it on the caller's
 * context. If the fetch or the dialog fails, a fixed toast is shown instead.
 */
package app.store

import android.app.Activity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class DynamicShareTask(
    private val activity: Activity,
    private val dynamicId: String
) {
    suspend fun apply2() {
        try {
            val dynamicJson: JSONObject = withContext(Dispatchers.IO) { ShareHelper.fetchPost(dynamicId) }
            if (!activity.isFinishing && !activity.isDestroyed) {
                ShareHelper.showShareDialog(activity, dynamicJson)
            }
        } catch (exception: Exception) {
            // Cancellation is rethrown so a cancelled coroutine stops rather than being reported
            // as a share failure.
            if (exception is CancellationException) throw exception
            if (!activity.isFinishing && !activity.isDestroyed) {
                ShareHelper.showToast(activity, "这条动态暂时无法分享，请稍后重试")
            }
        } finally {
            // Runs on success, failure and cancellation, so the activity always leaves
            // pendingActivities.
            ShareHelper.pendingActivities.remove(activity)
        }
    }

}
