/*
 * A boxed one-line text field with a label above it (android:text), a hint inside (android:hint)
 * and an optional add-on box. It hides every optional part at start and draws a rounded 1dp grey
 * outline. Every edit passes through one InputFilter that builds the text the edit would leave and
 * asks [textChangeFilter] whether to keep it. [binding] is public, so callers can reach the inner
 * views directly.
 */
package com.linecorp.linemanth.android.coreui.v3.component

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.elmedex.coreui.databinding.LmdsV3ViewgroupBoxSingleLineInputBinding
import com.linecorp.linemanth.android.coreui.v3.foundation.ElmeDexColor

/** Boxed one-line input with a label (android:text) above and a hint (android:hint) inside. */
class ElmeDexBoxSingleLineTextInput(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Public, so outside code can change the inner views; setting edtText.filters elsewhere
     * replaces the filter that enforces [textChangeFilter].
     */
    val binding = LmdsV3ViewgroupBoxSingleLineInputBinding.inflate(LayoutInflater.from(context)).also { addView(it.root) }

    var hint: CharSequence?
        get() = binding.edtText.hint
        set(value) { binding.edtText.hint = value }

    /** Text shown in the add-on box beside the field (e.g. a unit); none hides the box. */
    var addOnText: CharSequence?
        get() = binding.tvAddOnText.text
        set(value) {
            binding.tvAddOnText.text = value
            // The add-on box starts hidden in init and is shown only here, for non-empty text.
            binding.addOnContainer.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    var text: CharSequence?
        get() = binding.edtText.text
        set(value) { binding.edtText.setText(value) }

    /** Given the text an edit would leave, says whether to take the edit; a refused edit leaves the text as it was. */
    var textChangeFilter: ((String) -> Boolean)? = null

    init {
        with(binding) {
            listOf(addOnContainer, btnTrailingButton, ivClearText, ivLeadingIcon, ivTrailingIcon, tvLetterCount, tvTrailingText)
                .forEach { it.visibility = View.GONE }
            edtText.isSingleLine = true
            // Returning null keeps the edit as typed. Returning the replaced range puts the old
            // text back. Typing "a" at the end of "12" gives dstart = dend = 2 and newText "12a";
            // if that is refused, "" is inserted. Deleting the "2" of "12" gives newText "1"; if
            // that is refused, "2" is put back and the text stays "12".
            edtText.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
                val newText = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
                // The check is "== false" so that an unset (null) filter accepts every edit.
                if (textChangeFilter?.invoke(newText) == false) dest.subSequence(dstart, dend) else null
            })
            layoutContainer.background = GradientDrawable().apply {
                cornerRadius = 8 * resources.displayMetrics.density
                // The stroke width is the density truncated to whole pixels, so density 2.75 gives
                // a 2px outline.
                setStroke(resources.displayMetrics.density.toInt(), ContextCompat.getColor(context, ElmeDexColor.Gray200.getColorRes()))
            }
        }
        attrs?.let {
            context.obtainStyledAttributes(it, intArrayOf(android.R.attr.text, android.R.attr.hint)).apply {
                binding.tvText.text = getString(0)
                // The label view is hidden when the attribute is missing or empty.
                binding.tvText.visibility = if (getString(0).isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.edtText.hint = getString(1)
                recycle()
            }
        }
    }
}
