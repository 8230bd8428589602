// Stand-in for com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator (not served by Maven
// Central): a plain view that draws the current-page dot; nothing attaches a pager to it.
package com.rbrooks.indefinitepagerindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class IndefinitePagerIndicator(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }

    override fun onDraw(canvas: Canvas) {
        val radius = 3 * resources.displayMetrics.density
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
    }
}
