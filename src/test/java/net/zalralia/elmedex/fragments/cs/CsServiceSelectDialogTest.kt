/*
 * Tests CsServiceSelectDialog shown on an AppCompatActivity's support fragment manager. The dialog
 * must list six services in a RecyclerView, and tapping one must report its CsCategoryType to the
 * callback and dismiss the dialog.
 */
package net.zalralia.elmedex.fragments.cs

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.linemanshared.data.model.api.cs.CsCategoryType
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testsupport.ButterKnifeClicks

@RunWith(RobolectricTestRunner::class)
class CsServiceSelectDialogTest {

    @Before
    fun setUp() {
        ButterKnifeClicks.enable()
    }

    @Test
    fun listsTheServicesAndTellsWhichOneWasPicked() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val picked = mutableListOf<CsCategoryType>()
        // The callback's second argument is the picked item; the first is ignored here.
        val dialog = CsServiceSelectDialog.show(host.supportFragmentManager) { _, item -> picked += item }
        ShadowLooper.idleMainLooper()

        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.cs_service_list_recycler_view)!!
        // The list gets no layout pass of its own in this test, so it is measured and laid out by
        // hand to create its rows, with 1600 px of height for the six expected.
        list.measure(0, 0)
        list.layout(0, 0, 480, 1600)
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<android.widget.TextView>(R.id.cs_service_title).text.toString() }
        assertEquals(6, titles.size)
        val messenger = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.cs_service_title).text.toString() == "Messenger" }

        messenger.findViewById<View>(R.id.cs_service_layout).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(CsCategoryType.MESSENGER), picked)
        // After the pick the fragment is either still being removed or already gone, depending on
        // whether the removal has run.
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }
}
