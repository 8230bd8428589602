/*
 * Builds a search-style toolbar row from an inflated layout with a navigation button, text field,
 * clear button and bottom divider, and applies the hint and icons from XML attributes. A text
 * watcher shows the clear button only while the field has text, and clicking the button empties
 * the field. Once inflation is done, any child added later, such as one declared inside this view
 * in XML, is redirected into the inner container.
 */
package com.elmedex.linemanshared.common.view.linemandls

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import com.linecorp.linemanth.R
import com.elmedex.linemanshared.databinding.ViewgroupElmedexInputTextToolbarBinding

class ElmedexInputTextToolbar(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // Null while the layout is being inflated, so inflated children go to this view itself.
    private val container: LinearLayout?

    lateinit var btnClear: ImageView

    lateinit var edtInput: EditText

    lateinit var btnNavigation: ImageView

    lateinit var viewBottomDivider: View

    init {
        val onTextChangeListener = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Empty text gives GONE, so the button takes no space; any text gives VISIBLE.
                btnClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
        val onClear: () -> Unit = { edtInput.text?.clear() }
        LayoutInflater.from(context).inflate(R.layout.viewgroup_elmedex_input_text_toolbar, this)
        val binding = ViewgroupElmedexInputTextToolbarBinding.bind(this)
        binding.apply {
            btnNavigation = navigationButton
            edtInput = input
            btnClear = clearButton
            viewBottomDivider = divider
        }
        // From here on, addView places new children inside the inner container instead of beside
        // the toolbar's own views.
        container = binding.container
        edtInput.addTextChangedListener(onTextChangeListener)
        // setOnMenuClickListener replaces this listener, after which the button no longer clears
        // the field.
        btnClear.setOnClickListener { onClear() }

        // Indices are positions in R.styleable.ElmedexInputTextToolbar. An absent hint or icon
        // keeps the layout's own value.
        context.obtainStyledAttributes(
            attrs,
            com.elmedex.linemanshared.R.styleable.ElmedexInputTextToolbar,
            DEFAULT_VALUE,
            DEFAULT_VALUE
        )
            .apply {
                getString(1)?.let {
                    setHint(it)
                }
                getDrawable(0)?.let {
                    setClearIcon(it)
                }
                getDrawable(2)?.let {
                    setNavigationIcon(it)
                }
                recycle()
            }
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // The normal add is used only while container is still null.
        container?.addView(child, index, params) ?: super.addView(child, index, params)
    }

    fun setHint(hint: String?) {
        // Each setter requests a layout, so the row is measured again after the hint or an icon
        // changes.
        edtInput.hint = hint
        requestLayout()
    }

    fun setClearIcon(icon: Drawable?) {
        btnClear.setImageDrawable(icon)
        requestLayout()
    }

    fun setNavigationIcon(icon: Drawable?) {
        btnNavigation.setImageDrawable(icon)
        requestLayout()
    }

    fun getInputEditText(): EditText {
        return edtInput
    }

    fun getNavigationButton(): ImageView {
        return btnNavigation
    }

    fun setOnNavigationClickListener(onClickListener: OnClickListener?) {
        btnNavigation.setOnClickListener(onClickListener)
    }

    fun setOnMenuClickListener(onClickListener: OnClickListener?) {
        btnClear.setOnClickListener(onClickListener)
    }

}
