/*
 * A rounded, coloured bubble with a title, a subtitle and a trailing icon that loads from a URL.
 * The leading icon, trailing button, loading view and icon area start hidden. The background
 * defaults to Blue50 and setInfoBubbleColor replaces it. The title comes from android:text or
 * setTitle. The title and subtitle views hide when given null or empty text. The trailing icon
 * area shows only for a non-empty URL, and its whole layout takes the tap listener.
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
import com.elmedex.coreui.databinding.LmdsV3ViewgroupInfoBubbleBinding
import com.linecorp.linemanth.android.coreui.v3.foundation.ElmeDexColor

/** Coloured bubble with a title, a subtitle and an optional tappable trailing icon. */
class ElmeDexInfoBubble(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val binding = LmdsV3ViewgroupInfoBubbleBinding.inflate(LayoutInflater.from(context)).also { addView(it.root) }

    init {
        with(binding) {
            leadingIcon.visibility = View.GONE
            trailingButton.visibility = View.GONE
            loadingView.visibility = View.GONE
            trailingIconLayout.visibility = View.GONE
        }
        // Painted before attrs are read, so every bubble starts Blue50 until setInfoBubbleColor
        // replaces the drawable.
        setInfoBubbleColor(ElmeDexColor.Blue50)
        attrs?.let {
            context.obtainStyledAttributes(it, intArrayOf(android.R.attr.text)).apply {
                // setTitle only runs when the attribute is present; otherwise the title keeps the
                // layout's own visibility.
                getString(0)?.let { text -> setTitle(text) }
                recycle()
            }
        }
    }

    fun setInfoBubbleColor(color: ElmeDexColor) {
        binding.root.background = GradientDrawable().apply {
            // The corner radius is 8dp converted to pixels.
            cornerRadius = 8 * resources.displayMetrics.density
            setColor(ContextCompat.getColor(context, color.getColorRes()))
        }
    }

    fun setTitle(text: String?) {
        binding.title.text = text
        binding.title.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setSubtitle(text: String?) {
        binding.subtitle.text = text
        binding.subtitle.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** An empty [url] hides the trailing icon. */
    fun setTrailingIcon(url: String) {
        binding.trailingIconLayout.visibility = if (url.isEmpty()) View.GONE else View.VISIBLE
        // Glide.with(this) ties the load to this view's host. An empty url loads nothing and
        // leaves any earlier image in the hidden view.
        if (url.isNotEmpty()) Glide.with(this).load(url).into(binding.trailingIcon)
    }

    fun setOnTrailingIconClickListener(listener: (View) -> Unit) {
        // The listener sits on the layout around the icon, so the whole area is the tap target. A
        // hidden layout gets no taps.
        binding.trailingIconLayout.setOnClickListener(listener)
    }
}
