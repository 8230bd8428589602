/*
 * Wraps child views in a FrameLayout and sees every touch before passing it on, counting the
 * pointers that are down from the action stream. While two or more pointers are down, it cancels
 * any pending scroll re-enable, asks the listener to disable scrolling, and sends the event to the
 * scale detector instead of the children when one exists. Once no pointers remain, it schedules
 * scrolling to be re-enabled after 300 ms. attachListener sets the listener and builds both
 * detectors; until it is called, the gesture paths do nothing and every event goes to the
 * children.
 */
package com.elmedex.linemanshared.common.view.map

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout

class TouchableWrapperView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Handler() is tied to the looper of the thread that builds the view, so the delayed re-enable
     * runs on that thread.
     */
    var scrollHandler: Handler? = Handler()
    var mapListener: MapListener? = null
    var scaleDetector: ScaleGestureDetector? = null
    var gestureDetector: GestureDetector? = null
    var pointerCount = NO_POINTERS // pointer count method is used to detect map gestures is finished or not
    var lastEventTime: Long = 0
    var pendingZoom = -1f
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // The gesture detector sees every event, whatever the pointer count.
        gestureDetector?.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pointerCount = 1
                mapListener?.onTouchDown()
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                pointerCount += 1
            }
            MotionEvent.ACTION_POINTER_UP -> {
                pointerCount -= 1
            }
            MotionEvent.ACTION_MOVE -> {
                mapListener?.onMove()
            }
            MotionEvent.ACTION_UP -> {
                // ACTION_UP resets the count to zero outright rather than decrementing it.
                pointerCount = 0
                mapListener?.onTouchUp()
            }
        }
        // Two fingers: DOWN gives 1, POINTER_DOWN gives 2 and scrolling is disabled, POINTER_UP
        // gives 1 and neither branch runs, UP gives 0 and the re-enable is scheduled.
        if (pointerCount > 1) {
            // Passing null clears every pending post, including a re-enable left over from an
            // earlier gesture.
            scrollHandler?.removeCallbacksAndMessages(null)
            mapListener?.let {
                if (it.isScrollGesturesEnabled()) {
                    it.onDisableScrolling()
                }
            }
        } else if (pointerCount < 1) {
            // A null listener compares as null, not false, so nothing is scheduled.
            if (mapListener?.isScrollGesturesEnabled() == false) {
                scrollHandler?.postDelayed({
                    mapListener?.onEnableScrolling()
                }, 300L)
            }
        }
        return if (pointerCount > 1) {
            // When a scale detector exists, its result is returned and the children do not receive
            // multi-touch events.
            scaleDetector?.onTouchEvent(event) ?: super.dispatchTouchEvent(event)
        } else super.dispatchTouchEvent(event)
    }

    fun attachListener(listener: MapListener) {
        mapListener = listener
        scaleDetector = ScaleGestureDetector(context, ScaleListener(this))
        gestureDetector = GestureDetector(context, GestureListener(this))
    }

    interface MapListener {
        fun onTouchDown()
        fun onTouchUp()
        fun onMove()
        fun isScrollGesturesEnabled(): Boolean
        fun onEnableScrolling()
        fun onDisableScrolling()
        fun onAnimateZoomIn(duration: Int)
        fun onAnimateZoomBy(zoom: Float, duration: Int)
    }

    companion object {
        const val NO_POINTERS = 0
    }
}
