/*
 * Shows one saved number-pick record as a shareable ticket image. onFirstVisible looks up the
 * record by the id passed in the intent, stores it in record and calls renderRecord, which
 * rebuilds the brand header, the summary and every ticket row in code, with sizes from dpToPx. For
 * records with custom periods it also requests the latest draw for a mapped lottery id, and the
 * callback sets filterKeyword and renders again, so the note from getNoteText can differ between
 * the two passes. onContentReady sizes the card to the screen, onPrepareLayout wires the back and
 * share buttons, and onDestroy clears the preview image before recycling its bitmap.
 */
package com.nortaza.caizhantong.ui.activity.tool.select

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.base.BaseActivity
import databinding.ActivityBinding
import app.image.LotteryUtils
import app.callback.ObserverWrapper
import app.network.RequestHelper
import app.numberpick.ImagePreviewClickListener
import app.numberpick.ImagePreviewFactory
import app.numberpick.LotteryType
import app.numberpick.NumberPickRecord
import app.numberpick.NumberPickSerializer
import app.numberpick.PlayMode
import app.numberpick.SortComparator
import app.store.ExportCallback
import app.util.ToastUtil
import app.util.WatermarkHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TreeMap

/**
 * 选号记录图片预览页。
 */
class NumberPickImagePreviewActivity : BaseActivity() {

    /**
     * Lazily inflated on first access; createContentView hands its root to the base class, and
     * renderRecord fills the same instance on every pass.
     */
    val binding by lazy { ActivityBinding.inflate(layoutInflater) }
    /** 预览位图，首次访问时解码。*/
    private val previewBitmap by lazy { ImagePreviewFactory(this, 1).getResult() as android.graphics.Bitmap? }
    /**
     * Stays null when the id lookup fails, and is set before the first render otherwise.
     */
    @JvmField var record: NumberPickRecord? = null
    /**
     * Latest draw issue for the record's lottery. It stays blank until the latest-draw request
     * delivers, and getNoteText treats blank as not yet verified.
     */
    @JvmField var filterKeyword = ""

