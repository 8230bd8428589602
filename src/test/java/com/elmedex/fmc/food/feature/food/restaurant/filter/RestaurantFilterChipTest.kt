/*
 * Builds a RestaurantFilterChip straight from the application context with no attributes, then
 * reads its child views to check the title, the badge text and the right spacer.
 */
package com.elmedex.fmc.food.feature.food.restaurant.filter

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.elmedex.fmc.food.feature.food.restaurant.filter.filterbar.RestaurantFilterChip
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The filter chip shows its title and a badge that caps at "9+" and hides at 0. */
@RunWith(RobolectricTestRunner::class)
class RestaurantFilterChipTest {
    @Test
    fun badgeCapsAtNinePlusAndHidesAtZero() {
        val chip = RestaurantFilterChip(ApplicationProvider.getApplicationContext(), null)
        val badge = chip.findViewById<TextView>(R.id.tvFilterChipBadge)
        // With the right icon cleared, the spacer follows the badge here: a badge of 12 shows "9+"
        // with the spacer visible, and a badge of 0 hides both.
        chip.setRightIcon(null)
        chip.setText("Open now")
        chip.setBadge(12)
        assertEquals("Open now", chip.findViewById<TextView>(R.id.tvFilterChipTitle).text.toString())
        assertEquals("9+", badge.text.toString())
        assertEquals(View.VISIBLE, chip.findViewById<View>(R.id.spaceFilterChipRight).visibility)
        chip.setBadge(0)
        assertEquals(View.GONE, badge.visibility)
        assertEquals(View.GONE, chip.findViewById<View>(R.id.spaceFilterChipRight).visibility)
    }
}
