/*
 * Records which window inset types push which sides of a view, then installs an insets listener
 * that adds those insets to the view's padding and margins. Builder.applyToView takes the view's
 * starting padding and margins once, so each insets pass adds to those base values instead of
 * stacking on earlier results. It then asks for insets to be dispatched. Both paddingSides and
 * marginSides must be set before the first insets pass, or reading the lateinit property throws.
 */
package insets

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding

/** Which sides of a view take which window insets: (inset types, sides as LEFT|TOP|RIGHT|BOTTOM bits). */
class InsetSides {
    /**
     * Each pair is (WindowInsetsCompat type mask, side bits), and a type may appear in more than
     * one pair.
     */
    val entries = mutableListOf<Pair<Int, Int>>()

    fun add(types: Int, sides: Int) {
        entries.add(types to sides)
    }

    companion object {
        const val LEFT = 1
        const val TOP = 2
        const val RIGHT = 4
        const val BOTTOM = 8
    }
}

/** Keeps a view's padding and margins clear of the window insets named by its [Builder]. */
object InsetsApplier {
    class Builder {
        lateinit var paddingSides: InsetSides
        lateinit var marginSides: InsetSides
        /** Views that follow the keyboard's animation themselves (the view only takes their final insets). */
        var animatingViews: ArrayList<View> = ArrayList()

        fun applyToView(view: View) {
            val padding = intArrayOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
            val margin = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                intArrayOf(it.leftMargin, it.topMargin, it.rightMargin, it.bottomMargin)
            } ?: IntArray(4)
            ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
                fun sides(list: InsetSides): IntArray {
                    val out = IntArray(4)
                    list.entries.forEach { (types, bits) ->
                        val insets = windowInsets.getInsets(types)
                        if (bits and InsetSides.LEFT != 0) out[0] = maxOf(out[0], insets.left)
                        if (bits and InsetSides.TOP != 0) out[1] = maxOf(out[1], insets.top)
                        if (bits and InsetSides.RIGHT != 0) out[2] = maxOf(out[2], insets.right)
                        if (bits and InsetSides.BOTTOM != 0) out[3] = maxOf(out[3], insets.bottom)
                    }
                    return out
                }
                val p = sides(paddingSides)
                v.updatePadding(padding[0] + p[0], padding[1] + p[1], padding[2] + p[2], padding[3] + p[3])
                val m = sides(marginSides)
                // Margins are applied only when the layout params are MarginLayoutParams;
                // otherwise the computed m is dropped.
                if (v.layoutParams is ViewGroup.MarginLayoutParams) {
                    v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        setMargins(margin[0] + m[0], margin[1] + m[1], margin[2] + m[2], margin[3] + m[3])
                    }
                }
                // The insets are returned as received, without consuming any.
                windowInsets
            }
            ViewCompat.requestApplyInsets(view)
        }
    }
}
