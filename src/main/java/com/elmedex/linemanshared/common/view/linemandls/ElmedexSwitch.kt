package com.elmedex.linemanshared.common.view.linemandls

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.customview.view.AbsSavedState
import com.linecorp.linemanth.R
import com.elmedex.linemanshared.R.styleable
import com.elmedex.linemanshared.databinding.ViewgroupElmedexSwitchBinding
import androidx.core.content.res.ResourcesCompat

/**
 * Toggle switch whose thumb is driven by a MotionLayout transition. The `on` field follows the end
 * constraint. The `enabled` field is kept apart from the view's own isEnabled, which the
 * disableWhen options also change.
 */
class ElmedexSwitch : FrameLayout {

    /** Interface definition for a callback to be invoked when ElmedexSwitch is toggled.
     */
    interface OnToggleListener {

        /**
         * Called when ElmedexSwitch is toggled.
         *
         * @param on state of [Boolean]
         * @param enabled state of switch
         */
        fun onToggle(on: Boolean, enabled: Boolean)
    }

    /**
     * Only the XML constructor exists, so the switch is built from inflation or with an explicit
     * AttributeSet, which may be null.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup(attrs)
    }

    /**
     * The view binding of this component.
     */
    private lateinit var binding: ViewgroupElmedexSwitchBinding

    /**
     * The text placed on switch in on state.
     */
    private var textOn: String? = null

    /**
     * The text resource id placed on switch in on state.
     */
    private var textOnResId: Int = 0

    /**
     * The text placed on switch in off state.
     */
    private var textOff: String? = null

    /**
     * The text resource id placed on switch in off state.
     */
    private var textOffResId: Int = 0

    /**
     * The text size placed on switch.
     */
    private var textSize: Float = 0f

    /**
     * The text color placed on switch.
     */
    private var textColor: Int = 0

    /**
     * The text font family placed on switch.
     */
    private var fontFamily: Int = 0

    /**
     * The [ElmedexSwitch] is clickable in on state whether to disable or not.
     */
    private var disableWhenOff: Boolean = false

    /**
     * The [ElmedexSwitch] is clickable in off state whether to disable or not.
     */
    private var disableWhenOn: Boolean = false

    /**
     * The [ElmedexSwitch] default state
     */
    private var on: Boolean = false

    /**
     * The enabled style of [ElmedexSwitch].
     */
    private var enabled: Boolean = true

    /**
     * Whether animation can be invoked or not.
     */
    private var animationEnabled: Boolean = true

    /**
     * The object to be invoked when [ElmedexSwitch] is toggled.
     */
    private var toggleListener: OnToggleListener? = null

    /**
     * Setup init value
     */
    private fun setup(attrs: AttributeSet?) {

        // inflate view
        binding =
            ViewgroupElmedexSwitchBinding.bind(
                inflate(context, R.layout.viewgroup_elmedex_switch, this)
            )

        // Attributes are read after inflation and before refreshViews, so the first refresh shows
        // the XML values. With null attrs the field defaults stand.
        attrs?.run { setupStyleables(this) }

        refreshViews()

        binding.motionLayout.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
            ) {
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float,
            ) {
            }

