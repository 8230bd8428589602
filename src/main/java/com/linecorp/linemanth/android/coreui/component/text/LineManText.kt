/*
 * Applies a Style to a text view in one call: a colour list, a bold or normal face from a numeric
 * weight, a size in sp and an optional line limit.
 */
package com.linecorp.linemanth.android.coreui.component.text

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.linecorp.linemanth.android.coreui.element.Typography
import com.linecorp.linemanth.android.coreui.state.ColorState

/** Text of the first design system: colours per state, weight and size from a [Style]. */
open class LineManText(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    /** [weight] 400..700, [textSize] in sp, [maxLines] 0 = no limit. */
    data class Style(val color: ColorState, val weight: Int, val textSize: Int, val maxLines: Int) {
        /**
         * Builds a Style from Typography enums with no line limit, e.g. Body2 and Medium give size
         * 14, weight 500.
         */
        constructor(color: ColorState, textStyle: Typography.TextStyle, textWeight: Typography.TextWeight) :
            this(color, textWeight.value, textStyle.value, 0)
    }

    fun setStyle(style: Style) {
        setTextColorValue(style.color)
        // Only two faces: weight 600 or more is bold, so Medium (500) renders normal; the current
        // typeface keeps its family.
        setTypeface(Typeface.create(typeface, if (style.weight >= 600) Typeface.BOLD else Typeface.NORMAL))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, style.textSize.toFloat())
        // 0 or less leaves the existing limit as it is.
        if (style.maxLines > 0) maxLines = style.maxLines
    }

    fun setTextColorValue(color: ColorState) {
        // A ColorStateList lets the colour follow the view's state.
        setTextColor(color.toColorStateList())
    }
}
