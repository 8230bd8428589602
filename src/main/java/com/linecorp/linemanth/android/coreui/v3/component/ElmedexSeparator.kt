/*
 * Inflates the separator layout and forces its line to full width and a height of the density
 * truncated to whole pixels, never below 1px. The line is filled with Gray100.
 */
package com.linecorp.linemanth.android.coreui.v3.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.elmedex.coreui.databinding.LmdsV3ViewgroupSeparatorBinding
import com.linecorp.linemanth.android.coreui.v3.foundation.ElmeDexColor

/** A one-pixel-high grey line that separates sections. */
class ElmedexSeparator(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init {
        val binding = LmdsV3ViewgroupSeparatorBinding.inflate(LayoutInflater.from(context))
        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        binding.viewSeparator.layoutParams = binding.viewSeparator.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            // Density 2.625 gives a 2px line; density 0.75 still gives 1px.
            height = maxOf(1, resources.displayMetrics.density.toInt())
        }
        binding.viewSeparator.setBackgroundColor(ContextCompat.getColor(context, ElmeDexColor.Gray100.getColorRes()))
    }
}
