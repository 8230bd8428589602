/*
 * Builds a bubble from an inflated layout, hides its icons and trailing link, and fills the title
 * and subtitle from the XML text and hint attributes once, at construction.
 */
package com.linecorp.linemanth.android.coreui.component.message

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.elmedex.coreui.databinding.LmdsViewgroupInfoBubbleBinding

/** Card bubble of the first design system with a title (android:text) and a subtitle (android:hint). */
class LineManInfoBubble(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val binding = LmdsViewgroupInfoBubbleBinding.inflate(LayoutInflater.from(context)).also { addView(it.root) }

    init {
        with(binding) {
            // Hidden, leaving title and subtitle.
            listOf(leadingIcon, trailingIcon, trailingLinkContainer).forEach { it.visibility = View.GONE }
        }
        attrs?.let {
            context.obtainStyledAttributes(it, intArrayOf(android.R.attr.text, android.R.attr.hint)).apply {
                binding.title.text = getString(0)
                binding.subtitle.text = getString(1)
                // A missing or empty hint hides the subtitle so it takes no space.
                binding.subtitle.visibility = if (getString(1).isNullOrEmpty()) View.GONE else View.VISIBLE
                recycle()
            }
        }
    }
}
