// Stand-in for the tooltips library's ToolTip and its Builder (not served): a message shown by an
// anchor view inside a root view, with its colour, text look, gravity and alignment.
package com.tomergoldst.tooltips

import android.content.Context
import android.view.View
import android.view.ViewGroup

class ToolTip private constructor(val builder: Builder) {

    class Builder(
        val context: Context,
        val anchorView: View,
        val rootView: ViewGroup,
        val message: String,
        val position: Int,
    ) {
        var backgroundColor = 0
        var gravity = 0
        var textAppearance = 0
        var align = 0

        fun setBackgroundColor(color: Int) = apply { backgroundColor = color }

        fun setGravity(gravity: Int) = apply { this.gravity = gravity }

        fun setTextAppearance(style: Int) = apply { textAppearance = style }

        fun setAlign(align: Int) = apply { this.align = align }

        fun build() = ToolTip(this)
    }
}
