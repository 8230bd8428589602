/*
 * Lays a dimmed overlay with a centred spinner over the activity's content view while the screen
 * waits. The overlay is built on the first show and added to android.R.id.content. After that,
 * show and hide only switch it between visible and gone, so repeated calls reuse the same view.
 */
package com.elmedex.taxi.common.widget

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity

/** Base of the taxi screens that wait on the taxi API: a progress overlay over the whole screen. */
open class TaxiBaseActivity : AppCompatActivity() {

    private var busyOverlay: View? = null

    fun showBusyOverlay() {
        val overlay = busyOverlay ?: FrameLayout(this).apply {
            // Clickable so that taps stop here and do not reach the views beneath.
            isClickable = true
            setBackgroundColor(0x66000000)
            addView(ProgressBar(context), FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            this@TaxiBaseActivity.findViewById<ViewGroup>(android.R.id.content).addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }.also { busyOverlay = it }
        overlay.visibility = View.VISIBLE
    }

    fun hideBusyOverlay() {
        busyOverlay?.visibility = View.GONE
    }
}
