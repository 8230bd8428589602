/*
 * Stand-in for MaterialShowcaseView (the library is not served): a mask in the given colour laid
 * over the whole window, with a clear circle around the target view, shown after the delay; a
 * touch dismisses it when asked to. The listener hears both.
 */
package uk.co.deanwild.materialshowcaseview

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class MaterialShowcaseView(context: Context) : FrameLayout(context) {

    private var target: View? = null
    private var maskColour = Color.argb(200, 0, 0, 0)
    private var delay = 0L
    private var fadeDuration = 300L
    private var dismissOnTouch = false
    private var circle = false
    private var listener: IShowcaseListener? = null
    private val clear = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

    init {
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(maskColour)
        val view = target ?: return
        // Without withCircleShape the mask gets no hole; the library draws a circle around the
        // target by default.
        if (!circle) return
        val here = IntArray(2).also { getLocationInWindow(it) }
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val cx = at[0] - here[0] + view.width / 2f
        val cy = at[1] - here[1] + view.height / 2f
        // The hole's radius is three quarters of the target's larger side, so a 40 by 20 view gets
        // a radius of 30; the library sizes its circle from the target's bounds and a padding.
        canvas.drawCircle(cx, cy, maxOf(view.width, view.height) * 0.75f, clear)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (dismissOnTouch && event.action == MotionEvent.ACTION_UP) hide()
        return true
    }

    private fun hide() {
        animate().alpha(0f).setDuration(fadeDuration).withEndAction {
            (parent as? ViewGroup)?.removeView(this)
            listener?.onShowcaseDismissed(this)
        }.start()
    }

    class Builder(private val activity: Activity) {
        private val view = MaterialShowcaseView(activity)

        fun setTarget(target: View) = apply { view.target = target }
        fun setMaskColour(colour: Int) = apply { view.maskColour = colour }
        fun setDelay(millis: Int) = apply { view.delay = millis.toLong() }
        fun withCircleShape() = apply { view.circle = true }

        /** The mask also covers the navigation bar: it is laid over the whole window. */
        fun renderOverNavigationBar() = this
        fun setFadeDuration(millis: Int) = apply { view.fadeDuration = millis.toLong() }
        fun setDismissOnTouch(dismiss: Boolean) = apply { view.dismissOnTouch = dismiss }
        fun setListener(listener: IShowcaseListener) = apply { view.listener = listener }

        fun show(): MaterialShowcaseView {
            Handler(Looper.getMainLooper()).postDelayed({
                if (activity.isFinishing) return@postDelayed
                view.alpha = 0f
                (activity.window.decorView as ViewGroup).addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                view.animate().alpha(1f).setDuration(view.fadeDuration).start()
                view.listener?.onShowcaseDisplayed(view)
            }, view.delay)
            return view
        }
    }
}
