/*
 * Shows a panel of four trip-action buttons that slides in and out, and fades another view in step
 * with it. Its init reads the id of that view from the XML attribute. onFinishInflate then loads
 * the animations, picks the buttons out of the children by tag and wires their clicks.
 * onAttachedToWindow looks that view up through the parent, hides it and makes tapping it call
 * toggle. The animation listeners switch visibility at the start or end of each animation, and
 * state decides whether cancel or call-center is shown.
 */
package com.elmedex.taxi.trip.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.elmedex.taxi.R

class TripMenuPanelView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    /**
     * Flipped by toggle as soon as an animation starts, not when it ends; hide clears it with no
     * animation.
     */
    var isVisible: Boolean = false
        private set

    /**
     * Only the fade-out listener sets this, so it is true only while the target view is fading
     * out.
     */
    private var isAnimating: Boolean = false

    private lateinit var emergencyButton: LinearLayout

    private lateinit var shareTripInfoButton: LinearLayout

    private lateinit var cancelTripButton: LinearLayout

    private lateinit var callCenterButton: LinearLayout

    var listener: TripMenuListener? = null

    private lateinit var slideDownAnimation: Animation
    private lateinit var slideUpAnimation: Animation
    private lateinit var fadeInAnimation: Animation
    private lateinit var fadeOutAnimation: Animation

    private var targetView: View? = null
    /**
     * Stays -1 when the attribute is absent, and onAttachedToWindow then skips the lookup.
     */
    private var attachedViewId: Int = -1

    var state: PanelState = PanelState.UNKNOWN
        set(value) {
            // Assigning the current value is a no-op, so the buttons are not touched again;
            // setting UNKNOWN from UNKNOWN does nothing.
            if (field == value) return
            field = value
            updateButtons(value)
        }

    init {
        readAttributes(context, attrs)
    }

    /**
     * Hides the panel and target at once, without playing slideUpAnimation or fadeOutAnimation.
     */
    fun hide() {
        visibility = View.INVISIBLE
        isVisible = false
        targetView?.apply { visibility = View.INVISIBLE }
    }

    fun toggle() {
        // The branch is chosen by the current flag: when visible, it slides up, fades out and
        // stores false; otherwise it slides down, fades in and stores true.
        this.isVisible  = if (this.isVisible) {
            startAnimation(slideUpAnimation)
            targetView?.startAnimation(fadeOutAnimation)
            false
        } else {
            startAnimation(slideDownAnimation)
            targetView?.startAnimation(fadeInAnimation)
            true
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Loaded before the listeners below are set, since toggle starts these animations.
        loadAnimations()

        // Children are identified by their tag
        (0 until childCount)
            .map { getChildAt(it) as LinearLayout }
            .forEach { child: LinearLayout ->
                val tag: String = child.tag.toString()
                // Every child must be a LinearLayout, and each of the four tags must match one
                // child; otherwise the setOnClickListener calls below reach an unassigned lateinit
                // field.
                when {
                    tag == child.context.getString(R.string.menu_sos) -> emergencyButton = child
                    tag == child.context.getString(R.string.menu_share_trip) -> shareTripInfoButton = child
                    tag == child.context.getString(R.string.menu_cancel_trip) -> cancelTripButton = child
                    tag == child.context.getString(R.string.menu_call_center) -> callCenterButton = child
                }
            }

        // Shows the DRIVER_MATCHED buttons while state stays UNKNOWN, so a later assignment of
        // DRIVER_MATCHED still passes the setter's equality check.
        updateButtons(PanelState.DRIVER_MATCHED)

        // The listener is called 20 ms before the configured animation length, never below zero:
        // 300 gives 280 ms, and 10 gives 0 ms.
        val delay: Long = context
            .resources
            .getInteger(R.integer.global_animation_speed)
            .let { (it - 20).coerceAtLeast(0).toLong() }

        emergencyButton.setOnClickListener {
            handler.postDelayed({ listener?.onEmergencyClick() }, delay)
        }

        shareTripInfoButton.setOnClickListener {
            // Share toggles the panel before the delayed callback, unlike the other three buttons.
            toggle()
            handler.postDelayed({ listener?.onShareClick() }, delay)
        }

        cancelTripButton.setOnClickListener {
            handler.postDelayed({ listener?.onCancelClick() }, delay)
        }

        callCenterButton.setOnClickListener {
            handler.postDelayed({ listener?.onCallCenterClick() }, delay)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The parent must be a View, and the id must resolve to a view under it before apply sets
        // visibility.
        if (attachedViewId != -1) {
            (parent as View)
                .findViewById<View>(attachedViewId)
                .apply {
                    visibility = View.INVISIBLE
                    // Taps are ignored only while the fade-out is running.
                    setOnClickListener { if (!isAnimating) toggle() }
                }
                .also { targetView = it }
        }
    }

    private fun loadAnimations() {
        slideDownAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_down)
            .apply {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) { }
                    override fun onAnimationEnd(animation: Animation?) { }

                    override fun onAnimationStart(animation: Animation?) {
                        // Made visible at the start, so the panel and target show while sliding
                        // in.
                        this@TripMenuPanelView.visibility = View.VISIBLE
                        targetView?.visibility = View.VISIBLE
                    }
                })
            }

        slideUpAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_up)
            .apply {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) { }
                    override fun onAnimationStart(animation: Animation?) { }

                    override fun onAnimationEnd(animation: Animation?) {
                        // Hidden only after the slide-up completes, so the panel stays visible
                        // while it slides out.
                        this@TripMenuPanelView.visibility = View.INVISIBLE
                        targetView?.visibility = View.INVISIBLE
                    }
                })
            }

        fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
            .apply {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) { }
                    override fun onAnimationEnd(animation: Animation?) { }

                    override fun onAnimationStart(animation: Animation?) {
                        targetView?.visibility = View.VISIBLE
                    }
                })
            }

        fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
            .apply {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) { }
                    override fun onAnimationStart(animation: Animation?) {
                        isAnimating = true
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        isAnimating = false
                        targetView?.visibility = View.INVISIBLE
                    }
                })
            }
    }

    /**
     * Reads the lateinit buttons, so it needs onFinishInflate to have run first; UNKNOWN leaves
     * them as they are.
     */
    private fun updateButtons(value: PanelState) {
        when(value) {
            PanelState.DRIVER_MATCHED -> {
                cancelTripButton.visibility = View.VISIBLE
                callCenterButton.visibility = View.INVISIBLE
            }

            PanelState.ON_GOING -> {
                cancelTripButton.visibility = View.INVISIBLE
                callCenterButton.visibility = View.VISIBLE
            }

            else -> { }
        }
    }

    private fun readAttributes(context: Context, set: AttributeSet) {
        val attrs: TypedArray = context.obtainStyledAttributes(set, R.styleable.TripMenuPanelView)
        attrs.apply {
            // Falls back to -1 when the attribute is missing; the TypedArray is recycled once it
            // has been read.
            attachedViewId = getResourceId(R.styleable.TripMenuPanelView_attachedViewId, -1)
            recycle()
        }
    }

    enum class PanelState {
        DRIVER_MATCHED,
        ON_GOING,
        UNKNOWN
    }

    /** The SOS button is onEmergencyClick (the police), cancel onCancelClick, share onShareClick. */
    interface TripMenuListener {
        /**
         * By default these three forward to the onPolice, onCancelTrip and onShareTrip methods,
         * which do nothing, so an implementer may override either name; only onCallCenterClick has
         * no default.
         */
        fun onEmergencyClick() = onPoliceClick()
        fun onCancelClick() = onCancelTripClick()
        fun onShareClick() = onShareTripClick()
        fun onCallCenterClick()
        fun onPoliceClick() {}
        fun onCancelTripClick() {}
        fun onShareTripClick() {}
    }
}
