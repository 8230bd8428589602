/*
 * A design-system button whose whole look comes from one [UiState] holding text, style, size and
 * enabled. Each setter copies the current state with one field changed and passes the copy to
 * setUiState. setUiState stores it, then repaints the label, text and icon colour, the background
 * and the minimum height. The XML attributes are read once in init to build the first state. The
 * leading icon sits outside that state, and a throttled click listener drops taps that come too
 * soon after the last accepted one.
 */
package com.linecorp.linemanth.android.coreui.v3.component

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Parcelable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.elmedex.coreui.R
import com.elmedex.coreui.databinding.LmdsV3ViewgroupButtonBinding
import com.linecorp.linemanth.android.coreui.v3.foundation.ElmeDexColor
import kotlinx.parcelize.Parcelize

/** Button of the v3 design system: a label with optional leading icon, styled by [ButtonStyle] and [ButtonSize]. */
class ElmeDexButton(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val binding = LmdsV3ViewgroupButtonBinding.inflate(LayoutInflater.from(context)).also { addView(it.root) }
    /**
     * A placeholder until init builds the real state from attrs and passes it to setUiState.
     */
    private var uiState = UiState(null, ButtonStyle.Primary, ButtonSize.Large, true)
    /**
     * Zero means no click has been accepted yet, so the first tap always passes the throttle.
     */
    private var lastClickAt = 0L

    var text: CharSequence?
        get() = binding.tvText.text
        set(value) = setText(value?.toString())

    /**
     * A drawable resource id; null hides the icon.
     */
    var leadingIcon: Int? = null
        set(value) {
            field = value
            binding.ivLeadingIcon.visibility = if (value == null) View.GONE else View.VISIBLE
            value?.let { binding.ivLeadingIcon.setImageResource(it) }
        }

    init {
        isClickable = true
        binding.ivTrailingIcon.visibility = View.GONE
        var style = ButtonStyle.Primary
        var size = ButtonSize.Large
        var label: String? = null
        var enabled = true
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.ElmeDexButton, 0, 0).apply {
                label = getString(R.styleable.ElmeDexButton_android_text)
                enabled = getBoolean(R.styleable.ElmeDexButton_android_enabled, true)
                // The attribute value is used as an index into values(), so the enum order must
                // match the XML attribute values, and an unknown value throws. A missing attribute
                // gives 0, which is Primary for style and Large for size.
                style = ButtonStyle.values()[getInt(R.styleable.ElmeDexButton_lmButtonStyle, 0)]
                size = ButtonSize.values()[getInt(R.styleable.ElmeDexButton_lmButtonSize, 0)]
                // A resource id of 0 means the attribute is absent, so the icon setter is not
                // called.
                getResourceId(R.styleable.ElmeDexButton_lmLeadingIcon, 0).takeIf { id -> id != 0 }?.let { id -> leadingIcon = id }
                recycle()
            }
        }
        // The icon setter only runs when lmLeadingIcon is given, so without it the icon is hidden
        // here.
        if (leadingIcon == null) binding.ivLeadingIcon.visibility = View.GONE
        setUiState(UiState(label, style, size, enabled))
    }

    fun setText(value: String?) = setUiState(uiState.copy(text = value))

    fun setText(resId: Int) = setText(context.getString(resId))

    fun setButtonStyle(style: ButtonStyle) = setUiState(uiState.copy(style = style))

    fun setButtonSize(size: ButtonSize) = setUiState(uiState.copy(size = size))

    /**
     * Enabling goes through the state so that colours follow it. setUiState then calls
     * super.setEnabled, which avoids recursing back into this override.
     */
    override fun setEnabled(enabled: Boolean) = setUiState(uiState.copy(isEnabled = enabled))

    fun setUiState(state: UiState) {
        uiState = state
        binding.tvText.text = state.text
        super.setEnabled(state.isEnabled)
        // A disabled button uses Gray300 text and a Gray100 fill whatever its style.
        val textColor = if (state.isEnabled) state.style.textColor else ElmeDexColor.Gray300
        binding.tvText.setTextColorValue(textColor)
        // The icon is tinted to match the text colour.
        binding.ivLeadingIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, textColor.getColorRes()))
        background = GradientDrawable().apply {
            cornerRadius = resources.displayMetrics.density * 8
            val fill = if (state.isEnabled) state.style.backgroundColor else ElmeDexColor.Gray100
            setColor(ContextCompat.getColor(context, fill.getColorRes()))
        }
        // The height is converted from dp to pixels: Large at density 3 gives 144px.
        minimumHeight = (state.size.heightDp * resources.displayMetrics.density).toInt()
        // The inflated root gets the same minimum, so the inner content fills the button's height.
        binding.root.minimumHeight = minimumHeight
    }

    /** Runs [listener] on a click unless the previous accepted click was less than [intervalMs] ago. */
    fun setOnThrottledClickListener(intervalMs: Long = 500L, listener: (View) -> Unit) {
        setOnClickListener { view ->
            val now = SystemClock.elapsedRealtime()
            // With the default 500ms interval, a tap accepted at 1000 means a tap at 1300 is
            // dropped and one at 1500 runs. Dropped taps do not move lastClickAt. Setting a new
            // listener keeps the old timestamp.
            if (lastClickAt == 0L || now - lastClickAt >= intervalMs) {
                lastClickAt = now
                listener(view)
            }
        }
    }

    @Parcelize
    data class UiState(val text: String?, val style: ButtonStyle, val size: ButtonSize, val isEnabled: Boolean) : Parcelable

    /**
     * backgroundColor and textColor only apply while enabled; disabled buttons use fixed greys.
     */
    @Parcelize
    enum class ButtonStyle(val backgroundColor: ElmeDexColor, val textColor: ElmeDexColor) : Parcelable {
        Primary(ElmeDexColor.Green600, ElmeDexColor.White),
        Secondary(ElmeDexColor.Green50, ElmeDexColor.Green600),
        Negative(ElmeDexColor.Red500, ElmeDexColor.White),
        Flat(ElmeDexColor.Gray50, ElmeDexColor.Gray900),
        White(ElmeDexColor.White, ElmeDexColor.Gray900),
        /**
         * The three text styles use a transparent fill, so only the label colour sets them apart.
         */
        TextBlack(ElmeDexColor.Transparent, ElmeDexColor.Gray900),
        TextGreen(ElmeDexColor.Transparent, ElmeDexColor.Green600),
        TextWhite(ElmeDexColor.Transparent, ElmeDexColor.White)
    }

    @Parcelize
    enum class ButtonSize(val heightDp: Int) : Parcelable { Large(48), Medium(40), Small(32) }
}
