package com.elmedex.linemanshared.common.custom.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

/** The app's text view; [setLmStyle] switches its text appearance at run time. */
open class LmTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setLmStyle(@StyleRes style: Int) {
        TextViewCompat.setTextAppearance(this, style)
    }
}
