/*
 * Styles a clickable text view as a link: an underline and a state-dependent text colour.
 */
package com.linecorp.linemanth.android.coreui.component.button

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.linecorp.linemanth.android.coreui.element.LineManColor
import com.linecorp.linemanth.android.coreui.state.ColorState

/** Underlined clickable text of the first design system. */
class LineManTextLink(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        isClickable = true
        // OR keeps the flags already set while adding the underline.
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        setTextColor(ColorState(LineManColor.Navy400, LineManColor.Navy400, LineManColor.Navy500, LineManColor.Grey500).toColorStateList())
    }
}
