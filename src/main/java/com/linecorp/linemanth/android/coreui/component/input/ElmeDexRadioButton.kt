/*
 * A framed radio row whose whole visible state lives in one immutable Style. Every change builds a
 * new Style and passes it to applyStyle, which compares it with the stored one and updates only
 * the parts that differ. Changes can come from XML attributes, the text or enabled setters, a
 * click, or a restore. Checked changes reach a listener through a posted callback, flagged when a
 * click caused them. Saved state carries the Style and the child views' states so a restore can
 * reapply them without animation or callback.
 */
package com.linecorp.linemanth.android.coreui.component.input

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.linecorp.linemanth.android.coreui.state.ColorStateDrawables
import androidx.customview.view.AbsSavedState
import com.linecorp.linemanth.android.coreui.v3.util.UiHelpers
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.coreui.component.text.LineManText
import com.linecorp.linemanth.android.coreui.element.LineManColor
import com.linecorp.linemanth.android.coreui.element.Typography
import com.linecorp.linemanth.android.coreui.state.ColorState
import com.elmedex.coreui.R.styleable
import com.elmedex.coreui.databinding.LmdsViewgroupRadioButtonBinding

class ElmeDexRadioButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0), View.OnClickListener {
    private val binding: LmdsViewgroupRadioButtonBinding

    /**
     * Receives the new checked value and whether a click caused the change; null stops callbacks.
     */
    private var onCheckedChangeListener: ((Boolean, Boolean) -> Unit)? = null
    /**
     * Invoked from onInterceptTouchEvent while the view is disabled.
     */
    private var onDisableClickListener: (() -> Unit)? = null

    /**
     * Assigned at the end of the first applyStyle call in init; reading it earlier throws, which
     * is why applyStyle checks isInitialized.
     */
    private lateinit var currentStyle: ElmeDexRadioButton.Style

    val style: ElmeDexRadioButton.Style
        get() = currentStyle

    /**
     * Assigning goes through applyStyle with callbacks allowed, but only the text differs, so no
     * checked callback fires.
     */
    var text: String?
        get() = currentStyle.text
        set(value) = applyStyle(currentStyle.copy(text = value))

    /**
     * Resolves a string resource id and assigns it through the text property.
     */
    fun setText(value: Int) {
        text = context.getString(value)
    }

