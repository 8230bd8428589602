/*
 * Builds a labelled text input from an inflated card layout with a text field, clear button,
 * progress indicator, label and helper text, and configures it from XML attributes in init. Every
 * edit updates the stored text, recomputes clear-button and loading visibility through
 * updateLoadingState, and turns a required field red while it is empty. Loading disables the field
 * and keeps its earlier enabled flag in previousEnabled, so that ending loading can put the flag
 * back. Saved state stores each child's hierarchy state under its id in SavedState, along with the
 * flags and text, and restoring re-applies error, required and loading through their setters.
 */
package com.elmedex.linemanshared.common.view.linemandls

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.core.content.ContextCompat

import com.google.android.material.card.MaterialCardView
import androidx.core.os.ParcelCompat
import com.elmedex.linemanshared.R
import com.elmedex.linemanshared.databinding.ViewgroupElmedexInputTextBinding

import com.elmedex.linemanshared.utils.chatLink
import com.elmedex.linemanshared.utils.setRichTextWithInvalidUrl

class ElmedexInputTextLayout
    (
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // Colours are resolved lazily on first use, once context is available; errorColor is also the
    // default helper-text colour read in init.
    private val errorColor by lazy {
        ContextCompat.getColor(context, com.linecorp.linemanth.R.color.lm_error)
    }
    private val normalStrokeColor by lazy {
        ContextCompat.getColor(context, com.linecorp.linemanth.R.color.line_grey)
    }
    private val normalTextColor by lazy {
        ContextCompat.getColor(context, com.linecorp.linemanth.R.color.line_grey_700)
    }
    private val normalHintTextColor by lazy {
        ContextCompat.getColor(context, com.linecorp.linemanth.R.color.line_grey_500)
    }

    // All six views are assigned from the binding at the start of init, before any setter that
    // touches them runs.
    lateinit var editText: ElmedexInputEditText
    lateinit var imgClear: ImageView
    lateinit var loading: ElmedexProgressBar
    lateinit var tvLabel: TextView
    lateinit var tvHelper: TextView
    lateinit var cvInputText: MaterialCardView

    // clearable controls only the clear-button visibility computed in updateLoadingState; text
    // mirrors the field's content through afterTextChanged.
    private var clearable = true
    private var text: String = ""
    // Enabled flag to re-apply when loading ends. It is recorded on the first loading pass while
    // still null, or set by setEditTextEnabled, and it is reset to null once re-applied.
    private var previousEnabled: Boolean? = null

    private var error = false
    private var required = false
    private var loadingState = false

    init {
        val onTextChangedListener = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Runs after every edit, including setText and the clear button, so the stored text,
            // clear button and required colouring stay in step with the field.
            override fun afterTextChanged(s: Editable?) {
                text = s?.toString().orEmpty()
                updateLoadingState()
                if (required) {
                    // For a required field, empty text paints the error colours and non-empty text
                    // restores the normal ones, replacing whatever setError last applied.
                    setViewErrorColor(text.isEmpty())
                }
            }
        }
        // Inflating with this as the root attaches the layout's children directly to this view, so
        // the binding is bound to the returned root.
        val view = View.inflate(context, com.linecorp.linemanth.R.layout.viewgroup_elmedex_input_text, this)
        val binding = ViewgroupElmedexInputTextBinding.bind(view).apply {
            editText = input
            imgClear = clearButton
            tvLabel = label
            loading = progressBar
            tvHelper = helperText
            cvInputText = card
        }

        // The watcher is attached before the attributes are read, so the setText call below
        // already updates text and the clear button.
        editText.addTextChangedListener(onTextChangedListener)

        // Clearing fires the watcher, which hides the button again because the text is now empty.
        imgClear.setOnClickListener {
            editText.text?.clear()
        }

        binding.label.setLinkTextColor(
            ContextCompat.getColor(
                context,
                com.linecorp.linemanth.R.color.lm_cony_400
            )
        )

        // The numeric indices are positions within R.styleable.ElmedexInputTextLayout.
        // DEFAULT_VALUE 0 means no default style attribute or resource.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.ElmedexInputTextLayout, DEFAULT_VALUE, DEFAULT_VALUE
        ).apply {
            setLabel(this.getString(9))
            setHint(this.getString(8))
            setText(this.getString(11))
            // Clearable defaults to true, and this call runs the first updateLoadingState.
            setClearable(this.getBoolean(3, true))
            // Without the attribute, helper text is drawn in the error colour.
            setHelperTextColor(
                this.getColor(7, errorColor)
            )
            setHelperText(
                this.getText(6)?.toString()
            )
            val showKeyboardOnFocus =
                this.getBoolean(10, true)
            editText.showKeyboardOnFocus = showKeyboardOnFocus
            val dismissKeyboard =
                this.getBoolean(4, true)
            editText.dismissKeyboard = dismissKeyboard
            // -1 is the default when the attribute is absent, and it leaves the field's filters
            // untouched.
            setMaxLength(this.getInteger(0, -1))
            setInputType(
                this.getInteger(
                    1,
                    InputType.TYPE_CLASS_TEXT
                )
            )
            val enable = this.getBoolean(5, true)
            // The field is enabled directly, so previousEnabled stays null and the card background
            // keeps its layout colour.
            editText.isEnabled = enable
            val imeOptions =
                this.getInt(
                    2,
                    EditorInfo.IME_ACTION_DONE
                )
            editText.imeOptions = imeOptions
            // The typed array is recycled only after its last read.
            recycle()
        }
    }

    // Takes the limit from the first LengthFilter among the field's filters; returns null when
    // there is none.
    fun getMaxLength(): Int? {
        val lengthFilter = editText.filters.filterIsInstance<InputFilter.LengthFilter>()

        return lengthFilter.firstOrNull()?.max
    }

    /**
     * Returns the current text of the input field.
     */
    fun getText(): String {
        return editText.text.toString()
    }

    // Any value other than -1 replaces all existing filters with one length filter. For example,
    // setMaxLength(10) keeps at most 10 characters, while -1 leaves the filters unchanged.
    fun setMaxLength(maxLength: Int) {
        if (maxLength != -1) {
            editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }
    }

    // Null or empty input clears the field instead of setting it; both paths fire the text
    // watcher.
    fun setText(text: String?) {
        if (text != null && text.isNotEmpty()) {
            editText.setText(text)
        } else {
            editText.text?.clear()
        }
    }

    // Turning required on colours the field at once from its current text; turning it off keeps
    // the current colours.
    fun setRequire(require: Boolean) {
        required = require
        if (required) {
            setViewErrorColor(editText.text.isNullOrEmpty())
        }
    }

    fun setHint(hint: String?) {
        editText.hint = hint
    }

    fun setHint(@StringRes hint: Int) {
        editText.setHint(hint)
    }

    private fun setInputType(type: Int) {
        editText.inputType = type
    }

    // A non-empty label is rendered as rich text, with link clicks passed to context.chatLink; a
    // null or empty label is blanked and hidden.
    fun setLabel(label: String?) {
        if (label != null && label.isNotEmpty()) {
            tvLabel.setRichTextWithInvalidUrl(
                desiredText = label,
            ) {
                context.chatLink(it)
            }
            tvLabel.isVisible = true
        } else {
            tvLabel.text = ""
            tvLabel.isVisible = false
        }
    }

    fun setLabel(@StringRes label: Int) {
        setLabel(tvLabel.context.getString(label))
    }

    // Visibility is re-evaluated straight away, so the clear button hides or appears to match the
    // new flag.
    fun setClearable(clearable: Boolean) {
        this.clearable = clearable
        updateLoadingState()
    }

    fun setDismissKeyboard(dismissKeyboard: Boolean) {
        editText.dismissKeyboard = dismissKeyboard
    }

    fun setEditTextEnabled(enabled: Boolean) {
        // The flag is kept in previousEnabled, so when loading ends, updateLoadingState restores
        // this value rather than an older one.
        previousEnabled = enabled
        editText.isEnabled = enabled
        if (enabled) {
            cvInputText.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    com.linecorp.linemanth.R.color.lm_white
                )
            )
        } else {
            cvInputText.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    com.linecorp.linemanth.R.color.lm_grey_100
                )
            )
        }

        // While enabled, the clear button follows the stored text regardless of clearable; while
        // disabled, it is always hidden.
        if (enabled) {
            if (text.isNotEmpty()) {
                imgClear.isVisible = true
            } else {
                imgClear.isVisible = false
            }
        } else {
            imgClear.isVisible = false
        }
    }

    /**
     * Set input text error.
     */
    fun setError(error: Boolean) {
        // The flag is stored for saved state and the colours change immediately; a later edit on a
        // required field can replace them.
        this.error = error
        setViewErrorColor(error)
    }

    /*
     * Set helper text.
     * @param helperText must have value text.
     * If null or blank will be hide.
     */
    fun setHelperText(helperText: String?) {
        // Blank text hides the helper view but leaves its previous text in place.
        if (helperText.isNullOrBlank()) {
            tvHelper.isVisible = false
        } else {
            tvHelper.setText(helperText)
            tvHelper.isVisible = true
        }

        // Ends with updateLoadingState, so clear-button and loading visibility are recomputed and
        // a layout is requested.
        updateLoadingState()
    }

    fun setHelperTextColor(@ColorInt color: Int) {
        tvHelper.setTextColor(color)
    }

    private fun setViewErrorColor(error: Boolean) {
        // true paints text, hint and card stroke in the error colour; false restores all three
        // normal colours.
        if (error) {
            editText.setTextColor(errorColor)
            editText.setHintTextColor(errorColor)
            cvInputText.strokeColor = errorColor
        } else {
            editText.setTextColor(normalTextColor)
            editText.setHintTextColor(normalHintTextColor)
            cvInputText.strokeColor = normalStrokeColor
        }
    }

    /**
     * Inform loading
     * Set input edit text disable.
     * Set progress loading visible.
     *
     * @param isLoading show progress loading. If false, hide loading.
     */
    fun setLoading(isLoading: Boolean) {
        loadingState = isLoading
        updateLoadingState()
    }

    /**
     * Updates the edit text, progress loading and clear button
     * to match the latest loading state, then requests a layout.
     */
    fun updateLoadingState() {
        if (loadingState) {
            loading.animation?.start()
            loading.isVisible = true
            imgClear.isVisible = false
            // The flag is recorded only if none is recorded yet, so repeated calls during loading
            // never capture the disabled state set just below.
            if (previousEnabled == null) {
                previousEnabled = editText.isEnabled
            }
            editText.isEnabled = false
        } else {
            loading.animation?.stop()
            loading.isVisible = false
            // Example: with an enabled field, setLoading(true) records true and disables it, and
            // setLoading(false) re-enables it and resets previousEnabled to null.
            previousEnabled?.let {
                editText.isEnabled = it
            }
            previousEnabled = null
            // Outside loading, the button shows only when clearable is set and the field has text.
            if (clearable) {
                if (getText().isNotEmpty()) {
                    imgClear.isVisible = true
                } else {
                    imgClear.isVisible = false
                }
            } else {
                imgClear.isVisible = false
            }
        }
        requestLayout()
    }

    /**
     * Saves the state of the ElmedexInputText instance.
     *
     * @return A Parcelable containing the current state of the instance.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        // A state is saved only when the superclass returns one; otherwise this returns null.
        if (superState != null) {
            val savedState = SavedState(superState)
            savedState.apply {
                text = ""
                childStates = SparseArray()
                // Each child with a non-zero id saves its whole hierarchy into its own
                // SparseArray, keyed by that id; children without an id are skipped.
                for (i in 0 until childCount) {
                    val id: Int = getChildAt(i).id
                    if (id != 0) {
                        val state = SparseArray<Parcelable>()
                        getChildAt(i).saveHierarchyState(state)
                        childStates?.put(id, state)
                    }
                }
                this.clearable = this@ElmedexInputTextLayout.clearable
                this.text = this@ElmedexInputTextLayout.text
                this.error = this@ElmedexInputTextLayout.error
                this.required = this@ElmedexInputTextLayout.required
                this.loading = this@ElmedexInputTextLayout.loadingState

            }
            return savedState
        }

        return null
    }

    /**
     * Freezes only this view; the child states are stored in [SavedState].
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // Children are kept out of the shared container, so two of these layouts on one screen
        // cannot overwrite each other's child states saved under the same ids.
        dispatchFreezeSelfOnly(container)
    }

    /**
     * Restores the InstanceState of the ElmedexInputTextLayout.
     *
     * @param state The Parcelable containing the saved state of the instance.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        // A state of another type goes to the superclass unchanged.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)
        val childCount: Int = this.getChildCount()

        for (index in 0 until childCount) {
            val id: Int = getChildAt(index).id
            // Only children with a non-zero id and a stored SparseArray are restored; any other
            // stored value is ignored.
            if (id != 0 && state.childStates?.get(id) != null) {
                val childState = state.childStates?.get(id)
                val childStateArr = if (childState is SparseArray<*>) {
                    childState as SparseArray<Parcelable>
                } else {
                    null
                }
                if (childStateArr != null) {
                    this.getChildAt(index).restoreHierarchyState(childStateArr)
                }
            }
        }

        // clearable and text are assigned directly. Error, required and loading go through their
        // setters, which reapply colours, progress and clear-button visibility. setRequire runs
        // after setError, so an empty required field ends up red even when error was false.
        clearable = state.clearable
        text = state.text
        setError(state.error)
        setRequire(state.required)
        setLoading(state.loading)
    }

    /**
     * Thaws only this view; the child states are restored from [SavedState].
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    // Carries the per-child hierarchy states, the text and the layout's flags through a Parcel.
    class SavedState : View.BaseSavedState {

        var childStates: SparseArray<Any>? = null

        var clearable = false

        var text = ""

        var error = false

        var required = false

        var loading = false

        constructor(source: Parcel?) : super(source) {
        }

        /**
         * Fields are written after the superclass state in this order, and
         * createFromParcel(parcel, loader) reads them back in the same order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeSparseArray(childStates)
            ParcelCompat.writeBoolean(out, clearable)
            out.writeString(text)
            ParcelCompat.writeBoolean(out, error)
            ParcelCompat.writeBoolean(out, required)
            ParcelCompat.writeBoolean(out, loading)
        }

        constructor(superState: Parcelable?) : super(superState)

        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState?> =
                object : Parcelable.ClassLoaderCreator<SavedState?> {
                    override fun createFromParcel(parcel: Parcel): SavedState? {
                        return null
                    }

                    // The constructor reads the superclass state. The sparse array is then read
                    // with the given loader, followed by the flags and text in write order; a null
                    // string reads back as empty.
                    override fun createFromParcel(parcel: Parcel, loader: ClassLoader): SavedState {
                        val savedState = SavedState(parcel)
                        savedState.apply {
                            text = ""
                            childStates = parcel.readSparseArray<Any>(loader) as SparseArray<Any>?
                            clearable = ParcelCompat.readBoolean(parcel)
                            text = parcel.readString() ?: ""
                            error = ParcelCompat.readBoolean(parcel)
                            required = ParcelCompat.readBoolean(parcel)
                            loading = ParcelCompat.readBoolean(parcel)
                        }

                        return savedState
                    }

                    override fun newArray(size: Int): Array<SavedState?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
