/*
 * Fades the search button in once the scroll view passes the threshold and out again when it
 * scrolls back. The shown state is kept in the activity's searchButtonShown, so a fade starts only
 * on crossing the threshold, not on every scroll event.
 */
package net.zalralia.elmedex.view.food.landing

import android.view.View
import android.widget.ImageView

import androidx.core.widget.NestedScrollView

import com.elmedex.base.presentation.util.ViewVisibility

internal class ScrollChangeListener(private val searchButton: ImageView, private val threshold: Int, private val activity: FoodMainActivity) : androidx.core.widget.NestedScrollView
.OnScrollChangeListener {

    override fun onScrollChange(v: androidx.core.widget.NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Example: with a 330 px threshold, scrolling to 331 fades the button in, and scrolling
        // back to 330 counts as below and fades it out.
        if (scrollY > threshold) {
            if (!activity.searchButtonShown) {
                ViewVisibility.fadeIn(searchButton as View, 300L)
                activity.searchButtonShown = true
            }
        } else {
            if (activity.searchButtonShown) {
                ViewVisibility.fadeOut(searchButton as View, 300L)
                activity.searchButtonShown = false
            }
        }
    }
}
