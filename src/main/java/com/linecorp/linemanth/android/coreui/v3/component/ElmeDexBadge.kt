/*
 * Inflates the badge layout, adds its root as this view's child, and exposes setters for the text,
 * text color, leading icon and rounded background. On creation the badge has no icon and a Gray50
 * background, and it takes android:text from XML when attributes are given. The icon can come from
 * a drawable resource or be loaded by Glide from an address. A null value in either setter hides
 * the image view but leaves its last image in place.
 */
package com.linecorp.linemanth.android.coreui.v3.component

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.elmedex.coreui.databinding.LmdsV3ViewgroupBadgeBinding
import com.linecorp.linemanth.android.coreui.v3.foundation.ElmeDexColor

/** Small rounded label with an optional leading icon. */
class ElmeDexBadge(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Declared before the init block, so it is already set when init calls the setters.
     */
    private val binding = LmdsV3ViewgroupBadgeBinding.inflate(LayoutInflater.from(context)).also { addView(it.root) }

    init {
        setBadgeIcon(null)
        setBadgeBackgroundColor(ElmeDexColor.Gray50)
        attrs?.let {
            // Only one attribute is requested, so index 0 is android:text. Recycling the
            // TypedArray after reading it returns it for reuse.
            context.obtainStyledAttributes(it, intArrayOf(android.R.attr.text)).apply {
                setBadgeText(getString(0))
                recycle()
            }
        }
    }

    fun setBadgeText(text: String?) {
        binding.textViewText.text = text
    }

    fun getBadgeText(): String? = binding.textViewText.text?.toString()

    fun setBadgeTextColor(color: ElmeDexColor) = binding.textViewText.setTextColorValue(color)

    /** Null hides the icon. */
    fun setBadgeIcon(drawableRes: Int?) {
        binding.imageViewLeadingIcon.visibility = if (drawableRes == null) View.GONE else View.VISIBLE
        drawableRes?.let { binding.imageViewLeadingIcon.setImageResource(it) }
    }

    /** The icon from its address; null hides it. */
    fun setBadgeIconUrl(url: String?) {
        binding.imageViewLeadingIcon.visibility = if (url == null) View.GONE else View.VISIBLE
        // Glide loads into the image view asynchronously.
        url?.let { Glide.with(this).load(it).into(binding.imageViewLeadingIcon) }
    }

    fun setBadgeBackgroundColor(color: ElmeDexColor) {
        // Each call builds a new drawable that replaces the previous background.
        binding.root.background = GradientDrawable().apply {
            // Converts 4 dp to pixels. For example, at density 2.0 the corner radius is 8 px.
            cornerRadius = 4 * resources.displayMetrics.density
            setColor(ContextCompat.getColor(context, color.getColorRes()))
        }
    }
}