    override fun onFirstVisible() {
        // A missing extra falls back to an empty id, and the lookup is a linear scan over the
        // records of the current account scope.
        val recordId = intent.getStringExtra("extra_number_pick_record_id") ?: ""
        val found = NumberPickSerializer
            .loadRecords(NumberPickSerializer.getAccountScope())
            .firstOrNull { it.id == recordId }
        // Returning here leaves record unset, so the preview and save actions do nothing.
        if (found == null) {
            ToastUtil.showToast("选号记录不存在")
            finish()
            return
        }
        record = found
        renderRecord(found)
        // Records without custom periods need no latest-draw check, so they are rendered once and
        // no request is sent.
        if (!found.periods.hasCustomPeriods()) return
        // Two lottery codes use different ids on the latest-draw endpoint, so a record with code
        // pls queries pl3 and plw queries pl5, while any other code is sent unchanged.
        val lotteryId = when (found.lottery.code) {
            "pls" -> "pl3"
            "plw" -> "pl5"
            else -> found.lottery.code
        }
        // TreeMap keeps the parameters in key order, ids before limit; limit 1 asks for only the
        // newest draw.
        val params = TreeMap<String, String>()
        params["ids"] = lotteryId
        params["limit"] = "1"
        // 拉取最新一期，用于核对销售期号
        // ExportCallback kind 5 takes the issue of draws[lotteryId][0] as filterKeyword and renders
        // the record again.
        RequestHelper.getCachedRequest("/api/lottery/latest", params)
            .observe(this, ObserverWrapper(ExportCallback(this, lotteryId, found, 5), 5))
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onContentReady() {
        // Caps the card at 340dp but leaves 16dp on each side on narrow screens. dpToPx adds 0.5
        // before truncating, so it rounds to the nearest pixel. At density 2 on a 720px-wide
        // screen, the viewport is 720−64=656px, and the card gets min(680, 656)=656px.
        val viewportWidth = resources.displayMetrics.widthPixels - dpToPx(32)
        binding.contentCard.layoutParams = binding.contentCard.layoutParams.apply {
            width = minOf(dpToPx(340), viewportWidth)
        }
    }

    override fun onPrepareLayout() {
        binding.backButton.setOnClickListener { finish() }
        binding.shareButton.setOnClickListener(ImagePreviewClickListener(this, 1))
    }

    /** dp 转 px。*/
    private fun dpToPx(value: Int): Int =
        (value * resources.displayMetrics.density + 0.5f).toInt()

    /**
     * 行首序号文本。
     */
    private fun createNumberView(value: Int): TextView =
        TextView(this).apply {
            // Zero-pads to two digits, so 3 shows as 03, while values of 100 or more keep all
            // their digits.
            text = value.toString().padStart(2, '0')
            setTextColor(Color.parseColor("#64748B"))
            textSize = 10f
            typeface = Typeface.DEFAULT_BOLD
            gravity = Gravity.CENTER_VERTICAL
            layoutParams =
                LinearLayout.LayoutParams(dpToPx(27), dpToPx(24))
        }

    /**
     * 复式号码的一个区，每行最多 9 个号码。
     */
    private fun createZoneLayout(
        label: String,
        color: String,
        numbers: List<Int>
    ) = LinearLayout(this).apply {
        // Only the first row shows the zone label. Later rows keep an empty label cell of the same
        // 28dp width so their balls line up under the first row.
        orientation = LinearLayout.VERTICAL
        setPadding(dpToPx(26), dpToPx(5), 0, 0)
        // chunked(9) splits the numbers into rows of up to nine, so 12 front numbers give rows of
        // 9 and 3, and an empty list adds no rows.
        numbers.chunked(9).forEachIndexed { rowIndex, rowNumbers ->
            addView(
                LinearLayout(this@NumberPickImagePreviewActivity).apply {
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER_VERTICAL
                    addView(
                        TextView(this@NumberPickImagePreviewActivity).apply {
                            text = if (rowIndex == 0) label else ""
                            setTextColor(Color.parseColor("#64748B"))
                            textSize = 9f
                            gravity = Gravity.CENTER_VERTICAL
                            layoutParams =
                                LinearLayout.LayoutParams(dpToPx(28), dpToPx(23))
                        }
                    )
                    rowNumbers.forEach {
                        addView(createBallView(it, 22, color))
                    }
                }
            )
        }
    }

    /**
     * 圆形号码球。
     */
    private fun createBallView(
        value: Int,
        size: Int,
        color: String
    ): TextView =
        TextView(this).apply {
            text = value.toString().padStart(2, '0')
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            textSize = 9f
            typeface = Typeface.DEFAULT_BOLD
            // Each ball builds its own oval drawable, so the colour set here affects only this
            // ball.
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.parseColor(color))
            }
            layoutParams =
                LinearLayout.LayoutParams(dpToPx(size), dpToPx(size)).apply {
                    // The 2dp right margin spaces balls in a row, so seven 23dp balls take
                    // 7×25=175dp.
                    rightMargin = dpToPx(2)
                }
        }

    /**
     * 多期记录的提示文案，无需提示时为空。
     */
    fun getNoteText(record: NumberPickRecord) =
        if (!record.periods.hasCustomPeriods()) {
            ""
        } else {
            // Returns empty for records without custom periods. Otherwise a non-blank stale
            // warning from the periods wins. Failing that, a record created on an earlier calendar
            // day in the device time zone gets the cross-period warning. A same-day record gets
            // the unverified warning while anchorIssue or filterKeyword is blank. Only a same-day
            // record with both set and no stale warning yields empty text.
            record.periods.staleWarning(filterKeyword).takeUnless { it.isBlank() }
                ?: if (SimpleDateFormat(
                        "yyyy-MM-dd",
                        Locale.CHINA
                    ).format(Date(record.createdAt)) !=
                    SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
                ) {
                    "注意：这是此前保存的选号记录，可能已跨期，请重新核对。"
                } else if (record.periods.anchorIssue.isBlank() ||
                    filterKeyword.isBlank()
                ) {
                    "注意：最新期次尚未核实，请先确认销售期号再使用图片。"
                } else {
                    ""
                }
        }

    /**
     * 渲染记录的全部内容。
     */
    fun renderRecord(record: NumberPickRecord) {
        // Rebuilds every part of the screen from the record, so a second call after filterKeyword
        // arrives replaces the earlier output rather than adding to it.
        val watermarkHelper = WatermarkHelper.INSTANCE
        // 域名为空或为官方域名时不加水印
        val watermarkText = if (!record.brandDomain.isBlank() &&
            record.brandDomain.trim().removePrefix("https://").removePrefix("http://")
                .substringBefore('/') != "official.example"
        ) record.brandName else null
        watermarkHelper.applyWatermark(binding.ticketContainer, watermarkText)
        // The same watermark text is applied to the container's parent as well as to the
        // container.
        watermarkHelper.ensureWatermark(binding.ticketContainer.parent as View, watermarkText)
        binding.brandNameText.text = record.brandName
        binding.domainText.text =
            record.brandDomain
        if (record.brandAvatarUrl.isBlank()) {
            binding.avatarImage.visibility = View.GONE
            binding.avatarText.visibility = View.VISIBLE
            // Falls back to the first two characters of the avatar text, or to a single fixed
            // character when that text is blank.
            binding.avatarText.text = record.brandAvatarText.take(2).ifBlank { "彩" }
        } else {
            binding.avatarText.visibility = View.GONE
            binding.avatarImage.visibility = View.VISIBLE
            LotteryUtils.openArrayPromotionDialog(binding.avatarImage, record.brandAvatarUrl, 2131558401)
        }
        // A null bitmap hides the preview image instead of leaving the view visible and empty.
        previewBitmap?.let {
            binding.previewImage.setImageBitmap(it)
            binding.previewImage.visibility = View.VISIBLE
        } ?: run { binding.previewImage.visibility = View.GONE }
        binding.titleText.text = "${record.lottery.label}自选记录"
        binding.timeText.text =
            "生成时间 ${SimpleDateFormat(
                "yyyy-MM-dd HH:mm",
                Locale.CHINA
            ).format(Date(record.createdAt))}"
        // Gives two lines. The first holds the multiplier, an append tag only for DLT with append
        // set, and the bet count. The second holds the amount, which for custom periods is
        // multiplied by the period count, so 3 periods at 10 show 每期￥10 × 3期 = ￥30.
        binding.summaryText.text =
            "${record.fold}倍${if (
                record.lottery == LotteryType.DLT && record.append
            ) "  追加" else ""}  ${if (record.periods.hasCustomPeriods()) {
                "每期${record.betCount}注"
            } else {
                "${record.betCount}注"
            }}\n${if (record.periods.hasCustomPeriods()) {
                "每期￥${record.amount} × ${record.periods.count}期 = ￥${record.periods.count * record.amount}"
            } else {
                "金额￥${record.amount}"
            }}"
        // Clearing first lets renderRecord run again when the latest draw arrives without
        // duplicating rows.
        binding.ticketContainer.removeAllViews()

        if (record.periods.hasCustomPeriods()) {
            // A non-blank note switches the block to the warning text and background colours and
            // replaces the default heading.
            val note = getNoteText(record)
            binding.ticketContainer.addView(
                TextView(this@NumberPickImagePreviewActivity).apply {
                    text =
                        "${note.ifBlank { "期次安排" }}\n${record.periods.summarize()}\n${record.periods.previewIssues()}\n销售期号请与店主核对，此图不代表已购彩。"
                    textSize = 12f
                    typeface = Typeface.DEFAULT_BOLD
                    setTextColor(Color.parseColor(if (note.isBlank()) "#334155" else "#BE123C"))
                    setPadding(dpToPx(10), dpToPx(12), dpToPx(10), dpToPx(12))
                    background =
                        createBackground(if (note.isBlank()) "#EFF6FF" else "#FFF1F2", null)
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply { bottomMargin = dpToPx(10) }
                }
            )
        }
        // Tickets are sorted once, so the single and multiple lists keep the same relative order.
        // Tickets whose mode is neither SINGLE nor MULTIPLE are not shown.
        val tickets = record.tickets.sortedWith(SortComparator(2))
        val singleTickets = tickets.filter { it.mode == PlayMode.SINGLE }
        val multipleTickets = tickets.filter { it.mode == PlayMode.MULTIPLE }
        // Singles are shown in groups of five. Seven singles give the headers 单式号码 1-5 and 单式号码
        // 6-7, while five or fewer get one plain header.
        singleTickets.chunked(5).forEachIndexed { groupIndex, group ->
            binding.ticketContainer.addView(
                createSectionHeader(
                    if (singleTickets.size <= 5) {
                        "单式号码"
                    } else {
                        "单式号码 ${groupIndex * 5 + 1}-${groupIndex * 5 + group.size}"
                    }
                )
            )
            group.forEachIndexed { itemIndex, ticket ->
                binding.ticketContainer.addView(
                    LinearLayout(this@NumberPickImagePreviewActivity).apply {
                        orientation = LinearLayout.HORIZONTAL
                        gravity = Gravity.CENTER_VERTICAL
                        setPadding(dpToPx(8), dpToPx(7), dpToPx(6), dpToPx(7))
                        background = createBackground("#F8FAFC", "#E2E8F0")
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply { topMargin = dpToPx(5) }
                        // Numbering runs across groups as groupIndex*5+itemIndex+1, so the first
                        // ticket of the second group is 06.
                        addView(createNumberView(groupIndex * 5 + itemIndex + 1))
                        // DLT uses blue front balls and red back balls, and any other lottery
                        // swaps the two colours.
                        val color = if (ticket.lottery == LotteryType.DLT) "#2563EB" else "#EF4444"
                        val backColor = if (ticket.lottery == LotteryType.DLT) "#EF4444" else "#2563EB"
                        ticket.front.forEach { addView(createBallView(it, 23, color)) }
                        addView(
                            View(this@NumberPickImagePreviewActivity).apply {
                                // A 4dp spacer separates the front balls from the back balls.
                                layoutParams = LinearLayout.LayoutParams(dpToPx(4), 1)
                            }
                        )
                        ticket.back.forEach { addView(createBallView(it, 23, backColor)) }
                    }
                )
            }
        }
        if (multipleTickets.isNotEmpty()) {
            multipleTickets.forEachIndexed { index, ticket ->
                binding.ticketContainer.addView(createSectionHeader("复式号码 ${index + 1}"))
                binding.ticketContainer.addView(
                    LinearLayout(this@NumberPickImagePreviewActivity).apply {
                        orientation = LinearLayout.VERTICAL
                        setPadding(dpToPx(8), dpToPx(7), dpToPx(6), dpToPx(8))
                        background = createBackground("#F8FAFC", "#E2E8F0")
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply { topMargin = dpToPx(5) }
                        addView(
                            LinearLayout(this@NumberPickImagePreviewActivity).apply {
                                orientation = LinearLayout.HORIZONTAL
                                gravity = Gravity.CENTER_VERTICAL
                                // Multiple tickets continue the numbering after the singles, so
                                // with seven singles the first multiple ticket is 08.
                                addView(createNumberView(singleTickets.size + index + 1))
                                addView(
                                    TextView(this@NumberPickImagePreviewActivity).apply {
                                        text =
                                            "复式  ${ticket.betCount}注"
                                        setTextColor(Color.parseColor("#475569"))
                                        textSize = 11f
                                        typeface = Typeface.DEFAULT_BOLD
                                    }
                                )
                            }
                        )
                        val color = if (ticket.lottery == LotteryType.DLT) "#2563EB" else "#EF4444"
                        val backColor = if (ticket.lottery == LotteryType.DLT) "#EF4444" else "#2563EB"
                        addView(createZoneLayout("前区", color, ticket.front))
                        addView(createZoneLayout("后区", backColor, ticket.back))
                    }
                )
            }
        }
        // Runs after all rows exist, so the watermark also reaches the views just added.
        watermarkHelper.applyWatermarkRecursive(binding.ticketContainer, watermarkText)
    }

    /**
     * 圆角背景，可带描边。
     */
    private fun createBackground(color: String, border: String?) =
        GradientDrawable().apply {
            // A null border gives a fill with 6dp corners only, as used by the period note;
            // otherwise a 1dp stroke is added.
            setColor(Color.parseColor(color))
            cornerRadius = dpToPx(6).toFloat()
            border?.let { setStroke(dpToPx(1), Color.parseColor(it)) }
        }

    /**
     * 分组标题。
     */
    private fun createSectionHeader(text: String) =
        TextView(this).apply {
            this.text = text
            setTextColor(Color.parseColor("#475569"))
            textSize = 11f
            typeface = Typeface.DEFAULT_BOLD
            setPadding(dpToPx(2), dpToPx(9), 0, dpToPx(2))
        }

    override fun onDestroy() {
        // The image view drops the bitmap before it is recycled, so it never tries to draw a
        // recycled bitmap.
        binding.previewImage.setImageDrawable(null)
        if (previewBitmap?.isRecycled == false) previewBitmap?.recycle()
        super.onDestroy()
    }

    override fun createContentView(): View = binding.root

    override fun getStatusBarView(): View? = binding.statusBar
}
