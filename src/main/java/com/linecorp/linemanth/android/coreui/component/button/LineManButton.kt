/*
 * Styles a text view in code as a filled, centred, clickable button with 12dp padding and a
 * rounded 8dp background, whose fill and label colours are ColorStateLists that follow the view's
 * state.
 */
package com.linecorp.linemanth.android.coreui.component.button

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.linecorp.linemanth.android.coreui.element.LineManColor
import com.linecorp.linemanth.android.coreui.state.ColorState

/** Filled button of the first design system (navy, white label; grey when disabled). */
class LineManButton(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
        isClickable = true
        // 12dp to pixels, truncated: at density 2.75 this is 33px.
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        setTextColor(ColorState(LineManColor.White, secondaryDisabledColor = LineManColor.Grey500).toColorStateList())
        background = GradientDrawable().apply {
            cornerRadius = 8 * resources.displayMetrics.density
            // A ColorStateList fill lets the GradientDrawable change colour with the view's
            // drawable state.
            color = ColorState(LineManColor.Navy400, LineManColor.Navy400, LineManColor.Navy500, LineManColor.Grey200).toColorStateList()
        }
    }
}
