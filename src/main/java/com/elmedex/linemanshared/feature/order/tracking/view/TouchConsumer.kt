/*
 * Marks every touch on views it listens to as handled.
 */
package com.elmedex.linemanshared.feature.order.tracking.view

import android.view.MotionEvent
import android.view.View

internal object TouchConsumer : View.OnTouchListener {
    /**
     * Returns true even when view or event is null.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean = true
}
