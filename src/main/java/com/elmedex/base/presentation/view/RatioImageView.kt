/*
 * Sizes an image view's height from a width-to-height ratio, set in XML or code, when its width is
 * exact and its height is not. Every other measure spec combination uses normal image-view
 * measuring.
 */
package com.elmedex.base.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.linecorp.linemanth.R.styleable as Styleable
import kotlin.math.min

class RatioImageView : AppCompatImageView {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(context, attrs, 0, 0)
    }

    private fun applyAttributes(
        context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int
    ) {
        val a = context.obtainStyledAttributes(attrs, Styleable.RatioImageView, defStyleAttr, defStyleRes)

        try {
            // Both attributes are read as integers, so fractions are dropped, and the defaults are
            // the current 16 and 9.
            ratioWidth = a.getInteger(Styleable.RatioImageView_ratioWidth, ratioWidth.toInt()).toFloat()
            ratioHeight = a.getInteger(Styleable.RatioImageView_ratioHeight, ratioHeight.toInt()).toFloat()

        } finally {
            a.recycle()
        }
        invalidate()
    }

    var ratioWidth = 16f
        set(value) {
            field = value
            invalidate()
        }

    var ratioHeight = 9f
        set(value) {
            field = value
            invalidate()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val modeWidth = View.MeasureSpec.getMode(widthMeasureSpec)
        val modeHeight = View.MeasureSpec.getMode(heightMeasureSpec)

        // The ratio applies only with an EXACTLY width and a non-EXACTLY height.
        if (modeWidth != View.MeasureSpec.EXACTLY || modeHeight == View.MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        var width = View.MeasureSpec.getSize(widthMeasureSpec)
        // Example: width 1600 at 16:9 gives 900.0.
        var height: Double = (width * ratioHeight / ratioWidth).toDouble()

        // A wide ratio's height may be cut by an AT_MOST limit, leaving the ratio unkept.
        if (width > height) { // width is fixed, height should be adjusted to match ratio.
            if (modeHeight == View.MeasureSpec.AT_MOST) {
                val hSize = View.MeasureSpec.getSize(heightMeasureSpec)
                height = min(height, hSize.toDouble())
            }
        } else {
            // Square or tall ratios keep the exact width and the full computed height.
            width = min(width, View.MeasureSpec.getSize(widthMeasureSpec))
        }
        setMeasuredDimension(width, Math.round(height).toInt())
    }
}
