package com.elmedex.linemanshared.common.view.linemandls

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** The DLS text field of a group of inputs: a focus on it focuses the whole group it stands in. */
class ElmedexGroupFocusableEditText(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: android.graphics.Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        (parent as? android.view.View)?.isActivated = focused
    }
}
