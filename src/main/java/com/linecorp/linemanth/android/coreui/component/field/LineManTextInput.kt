/*
 * Wraps an inflated text-input layout in a FrameLayout and exposes its EditText through a small
 * API for text, hint, length, change listener, focus and keyboard. Construction hides the optional
 * parts, reads the label and hint from the XML text and hint attributes, then draws the Normal
 * outline; setTextInputState later redraws only that outline.
 */
package com.linecorp.linemanth.android.coreui.component.field

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import com.elmedex.coreui.databinding.LmdsViewgroupTextInputBinding
import com.linecorp.linemanth.android.coreui.element.LineManColor

/** Labelled text input (android:text = label, android:hint) whose outline turns red in the Error state. */
class LineManTextInput(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Inflated without a parent and added as the only child, so FrameLayout's default params apply
     * to the root.
     */
    private val binding = LmdsViewgroupTextInputBinding.inflate(LayoutInflater.from(context)).also { addView(it.root) }

    init {
        with(binding) {
            // Every part listed is hidden; the label, edit text and container stay as inflated.
            listOf(clearIcon, leadingIcon, loadingIndicator, requiresText, trailingButton, trailingText, trailingTextLink, text)
                .forEach { it.visibility = View.GONE }
        }
        attrs?.let {
            // Indexes 0 and 1 follow the order of this array; an absent attribute gives null,
            // leaving label or hint empty.
            context.obtainStyledAttributes(it, intArrayOf(android.R.attr.text, android.R.attr.hint)).apply {
                binding.label.text = getString(0)
                binding.editText.hint = getString(1)
                // The TypedArray is pooled and must be recycled after reading.
                recycle()
            }
        }
        setTextInputState(TextInputProperties.State.Normal)
    }

    fun setTextInputState(state: TextInputProperties.State) {
        // Only Error gives a red stroke; every other state uses Grey300.
        val stroke = if (state == TextInputProperties.State.Error) android.graphics.Color.RED else LineManColor.Grey300.colorInt
        // A new drawable replaces the old background each call, so repeated calls do not stack.
        binding.container.background = GradientDrawable().apply {
            cornerRadius = 8 * resources.displayMetrics.density
            // Stroke is 1dp truncated to whole pixels, e.g. density 2.75 gives 2px.
            setStroke(resources.displayMetrics.density.toInt(), stroke)
        }
    }

    /**
     * Focus requests on the wrapper go to the inner EditText.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: android.graphics.Rect?): Boolean =
        binding.editText.requestFocus(direction, previouslyFocusedRect)

    fun showKeyboard() {
        // The input method shows a keyboard only for the view it is serving, so focus the field
        // first.
        context.getSystemService(InputMethodManager::class.java)?.showSoftInput(binding.editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Never null: a missing Editable reads as an empty string.
     */
    val text: String get() = binding.editText.text?.toString().orEmpty()

    /**
     * Changing text here also fires watchers added by addOnTextChangedListener.
     */
    fun setText(value: CharSequence?) = binding.editText.setText(value)

    fun setHint(hint: CharSequence?) {
        binding.editText.hint = hint
    }

    fun setMaxLength(value: Int) {
        // Replaces all existing filters with one length filter; text already longer is not
        // trimmed.
        binding.editText.filters = arrayOf(android.text.InputFilter.LengthFilter(value))
    }

    /** Calls listener with the new text after every change. */
    fun addOnTextChangedListener(listener: (CharSequence?) -> Unit) {
        // Each call adds a further watcher; earlier ones stay.
        binding.editText.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Only the after-change callback is forwarded, with the whole text, e.g. typing "a"
            // after "ab" gives "aba".
            override fun afterTextChanged(s: android.text.Editable?) = listener(s)
        })
    }
}
