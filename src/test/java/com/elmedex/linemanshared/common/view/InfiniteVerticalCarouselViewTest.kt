/*
 * Drives InfiniteVerticalCarouselView through its ViewPager2 inside a bare activity. Setting
 * textList appends a copy of the first text. Paging onto that copy snaps back to index 0 once the
 * main looper idles. A bound page reports its text and position through onItemClick. Measure and
 * layout are run by hand at 1080 by 120 so the pager has a size before its pages are checked.
 */
package com.elmedex.linemanshared.common.view

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InfiniteVerticalCarouselViewTest {

    @Test
    fun showsTheTextsOneAPageLoopsBackToTheFirstAndReportsTheTappedText() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val carousel = InfiniteVerticalCarouselView(activity, null)
        activity.setContentView(carousel)
        val clicked = mutableListOf<Pair<String, Int>>()
        // Records each tap as a pair of text and position.
        carousel.onItemClick = { text, position -> clicked += text to position }
        carousel.textList = arrayListOf("Pizza", "Sushi")

        // the first text is repeated at the end so the loop has no seam
        assertEquals(listOf("Pizza", "Sushi", "Pizza"), carousel.textList)
        val pager = carousel.findViewById<ViewPager2>(R.id.viewPager2)
        // Gives the view a fixed 1080 by 120 size and lays it out before the looper is idled.
        carousel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY))
        carousel.layout(0, 0, 1080, 120)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Pizza", carousel.currentText)

        // With smoothScroll false the page changes immediately, so currentText updates without
        // idling the looper.
        pager.setCurrentItem(1, false)
        assertEquals("Sushi", carousel.currentText)
        // reaching the repeated first text jumps back to the real first one
        pager.setCurrentItem(2, false)
        // The snap from the repeated copy back to index 0 is only seen after this idle.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, pager.currentItem)

        // the page shown now is the first text; tapping it reports the text and its place
        @Suppress("UNCHECKED_CAST")
        val adapter = (pager.getChildAt(0) as RecyclerView).adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Creates view type 0 and binds it at currentItem, which is 0 after the snap back, giving
        // a fresh page for the first text.
        val holder = adapter.createViewHolder(pager.getChildAt(0) as RecyclerView, 0).also { adapter.bindViewHolder(it, pager.currentItem) }
        val page = holder.itemView
        assertEquals("Pizza", page.findViewById<TextView>(R.id.tvVerticalCarousel).text.toString())
        page.performClick()
        // The tap reports exactly one pair: the first text and position 0.
        assertEquals(listOf("Pizza" to 0), clicked)
    }
}
