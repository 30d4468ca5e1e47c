/*
 * Handles taps on the store profile screen, with actionId choosing the action: open history,
 * close, refresh, pick an avatar, retry the avatar upload, save, or for any other id copy the
 * store code. State is read and written through the activity's view model, whose busy, saving and
 * unsaved-change flags gate refresh and save. Saving validates the current form, then builds
 * sorted request parameters from the trimmed form and the stored store info and posts them to the
 * application submit endpoint, with ProfileSubmitCallback receiving the response.
 */
package app.store

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.nortaza.caizhantong.ui.activity.shop.StoreProfileActivity
import com.nortaza.caizhantong.ui.activity.shop.StoreProfileHistoryActivity
import app.dialog.CustomDialog
import app.network.RequestHelper
import java.util.TreeMap
import app.util.ToastUtil

class StoreProfileClickListener(
    private val activity: StoreProfileActivity,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionId) {
            ACTION_HISTORY -> {
                // History opens only while the view model reports the session as current;
                // otherwise the tap is ignored.
                if (!activity.getViewModel2().isSessionCurrent()) {
                    return
                }
                activity.startActivity(
                    Intent(
                        activity,
                        StoreProfileHistoryActivity::class.java
                    )
                )
            }
            ACTION_CLOSE -> activity.onBackPressed()
            ACTION_REFRESH -> {
                // Refresh is ignored while a request or image processing is running.
                if (activity.getViewModel2().isBusy() || activity.isProcessingImage) return
                // With nothing to lose, the owner context reloads at once; otherwise a dialog asks
                // first, its primary button keeping the edits and its secondary button discarding
                // them and refreshing.
                if (!activity.getViewModel2().hasUnsavedChanges()) {
                    activity.getViewModel2().loadOwnerContext(true)
                    return
                }
                val dialog = CustomDialog()
                dialog.build(activity)
                dialog.setTitle("重新读取店铺资料？")
                dialog.setMessage("刷新会放弃本页未提交的修改。")
                dialog.setPrimaryButton("继续编辑", OptionClickListener(2))
                dialog.setSecondaryButton("放弃并刷新", StoreProfileInitializer(activity, 2))
                dialog.show()
            }
            ACTION_PICK_AVATAR -> activity.launchImagePicker()
            ACTION_PICK_AVATAR_TEXT -> activity.launchImagePicker()
            ACTION_RETRY_UPLOAD -> activity.getViewModel2().uploadAvatar()
            ACTION_SAVE -> {
                val viewModel = activity.getViewModel2()
                // All three must hold or the tap does nothing; the saving flag blocks a second
                // submit while one is in flight.
                if (viewModel.canSubmit() && !viewModel.saving && viewModel.hasUnsavedChanges()) {
                    val draft = viewModel.currentForm
                    val name = draft.name
                    val city = draft.city
                    val address = draft.address
                    var error: String? = null
                    // Checks run in order and only the first failure is reported, so a blank name
                    // and a blank city yield only the name message. isBlank treats whitespace-only
                    // input as empty, while the length limits measure untrimmed values, so
                    // trailing spaces count.
                    if (name.isBlank()) {
                        error = "请输入店铺名称"
                    } else if (city.isBlank()) {
                        error = "请填写所在城市"
                    } else if (address.isBlank()) {
                        error = "请填写详细地址"
                    } else if (name.length > 64 || city.length > 64 || address.length > 255 || draft.intro.length > 500 || draft.avatarText.length > 2) {
                        error = "填写内容超出长度限制"
                    }
                    if (error != null) {
                        viewModel.errorMessage = error
                        viewModel.bumpRequestCounter()
                    } else if (viewModel.avatarFile != null) {
                        viewModel.errorMessage = "请先完成头像上传，或重新选择图片"
                        viewModel.bumpRequestCounter()
                    } else {
                        // saving is set before the request so repeat taps fail the check above.
                        viewModel.saving = true
                        viewModel.notice = ""
                        viewModel.bumpRequestCounter()
                        val owner = viewModel.storeInfo
                        val homeConfig = owner?.optJSONObject("homeConfig")
                        val slug = viewModel.getSlug()
                        val ownerName = viewModel.ownerName
                        val businessStart = homeConfig?.optString("businessStart") ?: ""
                        val businessEnd = homeConfig?.optString("businessEnd") ?: ""
                        val trimmed = viewModel.currentForm.trimmed()
                        val storeName = trimmed.name
                        // TreeMap keeps the parameters sorted by key.
                        val params = TreeMap<String, String>()
                        params["application_purpose"] = "profile_change"
                        // A blank owner name falls back to the trimmed store name.
                        params["owner_name"] = ownerName.ifBlank { storeName }
                        params["store_name"] = storeName
                        params["slug"] = slug
                        params["city"] = trimmed.city
                        params["address"] = trimmed.address
                        params["intro"] = trimmed.intro
                        // A blank avatar text falls back to the first AVATAR_TEXT_MAX characters
                        // of the store name, so "Harbor Mart" gives "H".
                        params["avatar_text"] = trimmed.avatarText.ifBlank { storeName.take(AVATAR_TEXT_MAX) }
                        val mediaId = trimmed.avatarMediaId
                        // The id is sent only when it parses to a positive number: "42" is
                        // included, while "", "0" or "abc" become 0 and are left out. The original
                        // string is sent, not the parsed value.
                        val mediaIdLong = mediaId.toLongOrNull() ?: 0L
                        if (mediaIdLong > 0L) {
                            params["avatar_media_id"] = mediaId
                        }
                        // Business hours come from the homeConfig in storeInfo and are left out
                        // when missing or blank.
                        if (businessStart.isNotBlank()) {
                            params["business_start"] = businessStart
                        }
                        if (businessEnd.isNotBlank()) {
                            params["business_end"] = businessEnd
                        }
                        val updater = viewModel.apiHolder
                        viewModel.observeRequest(
                            RequestHelper.postRequest("/api/store/application/submit", params),
                            ProfileSubmitCallback(viewModel, 1)
                        )
                    }
                }
            }
            else -> {
                // With a blank slug nothing is copied and no toast appears.
                if (activity.getViewModel2().getSlug().isBlank()) return
                (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("店铺码", activity.getViewModel2().getSlug()))
                ToastUtil.showToast("店铺码已复制")
            }
        }
    }

    /**
     * No constant maps to the copy-code branch; it handles every id outside 0 to 6.
     */
    private companion object {
        const val ACTION_CLOSE = 0
        const val ACTION_HISTORY = 1
        const val ACTION_REFRESH = 2
        const val ACTION_PICK_AVATAR = 3
        const val ACTION_PICK_AVATAR_TEXT = 4
        const val ACTION_RETRY_UPLOAD = 5
        const val ACTION_SAVE = 6
        const val AVATAR_TEXT_MAX = 1
    }
}
