/*
 * Lays out its children left to right and wraps to a new line when the next child would not fit
 * the width. Each line is as tall as its tallest child including margins. onMeasure and onLayout
 * walk the children with the same wrap rule, one to compute the height and one to place them.
 * onDraw paints a white rectangle with a grey blurred shadow behind them.
 */
package com.valvatro.ca.intelligentplatform.qrcode.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.valvatro.ca.intelligentplatform.R

/**
 * DES: 多选使用的可自动换行的View
 */
class AutoWrapLayout  @JvmOverloads constructor(context: Context,attrs : AttributeSet?= null, defStyleAttr:Int = 0):  FrameLayout(context,attrs,defStyleAttr) {

    /**
     * Used only by onDraw. Its shadow layer has a 5dp blur and no offset.
     */
    val paint = Paint()
    init {
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
        paint.setShadowLayer(SizeUtils.dp2px(5f).toFloat(), 0f, 0f, ColorUtils.getColor(R.color.cl_999999))
        // 让ViewGroup显示阴影
        setWillNotDraw(false)
        // 设置透明背景
        setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // FrameLayout's onMeasure measures every child first, so the measuredWidth and
        // measuredHeight read below are already set.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthSize = MeasureSpec.getSize(widthMeasureSpec) // Container的width
        var totalWidth = 0  // 本行统计的宽
        var totalHeight = paddingTop + paddingBottom  // Container的height，从一开始就算上pading
        var lineHeight = 0  // 本行最大行高

        for (i in 0 until childCount) {
            val child = getChildAt(i)

            val lp = child.layoutParams as LayoutParams
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin

            // Example: width 300, padding 10 on each side, three 100px children with no margins.
            // The first makes totalWidth 120 with the padding, and the second makes it 220. The
            // third would reach 320, so it starts a new line.
            if (totalWidth + childWidth > widthSize) {
                // 超行
                totalHeight += lineHeight
                totalWidth = 0
                lineHeight = 0
            }
            // Horizontal padding is counted once per line, when its first child is added.
            if (totalWidth == 0) {
                // 行首加paddings
                totalWidth += paddingLeft + paddingRight
            }
            totalWidth += childWidth
            if (lineHeight < childHeight) {
                lineHeight = childHeight
            }
            // A line's height is otherwise added only when the next line starts, so the final line
            // would be lost.
            if (i == childCount - 1) { // 最后一行
                // 添加最后一行的行高
                totalHeight += lineHeight
            }
        }
        // 最后设定Container的宽高。
        // 注意宽取widthSize，高取上面逻辑的totalHeight，并且没有Child的话高度设为0
        setMeasuredDimension(widthSize, if (childCount == 0) 0 else totalHeight)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Starts below the top padding, matching the paddingTop that onMeasure counted in the
        // height.
        var curlineTop = paddingTop
        var curlineLeft = 0
        var lineHeight = 0 // 本行最大行高
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val lp = child.layoutParams as LayoutParams
            // With the 300px example, the first child goes at 10..110 after paddingLeft and the
            // second at 110..210. The third would end at 310, past 300 minus 10, so it wraps like
            // in onMeasure.
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // This wrap test uses the view's own width, and moves down by the tallest child on
            // the line, matching what onMeasure counted.
            if (curlineLeft + childWidth > right - left - paddingRight) {
                curlineTop += lineHeight // 开启新行，高度叠加使用本行最大行高
                curlineLeft = 0 // 新行，left origin
                lineHeight = 0
            }
            if (curlineLeft == 0) { // 新行行首，加上paddingLeft
                curlineLeft += paddingLeft
            }
            // The child sits inside its own margins, while curlineLeft then advances by the width
            // including both margins.
            child.layout(curlineLeft + lp.leftMargin, curlineTop + lp.topMargin,
                curlineLeft + lp.leftMargin + child.measuredWidth, curlineTop + lp.topMargin + child.measuredHeight)
            if (lineHeight < childHeight) {
                lineHeight = childHeight
            }
            curlineLeft += childWidth // childView的left叠加，用于摆放下一个Child
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The rectangle starts 5dp below the top edge and spans the full measured width and
        // height.
        canvas.drawRect(0f, SizeUtils.dp2px(5f).toFloat(), measuredWidth.toFloat(), measuredHeight.toFloat(), paint)
    }
}
