package com.elmedex.taxi.trip.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout
import com.elmedex.base.presentation.util.DimensUtils

/**
 * A speech-bubble tooltip: its content sits in a rounded box with an arrow on top, the arrow's tip
 * [offset] px from the box's right edge (so it points at the button the tooltip explains).
 */
class BubbleLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFFFFFF.toInt() }
    private val arrow = DimensUtils.dpToPx(8).toFloat()
    private var offset = 0f

    init {
        setWillNotDraw(false)
        setPadding(DimensUtils.dpToPx(12), DimensUtils.dpToPx(12) + arrow.toInt(), DimensUtils.dpToPx(12), DimensUtils.dpToPx(12))
    }

    fun setOffset(offset: Float) {
        this.offset = offset
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val r = DimensUtils.dpToPx(8).toFloat()
        canvas.drawRoundRect(0f, arrow, width.toFloat(), height.toFloat(), r, r, paint)
        val tip = (width - offset).coerceIn(arrow, width - arrow)
        canvas.drawPath(Path().apply { moveTo(tip - arrow, arrow); lineTo(tip, 0f); lineTo(tip + arrow, arrow); close() }, paint)
        super.onDraw(canvas)
    }

    companion object {
        /** The arrow's distance from the right edge for a target distanceToCenter dp from the screen's right. */
        @JvmStatic
        fun computeOffset(context: Context, distanceToCenter: Float): Float =
            distanceToCenter * context.resources.displayMetrics.density
    }
}
