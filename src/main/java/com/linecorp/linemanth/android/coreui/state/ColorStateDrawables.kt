package com.linecorp.linemanth.android.coreui.state

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/** Drawables whose colours follow a view's state through a [ColorState]. */
object ColorStateDrawables {
    /** A rounded rectangle filled by [fill] per view state, outlined by [stroke] when given. */
    @JvmStatic
    fun roundedBackground(fill: ColorState, cornerRadius: Float, strokeWidth: Float, stroke: ColorState?): Drawable =
        GradientDrawable().apply {
            this.cornerRadius = cornerRadius
            color = fill.toColorStateList()
            if (stroke != null) setStroke(strokeWidth.toInt(), stroke.toColorStateList())
        }
}