            override fun onTransitionCompleted(
                motionLayout: MotionLayout?,
                currentId: Int,
            ) {
                // change `on` state
                on = currentId == R.id.constraint_elmedex_switch_thumb_end
                // When both disableWhen flags are set, the later call wins. Here the off rule
                // decides isEnabled, while refreshViews and setToggleState let the on rule decide.
                applyInteractionWhenOn()
                applyInteractionWhenOff()
                // Reports the stored `enabled` field, not isEnabled, so the listener never sees
                // changes made by the disableWhen rules.
                toggleListener?.onToggle(
                    on = on,
                    enabled = enabled,
                )
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float,
            ) {
            }
        })
    }

    /**
     * Setup styleables
     */
    @SuppressLint("ResourceType")
    private fun setupStyleables(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, styleable.ElmedexSwitch).apply {
            // getString and getResourceId read the same index. A literal gives text with id 0, a
            // string reference fills both, and applyTextOn prefers the id.
            textOn = getString(5)
            textOnResId = getResourceId(5, 0)
            textOff = getString(4)
            textOffResId = getResourceId(4, 0)
            textSize = getDimension(6, 0f)
            textColor = getColor(3, 0)
            fontFamily = getResourceId(0, 0)
            disableWhenOff = getBoolean(8, false)
            disableWhenOn = getBoolean(7, false)
            on = getBoolean(2, false)
            enabled = getBoolean(1, true)
            recycle()
        }
    }

    fun refreshViews() {
        applyTextOn()
        applyTextOff()
        applyTextSize()
        // A color of 0 counts as unset, so a fully transparent 0 cannot be applied and the
        // previous color stays. Color, size and font go to onText only.
        textColor.takeIf { it != 0 }?.let { binding.onText.setTextColor(it) }
        applyFontFamily()
        applyEnabledState()
        applyInteractionWhenOff()
        applyInteractionWhenOn()
    }

    /**
     * Set text color in the [ElmedexSwitch].
     *
     * @param textColor state of [Int]
     */
    fun setTextColor(textColor: Int) {
        this.textColor = textColor
        textColor.takeIf { it != 0 }?.let { binding.onText.setTextColor(it) }
    }

    /**
     * Set text size in the [ElmedexSwitch].
     *
     * @param textSize state of [Float], in pixels
     */
    fun setTextSize(textSize: Float) {
        this.textSize = textSize
        applyTextSize()
    }

    fun applyTextSize() {
        // Zero or negative sizes leave the current text size untouched.
        if (textSize > 0f) {
            binding.onText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
    }

    private fun setFontFamily(fontFamily: Int) {
        this.fontFamily = fontFamily
        applyFontFamily()
    }

    fun applyFontFamily() {
        // 0 means no font resource, so the current typeface is kept.
        if (fontFamily != 0) {
            val typeface =
                ResourcesCompat.getFont(context, fontFamily)
            binding.onText.typeface = typeface
        }
    }

    /**
     * Set switch enable in the [ElmedexSwitch].
     *
     * @param enable state of [Boolean]
     */
    private fun setSwitchEnable(enable: Boolean) {
        this.enabled = enable
        applyEnabledState()
    }

    fun applyEnabledState() {
        // Setting isEnabled runs the overridden setEnabled, so this also fades alpha. The
        // disableWhen rules may override it afterwards.
        isEnabled = enabled
        binding.motionLayout.isEnabled = enabled
        // Jumps the thumb straight to start (0) or end (1) without animating, so after a refresh
        // the thumb matches `on`.
        val endStateProgress = if (on) 1f else 0f
        binding.motionLayout.progress = endStateProgress
    }

    /**
     * Fades the switch out while it is disabled.
     */
    override fun setEnabled(enabled: Boolean) {
        // Every call starts a 150 ms alpha animation, to 1 when enabled and to 0.5 when disabled.
        super.setEnabled(enabled)
        if (enabled) {
            animate().alpha(1f).setDuration(150L).start()
        } else {
            animate().alpha(0.5f).setDuration(150L).start()
        }
    }

    /**
     * Set textOff in the [ElmedexSwitch].
     *
     * @param textOff state of [String]
     */
    fun setTextOff(textOff: String?) {
        this.textOff = textOff
        // The id is cleared because applyTextOff uses any nonzero id over the string. A null
        // string shows as empty text.
        this.textOffResId = 0
        applyTextOff()
    }

    /**
     * Set textOffResId in the [ElmedexSwitch].
     *
     * @param textOffResId state of [Int]
     */
    fun setTextOff(@StringRes textOffResId: Int) {
        this.textOff = null
        this.textOffResId = textOffResId
        applyTextOff()
    }

    fun applyTextOff() {
        if (textOffResId != 0) {
            binding.offText.setText(textOffResId)
        } else {
            binding.offText.text = textOff.orEmpty()
        }
    }

    /**
     * Set textOn in the [ElmedexSwitch].
     *
     * @param textOn state of [String]
     */
    fun setTextOn(textOn: String?) {
        this.textOn = textOn
        this.textOnResId = 0
        applyTextOn()
    }

    /**
     * Set textOnResId in the [ElmedexSwitch].
     *
     * @param textOnResId state of [Int]
     */
    fun setTextOn(@StringRes textOnResId: Int) {
        this.textOn = null
        this.textOnResId = textOnResId
        applyTextOn()
    }

    fun applyTextOn() {
        if (textOnResId != 0) {
            binding.onText.setText(textOnResId)
        } else {
            binding.onText.text = textOn.orEmpty()
        }
    }

    /**
     * Set on/off in the [ElmedexSwitch].
     *
     * @param on state of [Boolean]
     */
    fun setOn(on: Boolean) {
        // Only stores the value; the thumb does not move until refreshViews, applyEnabledState or
        // setToggleState runs.
        this.on = on
    }

    /**
     * Set on/off in the [ElmedexSwitch].
     *
     * @param on state of [Boolean]
     */
    fun setToggleState(on: Boolean) {
        // Moves the thumb without animation and without calling the toggle listener, which fires
        // only from a completed transition.
        this.on = on
        applyEnabledState()
        applyInteractionWhenOff()
        applyInteractionWhenOn()
    }

    /**
     * Set the listener invoked when the [ElmedexSwitch] is toggled.
     *
     * @param listener state of [OnToggleListener]
     */
    fun setOnToggleListener(listener: OnToggleListener?) {
        toggleListener = listener
    }

    /**
     * Set the listener invoked when the [ElmedexSwitch] is toggled.
     *
     * @param listener state of [Function2]
     */
    fun setOnToggleListener(listener: ((on: Boolean, enabled: Boolean) -> Unit)?) {
        // A null lambda still installs a wrapper, so the listener becomes a no-op rather than
        // being cleared.
        toggleListener = FunctionToggleListener(listener)
    }

    /**
     * Set clickable when `on` state is `true` in the [ElmedexSwitch].
     *
     */
    fun applyInteractionWhenOn() {
        // With disableWhenOn set, interaction and isEnabled follow `on`. The switch can be tapped
        // only while on, and once off it locks.
        if (disableWhenOn == true) {
            binding.motionLayout.isInteractionEnabled = on
            isEnabled = on
        }
    }

    /**
     * Set clickable when `on` state is `false` in the [ElmedexSwitch].
     *
     */
    fun applyInteractionWhenOff() {
        // With disableWhenOff set, the switch can be tapped only while off, and once turned on it
        // locks.
        if (disableWhenOff == true) {
            binding.motionLayout.isInteractionEnabled = !on
            isEnabled = !on
        }
    }

    public override fun onRestoreInstanceState(state: Parcelable?) {
        when (state) {
            is SavedState -> {
                // The superstate goes back to FrameLayout first, then the fields are reapplied
                // through refreshViews. animationEnabled and the listener are not part of the
                // saved state.
                super.onRestoreInstanceState(state.superState)
                textOn = state.textOn
                textOnResId = state.textOnResId
                textOff = state.textOff
                textOffResId = state.textOffResId
                textSize = state.textSize
                textColor = state.textColor
                fontFamily = state.fontFamily
                disableWhenOff = state.disableWhenOff
                disableWhenOn = state.disableWhenOn
                on = state.on
                enabled = state.enabled
                refreshViews()
            }

            else -> {
                super.onRestoreInstanceState(state)
            }
        }
    }

    public override fun onSaveInstanceState(): Parcelable? {
        val p: Parcelable? = super.onSaveInstanceState()
        // If the superclass saves nothing, nothing is saved here either, and the switch fields
        // fall back to their defaults on recreation.
        return if (p != null) {
            val state = SavedState(p)
            state.textOn = textOn
            state.textOnResId = textOnResId
            state.textOff = textOff
            state.textOffResId = textOffResId
            state.textSize = textSize
            state.textColor = textColor
            state.fontFamily = fontFamily
            state.disableWhenOff = disableWhenOff
            state.disableWhenOn = disableWhenOn
            state.on = on
            state.enabled = enabled
            state
        } else {
            p
        }
    }

    /**
     * To save [ElmedexSwitch] styleables.
     */
    class SavedState : AbsSavedState {

        var textOn: String? = null

        var textOnResId: Int = 0

        var textOff: String? = null

        var textOffResId: Int = 0

        var textSize: Float = 0f

        var textColor: Int = 0

        var fontFamily: Int = 0

        var disableWhenOff: Boolean = false

        var disableWhenOn: Boolean = false

        var on: Boolean = false

        var enabled: Boolean = true

        constructor(p: Parcelable) : super(p)

        /**
         * Reads in exactly the order writeToParcel writes, since a mismatch misreads every later
         * value. A boolean is true only when its int is 1.
         */
        constructor(`in`: Parcel, loader: ClassLoader?) : super(`in`, loader) {
            textOn = `in`.readString()
            textOnResId = `in`.readInt()
            textOff = `in`.readString()
            textOffResId = `in`.readInt()
            textSize = `in`.readFloat()
            textColor = `in`.readInt()
            fontFamily = `in`.readInt()
            disableWhenOff = 1 == `in`.readInt()
            disableWhenOn = 1 == `in`.readInt()
            on = 1 == `in`.readInt()
            enabled = 1 == `in`.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The superstate is written first because the Parcel constructor's super call reads it
            // before the fields.
            out.writeParcelable(superState, flags)
            out.writeString(textOn)
            out.writeInt(textOnResId)
            out.writeString(textOff)
            out.writeInt(textOffResId)
            out.writeFloat(textSize)
            out.writeInt(textColor)
            out.writeInt(fontFamily)
            out.writeInt(if (disableWhenOff) 1 else 0)
            out.writeInt(if (disableWhenOn) 1 else 0)
            out.writeInt(if (on) 1 else 0)
            out.writeInt(if (enabled) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> =
                object : Parcelable.ClassLoaderCreator<SavedState> {
                    override fun createFromParcel(
                        `in`: Parcel,
                        loader: ClassLoader,
                    ): SavedState {
                        return SavedState(`in`, loader)
                    }

                    override fun createFromParcel(`in`: Parcel): SavedState {
                        // Without a loader, null is passed on to the superclass read.
                        return SavedState(`in`, null)
                    }

                    override fun newArray(size: Int): Array<SavedState?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
