package com.linecorp.linemanth.android.feature.multiplepickup.presentation

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.linecorp.linemanth.R

/** The banner over the food summary while another order can still be picked up with this one. */
class MultiplePickupBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    /** Shows the time left ([secondsLeft]); hidden without one. */
    fun show(secondsLeft: Long?) {
        isVisible = secondsLeft != null
        if (secondsLeft != null) text = context.getString(R.string.multiple_pickup_time_left, secondsLeft / 60, secondsLeft % 60)
    }
}
