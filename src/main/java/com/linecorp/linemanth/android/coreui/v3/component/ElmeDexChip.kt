/*
 * A pill whose selection is the View's own selected state. A tap flips isSelected, and the
 * overridden setSelected repaints through render. render swaps the outline and text between green
 * when selected and grey outline with dark text when not. [isChecked] and setChipSelected only
 * read and write that same state. The icons and quantity start hidden.
 */
package com.linecorp.linemanth.android.coreui.v3.component

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.elmedex.coreui.databinding.LmdsV3ViewgroupChipBinding
import com.linecorp.linemanth.android.coreui.v3.foundation.ElmeDexColor

/** Selectable pill with a label (android:text); a tap toggles its selection and outline. */
class ElmeDexChip(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val binding = LmdsV3ViewgroupChipBinding.inflate(LayoutInflater.from(context)).also { addView(it.root) }

    init {
        with(binding) {
            ivLeadingIcon.visibility = View.GONE
            ivTrailingIcon.visibility = View.GONE
            tvQuantity.visibility = View.GONE
        }
        attrs?.let {
            context.obtainStyledAttributes(it, intArrayOf(android.R.attr.text)).apply {
                binding.tvText.text = getString(0)
                recycle()
            }
        }
        // Every tap flips the selection. Nothing here checks isEnabled.
        setOnClickListener { isSelected = !isSelected }
        // This paints the unselected look once; after this, setSelected repaints on every change.
        render()
    }

    var text: CharSequence?
        get() = binding.tvText.text
        set(value) { binding.tvText.text = value }

    /** Whether the chip is selected (see [setChipSelected]). */
    val isChecked: Boolean
        get() = isSelected

    fun setChipSelected(selected: Boolean) {
        isSelected = selected
    }

    /**
     * Overriding this means every route to selection, whether a tap, setChipSelected or a direct
     * isSelected, repaints the chip.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        render()
    }

    private fun render() {
        val density = resources.displayMetrics.density
        // The same colour choice drives the outline here and the text colour below.
        val color = if (isSelected) ElmeDexColor.Green600 else ElmeDexColor.Gray200
        binding.root.background = GradientDrawable().apply {
            cornerRadius = 16 * density
            // The outline is the density truncated to whole pixels; the radius is 16dp.
            setStroke(density.toInt(), ContextCompat.getColor(context, color.getColorRes()))
        }
        binding.tvText.setTextColorValue(if (isSelected) ElmeDexColor.Green600 else ElmeDexColor.Gray900)
    }
}
