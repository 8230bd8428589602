/* Stand-in for whinc's RatingBar (not served): a row of five stars shown as text; a tap on the
 * row sets the rating by where it was tapped, and the listener hears each change. */
package com.whinc.widget.ratingbar

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

class RatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    fun interface OnRatingChangeListener {
        fun onChange(view: RatingBar, fromRating: Float, toRating: Float)
    }

    private var listener: OnRatingChangeListener? = null

    var rating: Float = 0f
        set(value) {
            val old = field
            field = value.coerceIn(0f, MAX)
            text = "★".repeat(field.toInt()) + "☆".repeat((MAX - field).toInt())
            if (old != field) listener?.onChange(this, old, field)
        }

    init {
        rating = 0f
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener?) {
        this.listener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && width > 0) rating = (event.x / width * MAX).toInt() + 1f
        return true
    }

    private companion object {
        const val MAX = 5f
    }
}
