/*
 * A green call-to-action with rounded 8dp corners and white label text. The main label comes from
 * android:text or [text]. The leading, trailing and slash text slots start hidden and are shown
 * only by their setters. Nothing here lays the texts out or sets a click listener beyond making
 * the view clickable.
 */
package com.linecorp.linemanth.android.coreui.v3.component

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.elmedex.coreui.databinding.LmdsV3ViewgroupCartButtonBinding
import com.linecorp.linemanth.android.coreui.v3.foundation.ElmeDexColor

/** Green cart call-to-action showing its label (android:text). */
class ElmeDexCartButton(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Inflated without a parent and added as the only child.
     */
    private val binding = LmdsV3ViewgroupCartButtonBinding.inflate(LayoutInflater.from(context)).also { addView(it.root) }

    init {
        // Clickable, so taps produce press feedback and reach any click listener.
        isClickable = true
        with(binding) {
            // The three side texts start hidden until given non-empty values.
            tvLeadingText.visibility = View.GONE
            tvSlashText.visibility = View.GONE
            tvTrailingText.visibility = View.GONE
            tvText.setTextColorValue(ElmeDexColor.White)
            // The rounded green drawable is the inflated root's background, not this
            // FrameLayout's.
            root.background = GradientDrawable().apply {
                // The corner radius is 8dp converted to pixels, for example 24px at density 3.
                cornerRadius = 8 * resources.displayMetrics.density
                setColor(ContextCompat.getColor(context, ElmeDexColor.Green600.getColorRes()))
            }
        }
        // Without attrs, the label keeps the layout's text until [text] is set.
        attrs?.let {
            context.obtainStyledAttributes(it, intArrayOf(android.R.attr.text)).apply {
                binding.tvText.text = getString(0)
                recycle()
            }
        }
    }

    var text: CharSequence?
        get() = binding.tvText.text
        set(value) { binding.tvText.text = value }

    /** The texts beside the label (item count, total, price before discounts); each shows only while set. */
    var leadingText: CharSequence?
        get() = binding.tvLeadingText.text
        set(value) { binding.tvLeadingText.text = value; binding.tvLeadingText.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE }

    /**
     * Null or "" hides the slot, but the text is still written, so the getter returns what the
     * TextView holds.
     */
    var trailingText: CharSequence?
        get() = binding.tvTrailingText.text
        set(value) { binding.tvTrailingText.text = value; binding.tvTrailingText.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE }

    /**
     * This follows the same rule as trailingText: the view is shown only for non-empty text.
     */
    var slashText: CharSequence?
        get() = binding.tvSlashText.text
        set(value) { binding.tvSlashText.text = value; binding.tvSlashText.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE }
}
