/*
 * A rounded grey search field that inflates the shared action-input layout and hides the icons and
 * label it does not use. A clear icon appears only while the field holds text and empties it on
 * tap. The hint comes from android:hint when the view is inflated, or later from [hint] or
 * setHint. Callers reach the inner EditText through [text], setMaxLength,
 * setOnEditorActionListener and addTextWatcher.
 */
package com.linecorp.linemanth.android.coreui.v3.component

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.elmedex.coreui.databinding.LmdsV3ViewgroupActionInputBinding
import com.linecorp.linemanth.android.coreui.v3.foundation.ElmeDexColor

/** Rounded search-style input: a hint (android:hint), the typed text and a clear icon while text is present. */
class ElmeDexActionTextInput(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Inflated without a parent and then added here, so the root gets this FrameLayout's default
     * layout params, not the ones in its XML.
     */
    private val binding = LmdsV3ViewgroupActionInputBinding.inflate(LayoutInflater.from(context)).also { addView(it.root) }

    var hint: CharSequence?
        get() = binding.edtText.hint
        set(value) {
            binding.edtText.hint = value
        }

    val text: Editable? get() = binding.edtText.text

    init {
        with(binding) {
            ivLeadingIcon.visibility = View.GONE
            ivTrailingIcon.visibility = View.GONE
            tvText.visibility = View.GONE
            ivClearText.visibility = View.GONE
            ivClearText.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            // Setting null empties the field. The watcher below then sees empty text and hides
            // this icon again.
            ivClearText.setOnClickListener { edtText.text = null }
            edtText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    // Null and empty both hide the icon, so it reappears with the first character
                    // typed.
                    ivClearText.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            })
            layoutContainer.background = GradientDrawable().apply {
                // The corners are 20dp converted to pixels, so at density 2 the radius is 40px.
                cornerRadius = 20 * resources.displayMetrics.density
                setColor(ContextCompat.getColor(context, ElmeDexColor.Gray50.getColorRes()))
            }
        }
        // Views built in code have no attrs, so their hint stays unset until set through the
        // property.
        attrs?.let {
            context.obtainStyledAttributes(it, intArrayOf(android.R.attr.hint)).apply {
                // getString returns null when the attribute is absent, which leaves the field with
                // no hint.
                hint = getString(0)
                recycle()
            }
        }
    }

    fun setHint(value: String?) {
        hint = value
    }

    fun setMaxLength(max: Int) {
        // This replaces the whole filters array with a single length filter. Filters only act on
        // new edits, so text already longer than max is not trimmed.
        binding.edtText.filters = arrayOf(android.text.InputFilter.LengthFilter(max))
    }

    fun setOnEditorActionListener(listener: android.widget.TextView.OnEditorActionListener) = binding.edtText.setOnEditorActionListener(listener)

    /**
     * Added watchers run alongside the watcher that shows and hides the clear icon.
     */
    fun addTextWatcher(watcher: TextWatcher) = binding.edtText.addTextChangedListener(watcher)
}
