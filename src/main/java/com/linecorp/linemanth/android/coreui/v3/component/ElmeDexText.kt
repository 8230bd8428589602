/*
 * An AppCompatTextView whose setters take design-system values. Colours resolve through
 * ElmeDexColor to a colour int, and a weight collapses to bold or normal. A [UiState] applies
 * colour, size in sp and boldness in one call.
 */
package com.linecorp.linemanth.android.coreui.v3.component

import android.content.Context
import android.graphics.Typeface
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.linecorp.linemanth.android.coreui.v3.foundation.ElmeDexColor
import kotlinx.parcelize.Parcelize

/** Text of the v3 design system: its colour is a design-system colour, its look a [UiState]. */
open class ElmeDexText(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    fun setTextColorValue(color: ElmeDexColor) {
        setTextColor(ContextCompat.getColor(context, color.getColorRes()))
    }

    /** [weight] as in CSS: 600 and above is bold. */
    fun setTextWeightValue(weight: Int) {
        // 500 gives normal and 600 or 700 give bold. Typeface.create keeps the current family and
        // changes only the style.
        setTypeface(Typeface.create(typeface, if (weight >= 600) Typeface.BOLD else Typeface.NORMAL))
    }

    fun setUiState(uiState: UiState) {
        // A null colour leaves the current text colour alone, while size and weight are always
        // applied.
        uiState.color?.let { setTextColorValue(it) }
        setTextSize(TypedValue.COMPLEX_UNIT_SP, uiState.textSizeSp.toFloat())
        setTypeface(Typeface.create(typeface, if (uiState.isBold) Typeface.BOLD else Typeface.NORMAL))
    }

    @Parcelize
    data class UiState(val color: ElmeDexColor?, val textSizeSp: Int, val isBold: Boolean) : Parcelable
}