    init {
        binding = LmdsViewgroupRadioButtonBinding.bind(inflate(context, R.layout.lmds_viewgroup_radio_button, this))

        val textStyle: Typography.TextStyle = Typography.TextStyle.Body2
        val textWeight: Typography.TextWeight = Typography.TextWeight.Regular
        binding.text.setStyle(LineManText.Style(
            ColorState(
                LineManColor.Grey700,
                LineManColor.Grey700,
                LineManColor.Grey700,
                LineManColor.Grey500),
            textWeight.value,
            textStyle.value,
            0))
        background = ColorStateDrawables.roundedBackground(ColorState(LineManColor.Transparent, LineManColor.Grey300, LineManColor.Grey300,
            LineManColor.Transparent), context.resources.getDimension(R.dimen.lm_radius_m), 0.0f, null)
        // The view listens to its own clicks, and onClick is the only path that marks a change as
        // coming from the user.
        setOnClickListener(this)

        // With or without attrs, the first Style is applied without animation or callback, so
        // creating the view never reports a change.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, styleable.ElmeDexRadioButton, 0, 0)

            val text = typedArray.getString(styleable.ElmeDexRadioButton_android_text)
            val checked = typedArray.getBoolean(styleable.ElmeDexRadioButton_android_checked, false)
            val enabled = typedArray.getBoolean(styleable.ElmeDexRadioButton_android_enabled, true)

            typedArray.recycle()

            applyStyle(ElmeDexRadioButton.Style(text = text, isChecked = checked, isEnabled = enabled), animate = false, suppressCallback = true)
        } ?: applyStyle(ElmeDexRadioButton.Style(text = null, isChecked = false, isEnabled = true), animate = false, suppressCallback = true)
    }

    private fun applyStyle(style: ElmeDexRadioButton.Style, animate: Boolean = true, suppressCallback: Boolean = false,
        checkedChangeFromUser: Boolean = false) {
        // Null only on the first call, which makes every block below run once to set up text,
        // checked and enabled state.
        val oldState = if (this::currentStyle.isInitialized) currentStyle else null
        val newState = style

        if (oldState == null || oldState.text != newState.text) {
            // Null or empty text hides the text view: "" gives GONE, "Pay" gives VISIBLE.
            binding.text.visibility = if (!newState.text.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.text.setText(newState.text)
        }

        if (oldState == null || oldState.isChecked != newState.isChecked) {
            if (!suppressCallback) {
                // Posted, so the listener runs after currentStyle is assigned below; the listener
                // field is read when the post runs, not when it is queued.
                post { onCheckedChangeListener?.invoke(newState.isChecked, checkedChangeFromUser) }
            }

            // A duration of 0 makes creation and restore jump straight to the final state instead
            // of animating.
            binding.container.setTransitionDuration(
                if (!animate) 0 else resources.getInteger(R.integer.lm_radio_button_transition_duration))

            if (newState.isChecked) binding.container.transitionToEnd() else binding.container.transitionToStart()
        }

        if (oldState == null || oldState.isEnabled != newState.isEnabled) {
            // Calls super because this class's setEnabled routes back into applyStyle.
            super.setEnabled(newState.isEnabled)

            binding.radioButton.isEnabled = newState.isEnabled
            binding.text.isEnabled = newState.isEnabled
        }

        // Stored last, so the comparisons above always use the previous Style.
        currentStyle = newState
    }

    /**
     * Going through applyStyle means an unchanged value does nothing, and the radio and text views
     * follow the flag.
     */
    override fun setEnabled(enabled: Boolean) = applyStyle(style = currentStyle.copy(isEnabled = enabled))

    fun setOnCheckedChangeListener(listener: ((Boolean, Boolean) -> Unit)?) {
        onCheckedChangeListener = listener
    }

    fun setOnDisableClickListener(listener: (() -> Unit)?) {
        onDisableClickListener = listener
    }

    /**
     * Runs for each motion event reaching this group while disabled; the event is still handled by
     * the default interception.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isEnabled) {
            onDisableClickListener?.invoke()
        }

        return super.onInterceptTouchEvent(ev)
    }

    override fun onClick(view: View) {
        // Only an unchecked button reacts, so a click can check it but never uncheck it: isChecked
        // false becomes true and the listener later gets (true, true).
        if (isClickable && !currentStyle.isChecked) {
            val oldValue = currentStyle
            applyStyle(style = oldValue.copy(isChecked = !oldValue.isChecked), checkedChangeFromUser = true)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()

        // When the parent returns no state, null is returned and the Style is not saved.
        if (superState != null) {
            return SavedState(superState = superState).also {
                it.style = currentStyle
                it.hierarchyState = UiHelpers.saveChildViewStates(this)
            }
        }

        return superState
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is SavedState) {
            state.superState?.let {
                super.onRestoreInstanceState(it)
            }

            state.hierarchyState?.let {
                UiHelpers.restoreChildViewStates(this, it)
            }

            // A missing Style falls back to the same default as a view built without attributes.
            applyStyle(style = state.style ?: ElmeDexRadioButton.Style(text = null, isChecked = false, isEnabled = true), animate = false, suppressCallback = true)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Parcel order is superState, child states, Style; the reading constructor lets super read the
     * first and then reads the other two in that order.
     */
    class SavedState : AbsSavedState {
        var style: ElmeDexRadioButton.Style? = null
        var hierarchyState: SparseArray<Parcelable>? = null

        constructor(superState: Parcelable) : super(superState)

        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            hierarchyState = source.readSparseArray(loader)
            style = source.readParcelable<ElmeDexRadioButton.Style>(ElmeDexRadioButton.Style::class.java.classLoader)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(superState, flags)
            out.writeSparseArray(hierarchyState)
            out.writeParcelable(style, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<ElmeDexRadioButton.SavedState> = object : Parcelable.ClassLoaderCreator<ElmeDexRadioButton.SavedState> {
                // Without a loader, the child state array is read with a null class loader.
                override fun createFromParcel(source: Parcel): ElmeDexRadioButton.SavedState = ElmeDexRadioButton.SavedState(source = source, loader = null)
                override fun newArray(size: Int): Array<ElmeDexRadioButton.SavedState?> = arrayOfNulls(size)
                override fun createFromParcel(source: Parcel, loader: ClassLoader?): ElmeDexRadioButton.SavedState = ElmeDexRadioButton.SavedState(source = source, loader = loader)
            }
        }
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }

    /**
     * Holds everything applyStyle compares; copy() changes one field while keeping the rest.
     */
    data class Style(val text: String?, val isChecked: Boolean, val isEnabled: Boolean) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
            parcel.writeInt(if (isChecked) 1 else 0)
            parcel.writeInt(if (isEnabled) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ElmeDexRadioButton.Style> = StyleCreator()
        }

        class StyleCreator : Parcelable.Creator<ElmeDexRadioButton.Style> {
            override fun newArray(size: Int): Array<ElmeDexRadioButton.Style?> = arrayOfNulls(size)
            /**
             * Kotlin evaluates arguments left to right, so the reads match the write order text,
             * isChecked, isEnabled, with 1 and 0 mapping back to true and false.
             */
            override fun createFromParcel(parcel: Parcel): ElmeDexRadioButton.Style =
                Style(parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0)
        }
    }
}
