/*
 * Keeps an image view at a width-to-height ratio, 16:9 unless XML attributes or the setters change
 * it. The ratio applies only when the parent fixes the width but not the height, and the height is
 * then derived from the width. Any other pair of measure modes falls back to the normal image view
 * measurement.
 */
package com.elmedex.linemanshared.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.elmedex.linemanshared.R

class RatioImageView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {
    private var ratioWidth: Float = 16f
    private var ratioHeight: Float = 9f

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView, 0, 0)
        try {
            // Styleable index 1 feeds the width and index 0 the height; an absent attribute keeps
            // the 16:9 default.
            ratioWidth = array.getInteger(1, ratioWidth.toInt()).toFloat()
            ratioHeight = array.getInteger(0, ratioHeight.toInt()).toFloat()
        } finally {
            array.recycle()
        }
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)
        if (modeWidth == MeasureSpec.EXACTLY && modeHeight != MeasureSpec.EXACTLY) {
            var width = MeasureSpec.getSize(widthMeasureSpec)
            // An exact width of 320 at 16:9 gives 320 * 9 / 16 = 180.
            var height = (width * ratioHeight / ratioWidth).toDouble()
            if (width <= height)
                width = width.coerceAtMost(MeasureSpec.getSize(widthMeasureSpec))
            else if (modeHeight == MeasureSpec.AT_MOST)
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec).toDouble())
            setMeasuredDimension(width, Math.round(height).toInt())
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    fun setRatio(ratio: String) {
        // "4:3" becomes 4f and 3f; input without a colon, or with a part that is not a number,
        // throws.
        val dimensionArray =  ratio.split(":")
        ratioWidth = dimensionArray[0].toFloat()
        ratioHeight = dimensionArray[1].toFloat()
        invalidate()
    }

    fun setRatioHeight(ratioHeight: Float) {
        this.ratioHeight = ratioHeight
        invalidate()
    }

    fun setRatioWidth(ratioWidth: Float) {
        this.ratioWidth = ratioWidth
        invalidate()
    }
}
