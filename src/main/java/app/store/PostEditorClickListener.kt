/*
 * Handles the editor's toolbar and menu taps, with kind choosing the action: inserting an external
 * link reference, toggling the soft keyboard, undo and redo, focusing the title, leaving, opening
 * drafts, previewing, checking the draft and sending it on for publish confirmation, inserting
 * images, or setting a paragraph style. The insert and style branches first dismiss popupWindow
 * and capture the focused selection, because they act on the text block under the cursor. State
 * lives on StorePostEditorActivity; the listener sets some of its focus and pending fields and
 * calls its methods.
 */
package app.store

import android.content.Context
import android.content.Intent
import android.text.InputType
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import app.account.ViewUtil
import app.dialog.CustomDialog
import app.picker.ImagePicker
import app.util.ToastUtil
import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity
import com.nortaza.caizhantong.ui.activity.shop.StorePostEditorActivity
import com.nortaza.caizhantong.ui.activity.shop.StorePostPublishConfirmActivity

class PostEditorClickListener(val activity: StorePostEditorActivity, val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val b = activity
        when (kind) {
            0 -> {
                b.popupWindow?.dismiss()
                b.captureFocusedSelection()
                // Without a focused text block there is no insertion point, so the dialog is not
                // shown.
                if (b.findFocusedTextBlock() == null) {
                    ToastUtil.showToast("请先把光标放到正文中")
                    return
                }
                val editText = b.createInputField("引用标题（选填）")
                val url = b.createInputField("https:// 外部链接")
                url.inputType = InputType.TYPE_TEXT_VARIATION_URI or InputType.TYPE_CLASS_TEXT
                val container = LinearLayout(b)
                // Orientation 1 is vertical and a width of -1 fills the parent, so the title and
                // URL fields stack at 48dp each with a 10dp gap between them.
                container.orientation = 1
                container.addView(editText, LinearLayout.LayoutParams(-1, b.dp(48)))
                val params = LinearLayout.LayoutParams(-1, b.dp(48))
                params.topMargin = b.dp(10)
                container.addView(url, params)
                val dialog = CustomDialog()
                dialog.build(b)
                dialog.setTitle("添加外链引用")
                dialog.setMessage("链接会作为独立引用卡片插入到当前光标位置。")
                dialog.setCustomView(container)
                dialog.setSecondaryButton("插入", ActionTask(url, b, editText, 9))
                dialog.setPrimaryButton()
                dialog.show()
                return
            }
            1 -> {
                b.popupWindow?.dismiss()
                // The keyboard counts as open when the IME insets are visible or the bottom bar has been pushed up.
                val keyboardVisible =
                    (androidx.core.view.ViewCompat.getRootWindowInsets(b.getBinding().root)?.isVisible(8)
                        ?: false) ||
                        b.getBinding().bottomBar.translationY < -b.dp(120)
                // An open keyboard is simply hidden; otherwise focus goes back to the saved block
                // and selection.
                if (keyboardVisible) {
                    val imm = b.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(b.getBinding().root.windowToken, 0)
                } else {
                    // With no current block, focus falls back to the key of the last text block,
                    // or an empty string when there is none.
                    if (b.findFocusedTextBlock() == null) {
                        b.focusedBlockKey = b.blocks.lastOrNull { it.type == "text" }?.key.orEmpty()
                    }
                    val text = b.focusedBlockKey
                    val start = b.focusedSelectionStart
                    val end = b.focusedSelectionEnd
                    // Posting to blockList runs the focus request in a later pass of the main
                    // thread's message queue rather than inside this click.
                    b.getBinding().blockList.post(FocusFieldRunnable(b, start, end, true, text, false))
                }
                return
            }
            2 -> {
                // Steps back through the edit history; kind 3 steps forward with +1.
                b.stepHistory(-1)
                return
            }
            3 -> {
                b.stepHistory(1)
                return
            }
            4 -> {
                // The cursor is made visible at once, and the follow-up task is posted so that it
                // runs after this click.
                b.getBinding().titleInput.isCursorVisible = true
                b.getBinding().titleInput.post(StorePostEditorTask(b, 3))
                return
            }
            5 -> {
                b.confirmExit()
                return
            }
            6 -> {
                // Opens the owner tools on the content page filtered to drafts, with a flag saying
                // the user came from the editor.
                b.startActivity(Intent(b, StoreOwnerToolActivity::class.java).putExtra("page", "content").putExtra("content_filter", "draft").putExtra("return_to_editor", true))
                return
            }
            7 -> {
                b.openPreview()
                return
            }
            8 -> {
                // Publishing is refused while uploads are pending or while any image block has an
                // upload status that is non-null and not "ready"; image blocks with no upload
                // record pass.
                if (b.uploadsPending) ToastUtil.showToast("请等待图片上传完成")
                else {
                    val uploading = b.blocks
                        .any { block -> block.type == "image" && block.upload?.status.let { it != null && it != "ready" } }
                    if (uploading) {
                        ToastUtil.showToast("有图片未上传，请重试或删除后继续")
                    } else {
                        // The fields are copied into the blocks before validation.
                        b.syncTextFromViews()
                        val title = ViewUtil.getTrimmedText(b.getBinding().titleInput).trim()
                        val plainText = b.buildDraftPlainText().trim()
                        val imageCount = b.countImages()
                        // The checks run in order and the first one that fails wins. A body or an
                        // image is required; a title needs at least 2 characters when one is given
                        // or when there are no images; with no images the body needs 10
                        // characters. Example: 1 image with an empty title passes, 1 image with
                        // title "a" fails the title rule, and 0 images with title "ab" and a
                        // 5-character body fails the last rule.
                        val warning = if (imageCount == 0 && plainText.isEmpty()) "请填写正文或添加至少一张图片"
                        else if ((title.isNotEmpty() || imageCount == 0) && title.length < 2) "动态标题至少需要2个字"
                        else if (imageCount == 0 && plainText.length < 10) "动态正文至少需要10个字，或添加图片" else null
                        if (warning != null) ToastUtil.showToast(warning)
                        else b.startActivityForResult(
                            Intent(b, StorePostPublishConfirmActivity::class.java)
                                .putExtra("store_post_publish_draft", b.serializeDraft()), 6202
                        )
                    }
                }
                return
            }
            9 -> {
                b.popupWindow?.dismiss()
                // While uploads are pending this branch does nothing and shows no message.
                if (!b.uploadsPending) {
                    if (b.countImages() >= b.maxImages) ToastUtil.showToast("本店每条动态最多${b.maxImages}张图片")
                    else {
                        b.captureFocusedSelection()
                        b.syncTextFromViews()
                        // The cursor block and its selection are saved as the pending insertion
                        // point, and pendingAnchorKey is cleared, before the picker opens.
                        b.pendingInsertKey = b.focusedBlockKey
                        b.pendingInsertStart = b.focusedSelectionStart
                        b.pendingInsertEnd = b.focusedSelectionEnd
                        b.pendingAnchorKey = ""
                        // The picker is limited to the free slots: with maxImages 9 and 3 images
                        // already present, it allows 6.
                        ImagePicker.open(b, 6201, b.maxImages - b.countImages())
                    }
                }
                return
            }
            else -> {
                b.popupWindow?.dismiss()
                b.captureFocusedSelection()
                val blk = b.findFocusedTextBlock()
                if (blk == null) ToastUtil.showToast("请先把光标放到正文中")
                else {
                    val spinner = Spinner(b)
                    spinner.adapter = ArrayAdapter(
                        b, android.R.layout.simple_spinner_dropdown_item,
                        listOf("正文", "小标题", "引用文字")
                    )
                    // The spinner index follows the list order: subtitle selects 1, quote selects
                    // 2, and any other style falls back to 0.
                    spinner.setSelection(if (blk.style == "subtitle") 1 else if (blk.style == "quote") 2 else 0)
                    val dialog = CustomDialog()
                    dialog.build(b)
                    dialog.setTitle("设置当前段落字体")
                    dialog.setMessage("样式会应用到光标所在的整段文字。")
                    dialog.setCustomView(spinner)
                    // The apply action receives the block captured here, not whatever block has
                    // focus when the button is pressed.
                    dialog.setSecondaryButton("应用", ActionTask(b, blk, spinner, 8))
                    dialog.setPrimaryButton()
                    dialog.show()
                }
                return
            }
        }
    }
}
