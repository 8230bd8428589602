/*
 * Reports an edit text's focus to its nearest enclosing group layout, as that layout's activated
 * state.
 */
package com.linecorp.linemanth.android.coreui.v3.util

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** Edit text whose focus marks its enclosing [GroupFocusableLayout] as focused (activated). */
class GroupFocusableEditText(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // Walks up the parents to the nearest GroupFocusableLayout; with none, p ends as null and
        // nothing changes. Losing focus sets activated back to false.
        var p = parent
        while (p != null && p !is GroupFocusableLayout) p = p.parent
        (p as? GroupFocusableLayout)?.isActivated = focused
    }
}
