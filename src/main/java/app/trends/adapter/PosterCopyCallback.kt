/*
 * Handles a selection event: reports the position to onSelected, copies the chosen Item's text to
 * the clipboard labeled with titlePrefix, then shows a toast.
 */
package app.trends.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.base.BaseActivity
import app.callbacks.BinaryFunction
import app.callbacks.TransformFunction
import app.lottery2.Item
import app.util.ToastUtil

// 海报文案切换：选中后把当前海报文案复制到剪贴板
class PosterCopyCallback(
    private val onSelected: TransformFunction,
    private val context: BaseActivity,
    private val titlePrefix: String
): BinaryFunction {

    override fun apply2(t1: Any?, t2: Any?) {
        // Both casts run first, so wrong argument types throw before any callback or clipboard
        // change.
        val pos = t1 as Int
        val ds = t2 as Item
        onSelected.invoke(pos)
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText(titlePrefix + "开奖海报文案", ds.text))
        ToastUtil.showToast("已切换海报文案并复制")
    }
}
