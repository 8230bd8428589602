/*
 * Tests LineFriendsInviteContactChooserView placed in a bare Activity. Before setContacts, only
 * the loading list shows. After setContacts, rows appear, a row's action button reports its
 * position and mid, and search text reaches the filter callback. The empty-state title depends on
 * the second setContacts argument, and binding a Loading item asks for more. The chooser and rows
 * helpers build a fresh view per test and force a layout so rows exist.
 */
package com.elmedex.linemanshared.feature.friend

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.linemanshared.feature.friend.data.LineFriendContactUiModel
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LineFriendsInviteContactChooserViewTest {

    /**
     * Each call builds its own activity, so the tests share no view state.
     */
    private fun chooser(): LineFriendsInviteContactChooserView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        return LineFriendsInviteContactChooserView(activity, null).also { activity.setContentView(it) }
    }

    /**
     * Rows exist only after the main looper is idled and the list gets an explicit 1080x1920
     * measure and layout. The result holds only the attached children, which are the rows that
     * fit, not every adapter item.
     */
    private fun rows(list: RecyclerView): List<View> {
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun showsContactsAfterLoadingAndReportsTheTappedOneAndTheSearch() {
        val view = chooser()
        val list = view.findViewById<RecyclerView>(R.id.rcvLineFriendChooser)
        // Before any contacts arrive, the chooser list stays hidden and the loading list shows.
        assertFalse(list.isVisible())
        assertTrue(view.findViewById<RecyclerView>(R.id.rcvLineFriendLoading).isVisible())

        val clicked = mutableListOf<Pair<Int, String>>()
        val queries = mutableListOf<String>()
        view.setOnContactClickListener { position, id, _ -> clicked += position to id }
        view.setOnContactFilter { queries += it }
        // With false as the second argument, an empty list later reads "No friends yet". With
        // true, as on the second call below, it reads "No friends found".
        view.setContacts(listOf(
            LineFriendContactUiModel.InviteContact(mid = "U1", title = "Somchai", buttonText = "Invite", isActionButtonEnabled = true, data = Bundle()),
            LineFriendContactUiModel.InviteContact(mid = "U2", title = "Malee", buttonText = "Invite", isActionButtonEnabled = true),
        ), false)

        assertTrue(list.isVisible())
        assertFalse(view.emptyLayout.isVisible())
        val shown = rows(list)
        assertEquals(listOf("Somchai", "Malee"), shown.map { it.findViewById<TextView>(R.id.tvLineFriendsContactTitle).text.toString() })
        shown[1].findViewById<Button>(R.id.btnLineFriendsContactAction).performClick()
        // The tap on the second row reports position 1 and mid "U2".
        assertEquals(listOf(1 to "U2"), clicked)

        // Setting the search text is enough for the filter callback to receive it before the
        // assertion.
        view.searchBar.setText("zz")
        assertEquals("zz", queries.last())
        view.setContacts(emptyList(), true)
        assertTrue(view.emptyLayout.isVisible())
        assertEquals("No friends found", view.errorTitleView.text.toString())
        // The clear button empties the search and reports an empty query to the filter.
        view.clearButton.performClick()
        assertEquals("", queries.last())
    }

    @Test
    fun anEmptyListWithoutSearchSaysThereAreNoFriendsAndTheLoadingRowAsksForMore() {
        val view = chooser()
        var asked = 0
        view.setOnLoadMoreRequest { asked++ }
        view.setContacts(emptyList(), false)
        assertEquals("No friends yet", view.errorTitleView.text.toString())

        // A Loading item at the end of the list is bound during the layout in rows(), and that
        // binding triggers exactly one load-more request.
        view.setContacts(listOf(LineFriendContactUiModel.InviteContact(mid = "U1", title = "Somchai"), LineFriendContactUiModel.Loading), false)
        rows(view.findViewById(R.id.rcvLineFriendChooser))
        assertEquals(1, asked)
    }

    private fun View.isVisible() = visibility == View.VISIBLE
}
