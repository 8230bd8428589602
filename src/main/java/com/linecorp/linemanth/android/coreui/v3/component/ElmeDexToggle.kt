/*
 * A switch drawn by moving a thumb view. The [isChecked] setter colours the track green or grey
 * and sets the thumb's gravity to the end or start. initCheckable, called in init, reads
 * android:checked and flips the state on each tap while enabled.
 */
package com.linecorp.linemanth.android.coreui.v3.component

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.elmedex.coreui.databinding.LmdsV3ViewgroupToggleBinding
import com.linecorp.linemanth.android.coreui.v3.foundation.ElmeDexColor

/** v3 on/off switch (android:checked): a tap flips it while enabled. */
class ElmeDexToggle(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val binding = LmdsV3ViewgroupToggleBinding.inflate(LayoutInflater.from(context)).also {
        val density = context.resources.displayMetrics.density
        // The content is fixed at 48×28dp, so at density 2 it is 96×56px.
        addView(it.root, LayoutParams((48 * density).toInt(), (28 * density).toInt()))
    }

    var isChecked: Boolean = false
        set(value) {
            field = value
            val track = if (value) ElmeDexColor.Green600 else ElmeDexColor.Gray300
            // The false initializer does not run this setter; the initCheckable call in init
            // paints the first state.
            binding.viewToggleBackground.setBackgroundColor(ContextCompat.getColor(context, track.getColorRes()))
            (binding.viewThumbShadow.layoutParams as LayoutParams).gravity =
                Gravity.CENTER_VERTICAL or if (value) Gravity.END else Gravity.START
            // Changing gravity on existing layout params does not trigger a re-layout, so the
            // thumb only moves after this call.
            binding.viewThumbShadow.requestLayout()
        }

    init {
        initCheckable(attrs, { isChecked }, { isChecked = it })
    }
}
