package com.elmedex.fmc.food.common.presentation.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/** The food cart button: item count, label, total and the struck-through price before discounts. */
class CartButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val leading = TextView(context)
    private val label = TextView(context)
    private val trailing = TextView(context)
    private val slash = TextView(context).apply { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }

    init {
        orientation = HORIZONTAL
        listOf(leading, label, slash, trailing).forEach { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
    }

    var text: CharSequence?
        get() = label.text
        set(value) { label.text = value }

    var leadingText: CharSequence?
        get() = leading.text
        set(value) { leading.text = value }

    var trailingText: CharSequence?
        get() = trailing.text
        set(value) { trailing.text = value }

    var slashText: CharSequence?
        get() = slash.text
        set(value) { slash.text = value }
}
