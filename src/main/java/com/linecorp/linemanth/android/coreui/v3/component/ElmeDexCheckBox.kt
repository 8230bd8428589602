/*
 * A check box whose look follows [isChecked]. The setter swaps the platform on and off drawables
 * and tints them green or grey. initCheckable, called in init, takes the first state from
 * android:checked and flips it on each tap while enabled.
 */
package com.linecorp.linemanth.android.coreui.v3.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.elmedex.coreui.databinding.LmdsV3ViewgroupCheckBoxBinding
import com.linecorp.linemanth.android.coreui.v3.foundation.ElmeDexColor

/** Check box (android:checked): a tap flips it while enabled. */
class ElmeDexCheckBox(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val binding = LmdsV3ViewgroupCheckBoxBinding.inflate(LayoutInflater.from(context)).also { addView(it.root) }

    var isChecked: Boolean = false
        set(value) {
            field = value
            val box = if (value) ElmeDexColor.Green600 else ElmeDexColor.Gray200
            binding.viewCheckBox.setImageResource(if (value) android.R.drawable.checkbox_on_background else android.R.drawable.checkbox_off_background)
            // MULTIPLY scales the drawable's pixel colours by the tint, so green or grey shades
            // the platform image rather than replacing it.
            binding.viewCheckBox.setColorFilter(ContextCompat.getColor(context, box.getColorRes()), android.graphics.PorterDuff.Mode.MULTIPLY)
        }

    init {
        // The false initializer does not run the setter. This call is what paints the first state,
        // even without attrs.
        initCheckable(attrs, { isChecked }, { isChecked = it })
    }
}
