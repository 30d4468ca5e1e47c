/*
 * Restyles Android activity windows and their header bars into one look: a blue status-bar strip,
 * a gradient toolbar and white title, back and action controls. applyStatusBarStyle receives a
 * status-bar filler view, sets window colors, sizes the filler to the system status bar and, if
 * the next visible sibling looks like a header, passes it to styleToolbar. buildToolbar builds a
 * header from scratch and runs it through the same styleToolbar pass. styleToolbar picks one back
 * button and one title from all descendants, restyles every view by role and records roles in the
 * tag_header_role tag so later passes recognise them. For RelativeLayout headers,
 * applyFixedLayoutIfNeeded rewires the title's rules so it sits between the left and right groups
 * and stays centered, with page choices keyed on the activity's simple class name.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.text.TextPaint
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.nortaza.caizhantong.R
import kotlin.math.max

object ToolbarStyler {
    private const val TOOLBAR_COLOR = "#2563EB"
    private const val TOOLBAR_COLOR_DARK = "#1D4ED8"
    private const val STATUS_BAR_COLOR = "#2563EB"
    private const val NAV_BAR_COLOR = "#F8FAFC"
    private const val TITLE_COLOR = Color.WHITE
    private const val ACTION_COLOR = Color.WHITE
    private const val ACTION_SUBTITLE_COLOR = "#DBEAFE"
    /**
     * Sizes are in dp and go through dpToPx; icons get (48 - 24) / 2 = 12 dp of padding per side,
     * so a 24 dp glyph fills a 48 dp touch target.
     */
    private const val TOUCH_TARGET_SIZE = 48
    private const val ICON_TOUCH_TARGET_SIZE = 48
    private const val ICON_SIZE = 24
    /**
     * Content backgrounds that setupWindowColors may replace with the page color; a ColorDrawable
     * of any other color, or any non-color drawable, is left in place.
     */
    val lightBackgroundColors = setOf(
        Color.WHITE,
        Color.parseColor("#F5F5F5"),
        Color.parseColor("#ECF0F3"),
        Color.parseColor("#F6F8FC"),
        Color.parseColor("#F8FAFC")
    )
    /**
     * Matched exactly against Activity.javaClass.simpleName, so a subclass with another name is
     * not covered; pages named here keep their own content background.
     */
    val fullScreenActivityNames = setOf(
        "StartActivity",
        "GuideActivity",
        "StoreHomeActivity",
        "StoreScanActivity",
        "AlvaLiaImagePreviewActivity",
        "NumberPickImagePreviewActivity",
        "ImageViewPagerActivity",
        "ClipImageActivity",
        "ImagePaintActivity",
        "VideoPlayActivity"
    )

    /**
     * root is expected to be the status-bar filler placed just above a header in the same parent.
     * Window colors are reset first, then StorePostEditorActivity keeps a white bar with dark
     * icons and returns before any sizing or toolbar styling.
     */
    fun applyStatusBarStyle(context: Context, root: View) {
        setupWindowColors(context)
        val activity = context as? Activity
        val activityName = (context as? Activity)?.javaClass?.simpleName.orEmpty()
        val keepWhiteStatusBar = activityName == "StorePostEditorActivity"
        if (keepWhiteStatusBar) {
            root.setBackgroundColor(Color.WHITE)
            activity?.window?.apply {
                statusBarColor = Color.WHITE
                // OR adds the light-status-bar flag so icons draw dark on white, keeping the other
                // flags that setupWindowColors just set.
                decorView.systemUiVisibility = decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            return
        }
        root.setBackgroundColor(Color.parseColor(STATUS_BAR_COLOR))
        // Without a parent there is no sibling to inspect, so only the background color is
        // applied.
        val parent = root.parent as? ViewGroup ?: return
        val parentIndex = parent.indexOfChild(root)
        // Only GONE siblings are skipped; an INVISIBLE view still becomes the header candidate.
        val nextView = (parentIndex + 1 until parent.childCount)
            .map { parent.getChildAt(it) }
            .firstOrNull { it.visibility != View.GONE }
            ?: return
        if (nextView.layoutParams == null) {
            return
        }

        // Only fixed pixel heights count, because MATCH_PARENT (-1) and WRAP_CONTENT (-2) fail
        // height > 0. Example: 144 px at density 3 is 48 dp, inside 36..72, so the view counts as
        // a toolbar.
        fun isBuiltinToolbarHeight(view: View): Boolean {
            val height = view.layoutParams?.height ?: return false
            if (height > 0) {
                val density = context.resources.displayMetrics.density
                val dp = height / density
                return dp in 36f..72f
            }
            return false
        }

        // A header is a toolbar-height view, the llayoutTitle row buildToolbar makes, or a
        // wrap-content ViewGroup with at most five children that are all TextView or ImageView
        // subclasses. An empty ViewGroup also passes, since all() over no children is true.
        val isHeaderLike = isBuiltinToolbarHeight(nextView) || nextView.id == R.id.llayoutTitle || (nextView.layoutParams?.height == ViewGroup.LayoutParams.WRAP_CONTENT && nextView is ViewGroup && nextView.childCount <= 5 && (0 until nextView.childCount).all { nextView.getChildAt(it) is TextView || nextView.getChildAt(it) is ImageView })
        if (!isHeaderLike) {
            return
        }

        // The filler is resized only once a header is confirmed, so a filler above a non-header
        // keeps its layout height.
        root.layoutParams?.let { params ->
            val statusBarHeight = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            params.height = if (statusBarHeight > 0) {
                context.resources.getDimensionPixelSize(statusBarHeight)
            } else {
                // When the platform dimen is missing, 72 * 4 / 3 = 96 px is used whatever the
                // density.
                72 * 4 / 3
            }
            root.layoutParams = params
        }

        // This page gets the sized filler but keeps its own header styling.
        if (activityName == "ShopDashboardActivity") {
            return
        }

        styleToolbar(context, nextView)
    }

    /**
     * Does nothing for a non-Activity context. The AND with the inverted flag clears dark
     * status-bar icons for the blue bar, and the OR turns on dark navigation-bar icons for the
     * light bar; applyStatusBarStyle may set the status flag back right after.
     */
    fun setupWindowColors(context: Context) {
        val activity = context as? Activity ?: return
        activity.window.apply {
            statusBarColor = Color.parseColor(STATUS_BAR_COLOR)
            navigationBarColor = Color.parseColor(NAV_BAR_COLOR)
            decorView.systemUiVisibility = (decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()) or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }
        // The decor view is painted too, so areas the content does not cover show the page color.
        activity.window.decorView.setBackgroundColor(Color.parseColor(NAV_BAR_COLOR))
        val activityName = activity.javaClass.simpleName.orEmpty()
        // Exact match on the full-screen set, plus suffix and substring rules for video, trends
        // and image-selector pages; only the remaining pages get the page background.
        val shouldInjectPageBackground = activityName !in fullScreenActivityNames &&
            activityName.endsWith("VideoActivity").not() &&
            activityName.endsWith("TrendsActivity").not() &&
            activityName.contains("ImageSelector").not()
        if (shouldInjectPageBackground) {
            val rootContent = activity.findViewById<ViewGroup>(android.R.id.content)
            // Only the first child of android.R.id.content, the layout given to setContentView, is
            // considered.
            val contentView = rootContent?.getChildAt(0)
            if (contentView != null) {
                val bg = contentView.background
                // Replacement is allowed only for no background or a plain color in
                // lightBackgroundColors, so gradients, images and dark colors stay.
                val canStyleBackground = bg == null ||
                    (bg is ColorDrawable && bg.color in lightBackgroundColors)
                if (canStyleBackground) {
                    contentView.setBackgroundColor(Color.parseColor(NAV_BAR_COLOR))
                }
            }
        }
    }

    /**
     * Returns a vertical container: status filler on top, then a 48 dp row of back icon, optional
     * balancing spacer, weighted title, and either a 48 dp filler or the action labels. The row is
     * styled before returning, so callers get a finished header.
     */
    fun buildToolbar(context: Context, title: String, refresh: (() -> Unit)?, actions: List<HeaderAction> = emptyList(), statusView: View = View(context)): LinearLayout {
        (statusView.parent as? ViewGroup)?.removeView(statusView)
        statusView.id = R.id.status_bar_bg
        statusView.setBackgroundColor(Color.parseColor(STATUS_BAR_COLOR))

        val toolbar = LinearLayout(context).apply {
            id = R.id.llayoutTitle
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }

        val iconBack = ImageView(context).apply {
            id = R.id.iconBack
            // styleToolbar gives it the back arrow
            setTag(R.id.tag_header_role, "back")
            // The back click only calls refresh; with a null refresh it does nothing.
            setOnClickListener { refresh?.invoke() }
            val btnSize = dpToPx(context, ICON_TOUCH_TARGET_SIZE)
            toolbar.addView(this, LinearLayout.LayoutParams(btnSize, btnSize))
        }

        // On non-lottery pages with actions, a blank view of (estimated actions width - 48 dp)
        // goes left of the title so the weighted title stays centered between back icon and
        // actions.
        if (!isLotteryPage(context) && actions.isNotEmpty()) {
            val leftActionSlotTotal = run {
                val measurePaint = TextPaint().apply {
                    textSize = 12f * context.resources.displayMetrics.scaledDensity
                }
                // Each estimate mirrors styleToolbar's action styling: max(48 dp, text width at 12
                // sp + 20 dp padding, plus 18 dp for the edit icon on LEFT_ACTION_LABELS). Example
                // at density and scaledDensity 2: a 60 px label gives max(96, 60 + 40) = 100 px;
                // two such actions total 200 px, so the spacer is 200 - 96 = 104 px.
                actions.fold(0) { acc, action ->
                    val minActionWidth = dpToPx(context, TOUCH_TARGET_SIZE)
                    val textWidth = Math.ceil(measurePaint.measureText(action.text).toDouble()).toInt()
                    val labelPadding = dpToPx(context, 20)
                    val iconExtra = if (action.text in LEFT_ACTION_LABELS) dpToPx(context, 14 + 4) else 0
                    acc + max(minActionWidth, textWidth + labelPadding + iconExtra)
                }
            }
            val rightSlot = dpToPx(context, TOUCH_TARGET_SIZE)
            // No spacer is added when the actions fit in the 48 dp that the back icon already
            // takes on the left.
            if (leftActionSlotTotal > rightSlot) {
                toolbar.addView(
                    View(context),
                    LinearLayout.LayoutParams(leftActionSlotTotal - rightSlot, dpToPx(context, TOUCH_TARGET_SIZE))
                )
            }
        }

        TextView(context).apply {
            id = R.id.page_title
            text = title
            // Width 0 with weight 1 gives the title all space left by the fixed-size siblings.
            toolbar.addView(this, LinearLayout.LayoutParams(0, dpToPx(context, TOUCH_TARGET_SIZE), 1f))
        }

        // With no actions, a 48 dp blank mirrors the back icon so the title is centered.
        if (actions.isEmpty()) {
            toolbar.addView(
                View(context),
                LinearLayout.LayoutParams(dpToPx(context, TOUCH_TARGET_SIZE), dpToPx(context, TOUCH_TARGET_SIZE))
            )
        }

        actions.forEach { action ->
            TextView(context).apply {
                text = action.text
                isEnabled = action.enabled
                // Disabled actions are shown at 55% opacity.
                alpha = if (action.enabled) 1f else 0.55f
                setOnClickListener { action.onClick() }
                toolbar.addView(this, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(context, TOUCH_TARGET_SIZE)))
            }
        }

        val container = LinearLayout(context).apply {
            id = R.id.llayoutTitleContainer
            orientation = LinearLayout.VERTICAL
            val sbHeightId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            // Same fallback as in applyStatusBarStyle: 96 px when the platform dimen is missing.
            val statusBarHeight = if (sbHeightId > 0) context.resources.getDimensionPixelSize(sbHeightId) else 72 * 4 / 3
            addView(statusView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight))
            addView(toolbar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(context, TOUCH_TARGET_SIZE)))
        }
        // The back view is found through its role tag; the title is found by largest text size,
        // and when sizes tie maxByOrNull keeps the first, which is the title added before the
        // actions.
        styleToolbar(context, toolbar)
        return container
    }

    /**
     * Returns the resource entry name of the view's id, or an empty string when the lookup throws,
     * as it does for an id with no resource entry.
     */
    fun getViewIdName(view: View): String {
        return runCatching {
            view.resources.getResourceEntryName(view.id)
        }.getOrElse { "" }
    }

    /**
     * Any of three signals marks a back control: a known id name, the back role tag, or trimmed
     * text in BACK_BUTTON_TEXTS. A TextView back button has its text cleared when styled, so the
     * tag is what keeps it recognised on a later pass.
     */
    fun isBackButton(view: View): Boolean {
        return getViewIdName(view) in BACK_BUTTON_IDS ||
            view.getTag(R.id.tag_header_role) == "back" ||
            (view is TextView && view.text.toString().trim() in BACK_BUTTON_TEXTS)
    }

    /**
     * Roles are chosen once, before the loop, from the tree as it is on entry; the loop then
     * changes views in place, so calling it again on the same header is expected to give the same
     * roles through the tags it sets.
     */
    fun styleToolbar(context: Context, content: View) {
        content.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.parseColor(TOOLBAR_COLOR), Color.parseColor(TOOLBAR_COLOR_DARK))
        )
        content.layoutParams?.let { params ->
            params.height = dpToPx(context, TOUCH_TARGET_SIZE)
            content.layoutParams = params
        }
        content.minimumHeight = dpToPx(context, TOUCH_TARGET_SIZE)
        content.elevation = 0f

        // Pre-order list, so the first back button and the first title candidate are the ones
        // nearest the top of the tree.
        val views = collectDescendants(content)
        val backButton = views.firstOrNull { isBackButton(it) }
        val textViews = views.filterIsInstance<TextView>().filterNot { isBackButton(it) || it is EditText }
        // Title priority: the title tag or a known title id, then a TextView centered in a
        // RelativeLayout, then the largest text size.
        val title = textViews.firstOrNull {
            it.getTag(R.id.tag_header_role) == "title" || getViewIdName(it) in HEADER_TITLE_IDS
        } ?: textViews.firstOrNull {
            (it.layoutParams as? RelativeLayout.LayoutParams)?.let { params ->
                params.getRule(RelativeLayout.CENTER_IN_PARENT) != 0 || params.getRule(RelativeLayout.CENTER_HORIZONTAL) != 0
            } ?: false
        } ?: textViews.maxByOrNull { it.textSize }

        // Without a back button the row starts 12 dp in; only lottery pages get an 8 dp end
        // padding.
        content.setPadding(if (backButton == null) dpToPx(context, 12) else 0, 0, if (isLotteryPage(context)) dpToPx(context, 8) else 0, 0)

        views.forEach { view ->
            when {
                // Branch order matters: the title and back button branches come first, so an
                // ImageView back button never falls into the generic icon branch.
                view === title -> {
                    val textView = view as TextView
                    textView.setTag(R.id.tag_header_role, "title")
                    textView.setTextColor(TITLE_COLOR)
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (isLotteryPage(textView.context)) 20f else 18f)
                    textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                    // Lottery pages get a start-aligned 20 sp title; other pages get a centered 18
                    // sp title.
                    textView.gravity = if (isLotteryPage(textView.context)) Gravity.START or Gravity.CENTER_VERTICAL else Gravity.CENTER
                    textView.includeFontPadding = false
                    textView.maxLines = 1
                    textView.ellipsize = TextUtils.TruncateAt.END
                    textView.setPadding(0, 0, 0, 0)
                    textView.layoutParams?.let {
                        it.height = dpToPx(textView.context, TOUCH_TARGET_SIZE)
                        textView.layoutParams = it
                    }
                    // Only LinearLayout params get the 4 dp margins; titles in other parents keep
                    // their margins.
                    when (val layoutParams = textView.layoutParams) {
                        is LinearLayout.LayoutParams -> {
                            layoutParams.marginStart = dpToPx(textView.context, 4)
                            if (!isLotteryPage(textView.context)) {
                                layoutParams.marginEnd = dpToPx(textView.context, 4)
                            }
                            // In a vertical LinearLayout a title without weight is stretched to
                            // full width so its centered gravity spans the row.
                            if (layoutParams.weight == 0f && (textView.parent as? LinearLayout)?.orientation == LinearLayout.VERTICAL) {
                                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                            }
                            textView.layoutParams = layoutParams
                        }
                    }
                }
                view === backButton -> {
                    view.setTag(R.id.tag_header_role, "back")
                    // Spoken label for accessibility, since the view shows only an icon.
                    view.contentDescription = "返回"
                    val iconTouchTarget = dpToPx(view.context, ICON_TOUCH_TARGET_SIZE)
                    view.layoutParams?.let {
                        it.width = iconTouchTarget
                        it.height = iconTouchTarget
                        view.layoutParams = it
                    }
                    val pad = dpToPx(view.context, (ICON_TOUCH_TARGET_SIZE - ICON_SIZE) / 2)
                    view.setPadding(pad, pad, pad, pad)
                    when (view) {
                        is ImageView -> {
                            view.setImageResource(R.drawable.ic_back)
                            view.imageTintList = android.content.res.ColorStateList.valueOf(ACTION_COLOR)
                            view.scaleType = ImageView.ScaleType.FIT_CENTER
                        }
                        is TextView -> {
                            // Text is cleared so only the back drawable shows; the role tag set
                            // above keeps it detectable.
                            view.text = ""
                            view.gravity = Gravity.CENTER
                            view.includeFontPadding = false
                            view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_back, 0, 0, 0)
                        }
                    }
                    // Translucent white ripple; the mask only bounds the ripple to the view and is
                    // not itself drawn, so nothing shows at rest.
                    view.background = RippleDrawable(ColorStateList.valueOf(0x30FFFFFF), null, ColorDrawable(Color.WHITE))
                }
                // Every other ImageView is tinted white, but only direct children of content are
                // resized, padded and tagged as actions; nested icons keep their size.
                view is ImageView -> {
                    view.imageTintList = android.content.res.ColorStateList.valueOf(ACTION_COLOR)
                    if (view.parent == content) {
                        view.setTag(R.id.tag_header_role, "action")
                        val iconTouchTarget = dpToPx(context, ICON_TOUCH_TARGET_SIZE)
                        view.layoutParams?.let {
                            it.width = iconTouchTarget
                            it.height = iconTouchTarget
                            view.layoutParams = it
                        }
                        val pad = dpToPx(context, (ICON_TOUCH_TARGET_SIZE - ICON_SIZE) / 2)
                        view.setPadding(pad, pad, pad, pad)
                        view.scaleType = ImageView.ScaleType.FIT_CENTER
                    }
                }
                view is TextView && view !is EditText -> {
                    // This id keeps its own size and style and only gets the subtitle color;
                    // return@forEach moves on to the next view.
                    if (getViewIdName(view) == "tv_update_time") {
                        view.setTextColor(Color.parseColor(ACTION_SUBTITLE_COLOR))
                        return@forEach
                    }
                    val textView = view as TextView
                    textView.setTag(R.id.tag_header_role, "action")
                    if (textView.text.toString() in LEFT_ACTION_LABELS) {
                        // mutate() keeps the tint from reaching other users of the same drawable.
                        // The 14 dp icon plus 4 dp gap is the 18 dp that buildToolbar reserves.
                        textView.context.getDrawable(R.drawable.ic_edit)?.mutate()?.let { icon ->
                            icon.setTint(ACTION_COLOR)
                            icon.setBounds(0, 0, dpToPx(textView.context, 14), dpToPx(textView.context, 14))
                            textView.setCompoundDrawables(icon, null, null, null)
                            textView.compoundDrawablePadding = dpToPx(textView.context, 4)
                        }
                    }
                    textView.setTextColor(ACTION_COLOR)
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (isLotteryPage(textView.context)) 14f else 12f)
                    textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                    textView.gravity = Gravity.CENTER
                    textView.includeFontPadding = false
                    textView.maxLines = 1
                    textView.ellipsize = TextUtils.TruncateAt.END
                    textView.setPadding(dpToPx(textView.context, 10), 0, dpToPx(textView.context, 10), 0)
                    textView.minWidth = dpToPx(textView.context, TOUCH_TARGET_SIZE)
                    textView.layoutParams?.let {
                        it.height = dpToPx(textView.context, TOUCH_TARGET_SIZE)
                        // A fixed width is only widened: width = max(fixed, text + both 10 dp
                        // paddings). WRAP_CONTENT and MATCH_PARENT are negative and stay as they
                        // are. Example at density 2: fixed 80 px with 70 px of text gives max(80,
                        // 70 + 40) = 110 px.
                        val fixedActionWidth = it.width
                        if (fixedActionWidth > 0) {
                            val textWidth = Math.ceil(textView.paint.measureText(textView.text.toString()).toDouble()).toInt()
                            it.width = max(fixedActionWidth, textWidth + textView.paddingLeft + textView.paddingRight)
                        }
                        textView.layoutParams = it
                    }
                    textView.background = RippleDrawable(ColorStateList.valueOf(0x30FFFFFF), null, ColorDrawable(Color.WHITE))
                }
            }
        }

        // Only RelativeLayout headers get rule rewiring. The walk climbs from the title until the
        // next parent would be content, so the last element is the ancestor that content
        // positions.
        if (content is RelativeLayout && title != null) {
            val titleDirectChild = generateSequence<View>(title) { child ->
                (child.parent as? View)?.takeIf { parent -> parent != content }
            }.last()

            // Guards against the climb stopping at a parent that is not a View before it reaches
            // content.
            if (titleDirectChild.parent == content) {
                applyFixedLayoutIfNeeded(content, titleDirectChild, backButton)
            }
        }
    }

    /**
     * Places titleView between the innermost left and innermost right views with END_OF and
     * START_OF rules, then adds margins so the title text stays centered on screen when one side
     * is wider.
     */
    private fun applyFixedLayoutIfNeeded(
        content: RelativeLayout,
        titleView: View,
        backButton: View?
    ) {
        val otherTopDown = (0 until content.childCount).map { content.getChildAt(it) }.filter { it != titleView }
        // Chain end-aligned views so they line up next to each other instead of overlapping.
        val rightTopViews = otherTopDown.filter { view ->
            getRule(view, RelativeLayout.ALIGN_PARENT_RIGHT) != 0 ||
                getRule(view, RelativeLayout.ALIGN_PARENT_END) != 0
        }.sortedWith(MarginEndComparator)
        // The first view after the sort, the one with the smallest marginEnd, keeps parent-end
        // alignment. Each later view goes START_OF the one before it with its end margins cleared.
        // Ids are generated because the rules refer to them.
        if (rightTopViews.size > 1) {
            rightTopViews.forEachIndexed { index, view ->
                if (view.id == View.NO_ID) {
                    view.id = View.generateViewId()
                }
                if (index > 0) {
                    val params = view.layoutParams as RelativeLayout.LayoutParams
                    params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    params.removeRule(RelativeLayout.ALIGN_PARENT_END)
                    params.addRule(RelativeLayout.START_OF, rightTopViews[index - 1].id)
                    params.marginEnd = 0
                    params.rightMargin = 0
                    view.layoutParams = params
                }
            }
        }

        // Recomputed after the chaining: only the first chained view still aligns to the parent
        // end, and the others rejoin through their START_OF rules in the loop below.
        val rightViews = otherTopDown.filter { view ->
            getRule(view, RelativeLayout.ALIGN_PARENT_RIGHT) != 0 ||
                getRule(view, RelativeLayout.ALIGN_PARENT_END) != 0
        }.toMutableSet()
        val leftViews = otherTopDown.filter { view ->
            view == backButton ||
                getRule(view, RelativeLayout.ALIGN_PARENT_LEFT) != 0 ||
                getRule(view, RelativeLayout.ALIGN_PARENT_START) != 0
        }.toMutableSet()
        // Grow both side groups with views anchored to a member, until every chain is covered.
        repeat(otherTopDown.size) {
            otherTopDown.forEach { view ->
                val startOf = getRuleOrFallback(view, RelativeLayout.START_OF, RelativeLayout.LEFT_OF)
                val endOf = getRuleOrFallback(view, RelativeLayout.END_OF, RelativeLayout.RIGHT_OF)
                if (startOf != 0 && rightViews.isNotEmpty() && rightViews.any { it.id == startOf }) {
                    rightViews += view
                }
                if (endOf != 0 && leftViews.isNotEmpty() && leftViews.any { it.id == endOf }) {
                    leftViews += view
                }
            }
        }
        // The innermost view of a side is the member no other member is anchored to. Example: A at
        // the parent end, B START_OF A, C START_OF B gives C.
        val rightTop = rightViews.firstOrNull { top -> rightViews.none { getRuleOrFallback(it, RelativeLayout.START_OF, RelativeLayout.LEFT_OF) == top.id } }
        val leftTop = leftViews.firstOrNull { top -> leftViews.none { getRuleOrFallback(it, RelativeLayout.END_OF, RelativeLayout.RIGHT_OF) == top.id } }
        // The title's rules need the anchors' ids, so views without one get a generated id.
        listOf(leftTop, rightTop).forEach { view ->
            if (view != null && view.id == View.NO_ID) {
                view.id = View.generateViewId()
            }
        }
        val params = titleView.layoutParams as RelativeLayout.LayoutParams
        // All horizontal rules are cleared first, since a leftover rule such as CENTER_IN_PARENT
        // would conflict with the new anchors.
        listOf(
            RelativeLayout.CENTER_IN_PARENT,
            RelativeLayout.CENTER_HORIZONTAL,
            RelativeLayout.ALIGN_PARENT_END,
            RelativeLayout.ALIGN_PARENT_RIGHT,
            RelativeLayout.ALIGN_PARENT_START,
            RelativeLayout.ALIGN_PARENT_LEFT,
            RelativeLayout.START_OF,
            RelativeLayout.END_OF,
            RelativeLayout.LEFT_OF,
            RelativeLayout.RIGHT_OF
        ).forEach(params::removeRule)
        if (leftTop != null) {
            params.addRule(RelativeLayout.END_OF, leftTop.id)
        } else {
            params.addRule(RelativeLayout.ALIGN_PARENT_START)
        }
        if (rightTop != null) {
            params.addRule(RelativeLayout.START_OF, rightTop.id)
        } else {
            params.addRule(RelativeLayout.ALIGN_PARENT_END)
        }
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        // With alignWithParent, a GONE anchor makes RelativeLayout use the parent edge instead.
        params.alignWithParent = true
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = dpToPx(content.context, TOUCH_TARGET_SIZE)
        params.marginStart = if (leftTop == null) 0 else dpToPx(content.context, 4)
        params.marginEnd = if (rightTop == null) 0 else dpToPx(content.context, 4)
        // The narrower side gets extra margin equal to the width gap. Example: left 48 dp and
        // right 120 dp give rightCenterShift 72 dp, added to marginStart. The shift is applied
        // only if at least 64 dp of title width is left after it.
        if (!isLotteryPage(content.context)) {
            val rightWidth = rightViews.sumOf { measureWidth(content, it) }
            val leftWidth = leftViews.sumOf { measureWidth(content, it) }
            val rightCenterShift = max(0, rightWidth - leftWidth)
            val leftCenterShift = max(0, leftWidth - rightWidth)
            // Uses the screen width in dp, not the header's measured width, because no layout pass
            // has run yet.
            val centeredWidth = dpToPx(content.context, content.resources.configuration.screenWidthDp) -
                leftWidth - rightWidth - params.marginStart - params.marginEnd - rightCenterShift - leftCenterShift
            if (centeredWidth >= dpToPx(content.context, 64)) {
                params.marginStart += rightCenterShift
                params.marginEnd += leftCenterShift
            }
        }
        titleView.layoutParams = params
    }

    /**
     * 0 means the rule is absent or the view is not in a RelativeLayout; for anchor rules a
     * non-zero value is the anchor's id, and for rules like ALIGN_PARENT_END it is
     * RelativeLayout.TRUE.
     */
    fun getRule(view: View, rule: Int): Int {
        return (view.layoutParams as? RelativeLayout.LayoutParams)?.getRule(rule) ?: 0
    }

    /**
     * START_OF and END_OF are read first; LEFT_OF and RIGHT_OF are used only when those are unset.
     */
    fun getRuleOrFallback(view: View, preferredRule: Int, fallbackRule: Int): Int {
        return getRule(view, preferredRule).takeIf { it != 0 } ?: getRule(view, fallbackRule)
    }

    /**
     * Estimates width without a layout pass: GONE gives 0, a fixed layout width is used as is, a
     * TextView gives max(48 dp, text width + compound padding), and any other view counts as 48
     * dp.
     */
    fun measureWidth(content: RelativeLayout, view: View): Int {
        if (view.visibility == View.GONE) return 0
        val layoutParams = view.layoutParams
        if ((layoutParams?.width ?: 0) > 0) return view.layoutParams.width
        return if (view is TextView) {
            val minTextActionWidth = dpToPx(content.context, TOUCH_TARGET_SIZE)
            val textWidth = Math.ceil(view.paint.measureText(view.text.toString()).toDouble()).toInt()
            max(minTextActionWidth, textWidth + view.compoundPaddingLeft + view.compoundPaddingRight)
        } else {
            dpToPx(content.context, TOUCH_TARGET_SIZE)
        }
    }

    /**
     * Pre-order: each child comes right before its own descendants. The view passed in is not
     * included, and a view that is not a ViewGroup gives an empty list.
     */
    fun collectDescendants(view: View): List<View> {
        if (view !is ViewGroup) return emptyList()
        return (0 until view.childCount).flatMap { index ->
            listOf(view.getChildAt(index)) + collectDescendants(view.getChildAt(index))
        }
    }

    /**
     * Truncates toward zero, for example 14 dp at density 2.625 is 36.75, giving 36 px.
     */
    fun dpToPx(context: Context, dp: Int): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density).toInt()
    }

    /**
     * Checks the context's own class name, so a ContextWrapper around an activity reports the
     * wrapper's name and does not match.
     */
    fun isLotteryPage(context: Context): Boolean {
        val name = context.javaClass.simpleName
        return name.contains("AlvaLia") || name.contains("TraditionalFootball") ||
            name.contains("NumberPick") || name == "SelectActivity" ||
            name == "RandomTenActivity" || name.endsWith("TrendsActivity")
    }

    /**
     * Actions with these labels get the edit icon on their left, and buildToolbar reserves 18 dp
     * for it in its width estimate.
     */
    private val LEFT_ACTION_LABELS = setOf("修改记录", "资料记录")
    private val BACK_BUTTON_IDS = setOf("iv_back", "tv_back")
    private val HEADER_TITLE_IDS = setOf("merchant_page_title", "tv_title", "tv_page_title", "tv_store_name")
    /**
     * Compared against trimmed text, so surrounding whitespace does not matter.
     */
    private val BACK_BUTTON_TEXTS = setOf("‹", "< 返回", "返回", "〈")

    /**
     * Sorts by marginEnd in ascending order. Missing margins count as 0.
     */
    private object MarginEndComparator : Comparator<View> {
        // sortedWith is stable, so views with equal marginEnd keep their child order.
        override fun compare(v1: View, v2: View): Int {
            val margin1 = (v1.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
            val margin2 = (v2.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
            return margin1.compareTo(margin2)
        }
    }

    /**
     * buildToolbar as Java callers reach it with Kotlin's default arguments: a null actions list or
     * status view takes the default (mask names the defaulted ones, as in a `$default` bridge).
     */
    @JvmStatic
    fun buildToolbarWithDefaults(context: Context, title: String, refresh: (() -> Any?)?, actions: List<HeaderAction>?, statusView: View?, mask: Int): LinearLayout =
        buildToolbar(context, title, refresh?.let { r -> { r(); Unit } }, actions ?: emptyList(), statusView ?: View(context))
}
