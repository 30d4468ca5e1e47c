/*
 * Feeds a RecyclerView from trendEntities with two kinds of rows: a TrendsTypeEntity becomes a
 * two-line header whose title is the entity's type text, and any other entity becomes a linear row
 * whose container holds one trend view. For each entity class it recognises, onBindViewHolder cuts
 * the entity's time to its first word and asks DrawSchedule for dates under a fixed name string.
 * It drops the entries equal to that word and stores the rest in that class's list on the shared
 * viewModel. Two flags, built from DrawSchedule.hasDrawToday and whether that list is empty, go to
 * the view's bind or bindData, and the listener field for that class is attached.
 */
package app.provider

import app.trend.listener.TrendItemListener
import app.store.ActionClickListener2

import app.trend.item.DaLeTouTrendView
import app.trend.item.DongFang6Jia1TrendView
import app.trend.item.FuCai3DTrendView
import app.trend.item.FuJian22Xuan5TrendView
import app.trend.item.FuJian31Xuan7View
import app.trend.item.FuJian36Xuan7View
import app.trend.item.GuangDong36Xuan7View
import app.trend.item.GuangDongHaoCai1View
import app.trend.item.GuangXiKuaiLeShuangCaiView
import app.trend.item.HaiNan4Jia1View
import app.trend.item.HeBei20Xuan5ItemView
import app.trend.item.HeBeiPaiLie5ItemView
import app.trend.item.HeBeiPaiLie7ItemView
import app.trend.item.HeNan22Xuan5ItemView
import app.trend.item.HeiLongJiang22Xuan5ItemView
import app.trend.item.HeiLongJiang36Xuan7ItemView
import app.trend.item.HeiLongJiang6Jia1ItemView
import app.trend.item.HeiLongJiangP62ItemView
import app.trend.item.HuaDong15Xuan5ItemView
import app.trend.item.JiangSu7WeiShuItemView
import app.trend.item.KuaiLe8View
import app.trend.item.PaiLieSanView
import app.trend.item.PaiLieWuView
import app.trend.item.QiLeCaiView
import app.trend.item.QiXingCaiView
import app.trend.item.ShangHaiTianTianCaiXuan4View
import app.trend.item.ShuangSeQiuTrendView
import app.trend.item.ZheJiang20Xuan5TrendView

import app.lottery2.DrawSchedule

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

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
import com.nortaza.caizhantong.ui.fragment.trends.TrendsTypeEntity

/**
 * Holds one entity list, one OpenDatesHolder and one nullable listener field per supported entity
 * class. Holders are created per view type, but the trend view inside a linear holder is rebuilt
 * on every bind, not reused.
 */
class TrendsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for every row: adapter position n is index n here. It is created empty on first
     * access, which can be the first getItemCount call. Nothing in this adapter calls a notify
     * method, so code that adds to, removes from or clears this list must notify the adapter
     * itself, or the RecyclerView keeps its old row count and contents.
     */
    val trendEntities by lazy { arrayListOf<TrendBaseEntity>() }

    /**
     * One holder shared by all rows. Each linear branch clears and refills only its own list here.
     * If two rows of the same entity class are bound, the list holds the dates from whichever was
     * bound last, and the emptiness check for that class sees only those dates.
     */
    val viewModel: OpenDatesHolder by lazy { OpenDatesHolder() }

    @JvmField var daLeTouListener: TrendItemListener? = null
    @JvmField var qiXingCaiListener: TrendItemListener? = null
    @JvmField var paiLieSanListener: TrendItemListener? = null
    @JvmField var paiLieWuListener: TrendItemListener? = null
    @JvmField var shuangSeQiuListener: TrendItemListener? = null
    @JvmField var qiLeCaiListener: TrendItemListener? = null
    @JvmField var fuCai3DListener: TrendItemListener? = null
    @JvmField var kuaiLe8Listener: TrendItemListener? = null
    @JvmField var fuJian22Xuan5Listener: TrendItemListener? = null
    @JvmField var fuJian36Xuan7Listener: TrendItemListener? = null
    @JvmField var fuJian31Xuan7Listener: TrendItemListener? = null

    @JvmField var heiLongJiang6Jia1Listener: TrendItemListener? = null

    @JvmField var haiNan4Jia1Listener: TrendItemListener? = null

    @JvmField var jiangSu7WeiShuListener: TrendItemListener? = null

    /**
     * Read by the ZheJiang20Xuan5Entity branch, even though its name is shorter than the entity's.
     */
    @JvmField var zheJiang20Listener: TrendItemListener? = null

    @JvmField var dongFang6Jia1Listener: TrendItemListener? = null
    /**
     * Read by the GuangXiKuaiLeShuangCaiEntity branch.
     */
    @JvmField var guangXiKuaiLeListener: TrendItemListener? = null
    @JvmField var heBei20Xuan5Listener: TrendItemListener? = null
    @JvmField var heBeiPaiLie5Listener: TrendItemListener? = null
    @JvmField var heBeiPaiLie7Listener: TrendItemListener? = null
    @JvmField var huaDong15Xuan5Listener: TrendItemListener? = null

    @JvmField var guangDong36Xuan7Listener: TrendItemListener? = null

    @JvmField var guangDongHaoCai1Listener: TrendItemListener? = null

    @JvmField var heiLongJiang22Xuan5Listener: TrendItemListener? = null
    @JvmField var heiLongJiang36Xuan7Listener: TrendItemListener? = null
    @JvmField var heiLongJiangP62Listener: TrendItemListener? = null

    /**
     * Read by the HeNan22Xuan5Entity branch; note the lower-case "henan" prefix here, unlike the
     * entity and list names.
     */
    @JvmField var henan22Xuan5Listener: TrendItemListener? = null

    /**
     * Read by the ShangHaiTianTianCaiXuan4Entity branch.
     */
    @JvmField var shangHaiListener: TrendItemListener? = null

    @JvmField var fallbackListener: TrendItemListener? = null

    /**
     * Holds only firstWord. Because it lives in the companion, onBindViewHolder calls it without
     * an instance, and Java callers reach it as a static method.
     */
    companion object {
        // Trimmed text up to the first space, or "" for null/blank input
        @JvmStatic
        fun firstWord(s: String?): String {
            // Trimming first means a leading space can never be the first space found. A null
            // input becomes the empty string at this point.
            var str: String? = s?.trim() ?: ""
            // Returns early for blank input, so the non-null assertion on the next line never
            // meets null.
            if (str?.isEmpty() == true) return ""
            // Only the space character counts as a separator; a tab or other whitespace inside the
            // trimmed text stays part of the word. Example: "ab cd ef" gives index 2.
            val index = str!!.indexOf(" ")
            // indexOf gives -1 when no space exists, so the whole trimmed text is returned. With
            // index 2, "ab cd ef" becomes "ab", and "  ab  " trims to "ab" and comes back
            // unchanged.
            if (index > 0) str = str.substring(0, index)
            return str
        }
    }

    /**
     * Reads the live list size on each call, so the count follows trendEntities whenever the
     * RecyclerView asks again.
     */
    override fun getItemCount(): Int = trendEntities.size

    /**
     * Type 0 marks a TrendsTypeEntity header; type 1 covers every other entity, including classes
     * that no branch in onBindViewHolder handles.
     */
    override fun getItemViewType(position: Int): Int {
        return if (trendEntities[position] is TrendsTypeEntity) {
            0
        } else {
            1
        }
    }

    /**
     * Only viewType 1 gets the linear layout; 0, or any other value, falls through to the two-line
     * layout. attachToRoot is false because RecyclerView attaches item views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val linearView = LayoutInflater.from(parent.context).inflate(R.layout.item_trends_linear, parent, false)
            return LinearViewHolder(linearView)
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_trends_two_line, parent, false)
        return TwoLineViewHolder(view)
    }

    /**
     * Dispatches on both the holder class and the item class. Header holders only get a title and
     * a click handler. Linear holders run a chain of class checks in which the first match wins.
     * An item that matches no branch leaves the container holding whatever view it already had.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = trendEntities[position]
        if (holder is TwoLineViewHolder) {
            if (item is TrendsTypeEntity) {
                // A null type skips both assignments, so a recycled holder keeps the title and
                // click listener of the item it showed before.
                val type = item.getType()
                if (type != null) {
                    holder.title.text = type
                    // The click handler goes on the subtitle view, not the title. It receives this
                    // adapter, the constant 27 and the type text. A new listener object replaces
                    // the previous one on each bind.
                    holder.subtitle.setOnClickListener(ActionClickListener2(this, 27, type))
                }
            }
        } else if (holder is LinearViewHolder) {
            // The item view's context is used both to build the child trend view and as the last
            // argument of its bind call.
            val itemView = holder.itemView

            // Every branch follows the same steps, shown here for DaLeTouEntity. It takes the
            // first word of the entity's time, gets draw dates for that word and a name string,
            // and removes entries equal to the word. It refills the matching viewModel list, swaps
            // the container's child and binds the new view with its listener. A new entity class
            // needs its own check here, its own list on OpenDatesHolder and its own listener
            // field. The list refill must stay before the flag computation, because the flag reads
            // that list.
            if (item is DaLeTouEntity) {
                // When item.time is null or blank, firstWord returns "" and that value goes to
                // DrawSchedule unchanged.
                val firstWord = firstWord(item.time)
                // filterNot keeps every entry except those equal to firstWord. If the result
                // contains the entity's own first word, it is removed, and duplicates of it are
                // removed too.
                val drawDates = DrawSchedule.getDrawDates(firstWord, "大乐透").filterNot { it == firstWord }
                // Clearing before addAll keeps dates from an earlier bind of this class out of the
                // shared list.
                viewModel.daLeDaoOpenDates.clear()
                viewModel.daLeDaoOpenDates.addAll(drawDates)
                // A recycled holder still contains the view from its previous item. Removing it
                // first leaves exactly one trend view in the container after addView.
                holder.container.removeAllViews()
                // A fresh view is built on every bind, so no view state carries over from the
                // previous item bound to this holder.
                val daLeTouTrendView = DaLeTouTrendView(itemView.context)
                val hasDraw = DrawSchedule.hasDrawToday("大乐透") //今天是否开奖
                // True only when DrawSchedule reports a draw today and the filtered list just
                // stored is empty. Any remaining date makes it false, even on a draw day.
                // hasDrawToday is queried once for each of the two flags.
                val hasDrawToday = DrawSchedule.hasDrawToday("大乐透") && viewModel.daLeDaoOpenDates.isEmpty()//如果今天开奖未揭晓
                // The argument order is a fixed true, the entity, the plain draw-today flag, the
                // combined flag, then the context. Every branch below keeps this order.
                daLeTouTrendView.bind(true, item, hasDraw, hasDrawToday, itemView.context)
                // Passes whatever daLeTouListener holds at this moment, possibly null.
                daLeTouTrendView.setListener(daLeTouListener)
                holder.container.addView(daLeTouTrendView)
            } else if (item is QiXingCaiEntity) {
                val firstWord = firstWord(item.time)
                val drawDates = DrawSchedule.getDrawDates(firstWord, "七星彩").filterNot { it == firstWord }
                viewModel.qiXingCaiOpenDates.clear()
                viewModel.qiXingCaiOpenDates.addAll(drawDates)
                holder.container.removeAllViews()
                val qiXingCaiView = QiXingCaiView(itemView.context)
                val hasDraw = DrawSchedule.hasDrawToday("七星彩") //今天是否开奖
                // As in every branch, the list this flag checks is the one refilled a few lines
                // above for the same class, not a list from another class.
                val hasDrawToday = DrawSchedule.hasDrawToday("七星彩") && viewModel.qiXingCaiOpenDates.isEmpty()//如果今天开奖未揭晓
                qiXingCaiView.bind(true, item, hasDraw, hasDrawToday, itemView.context)
                qiXingCaiView.setListener(qiXingCaiListener)
                holder.container.addView(qiXingCaiView)
            } else if (item is PaiLieSanEntity) {
                val firstWord = firstWord(item.time)
                val drawDates = DrawSchedule.getDrawDates(firstWord, "排列三").filterNot { it == firstWord }
                viewModel.paiLieSanOpenDates.clear()
                viewModel.paiLieSanOpenDates.addAll(drawDates)
                holder.container.removeAllViews()
                val paiLieSanView = PaiLieSanView(itemView.context)
                val hasDraw = DrawSchedule.hasDrawToday("排列三") //今天是否开奖
                val hasDrawToday = DrawSchedule.hasDrawToday("排列三") && viewModel.paiLieSanOpenDates.isEmpty()//如果今天开奖未揭晓
                paiLieSanView.bind(true, item, hasDraw, hasDrawToday, itemView.context)
                paiLieSanView.setListener(paiLieSanListener)
                holder.container.addView(paiLieSanView)
            } else if (item is PaiLieWuEntity) {
                val firstWord = firstWord(item.time)
                val drawDates = DrawSchedule.getDrawDates(firstWord, "排列五").filterNot { it == firstWord }
                viewModel.paiLieWuOpenDates.clear()
                viewModel.paiLieWuOpenDates.addAll(drawDates)
                holder.container.removeAllViews()
                val paiLieWuView = PaiLieWuView(itemView.context)
                val hasDraw = DrawSchedule.hasDrawToday("排列五") //今天是否开奖
                val hasDrawToday = DrawSchedule.hasDrawToday("排列五") && viewModel.paiLieWuOpenDates.isEmpty()//如果今天开奖未揭晓
                paiLieWuView.bind(true, item, hasDraw, hasDrawToday, itemView.context)
                paiLieWuView.setListener(paiLieWuListener)
                holder.container.addView(paiLieWuView)
            } else if (item is ShuangSeQiuEntity) {
                val firstWord = firstWord(item.time)
                val drawDates = DrawSchedule.getDrawDates(firstWord, "双色球").filterNot { it == firstWord }
                viewModel.shuangSeQiuOpenDates.clear()
                viewModel.shuangSeQiuOpenDates.addAll(drawDates)
                holder.container.removeAllViews()
                val shuangSeQiuView = ShuangSeQiuTrendView(itemView.context)
                val hasDraw = DrawSchedule.hasDrawToday("双色球") //今天是否开奖
                val hasDrawToday = DrawSchedule.hasDrawToday("双色球") && viewModel.shuangSeQiuOpenDates.isEmpty()//如果今天开奖未揭晓
                shuangSeQiuView.bind(true, item, hasDraw, hasDrawToday, itemView.context)
                shuangSeQiuView.setListener(shuangSeQiuListener)
                holder.container.addView(shuangSeQiuView)
            } else if (item is QiLeCaiEntity) {
                val firstWord = firstWord(item.time)
                val drawDates = DrawSchedule.getDrawDates(firstWord, "七乐彩").filterNot { it == firstWord }
                viewModel.qiLeCaiOpenDates.clear()
                viewModel.qiLeCaiOpenDates.addAll(drawDates)
                holder.container.removeAllViews()
                val qiLeCaiView = QiLeCaiView(itemView.context)
                val hasDraw = DrawSchedule.hasDrawToday("七乐彩") //今天是否开奖
                val hasDrawToday = DrawSchedule.hasDrawToday("七乐彩") && viewModel.qiLeCaiOpenDates.isEmpty()//如果今天开奖未揭晓
                qiLeCaiView.bind(true, item, hasDraw, hasDrawToday, itemView.context)
                qiLeCaiView.setListener(qiLeCaiListener)
                holder.container.addView(qiLeCaiView)
            } else if (item is FuCai3DEntity) {
                val firstWord = firstWord(item.time)
                val drawDates = DrawSchedule.getDrawDates(firstWord, "福彩3D").filterNot { it == firstWord }
                viewModel.fuCai3DOpenDates.clear()
                viewModel.fuCai3DOpenDates.addAll(drawDates)
                holder.container.removeAllViews()
                val fuCai3DView = FuCai3DTrendView(itemView.context)
                val hasDraw = DrawSchedule.hasDrawToday("福彩3D") //今天是否开奖
                val hasDrawToday = DrawSchedule.hasDrawToday("福彩3D") && viewModel.fuCai3DOpenDates.isEmpty()//如果今天开奖未揭晓
                fuCai3DView.bind(true, item, hasDraw, hasDrawToday, itemView.context)
                fuCai3DView.setListener(fuCai3DListener)
                holder.container.addView(fuCai3DView)
            } else if (item is KuaiLe8Entity) {
                val firstWord = firstWord(item.time)
                val drawDates = DrawSchedule.getDrawDates(firstWord, "快乐8").filterNot { it == firstWord }
                viewModel.kuaiLe8OpenDates.clear()
                viewModel.kuaiLe8OpenDates.addAll(drawDates)
                holder.container.removeAllViews()
                val kuaiLe8View = KuaiLe8View(itemView.context)
                val hasDraw = DrawSchedule.hasDrawToday("快乐8") //今天是否开奖
                val hasDrawToday = DrawSchedule.hasDrawToday("快乐8") && viewModel.kuaiLe8OpenDates.isEmpty()//如果今天开奖未揭晓
                kuaiLe8View.bind(true, item, hasDraw, hasDrawToday, itemView.context)
                kuaiLe8View.setListener(kuaiLe8Listener)
                holder.container.addView(kuaiLe8View)
            } else if (item is FuJian22Xuan5Entity) {
                val firstWord = firstWord(item.time)
                val drawDates = DrawSchedule.getDrawDates(firstWord, "福建22选5").filterNot { it == firstWord }
                viewModel.fuJian22Xuan5OpenDates.clear()
                viewModel.fuJian22Xuan5OpenDates.addAll(drawDates)
                holder.container.removeAllViews()
                val fuJian22Xuan5View = FuJian22Xuan5TrendView(itemView.context)
                val hasDraw = DrawSchedule.hasDrawToday("福建22选5") //今天是否开奖
                val hasDrawToday = DrawSchedule.hasDrawToday("福建22选5") && viewModel.fuJian22Xuan5OpenDates.isEmpty()//如果今天开奖未揭晓
                fuJian22Xuan5View.bind(true, item, hasDraw, hasDrawToday, itemView.context)
                fuJian22Xuan5View.setListener(fuJian22Xuan5Listener)
                holder.container.addView(fuJian22Xuan5View)
            } else if (item is FuJian36Xuan7Entity) {
                val firstWord = firstWord(item.time)
                val drawDates = DrawSchedule.getDrawDates(firstWord, "福建36选7").filterNot { it == firstWord }
                viewModel.fuJian36Xuan7OpenDates.clear()
                viewModel.fuJian36Xuan7OpenDates.addAll(drawDates)
                holder.container.removeAllViews()
                val fuJian36Xuan7View = FuJian36Xuan7View(itemView.context)
                val hasDraw = DrawSchedule.hasDrawToday("福建36选7") //今天是否开奖
                val hasDrawToday = DrawSchedule.hasDrawToday("福建36选7") && viewModel.fuJian36Xuan7OpenDates.isEmpty()//如果今天开奖未揭晓
                // bindData takes the same five arguments, in the same order, as bind in the other
                // branches.
                fuJian36Xuan7View.bindData(true, item, hasDraw, hasDrawToday, itemView.context)
                fuJian36Xuan7View.setListener(fuJian36Xuan7Listener)
                holder.container.addView(fuJian36Xuan7View)
            } else if (item is FuJian31Xuan7Entity) {
                val firstWord = firstWord(item.time)
                val drawDates = DrawSchedule.getDrawDates(firstWord, "福建31选7").filterNot { it == firstWord }
                viewModel.fuJian31Xuan7OpenDates.clear()
                viewModel.fuJian31Xuan7OpenDates.addAll(drawDates)
                holder.container.removeAllViews()
                val fuJian31Xuan7View = FuJian31Xuan7View(itemView.context)
                val hasDraw = DrawSchedule.hasDrawToday("福建31选7") //今天是否开奖
                val hasDrawToday = DrawSchedule.hasDrawToday("福建31选7") && viewModel.fuJian31Xuan7OpenDates.isEmpty()//如果今天开奖未揭晓
                fuJian31Xuan7View.bindData(true, item, hasDraw, hasDrawToday, itemView.context)
                fuJian31Xuan7View.setListener(fuJian31Xuan7Listener)
                holder.container.addView(fuJian31Xuan7View)
            } else if (item is HeiLongJiang6Jia1Entity) {
                val firstWord = firstWord(item.time)
                val drawDates = DrawSchedule.getDrawDates(firstWord, "黑龙江6+1").filterNot { it == firstWord }
                viewModel.heiLongJiang6Jia1OpenDates.clear()
                viewModel.heiLongJiang6Jia1OpenDates.addAll(drawDates)
                holder.container.removeAllViews()
                val heiLongJiang6Jia1View = HeiLongJiang6Jia1ItemView(itemView.context)
                val hasDraw = DrawSchedule.hasDrawToday("黑龙江6+1") //今天是否开奖
                val hasDrawToday = DrawSchedule.hasDrawToday("黑龙江6+1") && viewModel.heiLongJiang6Jia1OpenDates.isEmpty()//如果今天开奖未揭晓
                heiLongJiang6Jia1View.bind(true, item, hasDraw, hasDrawToday, itemView.context)
                heiLongJiang6Jia1View.setListener(heiLongJiang6Jia1Listener)
                holder.container.addView(heiLongJiang6Jia1View)
            } else if (item is HaiNan4Jia1Entity) {
                val firstWord = firstWord(item.time)
                val drawDates = DrawSchedule.getDrawDates(firstWord, "海南4+1").filterNot { it == firstWord }
                viewModel.haiNan4Jia1OpenDates.clear()
                viewModel.haiNan4Jia1OpenDates.addAll(drawDates)
                holder.container.removeAllViews()
                val haiNan4Jia1View = HaiNan4Jia1View(itemView.context)
                val hasDraw = DrawSchedule.hasDrawToday("海南4+1") //今天是否开奖
                val hasDrawToday = DrawSchedule.hasDrawToday("海南4+1") && viewModel.haiNan4Jia1OpenDates.isEmpty()//如果今天开奖未揭晓
                haiNan4Jia1View.bindData(true, item, hasDraw, hasDrawToday, itemView.context)
                haiNan4Jia1View.setListener(haiNan4Jia1Listener)
                holder.container.addView(haiNan4Jia1View)
            } else if (item is JiangSu7WeiShuEntity) {
                val firstWord = firstWord(item.time)
                val drawDates = DrawSchedule.getDrawDates(firstWord, "江苏7位数").filterNot { it == firstWord }
                viewModel.jiangSu7WeiShuOpenDates.clear()
                viewModel.jiangSu7WeiShuOpenDates.addAll(drawDates)
                holder.container.removeAllViews()
                val jiangSu7WeiShuView = JiangSu7WeiShuItemView(itemView.context)
                val hasDraw = DrawSchedule.hasDrawToday("江苏7位数") //今天是否开奖
                val hasDrawToday = DrawSchedule.hasDrawToday("江苏7位数") && viewModel.jiangSu7WeiShuOpenDates.isEmpty()//如果今天开奖未揭晓
                jiangSu7WeiShuView.bind(true, item, hasDraw, hasDrawToday, itemView.context)
                jiangSu7WeiShuView.setListener(jiangSu7WeiShuListener)
                holder.container.addView(jiangSu7WeiShuView)
            } else if (item is ZheJiang20Xuan5Entity) {
                val firstWord = firstWord(item.time)
                val drawDates = DrawSchedule.getDrawDates(firstWord, "浙江20选5").filterNot { it == firstWord }
                viewModel.zheJiang20Xuan5OpenDates.clear()
                viewModel.zheJiang20Xuan5OpenDates.addAll(drawDates)
                holder.container.removeAllViews()
                val zheJiang20Xuan5View = ZheJiang20Xuan5TrendView(itemView.context)
                val hasDraw = DrawSchedule.hasDrawToday("浙江20选5") //今天是否开奖
                val hasDrawToday = DrawSchedule.hasDrawToday("浙江20选5") && viewModel.zheJiang20Xuan5OpenDates.isEmpty()//如果今天开奖未揭晓
                zheJiang20Xuan5View.bind(true, item, hasDraw, hasDrawToday, itemView.context)
                zheJiang20Xuan5View.setListener(zheJiang20Listener)
                holder.container.addView(zheJiang20Xuan5View)
            } else if (item is DongFang6Jia1Entity) {
                val firstWord = firstWord(item.time)
                val drawDates = DrawSchedule.getDrawDates(firstWord, "东方6+1").filterNot { it == firstWord }
                viewModel.dongFang6Jia1OpenDates.clear()
                viewModel.dongFang6Jia1OpenDates.addAll(drawDates)
                holder.container.removeAllViews()
                val dongFang6Jia1View = DongFang6Jia1TrendView(itemView.context)
                val hasDraw = DrawSchedule.hasDrawToday("东方6+1") //今天是否开奖
                val hasDrawToday = DrawSchedule.hasDrawToday("东方6+1") && viewModel.dongFang6Jia1OpenDates.isEmpty()//如果今天开奖未揭晓
                dongFang6Jia1View.bind(true, item, hasDraw, hasDrawToday, itemView.context)
                dongFang6Jia1View.setListener(dongFang6Jia1Listener)
                holder.container.addView(dongFang6Jia1View)
            } else if (item is GuangXiKuaiLeShuangCaiEntity) {
                val firstWord = firstWord(item.time)
                val drawDates = DrawSchedule.getDrawDates(firstWord, "广西快乐双彩").filterNot { it == firstWord }
                viewModel.guangXiKuaiLeShuangCaiOpenDates.clear()
                viewModel.guangXiKuaiLeShuangCaiOpenDates.addAll(drawDates)
                holder.container.removeAllViews()
                val guangXiView = GuangXiKuaiLeShuangCaiView(itemView.context)
                val hasDraw = DrawSchedule.hasDrawToday("广西快乐双彩") //今天是否开奖
                val hasDrawToday = DrawSchedule.hasDrawToday("广西快乐双彩") && viewModel.guangXiKuaiLeShuangCaiOpenDates.isEmpty()//如果今天开奖未揭晓
                guangXiView.bindData(true, item, hasDraw, hasDrawToday, itemView.context)
                guangXiView.setListener(guangXiKuaiLeListener)
                holder.container.addView(guangXiView)
            } else if (item is HeBei20Xuan5Entity) {
                val firstWord = firstWord(item.time)
                val drawDates = DrawSchedule.getDrawDates(firstWord, "河北20选5").filterNot { it == firstWord }
                viewModel.heBei20Xuan5OpenDates.clear()
                viewModel.heBei20Xuan5OpenDates.addAll(drawDates)
                holder.container.removeAllViews()
                val heBei20Xuan5View = HeBei20Xuan5ItemView(itemView.context)
                val hasDraw = DrawSchedule.hasDrawToday("河北20选5") //今天是否开奖
                val hasDrawToday = DrawSchedule.hasDrawToday("河北20选5") && viewModel.heBei20Xuan5OpenDates.isEmpty()//如果今天开奖未揭晓
                heBei20Xuan5View.bind(true, item, hasDraw, hasDrawToday, itemView.context)
                heBei20Xuan5View.setListener(heBei20Xuan5Listener)
                holder.container.addView(heBei20Xuan5View)
            } else if (item is HeBeiPaiLie5Entity) {
                val firstWord = firstWord(item.time)
                val drawDates = DrawSchedule.getDrawDates(firstWord, "河北排列五").filterNot { it == firstWord }
                viewModel.heBeiPaiLie5OpenDates.clear()
                viewModel.heBeiPaiLie5OpenDates.addAll(drawDates)
                holder.container.removeAllViews()
                val heBeiPaiLie5View = HeBeiPaiLie5ItemView(itemView.context)
                val hasDraw = DrawSchedule.hasDrawToday("河北排列五") //今天是否开奖
                val hasDrawToday = DrawSchedule.hasDrawToday("河北排列五") && viewModel.heBeiPaiLie5OpenDates.isEmpty()//如果今天开奖未揭晓
                heBeiPaiLie5View.bind(true, item, hasDraw, hasDrawToday, itemView.context)
                heBeiPaiLie5View.setListener(heBeiPaiLie5Listener)
                holder.container.addView(heBeiPaiLie5View)
            } else if (item is HeBeiPaiLie7Entity) {
                val firstWord = firstWord(item.time)
                val drawDates = DrawSchedule.getDrawDates(firstWord, "河北排列七").filterNot { it == firstWord }
                viewModel.heBeiPaiLie7OpenDates.clear()
                viewModel.heBeiPaiLie7OpenDates.addAll(drawDates)
                holder.container.removeAllViews()
                val heBeiPaiLie7View = HeBeiPaiLie7ItemView(itemView.context)
                val hasDraw = DrawSchedule.hasDrawToday("河北排列七") //今天是否开奖
                val hasDrawToday = DrawSchedule.hasDrawToday("河北排列七") && viewModel.heBeiPaiLie7OpenDates.isEmpty()//如果今天开奖未揭晓
                heBeiPaiLie7View.bind(true, item, hasDraw, hasDrawToday, itemView.context)
                heBeiPaiLie7View.setListener(heBeiPaiLie7Listener)
                holder.container.addView(heBeiPaiLie7View)
            } else if (item is HuaDong15Xuan5Entity) {
                val firstWord = firstWord(item.time)
                val drawDates = DrawSchedule.getDrawDates(firstWord, "华东15选5").filterNot { it == firstWord }
                viewModel.huaDong15Xuan5OpenDates.clear()
                viewModel.huaDong15Xuan5OpenDates.addAll(drawDates)
                holder.container.removeAllViews()
                val huaDong15Xuan5View = HuaDong15Xuan5ItemView(itemView.context)
                val hasDraw = DrawSchedule.hasDrawToday("华东15选5") //今天是否开奖
                val hasDrawToday = DrawSchedule.hasDrawToday("华东15选5") && viewModel.huaDong15Xuan5OpenDates.isEmpty()//如果今天开奖未揭晓
                huaDong15Xuan5View.bind(true, item, hasDraw, hasDrawToday, itemView.context)
                huaDong15Xuan5View.setListener(huaDong15Xuan5Listener)
                holder.container.addView(huaDong15Xuan5View)
            } else if (item is GuangDong36Xuan7Entity) {
                val firstWord = firstWord(item.time)
                val drawDates = DrawSchedule.getDrawDates(firstWord, "广东36选7").filterNot { it == firstWord }
                viewModel.guangDong36Xuan7OpenDates.clear()
                viewModel.guangDong36Xuan7OpenDates.addAll(drawDates)
                holder.container.removeAllViews()
                val guangDong36Xuan7View = GuangDong36Xuan7View(itemView.context)
                val hasDraw = DrawSchedule.hasDrawToday("广东36选7") //今天是否开奖
                val hasDrawToday = DrawSchedule.hasDrawToday("广东36选7") && viewModel.guangDong36Xuan7OpenDates.isEmpty()//如果今天开奖未揭晓
                guangDong36Xuan7View.bindData(true, item, hasDraw, hasDrawToday, itemView.context)
                guangDong36Xuan7View.setListener(guangDong36Xuan7Listener)
                holder.container.addView(guangDong36Xuan7View)
            } else if (item is GuangDongHaoCai1Entity) {
                val firstWord = firstWord(item.time)
                val drawDates = DrawSchedule.getDrawDates(firstWord, "广东好彩1").filterNot { it == firstWord }
                viewModel.guangDongHaoCai1OpenDates.clear()
                viewModel.guangDongHaoCai1OpenDates.addAll(drawDates)
                holder.container.removeAllViews()
                val haoCaiView = GuangDongHaoCai1View(itemView.context)
                val hasDraw = DrawSchedule.hasDrawToday("广东好彩1") //今天是否开奖
                val hasDrawToday = DrawSchedule.hasDrawToday("广东好彩1") && viewModel.guangDongHaoCai1OpenDates.isEmpty()//如果今天开奖未揭晓
                haoCaiView.bindData(true, item, hasDraw, hasDrawToday, itemView.context)
                haoCaiView.setListener(guangDongHaoCai1Listener)
                holder.container.addView(haoCaiView)
            } else if (item is HeiLongJiang22Xuan5Entity) {
                val firstWord = firstWord(item.time)
                val drawDates = DrawSchedule.getDrawDates(firstWord, "黑龙江22选5").filterNot { it == firstWord }
                viewModel.heiLongJiang22Xuan5OpenDates.clear()
                viewModel.heiLongJiang22Xuan5OpenDates.addAll(drawDates)
                holder.container.removeAllViews()
                val heiLongJiang22Xuan5View = HeiLongJiang22Xuan5ItemView(itemView.context)
                val hasDraw = DrawSchedule.hasDrawToday("黑龙江22选5") //今天是否开奖
                val hasDrawToday = DrawSchedule.hasDrawToday("黑龙江22选5") && viewModel.heiLongJiang22Xuan5OpenDates.isEmpty()//如果今天开奖未揭晓
                heiLongJiang22Xuan5View.bind(true, item, hasDraw, hasDrawToday, itemView.context)
                heiLongJiang22Xuan5View.setListener(heiLongJiang22Xuan5Listener)
                holder.container.addView(heiLongJiang22Xuan5View)
            } else if (item is HeiLongJiang36Xuan7Entity) {
                val firstWord = firstWord(item.time)
                val drawDates = DrawSchedule.getDrawDates(firstWord, "黑龙江36选7").filterNot { it == firstWord }
                viewModel.heiLongJiang36Xuan7OpenDates.clear()
                viewModel.heiLongJiang36Xuan7OpenDates.addAll(drawDates)
                holder.container.removeAllViews()
                val heiLongJiang36Xuan7View = HeiLongJiang36Xuan7ItemView(itemView.context)
                val hasDraw = DrawSchedule.hasDrawToday("黑龙江36选7") //今天是否开奖
                val hasDrawToday = DrawSchedule.hasDrawToday("黑龙江36选7") && viewModel.heiLongJiang36Xuan7OpenDates.isEmpty()//如果今天开奖未揭晓
                heiLongJiang36Xuan7View.bind(true, item, hasDraw, hasDrawToday, itemView.context)
                heiLongJiang36Xuan7View.setListener(heiLongJiang36Xuan7Listener)
                holder.container.addView(heiLongJiang36Xuan7View)
            } else if (item is HeiLongJiangP62Entity) {
                val firstWord = firstWord(item.time)
                val drawDates = DrawSchedule.getDrawDates(firstWord, "黑龙江P62").filterNot { it == firstWord }
                viewModel.heiLongJiangP62OpenDates.clear()
                viewModel.heiLongJiangP62OpenDates.addAll(drawDates)
                holder.container.removeAllViews()
                val heiLongJiangP62View = HeiLongJiangP62ItemView(itemView.context)
                val hasDraw = DrawSchedule.hasDrawToday("黑龙江P62") //今天是否开奖
                val hasDrawToday = DrawSchedule.hasDrawToday("黑龙江P62") && viewModel.heiLongJiangP62OpenDates.isEmpty()//如果今天开奖未揭晓
                heiLongJiangP62View.bind(true, item, hasDraw, hasDrawToday, itemView.context)
                heiLongJiangP62View.setListener(heiLongJiangP62Listener)
                holder.container.addView(heiLongJiangP62View)
            } else if (item is HeNan22Xuan5Entity) {
                val firstWord = firstWord(item.time)
                val drawDates = DrawSchedule.getDrawDates(firstWord, "河南22选5").filterNot { it == firstWord }
                viewModel.heNan22Xuan5OpenDates.clear()
                viewModel.heNan22Xuan5OpenDates.addAll(drawDates)
                holder.container.removeAllViews()
                val henan22Xuan5View = HeNan22Xuan5ItemView(itemView.context)
                val hasDraw = DrawSchedule.hasDrawToday("河南22选5") //今天是否开奖
                val hasDrawToday = DrawSchedule.hasDrawToday("河南22选5") && viewModel.heNan22Xuan5OpenDates.isEmpty()//如果今天开奖未揭晓
                henan22Xuan5View.bind(true, item, hasDraw, hasDrawToday, itemView.context)
                henan22Xuan5View.setListener(henan22Xuan5Listener)
                holder.container.addView(henan22Xuan5View)
            } else if (item is ShangHaiTianTianCaiXuan4Entity) {
                val firstWord = firstWord(item.time)
                val drawDates = DrawSchedule.getDrawDates(firstWord, "上海天天彩选4").filterNot { it == firstWord }
                viewModel.shangHaiTianTianCaiXuan4OpenDates.clear()
                viewModel.shangHaiTianTianCaiXuan4OpenDates.addAll(drawDates)
                holder.container.removeAllViews()
                val shangHaiTianTianCaiXuan4View = ShangHaiTianTianCaiXuan4View(itemView.context)
                val hasDraw = DrawSchedule.hasDrawToday("上海天天彩选4") //今天是否开奖
                val hasDrawToday = DrawSchedule.hasDrawToday("上海天天彩选4") && viewModel.shangHaiTianTianCaiXuan4OpenDates.isEmpty()//如果今天开奖未揭晓
                shangHaiTianTianCaiXuan4View.bind(true, item, hasDraw, hasDrawToday, itemView.context)
                // Attaches shangHaiListener, which is the field for this entity class despite its
                // short name.
                shangHaiTianTianCaiXuan4View.setListener(shangHaiListener)
                holder.container.addView(shangHaiTianTianCaiXuan4View)
            }
        }
    }
}
