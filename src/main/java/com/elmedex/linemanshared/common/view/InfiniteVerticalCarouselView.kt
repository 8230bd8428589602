/*
 * A vertical ViewPager2 that cycles through texts endlessly and can advance by itself. The
 * textList setter appends a copy of the first text, and the page callback jumps from that last
 * page back to page 0 without animation, so the loop looks continuous. Auto scroll is a Runnable
 * on a main-looper Handler that fakes a drag of one page height every interval. start turns it on,
 * and lifecycle events from the view tree's owner, observed from attach onward, stop and restart
 * it. The other settings are forwarded to the ViewPager2 or the CarouselAdapter when set.
 */
package com.elmedex.linemanshared.common.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import carousel.CarouselAdapter
import com.elmedex.linemanshared.databinding.ViewgroupVerticalCarouselBinding
import java.util.ArrayList
import org.koin.core.component.KoinComponent
import paging.PageState
import transformer.FadePageTransformer

class InfiniteVerticalCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0), LifecycleObserver, KoinComponent {

    companion object {
        private const val DEFAULT_OFFSET = 0
    }

    /**
     * Inflated and attached on first access, which happens in init through viewPager.
     */
    private val binding by lazy {
        ViewgroupVerticalCarouselBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private val viewPager: ViewPager2 by lazy { binding.viewPager }
    private val adapter: CarouselAdapter by lazy { CarouselAdapter() }
    /**
     * -1 means no page has been recorded yet; setup resets it.
     */
    private var currentPosition = -1
    private var autoScroll = false
    private var handler: Handler? = null
    /**
     * Resets to page 0 before the data changes. The passed list itself is mutated: ["A","B"]
     * becomes ["A","B","A"], while a single text gets no copy and so does not loop.
     */
    var textList = arrayListOf<String>()
        set(value) {
            viewPager.setCurrentItem(DEFAULT_OFFSET, false)
            // Repeat the first item at the end so the loop back to the start is seamless
            if (value.size > 1) {
                value.firstOrNull()?.let { value.add(it) }
            }
            field = value
            adapter.textList = field
            adapter.impressionHelper?.onStop()
            adapter.notifyAdapterChanged()
        }
    var showFadeAnimation = true
        set(value) {
            field = value
            if (value) {
                viewPager.setPageTransformer(FadePageTransformer())
            } else {
                viewPager.setPageTransformer(null)
            }
        }
    var canUserScroll = true
        set(value) {
            field = value
            viewPager.isUserInputEnabled = value
        }
    var onItemClick: (String, Int) -> Unit = { _, _ -> }
        set(value) {
            field = value
            adapter.onItemClick = value
        }
    var onPageChanged: (String, Int, PageState) -> Unit = { _, _, _ -> }
        set(value) {
            field = value
            // Assigns the same value the field just received.
            adapter.onPageChanged = onPageChanged
        }
    var interval: Long = 2500L
        set(value) {
            // Zero falls back to 2500 ms; the value is read at each post, so a change applies from
            // the next page.
            field = if (value == 0L) 2500L else value
        }

    val currentText: String?
        get() = adapter.textList.getOrNull(binding.viewPager.currentItem)

    init {
        adapter.textList = arrayListOf<String>()
        adapter.impressionHelper?.onStop()
        adapter.notifyAdapterChanged()
        viewPager.adapter = adapter
        viewPager.apply {
            val pageCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // With ["A","B","A"] the last index is 2; reaching it jumps to page 0, which
                    // shows the same text. The jump is skipped while a fake drag, such as auto
                    // scroll, is in progress.
                    if (position == this@InfiniteVerticalCarouselView.adapter.textList.lastIndex) {
                        if (!viewPager.isFakeDragging) {
                            viewPager.setCurrentItem(DEFAULT_OFFSET, false)
                        }
                    } else {
                        if (position != currentPosition) {
                            currentPosition = position
                        }
                    }
                }
            }
            registerOnPageChangeCallback(pageCallback)
        }

        // The property initializer does not call the setter, so the default transformer is applied
        // here.
        if (showFadeAnimation) {
            viewPager.setPageTransformer(FadePageTransformer())
        } else {
            viewPager.setPageTransformer(null)
        }
    }

    /**
     * Starts the loop over from the first text.
     */
    fun setup() {
        currentPosition = -1
        viewPager.setCurrentItem(DEFAULT_OFFSET, false)
    }

    /**
     * Turns auto scroll on: the next page comes one interval from now, and again after each resume.
     */
    fun start() {
        autoScroll = true
        onResume()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findViewTreeLifecycleOwner()?.lifecycle?.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        handler?.removeCallbacks(autoScrollRunnable)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        handler?.removeCallbacks(autoScrollRunnable)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Does nothing until start sets autoScroll. Pending callbacks are removed before a new
        // Handler posts, so only one chain of pages is queued.
        if (autoScroll) {
            handler?.removeCallbacks(autoScrollRunnable)
            handler = Handler(Looper.getMainLooper()).apply {
                postDelayed(autoScrollRunnable, interval)
            }
        }
    }

    private val autoScrollRunnable = object : Runnable {
        override fun run() {
            scrollToNextPage()
            // Reposts itself, so the chain continues until onPause or onDestroy removes it.
            handler?.postDelayed(this, interval)
        }
    }

    private fun scrollToNextPage() {
        val viewPagerRef = this.viewPager
        val nextPosition = this.viewPager.currentItem + 1
        val interpolator = DecelerateInterpolator()
        val scrollHeight = viewPagerRef.height
        // nextPosition minus currentItem is always 1, so this runs from 0 to one page height, for
        // example 0 to 120 px.
        val values = intArrayOf(DEFAULT_OFFSET, (nextPosition - viewPagerRef.currentItem) * scrollHeight)
        val valueAnimator = ValueAnimator.ofInt(*values)
        var previousValue = 0
        fun onStart() {
            viewPagerRef.beginFakeDrag()
        }

        fun onEnd() {
            viewPagerRef.endFakeDrag()
        }

        fun onAnimationUpdate(it: Int) {
            // Drags by the negative change since the last frame, moving up to the next page:
            // values 40 and then 90 drag by -40 and then -50.
            viewPagerRef.fakeDragBy(-(it - previousValue).toFloat())
            previousValue = it
        }

        valueAnimator.apply {
            addUpdateListener {
                onAnimationUpdate(it.animatedValue as Int)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    onStart()
                }

                override fun onAnimationEnd(animation: Animator) {
                    onEnd()
                }
            })
            this.interpolator = interpolator
            // Each page takes 300 ms, well inside the default 2500 ms interval.
            duration = 300
        }.start()
    }
}
