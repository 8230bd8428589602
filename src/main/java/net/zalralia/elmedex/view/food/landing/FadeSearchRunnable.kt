/*
 * Fades the given search button to fully transparent when posted to its message queue.
 */
package net.zalralia.elmedex.view.food.landing

import android.widget.ImageView

internal class FadeSearchRunnable(private val searchButton: ImageView) : Runnable {

    override fun run() {
        searchButton.animate().alpha(0f)
    }
}
