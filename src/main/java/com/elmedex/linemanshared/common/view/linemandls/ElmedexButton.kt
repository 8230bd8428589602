/*
 * Wraps an inflated layout as a reusable button. Construction first inflates the child views, then
 * reads the label and enabled values from XML attributes. Click listeners and enabled/activated
 * state are forwarded to the inner ConstraintLayout, so the inner view, not this outer frame,
 * handles taps and shows state.
 */
package com.elmedex.linemanshared.common.view.linemandls

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.elmedex.linemanshared.R
import com.linecorp.linemanth.android.base.data.model.bff.component.TextComponent
import com.elmedex.linemanshared.bff.uicomponent.binder.UiComponentBinder
import com.elmedex.linemanshared.common.custom.view.OnDebouncedClickListener

open class ElmedexButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private lateinit var rootView: FrameLayout
    lateinit var button: ConstraintLayout
    private lateinit var tvText: TextView

    // Always reported as activated
    override fun isActivated(): Boolean = true

    override fun setEnabled(isEnabled: Boolean) {
        super.setEnabled(isEnabled)
        // Assigning the property calls the setActivated override below, so the inner button's
        // activated state follows enabled, although isActivated() here still returns true.
        isActivated = isEnabled
        button.isEnabled = isEnabled
    }

    override fun setActivated(activated: Boolean) {
        super.setActivated(activated)
        button.isActivated = activated
    }

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int? = null) {
        // Views must be inflated first: setLabel and the isEnabled setter touch lateinit views and
        // would throw if run before they are assigned.
        inflateViews()
        applyAttributes(attrs, defStyle)
    }

    private fun applyAttributes(attrs: AttributeSet?, defStyle: Int?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ElmedexButton, defStyle ?: 0, 0)
        setLabel(array.getString(R.styleable.ElmedexButton_label))
        // When the enabled attribute is absent, the button starts enabled.
        isEnabled = array.getBoolean(R.styleable.ElmedexButton_enabled, true)
        array.recycle()
    }

    private fun inflateViews() {
        inflate(context, R.layout.viewgroup_elmedex_button, this)
        rootView = findViewById(R.id.rootview_elmedex_button)
        button = findViewById(R.id.constraintlayout_elmedex_button)
        tvText = findViewById(R.id.textview_elmedex_button_text)
    }

    fun setLabel(label: String?) {
        tvText.text = label
    }

    fun setLabelTextComponent(label: TextComponent?) {
        UiComponentBinder.bindTextComponent(tvText, label)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // Taps land on the inner button, so a listener set on this frame would never fire.
        button.setOnClickListener(l)
    }

    override fun setOnContextClickListener(l: OnContextClickListener?) {
        button.setOnContextClickListener(l)
    }

    override fun setOnLongClickListener(l: OnLongClickListener?) {
        button.setOnLongClickListener(l)
    }

    fun setOnDebouncedClickListener(listener: OnDebouncedClickListener) {
        // Goes through the override above, so the 500 ms interval applies to clicks on the inner
        // button.
        listener.setDebounceInterval(500L)
        setOnClickListener(listener)
    }
}
