/*
 * A draggable floating button that follows the finger inside its parent, snaps to the nearer side
 * on release and flings up or down. onTouchEvent passes every event to a GestureDetectorCompat
 * first, which calls onFling when a release is quick, and then handles drag and release itself.
 * ACTION_DOWN records the raw touch point and its offset from the view's position, and ACTION_MOVE
 * and ACTION_UP read these. A fling animates only Y and the release spring animates only X, so
 * both can run on the same release. A close button hides the whole view, and three setters bind
 * server-driven text and images into the inflated layout.
 */
package com.elmedex.fmc.food.common.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.GestureDetectorCompat
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.FlingAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import com.elmedex.base.presentation.util.DimensUtils
import com.elmedex.base.presentation.util.ViewVisibility
import com.elmedex.fmc.databinding.ViewFloatingEventFabBinding
import com.elmedex.linemanshared.bff.uicomponent.data.model.ImageModel
import com.elmedex.linemanshared.bff.uicomponent.data.model.TextComponent
import com.elmedex.linemanshared.bff.uicomponent.util.bind
import kotlin.math.abs

class ElmedexEventFAB(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs), GestureDetector.OnGestureListener {

    /**
     * Set in setupViews from init, so it is ready before any touch event or setter call.
     */
    private lateinit var binding: ViewFloatingEventFabBinding
    private lateinit var gestureDetector: GestureDetectorCompat

    /**
     * Raw screen point of the last ACTION_DOWN; ACTION_UP measures the drag distance from it.
     */
    private var downRawX = 0f
    private var downRawY = 0f
    /**
     * View position minus the raw touch point at ACTION_DOWN, so the view keeps the same spot
     * under the finger while it moves.
     */
    private var touchOffsetX = 0f
    private var touchOffsetY = 0f

    init {
        setupViews()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The detector's return value is ignored; it is fed every event so it can see the whole
        // down-move-up sequence for fling detection.
        gestureDetector.onTouchEvent(event)

        // The view's layout params must be MarginLayoutParams; this cast throws otherwise.
        val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams

        if (event == null) {
            return super.onTouchEvent(event)
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Capture initial touch position
                downRawX = event.rawX
                downRawY = event.rawY
                // Calculate the offset between the view's position and the touch point
                touchOffsetX = this.x - downRawX
                touchOffsetY = this.y - downRawY
                // Returning true on DOWN is what makes the view receive the later MOVE and UP
                // events.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // New position that keeps the initial touch offset
                val newX = event.rawX + touchOffsetX
                val newY = event.rawY + touchOffsetY

                // Get view and parent dimensions
                val viewWidth = width.toFloat()
                val viewHeight = height.toFloat()
                val parentWidth = (parent as View).width.toFloat()
                val parentHeight = (parent as View).height.toFloat()

                // Constrain the new position within the parent bounds
                val constrainedX = newX
                    .coerceAtLeast(layoutParams.leftMargin.toFloat())
                    .coerceAtMost(parentWidth - viewWidth - layoutParams.rightMargin)
                // Horizontal limits come from the layout margins, vertical ones from the fixed dp
                // insets. Example: parent width 1080, view 150, right margin 16 keep x within
                // [leftMargin, 914].
                val constrainedY = newY
                    .coerceAtLeast(topMarginPx.toFloat())
                    .coerceAtMost(parentHeight - viewHeight - bottomMarginPx)

                // Animate to the new constrained position
                animate().x(constrainedX).y(constrainedY).setDuration(0).start()
                return true
            }
            MotionEvent.ACTION_UP -> {
                val dx = event.rawX - downRawX
                val dy = event.rawY - downRawY

                // Click detection logic
                if (abs(dx) < 10 && abs(dy) < 10) {
                    return performClick()
                }

                // Horizontal snapping logic
                val viewWidth = width.toFloat()
                val parentWidth = (parent as View).width.toFloat()

                // Calculate the final X position based on the touch point and offset
                val finalViewCenterX = (event.rawX + touchOffsetX) + viewWidth / 2f
                val targetX = if (finalViewCenterX <= parentWidth / 2f) {
                    // Snap to left
                    layoutParams.leftMargin.toFloat()
                } else {
                    // Snap to right
                    parentWidth - viewWidth - layoutParams.rightMargin
                }

                // Animate horizontally with a spring release
                val animator = SpringAnimation(this, DynamicAnimation.X, targetX)
                animator.spring.stiffness = 200f
                animator.start()
                return true
            }
        }
        // Other actions, such as ACTION_CANCEL, go to the default FrameLayout handling.
        return super.onTouchEvent(event)
    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // Fling vertically between the top and bottom insets
        val viewHeight = height.toFloat()
        val parentHeight = (parent as View).height.toFloat()

        // Starts from the release's vertical speed and stops at the same top and bottom limits the
        // drag uses.
        val animation = FlingAnimation(this, DynamicAnimation.Y)
            .setStartVelocity(velocityY)
            .setMinValue(topMarginPx.toFloat())
            .setMaxValue(parentHeight - viewHeight - bottomMarginPx)
            .setFriction(1.7f)

        animation.start()
        return true
    }

    /**
     * The remaining gesture callbacks do nothing, and their return values are not used by
     * onTouchEvent.
     */
    override fun onDown(e: MotionEvent?): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent?) {
    }

    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        return false
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent?) {
    }

    private fun setupViews() {
        // Inflates the layout straight into this FrameLayout, with attachToRoot set to true.
        binding = ViewFloatingEventFabBinding.inflate(LayoutInflater.from(context), this, true)
        gestureDetector = GestureDetectorCompat(context, this)

        binding.ivCloseBtn.setOnClickListener {
            // Hides the whole floating view, not just the close button.
            ViewVisibility.hide(this@ElmedexEventFAB)
        }
    }

    fun setBadgeCount(textComponent: TextComponent?) {
        binding.tvEventBadge.bind(textComponent)
    }

    fun setEventImage(image: ImageModel?) {
        binding.ivEvent.bind(image)
    }

    fun setDismissImage(image: ImageModel?) {
        binding.ivCloseBtn.bind(image)
    }

    /**
     * Drags, springs and flings move the view by changing its translation, so clearing translation
     * returns it to its laid-out position.
     */
    fun resetPosition() {
        animate()
            .translationX(0f)
            .translationY(0f)
    }

    companion object {
        /**
         * Both values are converted from dp once and shared by every instance.
         */
        private val topMarginPx: Int = DimensUtils.dpToPx(64)
        private val bottomMarginPx: Int = DimensUtils.dpToPx(24)
    }
}
