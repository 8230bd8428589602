/*
 * Moves a ViewPager2 to its next page on a repeating main-thread timer, and restarts the countdown
 * whenever a page is selected by anything other than that timer. attach sets the pager, registers
 * the page callback and posts the first tick. It must run before any tick fires, because viewPager
 * is lateinit. The lifecycle methods pause and resume the same self-reposting task, and handler
 * holds the Handler whose queue has the pending tick.
 */
package com.elmedex.linemanshared.common.view.viewpager2

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager2.widget.ViewPager2

class ViewPager2AutoScrollHelper : LifecycleObserver {

    private lateinit var viewPager: ViewPager2
    private var intervalMillis: Long = 3000
    /**
     * MIN_VALUE matches no page index, so any selection before the first tick is treated as user
     * driven.
     */
    private var lastPosition = Int.MIN_VALUE
    private var handler: Handler? = null
    private val autoScrollTask: Runnable = object : Runnable {
        override fun run() {
            val itemCount = viewPager.adapter?.itemCount ?: 0
            if (itemCount > 0) {
                // remember the auto-scroll target so the page callback can tell it apart from a user scroll
                lastPosition = (viewPager.currentItem + 1) % itemCount
                viewPager.setCurrentItem(lastPosition, true)
            }
            // Reposts even when the adapter is empty or missing, so the timer keeps checking until
            // items appear.
            handler?.postDelayed(this, intervalMillis)
        }
    }

    companion object {
        fun attach(helper: ViewPager2AutoScrollHelper, viewPager: ViewPager2) {
            helper.viewPager = viewPager
            helper.intervalMillis = 3000
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // selected item != last autoScroll position, it must be caused by user scrolling.
                    if (position != helper.lastPosition) {
                        // Cancels the pending tick before posting a new one, so the next
                        // auto-scroll waits a full interval after the user's swipe.
                        helper.handler?.removeCallbacks(helper.autoScrollTask)
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed(helper.autoScrollTask, helper.intervalMillis)
                        helper.handler = handler
                    }
                }
            })
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(helper.autoScrollTask, helper.intervalMillis)
            helper.handler = handler
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        handler?.removeCallbacks(autoScrollTask)
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(autoScrollTask, intervalMillis)
        this.handler = handler
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        handler?.removeCallbacks(autoScrollTask)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        handler?.removeCallbacks(autoScrollTask)
    }

}
