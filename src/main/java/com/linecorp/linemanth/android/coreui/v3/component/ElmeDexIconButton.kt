/*
 * A clickable frame around one icon, set from android:src or setIcon, that fades to 30% alpha when
 * disabled. Taps while disabled still reach a separate listener. On finger-up, onTouchEvent calls
 * performClick itself when disabled. performClick then sends the tap to [onDisableClickListener]
 * instead of the normal click listener.
 */
package com.linecorp.linemanth.android.coreui.v3.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import com.elmedex.coreui.R
import com.elmedex.coreui.databinding.LmdsV3ViewgroupIconButtonBinding

/** A round clickable icon (android:src). */
class ElmeDexIconButton(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val icon: ImageView

    init {
        val root = LmdsV3ViewgroupIconButtonBinding.inflate(LayoutInflater.from(context)).root
        addView(root)
        // Looked up by id from the inflated root.
        icon = root.findViewById(R.id.ivIcon)
        isClickable = true
        attrs?.let {
            context.obtainStyledAttributes(it, intArrayOf(android.R.attr.src)).apply {
                getResourceId(0, 0).takeIf { id -> id != 0 }?.let { id -> icon.setImageResource(id) }
                recycle()
            }
        }
    }

    fun setIcon(resId: Int) = icon.setImageResource(resId)

    private var onDisableClickListener: OnClickListener? = null

    /** Told of taps while the button is disabled (the click listener hears only enabled taps). */
    fun setOnDisableClickListener(listener: OnClickListener?) {
        onDisableClickListener = listener
    }

    override fun performClick(): Boolean =
        if (!isEnabled) onDisableClickListener?.onClick(this).let { true } else super.performClick()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled view's own touch handling performs no click, so the click is fired here on
        // ACTION_UP. The event is still passed to super afterwards.
        if (!isEnabled && event.action == MotionEvent.ACTION_UP) performClick()
        return super.onTouchEvent(event)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // A disabled button is drawn at 30% opacity.
        icon.alpha = if (enabled) 1f else 0.3f
    }
}
