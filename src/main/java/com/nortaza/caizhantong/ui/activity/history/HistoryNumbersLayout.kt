/*
 * Places visible children left to right in rows and starts a new row when the next child would
 * pass the content width. onMeasure runs first: it measures each child with its margins and adds
 * up row heights to size the view. onLayout then repeats the same wrapping walk to place the
 * children, and mirrors their horizontal positions when the layout direction is right-to-left.
 * Both passes skip GONE children and cast every child's params to MarginLayoutParams, which the
 * generate and check overrides provide.
 */
package com.nortaza.caizhantong.ui.activity.history

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import kotlin.math.max

class HistoryNumbersLayout(context: Context, attrs: AttributeSet) : ViewGroup(context, attrs) {

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams = MarginLayoutParams(context, attrs)
    public override fun generateLayoutParams(p: LayoutParams): LayoutParams = MarginLayoutParams(p)
    public override fun checkLayoutParams(p: LayoutParams): Boolean = p is MarginLayoutParams
    public override fun generateDefaultLayoutParams(): LayoutParams = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        val padLeft = paddingLeft
        val padRight = paddingRight
        val innerWidth = max(0, width - padLeft - padRight)
        var x = padLeft
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // A row wraps only when it already holds a child, so a child wider than the content
            // width still gets a row of its own; e.g. innerWidth 100, offset 60 and child 50 give
            // 110, which wraps.
            if (x - padLeft > 0 && x - padLeft + childWidth > innerWidth) {
                x = padLeft
                y += rowHeight
                rowHeight = 0
            }
            val cl: Int
            if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                // In right-to-left layout the row offset counts from the right padding edge: width
                // 300, padRight 10, offset 40, rightMargin 4 and child 50 give left 196.
                cl = width - padRight - (x - padLeft) - lp.rightMargin - child.measuredWidth
            } else {
                cl = x + lp.leftMargin
            }
            child.layout(cl, y + lp.topMargin, cl + child.measuredWidth, y + lp.topMargin + child.measuredHeight)
            x += childWidth
            rowHeight = max(rowHeight, childHeight)
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val horizontalPad = paddingLeft + paddingRight
        val verticalPad = paddingTop + paddingBottom
        // An UNSPECIFIED width means no limit, so every child stays on one row.
        val maxContentWidth = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            Int.MAX_VALUE
        } else {
            max(0, widthSize - horizontalPad)
        }
        var measuredLineWidth = 0
        var measuredLineHeight = 0
        var measuredTotalHeight = 0
        var measuredMaxLineWidth = 0

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
            if (measuredLineWidth > 0 && measuredLineWidth + childWidth > maxContentWidth) {
                measuredMaxLineWidth = max(measuredMaxLineWidth, measuredLineWidth)
                measuredTotalHeight += measuredLineHeight
                measuredLineWidth = 0
                measuredLineHeight = 0
            }
            measuredLineWidth += childWidth
            measuredLineHeight = max(measuredLineHeight, childHeight)
        }
        // Closes the last open row, which the loop never adds because a row is only added when a
        // later child wraps.
        measuredMaxLineWidth = max(measuredMaxLineWidth, measuredLineWidth)
        measuredTotalHeight += measuredLineHeight

        setMeasuredDimension(
            resolveSize(measuredMaxLineWidth + horizontalPad, widthMeasureSpec),
            resolveSize(measuredTotalHeight + verticalPad, heightMeasureSpec)
        )
    }
}
