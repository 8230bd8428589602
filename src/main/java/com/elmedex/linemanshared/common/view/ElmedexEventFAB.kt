/*
 * A draggable floating button that shows an event image, a badge text and a close icon, and snaps
 * to the nearer side when released. onTouchEvent first hands every event to a
 * GestureDetectorCompat, which calls back into onFling to start a vertical fling, and then handles
 * down, move and up itself. Down records the raw touch point and the offset to the view's
 * position. Move places the view under the finger, clamped inside the parent. Up either performs a
 * click for a short movement or springs X to the left or right edge. The parent is cast to View,
 * so it must be a laid-out View.
 */
package com.elmedex.linemanshared.common.view

import android.annotation.SuppressLint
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
import androidx.dynamicanimation.animation.SpringForce
import com.elmedex.base.presentation.extension.dp
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.model.bff.component.ImageComponent
import com.linecorp.linemanth.android.base.data.model.bff.component.TextComponent
import com.elmedex.linemanshared.databinding.ViewFloatingEventFabBinding
import com.elmedex.linemanshared.bff.uicomponent.binder.setImage as updateImage
import com.elmedex.linemanshared.bff.uicomponent.binder.setTextComponent as updateText
import kotlin.math.abs

class ElmedexEventFAB(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), GestureDetector.OnGestureListener {

    /**
     * Inflates with attachToRoot false and adds the view by hand, so the binding is bound to the
     * inflated child.
     */
    private val binding = let {
        LayoutInflater.from(context).inflate(R.layout.view_floating_event_fab, this, false).also {
            addView(it)
        }.let { ViewFloatingEventFabBinding.bind(it) }
    }
    private var touchDownX: Float = 0f
    private var touchDownY: Float = 0f
    /**
     * Offset from the raw touch point to the view's position at down. Adding it to later raw
     * coordinates keeps the same point of the view under the finger: x 300 and rawX 340 give -40,
     * so a finger at rawX 200 puts x at 160.
     */
    private var touchOffsetX: Float = 0f
    private var touchOffsetY: Float = 0f

    private val detector = GestureDetectorCompat(context, this)

    fun setEventImage(component: ImageComponent) {
        binding.ivEvent.updateImage(component, null)
    }

    fun setBadgeCount(component: TextComponent) {
        binding.tvEventBadge.updateText(component)
    }

    fun setDismissImage(component: ImageComponent) {
        binding.ivCloseBtn.updateImage(component, null)
    }

    fun setOnDismissListener(onDismissListener: () -> Unit) {
        binding.ivCloseBtn.setOnClickListener {
            onDismissListener()
        }
    }

    override fun onShowPress(e: MotionEvent) {
        // no ops
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    /**
     * The return value does not stop tracking, because onTouchEvent passes every event to the
     * detector itself.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float,
    ): Boolean {
        // Animates only Y, with the vertical fling velocity and the same bounds used while
        // dragging. On up, the detector runs before the spring on X, so both animations can run
        // together.
        val fabHeight = height.toFloat()
        val screenHeight = (parent as View).height.toFloat()
        val min = TOP_MARGIN.toFloat()
        val max = screenHeight - fabHeight - BOTTOM_MARGIN
        val flingAnim = FlingAnimation(this, DynamicAnimation.Y).apply {
            setStartVelocity(velocityY)
            setMinValue(min)
            setMaxValue(max)
            setFriction(1.7f)
        }
        flingAnim.start()
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        // no ops
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        detector.onTouchEvent(event)

        // The layout params must be MarginLayoutParams, or the cast throws; the left and right
        // margins act as horizontal insets.
        val params = layoutParams as ViewGroup.MarginLayoutParams
        val startMarginLeft = params.leftMargin
        val startMarginRight = params.rightMargin

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.rawX
                touchDownY = event.rawY
                touchOffsetX = x - touchDownX
                touchOffsetY = y - touchDownY
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val fabWidth = width.toFloat()
                val fabHeight = height.toFloat()
                val parentWidth = (parent as View).width.toFloat()
                val parentHeight = (parent as View).height.toFloat()
                val targetX = (event.rawX + touchOffsetX)
                    .coerceAtLeast(startMarginLeft.toFloat())
                    .coerceAtMost(parentWidth - fabWidth - startMarginRight)
                // Clamped to TOP_MARGIN and the parent height minus the view height and
                // BOTTOM_MARGIN, for example 64 dp up to 1920 − 160 − 24 dp.
                val targetY = (event.rawY + touchOffsetY)
                    .coerceAtLeast(TOP_MARGIN.toFloat())
                    .coerceAtMost(parentHeight - fabHeight - BOTTOM_MARGIN)
                // A zero-duration ViewPropertyAnimator moves the view at once.
                animate()
                    .x(targetX)
                    .y(targetY)
                    .setDuration(0)
                    .start()
                return true
            }
            MotionEvent.ACTION_UP -> {
                val deltaX = event.rawX - touchDownX
                val deltaY = event.rawY - touchDownY
                // The threshold is in raw pixels, not dp.
                val moveThreshold = 10
                return when {
                    abs(deltaX) < moveThreshold && abs(deltaY) < moveThreshold -> {
                        performClick()
                    }
                    else -> {
                        // Compares the view's centre at the release position, before clamping,
                        // with the parent's centre. With a parent 1080 wide, width 160 and a
                        // release position of 500, the centre is 580, which is more than 540, so
                        // it lands at 920 minus the right margin.
                        val isCloserToRight = width.toFloat() / 2 + event.rawX + touchOffsetX > (parent as View).width.toFloat() / 2
                        val landingX = if (isCloserToRight) {
                            ((parent as View).width - width.toFloat() - startMarginRight)
                        } else {
                            startMarginLeft.toFloat()
                        }
                        // do animation
                        SpringAnimation(this, DynamicAnimation.X).apply {
                            val stiffness = 200f
                            // A stiffness of 200 equals SpringForce.STIFFNESS_LOW, so the snap to
                            // the edge is slow.
                            setSpring(SpringForce(landingX).setStiffness(stiffness))
                        }.start()
                        true
                    }
                }
            }
        }
        // Actions other than down, move and up fall through to the default handling.
        return super.onTouchEvent(event)
    }

    companion object {
        /**
         * Vertical insets shared by dragging and flinging.
         */
        private val TOP_MARGIN = 64.dp
        private val BOTTOM_MARGIN = 24.dp
    }
}
