/*
 * Shows a list of account update requests in a RecyclerView, one row per request. The rows come
 * from a list that is created lazily by ComponentFactory(5) and read as an ArrayList. For each
 * row, binding first fills the label, title, detail and avatar image according to the request
 * type. Next it adds status notes to the detail text and styles the status badge. Last, it formats
 * the request time.
 */
package app.info.update

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.nortaza.caizhantong.ui.activity.info.update_list.AccountInfoUpdateEntity
import app.image.LotteryUtils
import app.info.listeners.ComponentFactory
import viewholder.AccountInfoUpdateViewHolder
import java.text.SimpleDateFormat

class AccountInfoUpdateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Both binding and getItemCount cast this value to ArrayList, so the factory must produce one.
     */
    val items = lazy(ComponentFactory(5))

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // The row is inflated against the parent for its layout params but not attached, because
        // RecyclerView attaches rows itself.
        val viewInflate = LayoutInflater.from(parent.context).inflate(2131427489, parent, false)
        return AccountInfoUpdateViewHolder(viewInflate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as AccountInfoUpdateViewHolder
        val accountInfoUpdateEntity = (items.value as ArrayList<*>)[position] as AccountInfoUpdateEntity
        val nType = accountInfoUpdateEntity.type
        // A null type becomes 0, which falls into the unknown-type branch.
        val i = nType ?: 0
        val update = viewHolder.avatarImage
        val title = viewHolder.titleView
        val pill = viewHolder.typeLabel
        val detail = viewHolder.detailView
        when (i) {
            1 -> {
                pill.text = "头像"
                title.text = "头像更新"
                detail.text = "申请更新为以下头像；通过前继续使用原头像。"
                // 0 is View.VISIBLE. Only avatar requests show the image, and the other branches
                // set 8 (View.GONE) so recycled rows do not keep a stale avatar.
                update.visibility = 0
                val navatar = accountInfoUpdateEntity.navatar
                // A null avatar is passed as an empty string. A blank URL shows the default image
                // and never starts a Glide load.
                val avatarUrl = LotteryUtils.buildImageUrl(if (navatar == null) "" else navatar)!!
                if (avatarUrl.isBlank()) {
                    update.setImageResource(2131558401)
                } else {
                    (Glide.with(update).load(avatarUrl).error(2131558401) as RequestBuilder<*>).into(update)
                }
            }

            2 -> {
                pill.text = "昵称"
                title.text = "昵称更新"
                // A null or blank nickname is replaced by placeholder text.
                val nickname = accountInfoUpdateEntity.nnickname?.takeIf { !it.isBlank() } ?: "未提供昵称"
                detail.text = "申请更新为：$nickname"
                update.visibility = 8
            }

            else -> {
                pill.text = "未知"
                title.text = "未知更新类型"
                detail.text = "这条记录的类型暂时无法识别，请稍后刷新后再看。"
                update.visibility = 8
            }
        }
        val status = accountInfoUpdateEntity.status
        val context = viewHolder.itemView.context
        // These appends must follow the type branch, which resets the detail text on every bind,
        // so the notes never build up across recycled rows.
        when (status) {
            2 -> detail.append("\n未通过，可修改后重新提交。")
            3 -> detail.append("\n该申请已被新提交替代，历史记录保留。")
        }
        val text = viewHolder.statusView
        // Any status outside 0 to 3 reuses the rejected colors with an "abnormal status" label.
        when (status) {
            0 -> {
                text.text = "等待审核"
                text.setTextColor(context.getColor(2131035079))
                text.setBackgroundResource(2131165315)
            }
            1 -> {
                text.text = "已通过"
                text.setTextColor(context.getColor(2131034137))
                text.setBackgroundResource(2131165313)
            }
            2 -> {
                text.text = "未通过"
                text.setTextColor(context.getColor(2131035067))
                text.setBackgroundResource(2131165314)
            }
            3 -> {
                text.text = "已替代"
                text.setTextColor(context.getColor(2131035081))
                text.setBackgroundResource(2131165312)
            }
            else -> {
                text.text = "状态异常"
                text.setTextColor(context.getColor(2131035067))
                text.setBackgroundResource(2131165314)
            }

        }
        val sTime: String
        val oTime = accountInfoUpdateEntity.time
        if (oTime != null) {
            val longValue = oTime.toLong()
            // The time is read as epoch milliseconds and formatted in the device's default time
            // zone.
            sTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(longValue)
        } else {
            // A missing time is shown as a dash placeholder.
            sTime = "--"
        }
        viewHolder.timeView.text = sTime
    }

    override fun getItemCount(): Int = (items.value as ArrayList<*>).size
}
