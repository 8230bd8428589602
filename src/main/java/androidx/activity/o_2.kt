package androidx.activity

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.linecorp.linemanth.android.coreui.state.ColorState

/** App drawable helper the code names under this short name. */
object o_2 {
    /** A rounded rectangle filled by [fill] per view state, outlined by [stroke] when given. */
    @JvmStatic
    fun o(fill: ColorState, cornerRadius: Float, strokeWidth: Float, stroke: ColorState?): Drawable =
        GradientDrawable().apply {
            this.cornerRadius = cornerRadius
            color = fill.toColorStateList()
            if (stroke != null) setStroke(strokeWidth.toInt(), stroke.toColorStateList())
        }
}
