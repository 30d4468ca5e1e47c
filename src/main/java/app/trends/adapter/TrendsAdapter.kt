/*
 * Shows a list of trend entities in a RecyclerView, one row per entity, and can restyle each row.
 * setEntities replaces the adapter's own list and asks for a full rebind. onCreateViewHolder gives
 * every row the same holder layout, and onBindViewHolder clears that holder's container and adds a
 * newly built trend view chosen by the entity's concrete class. After that, when variant is
 * non-null, the same bind pass hides header views, rewrites and recolors the issue label, and sets
 * the row's padding, margins and background, with isRed changing the number color. Both fields are
 * read during binding, so a change shows only on rows bound afterwards.
 */
package app.trends.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.provider.LinearViewHolder
import app.trend.item.DaLeTouTrendView
import app.trend.item.QiXingCaiView
import app.trend.item.PaiLieSanView
import app.trend.item.PaiLieWuView
import app.trend.item.ShuangSeQiuTrendView
import app.trend.item.QiLeCaiView
import app.trend.item.FuCai3DTrendView
import app.trend.item.KuaiLe8View
import app.trend.item.FuJian22Xuan5TrendView
import app.trend.item.FuJian36Xuan7View
import app.trend.item.FuJian31Xuan7View
import app.trend.item.HeiLongJiang6Jia1ItemView
import app.trend.item.HaiNan4Jia1View
import app.trend.item.JiangSu7WeiShuItemView
import app.trend.item.ZheJiang20Xuan5TrendView
import app.trend.item.DongFang6Jia1TrendView
import app.trend.item.GuangXiKuaiLeShuangCaiView
import app.trend.item.HeBei20Xuan5ItemView
import app.trend.item.HeBeiPaiLie5ItemView
import app.trend.item.HeBeiPaiLie7ItemView
import app.trend.item.HuaDong15Xuan5ItemView
import app.trend.item.GuangDong36Xuan7View
import app.trend.item.GuangDongHaoCai1View
import app.trend.item.HeiLongJiang22Xuan5ItemView
import app.trend.item.HeiLongJiang36Xuan7ItemView
import app.trend.item.HeiLongJiangP62ItemView
import app.trend.item.HeNan22Xuan5ItemView
import app.trend.item.ShangHaiTianTianCaiXuan4View
import com.nortaza.caizhantong.R
import com.nortaza.caizhantong.ui.activity.trends.item.base.daletou.DaLeTouEntity
import com.nortaza.caizhantong.ui.activity.trends.item.base.fucai3d.FuCai3DEntity
import com.nortaza.caizhantong.ui.activity.trends.item.base.branefen.KuaiLe8Entity
import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiesan.PaiLieSanEntity
import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiewu.PaiLieWuEntity
import com.nortaza.caizhantong.ui.activity.trends.item.base.qilecai.QiLeCaiEntity
import com.nortaza.caizhantong.ui.activity.trends.item.base.qixingcai.QiXingCaiEntity
import com.nortaza.caizhantong.ui.activity.trends.item.base.shuangseqiu.ShuangSeQiuEntity
import com.nortaza.caizhantong.ui.activity.trends.item.local.df6j1.DongFang6Jia1Entity
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj22x5.FuJian22Xuan5Entity
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj31x7.FuJian31Xuan7Entity
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj36x7.FuJian36Xuan7Entity
import com.nortaza.caizhantong.ui.activity.trends.item.local.gd36x7.GuangDong36Xuan7Entity
import com.nortaza.caizhantong.ui.activity.trends.item.local.gdhc1.GuangDongHaoCai1Entity
import com.nortaza.caizhantong.ui.activity.trends.item.local.gxklsc.GuangXiKuaiLeShuangCaiEntity
import com.nortaza.caizhantong.ui.activity.trends.item.local.hb20x5.HeBei20Xuan5Entity
import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl5.HeBeiPaiLie5Entity
import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl7.HeBeiPaiLie7Entity
import com.nortaza.caizhantong.ui.activity.trends.item.local.hd15x5.HuaDong15Xuan5Entity
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj22x5.HeiLongJiang22Xuan5Entity
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj36x7.HeiLongJiang36Xuan7Entity
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj6j1.HeiLongJiang6Jia1Entity
import com.nortaza.caizhantong.ui.activity.trends.item.local.hljp62.HeiLongJiangP62Entity
import com.nortaza.caizhantong.ui.activity.trends.item.local.hn22x5.HeNan22Xuan5Entity
import com.nortaza.caizhantong.ui.activity.trends.item.local.hn4j1.HaiNan4Jia1Entity
import com.nortaza.caizhantong.ui.activity.trends.item.local.js7ws.JiangSu7WeiShuEntity
import com.nortaza.caizhantong.ui.activity.trends.item.local.shttcx4.ShangHaiTianTianCaiXuan4Entity
import com.nortaza.caizhantong.ui.activity.trends.item.local.zj20x5.ZheJiang20Xuan5Entity
import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity

class TrendsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list for every row; only setEntities changes it, and addAll copies the element
     * references in, so later edits to a list passed to setEntities do not reach the adapter until
     * it is passed again.
     */
    private val entities by lazy { ArrayList<TrendBaseEntity>() }
    // 0 表示不加条目背景
    var variant: Int? = null
    /**
     * Switches the period number to the red palette; it only has an effect when variant is
     * non-null and the bound view contains both periodTv and issueToolbarTv.
     */
    var isRed: Boolean = false

    companion object {
        @JvmStatic
        fun dpToPx(dp: Int, density: Float): Int = (dp * density + 0.5f).toInt()
    }

    /**
     * Row count follows the backing list, which stays empty until setEntities is called.
     */
    override fun getItemCount(): Int = entities.size

    /**
     * Rebuilds the row content for the entity at position, then, if variant is set, applies the
     * variant styling; both parts run on each bind, recycled holders included.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates LinearViewHolder instances.
        with(holder as LinearViewHolder) {
            val item = entities[position]
            container.run {
                // Dispatch is by runtime type, one branch per entity class; an entity whose class
                // has no branch leaves the container with whatever views it already holds, and the
                // styling below still runs.
                when (item) {
                    is DaLeTouEntity -> {
                        // Clearing first matters because holders are recycled: without it the
                        // previous row's view would stay beside the new one. A fresh view is built
                        // on each bind rather than reused.
                        removeAllViews()
                        addView(DaLeTouTrendView(itemView.context).apply {
                            // Every branch passes the same arguments: false, the entity, false,
                            // false, and the row's context.
                            bind(false, item, false, false, itemView.context)
                        })
                    }

                    is QiXingCaiEntity -> {
                        removeAllViews()
                        addView(QiXingCaiView(itemView.context).apply {
                            bind(false, item, false, false, itemView.context)
                        })
                    }

                    is PaiLieSanEntity -> {
                        removeAllViews()
                        addView(PaiLieSanView(itemView.context).apply {
                            bind(false, item, false, false, itemView.context)
                        })
                    }

                    is PaiLieWuEntity -> {
                        removeAllViews()
                        addView(PaiLieWuView(itemView.context).apply {
                            bind(false, item, false, false, itemView.context)
                        })
                    }

                    is ShuangSeQiuEntity -> {
                        removeAllViews()
                        addView(ShuangSeQiuTrendView(itemView.context).apply {
                            bind(
                                false,
                                item,
                                false,
                                false,
                                itemView.context
                            )
                        })
                    }

                    is QiLeCaiEntity -> {
                        removeAllViews()
                        addView(QiLeCaiView(itemView.context).apply {
                            bind(
                                false,
                                item,
                                false,
                                false,
                                itemView.context
                            )
                        })
                    }

                    is FuCai3DEntity -> {
                        removeAllViews()
                        addView(FuCai3DTrendView(itemView.context).apply {
                            bind(
                                false,
                                item,
                                false,
                                false,
                                itemView.context
                            )
                        })
                    }

                    is KuaiLe8Entity -> {
                        removeAllViews()
                        addView(KuaiLe8View(itemView.context).apply {
                            bind(
                                false,
                                item,
                                false,
                                false,
                                itemView.context
                            )
                        })
                    }

                    is FuJian22Xuan5Entity -> {
                        removeAllViews()
                        addView(FuJian22Xuan5TrendView(itemView.context).apply {
                            bind(
                                false,
                                item,
                                false,
                                false,
                                itemView.context
                            )
                        })
                    }

                    is FuJian36Xuan7Entity -> {
                        // This view class binds through bindData rather than bind, with the same
                        // argument list; the FuJian31Xuan7, HaiNan4Jia1, GuangXiKuaiLeShuangCai,
                        // GuangDong36Xuan7 and GuangDongHaoCai1 branches do the same.
                        removeAllViews()
                        addView(FuJian36Xuan7View(itemView.context).apply {
                            bindData(
                                false,
                                item,
                                false,
                                false,
                                itemView.context
                            )
                        })
                    }

                    is FuJian31Xuan7Entity -> {
                        removeAllViews()
                        addView(FuJian31Xuan7View(itemView.context).apply {
                            bindData(
                                false,
                                item,
                                false,
                                false,
                                itemView.context
                            )
                        })
                    }

                    is HeiLongJiang6Jia1Entity -> {
                        removeAllViews()
                        addView(HeiLongJiang6Jia1ItemView(itemView.context).apply {
                            bind(
                                false,
                                item,
                                false,
                                false,
                                itemView.context
                            )
                        })
                    }

                    is HaiNan4Jia1Entity -> {
                        removeAllViews()
                        addView(HaiNan4Jia1View(itemView.context).apply {
                            bindData(
                                false,
                                item,
                                false,
                                false,
                                itemView.context
                            )
                        })
                    }

                    is JiangSu7WeiShuEntity -> {
                        removeAllViews()
                        addView(JiangSu7WeiShuItemView(itemView.context).apply {
                            bind(
                                false,
                                item,
                                false,
                                false,
                                itemView.context
                            )
                        })
                    }

                    is ZheJiang20Xuan5Entity -> {
                        removeAllViews()
                        addView(ZheJiang20Xuan5TrendView(itemView.context).apply {
                            bind(
                                false,
                                item,
                                false,
                                false,
                                itemView.context
                            )
                        })
                    }

                    is DongFang6Jia1Entity -> {
                        removeAllViews()
                        addView(DongFang6Jia1TrendView(itemView.context).apply {
                            bind(
                                false,
                                item,
                                false,
                                false,
                                itemView.context
                            )
                        })
                    }

                    is GuangXiKuaiLeShuangCaiEntity -> {
                        removeAllViews()
                        addView(GuangXiKuaiLeShuangCaiView(itemView.context).apply {
                            bindData(
                                false,
                                item,
                                false,
                                false,
                                itemView.context
                            )
                        })
                    }

                    is HeBei20Xuan5Entity -> {
                        removeAllViews()
                        addView(HeBei20Xuan5ItemView(itemView.context).apply {
                            bind(
                                false,
                                item,
                                false,
                                false,
                                itemView.context
                            )
                        })
                    }

                    is HeBeiPaiLie5Entity -> {
                        removeAllViews()
                        addView(HeBeiPaiLie5ItemView(itemView.context).apply {
                            bind(
                                false,
                                item,
                                false,
                                false,
                                itemView.context
                            )
                        })
                    }

                    is HeBeiPaiLie7Entity -> {
                        removeAllViews()
                        addView(HeBeiPaiLie7ItemView(itemView.context).apply {
                            bind(
                                false,
                                item,
                                false,
                                false,
                                itemView.context
                            )
                        })
                    }

                    is HuaDong15Xuan5Entity -> {
                        removeAllViews()
                        addView(HuaDong15Xuan5ItemView(itemView.context).apply {
                            bind(
                                false,
                                item,
                                false,
                                false,
                                itemView.context
                            )
                        })
                    }

                    is GuangDong36Xuan7Entity -> {
                        removeAllViews()
                        addView(GuangDong36Xuan7View(itemView.context).apply {
                            bindData(
                                false,
                                item,
                                false,
                                false,
                                itemView.context
                            )
                        })
                    }

                    is GuangDongHaoCai1Entity -> {
                        removeAllViews()
                        addView(GuangDongHaoCai1View(itemView.context).apply {
                            bindData(
                                false,
                                item,
                                false,
                                false,
                                itemView.context
                            )
                        })
                    }

                    is HeiLongJiang22Xuan5Entity -> {
                        removeAllViews()
                        addView(HeiLongJiang22Xuan5ItemView(itemView.context).apply {
                            bind(
                                false,
                                item,
                                false,
                                false,
                                itemView.context
                            )
                        })
                    }

                    is HeiLongJiang36Xuan7Entity -> {
                        removeAllViews()
                        addView(HeiLongJiang36Xuan7ItemView(itemView.context).apply {
                            bind(
                                false,
                                item,
                                false,
                                false,
                                itemView.context
                            )
                        })
                    }

                    is HeiLongJiangP62Entity -> {
                        removeAllViews()
                        addView(HeiLongJiangP62ItemView(itemView.context).apply {
                            bind(
                                false,
                                item,
                                false,
                                false,
                                itemView.context
                            )
                        })
                    }

                    is HeNan22Xuan5Entity -> {
                        removeAllViews()
                        addView(HeNan22Xuan5ItemView(itemView.context).apply {
                            bind(
                                false,
                                item,
                                false,
                                false,
                                itemView.context
                            )
                        })
                    }

                    is ShangHaiTianTianCaiXuan4Entity -> {
                        // Adding an entity class means adding a branch like this one plus its
                        // imports; the chosen view class decides whether bind or bindData is the
                        // call to make.
                        removeAllViews()
                        addView(ShangHaiTianTianCaiXuan4View(itemView.context).apply {
                            bind(
                                false,
                                item,
                                false,
                                false,
                                itemView.context
                            )
                        })
                    }
                }

                // Copied to a local so it can be smart-cast to Int, which a mutable property
                // cannot be, and so one value holds for the whole pass. A null variant skips
                // everything below, leaving any padding, margins and background set by an earlier
                // bind of this holder in place.
                val v = variant
                if (v != null) {
                    // Screen density used by every dpToPx call in this block.
                    val density = itemView.resources.displayMetrics.density
                    // Header restyling needs both periodTv and issueToolbarTv in the newly added
                    // view; if either is missing this part is skipped and only the container
                    // styling further down applies. Inside the run block, text, padding and
                    // background refer to issueToolbarTv.
                    container.findViewById<TextView>(R.id.periodTv)?.let { periodTv ->
                        container.findViewById<TextView>(R.id.issueToolbarTv)?.run {
                            // The four views are hidden only if present; each lookup is
                            // independent, so a view lacking some of them still gets the others
                            // hidden.
                            container.findViewById<View>(R.id.toolbarRoot)?.run {
                                visibility = View.GONE
                            }
                            container.findViewById<View>(R.id.pdfQrImg)?.run {
                                visibility = View.GONE
                            }
                            container.findViewById<View>(R.id.pdfQrTextTv)?.run {
                                visibility = View.GONE
                            }
                            container.findViewById<View>(R.id.imageView4)?.run {
                                visibility = View.GONE
                            }
                            // Normalizes the issue label to the spaced form: '第123期' becomes '第
                            // 123 期'. Stripping prefix and suffix and then trimming gives the same
                            // result when the text is already spaced, since ' 123 ' trims to
                            // '123'.
                            text = "第 ${
                                text.toString().removePrefix("第")
                                    .removeSuffix("期").trim()
                            } 期"
                            // Variant 2 gets a warm gray text and fill; every other non-null
                            // variant, 0 and 3 included, shares the blue-gray pair.
                            val h = if (v == 2) "#6B6458" else "#5C7084"
                            val bgHex = if (v == 2) "#EEEAE0" else "#EEF3F7"
                            setTextColor(Color.parseColor(h))
                            // Turns the label into a pill: 8 dp horizontal and 2 dp vertical
                            // padding with an 8 dp corner radius; at density 2 that is 16 px, 4 px
                            // and a 16 px radius.
                            val hPx = dpToPx(8, density)
                            val vPx = dpToPx(2, density)
                            setPadding(hPx, vPx, hPx, vPx)
                            val r = dpToPx(8, density).toFloat()
                            background = GradientDrawable().apply {
                                setColor(Color.parseColor(bgHex))
                                cornerRadius = r
                            }
                            // 号码 TextView 去掉最小宽度、缩小字号
                            periodTv.minWidth = 0
                            // The Kotlin textSize setter calls setTextSize(float), which takes
                            // scaled pixels, so this is 15 sp.
                            periodTv.textSize = 15f
                            // Branch order matters: the isRed cases are tested first, so isRed
                            // with variant 3 gives #7C2633, isRed with variant 0 falls to #B02C3C,
                            // and without isRed, variant 0 or any value other than 2 and 3 gets
                            // #185A8C.
                            val digitHex = when {
                                isRed && v == 2 -> "#44343A"
                                isRed && v == 3 -> "#7C2633"
                                isRed -> "#B02C3C"
                                v == 2 -> "#273947"
                                v == 3 -> "#173F63"
                                else -> "#185A8C"
                            }
                            periodTv.setTextColor(Color.parseColor(digitHex))
                            // 把第一个带权重的子 View 移到第二位
                            val parentLl = periodTv.parent
                            // Only applies when the number sits directly in a LinearLayout; a
                            // child whose params are not LinearLayout.LayoutParams counts as
                            // weight 0 and is never picked.
                            if (parentLl is LinearLayout) {
                                (0 until parentLl.childCount)
                                    .map { parentLl.getChildAt(it) }
                                    .firstOrNull { (it.layoutParams as? LinearLayout.LayoutParams)
                                        ?.weight ?: 0f > 0f }
                                    ?.let { weighted ->
                                        val idx = parentLl.indexOfChild(weighted)
                                        // Remove-then-insert shifts the others: with children
                                        // [A(weighted), B, C], removing A leaves [B, C] and
                                        // inserting at 1 gives [B, A, C]; a weighted child found
                                        // at index 3 goes to index 1 and the former 1 and 2 move
                                        // down one.
                                        if (idx != 1) {
                                            parentLl.removeView(weighted)
                                            parentLl.addView(weighted, 1)
                                        }
                                    }
                            }
                        }
                    }
                    // Container padding of 8 dp horizontal and 3 dp vertical is set for every
                    // non-null variant, 0 included.
                    val tvV = dpToPx(3, density)
                    val tvH = dpToPx(8, density)
                    container.setPadding(tvH, tvV, tvH, tvV)
                    (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                        // Variant 0 gets zero top and bottom margins, every other variant 2 dp
                        // each, e.g. 6 px at density 3.
                        it.topMargin = if (v == 0) 0 else dpToPx(2, density)
                        it.bottomMargin = if (v == 0) 0 else dpToPx(2, density)
                        // Assigning the params back is what makes the view request a new layout
                        // with the changed margins.
                        itemView.layoutParams = it
                    }
                    // Variant 0 removes the container background; it is the only value that does.
                    when (v) {
                        0 -> {
                            container.background = null
                        }

                        else -> {
                            // Zebra striping exists only for variant 2: odd positions such as 1
                            // and 3 get #F2F1EC, even ones white; other variants are white on
                            // every row. Position is the adapter position passed to this bind.
                            val bgColor =
                                if (v == 2 && position % 2 != 0) "#F2F1EC" else "#FFFFFF"
                            // Variants 2 and 3 each have their own stroke color; every other
                            // non-zero value falls to #D8E3EF.
                            val strokeColor = when (v) {
                                2 -> "#D8D4C8"
                                3 -> "#CBD8E6"
                                else -> "#D8E3EF"
                            }
                            // Variant 2 uses a 4 dp corner radius and the others 12 dp; at density
                            // 3 that is 12 px versus 36 px, with a 1 dp outline of 3 px at that
                            // density.
                            val r = dpToPx(if (v == 2) 4 else 12, density).toFloat()
                            val sw = dpToPx(1, density)
                            container.background = GradientDrawable().apply {
                                setColor(Color.parseColor(bgColor))
                                cornerRadius = r
                                setStroke(sw, Color.parseColor(strokeColor))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * There is one view type, so every row gets the same entity_trends layout. attachToRoot is
     * false because RecyclerView adds the item view itself, and passing the parent gives the root
     * RecyclerView.LayoutParams, a MarginLayoutParams subclass, which lets the margin code in
     * onBindViewHolder apply.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LinearViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.entity_trends,
                parent,
                false
            )
        )
    }

    /**
     * Replaces the whole list: clear then addAll, so an empty argument empties the list.
     * notifyDataSetChanged rebinds every visible row, which is also how a new variant or isRed
     * value reaches rows already on screen.
     */
    fun setEntities(tmp: ArrayList<TrendBaseEntity>) {
        entities.clear()
        entities.addAll(tmp)
        notifyDataSetChanged()
    }
}
