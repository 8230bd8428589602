// Stand-in for com.sinaseyfi.advancedcardview.AdvancedCardView (AdvancedCardView library, not
// served by Maven Central): a FrameLayout on a white rounded card background.
package com.sinaseyfi.advancedcardview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

open class AdvancedCardView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init {
        background = GradientDrawable().apply {
            cornerRadius = 8 * resources.displayMetrics.density
            setColor(Color.WHITE)
        }
    }
}
