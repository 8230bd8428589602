/*
 * Checks that both empty-landing screens, the dialog fragment and the page fragment, finish their
 * activity when the toolbar's back arrow is clicked.
 */
package com.elmedex.fmc.food.feature.common.error

import androidx.fragment.app.FragmentActivity
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar
import com.linecorp.linemanth.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The food "nothing here" pages: the toolbar's back arrow closes the screen they stand on. */
@RunWith(RobolectricTestRunner::class)
class ErrorEmptyLandingFragmentTest {
    @Test
    fun dialog_backArrowClosesTheScreen() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ErrorEmptyLandingFragment()
        dialog.show(activity.supportFragmentManager, "empty")
        // show commits asynchronously, so the main looper is idled before the dialog's view
        // exists.
        ShadowLooper.idleMainLooper()
        assertTrue(dialog.isDialogActive)
        dialog.requireView().findViewById<ElmedexToolbar>(R.id.toolbar_error_empty).clickNavigation()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun page_takesTapsOnItsEmptySpace_backArrowClosesTheScreen() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = FoodErrorEmptyLandingFragment()
        // commitNow adds the page at once, so its view can be used without idling.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // A clickable root takes the taps on its empty space instead of letting them pass through.
        assertTrue(page.requireView().isClickable)
        page.requireView().findViewById<ElmedexToolbar>(R.id.toolbar_error_empty).clickNavigation()
        assertTrue(activity.isFinishing)
    }
}
