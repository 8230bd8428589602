/*
 * Builds a switch from an inflated track and thumb of fixed size. render paints the track by
 * enabled and checked state and moves the thumb by gravity, end when checked. The isChecked setter
 * re-renders on every assignment but calls the listener only when the value really changes.
 */
package com.linecorp.linemanth.android.coreui.component.input

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.elmedex.coreui.databinding.LmdsViewgroupToggleBinding
import com.linecorp.linemanth.android.coreui.element.LineManColor

/** On/off switch: a tap flips it (when enabled) and tells the listener as (toggle, isChecked). */
class ElmeDexToggle(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val binding = LmdsViewgroupToggleBinding.inflate(LayoutInflater.from(context)).also {
        val density = context.resources.displayMetrics.density
        // Fixed size in pixels: at density 3 it is 144x84px.
        addView(it.root, LayoutParams((48 * density).toInt(), (28 * density).toInt()))
    }
    private var listener: ((ElmeDexToggle, Boolean) -> Unit)? = null

    var isChecked: Boolean = false
        set(value) {
            val changed = field != value
            field = value
            render()
            // Assigning the same value redraws but does not notify.
            if (changed) listener?.invoke(this, value)
        }

    init {
        binding.thumb.setBackgroundColor(LineManColor.White.colorInt)
        attrs?.let {
            context.obtainStyledAttributes(it, intArrayOf(android.R.attr.checked)).apply {
                // Runs before any listener can be set, so an XML checked value never notifies.
                isChecked = getBoolean(0, false)
                recycle()
            }
        }
        // isEnabled is read at tap time, so a disabled toggle stays clickable but ignores taps.
        setOnClickListener { if (isEnabled) isChecked = !isChecked }
        // Needed when XML gave no checked value, since then the rendering setter never ran.
        render()
    }

    fun setOnCheckedChangeListener(listener: ((ElmeDexToggle, Boolean) -> Unit)?) {
        this.listener = listener
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Repaints at once; the checked value is kept.
        render()
    }

    private fun render() {
        val color = when {
            // Disabled wins: a disabled, checked toggle is grey with its thumb still at the end.
            !isEnabled -> LineManColor.Grey300
            isChecked -> LineManColor.Navy400
            else -> LineManColor.Grey500
        }
        binding.background.setBackgroundColor(color.colorInt)
        (binding.thumb.layoutParams as LayoutParams).gravity = Gravity.CENTER_VERTICAL or if (isChecked) Gravity.END else Gravity.START
        // Changing gravity inside the existing params does not re-layout by itself.
        binding.thumb.requestLayout()
    }
}
