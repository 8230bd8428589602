/*
 * Makes a whole field container tappable, so a tap moves focus into the edit text it holds.
 */
package com.linecorp.linemanth.android.coreui.v3.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/** A field container: a tap anywhere on it focuses the [GroupFocusableEditText] inside. */
class GroupFocusableLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init {
        setOnClickListener { findEditText(this)?.requestFocus() }
    }

    /**
     * Searches depth-first in child order and stops at the first match. Taps on children that
     * handle clicks themselves don't reach the layout's listener.
     */
    private fun findEditText(view: View): GroupFocusableEditText? = when (view) {
        is GroupFocusableEditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEditText(view.getChildAt(it)) }
        else -> null
    }
}
