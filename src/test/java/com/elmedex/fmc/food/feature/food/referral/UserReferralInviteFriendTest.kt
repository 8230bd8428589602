/*
 * Runs the referral invite flow under Robolectric. A referral share link goes through
 * SchemeActivity, the intent it starts opens UserReferralMainActivity, and that screen's invite
 * button leads to UserReferralInviteFriendActivity. setUp starts BackendStandIn and resets two
 * FoodPaymentRoutes values that tests share, the invited map and the paused flag, so each test
 * starts with a full quota. The test then checks the friend list, the quota footer, the invite
 * request's service header, the toast, the row's disabled "Invited" state, and that exactly one
 * invite was recorded.
 */
package com.elmedex.fmc.food.feature.food.referral

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import backend.FoodPaymentRoutes
import com.elmedex.fmc.food.feature.food.referral.presentation.invite.UserReferralInviteFriendActivity
import com.elmedex.fmc.food.feature.food.referral.presentation.main.UserReferralMainActivity
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import net.zalralia.elmedex.view.main.SchemeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.await
import testsupport.requests

@RunWith(RobolectricTestRunner::class)
class UserReferralInviteFriendTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
        // The invited map is cleared because the footer is expected to read "5 of 5" and the last
        // assertion expects one recorded entry; invites left over from an earlier test would break
        // both.
        FoodPaymentRoutes.invited.clear()
        // UserReferralMainTest sets referralPaused to true to force a backend error, so it is
        // reset here before the page loads.
        FoodPaymentRoutes.referralPaused = false
    }

    /** The referral page from its link, then its "Invite LINE friends" button. */
    private fun openInvite(): FragmentActivity {
        val scheme = Robolectric.buildActivity(SchemeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("lineman://app/food/referral/share")))
        // Marks SchemeActivity as not the task root, as when a link is tapped while the app is
        // already open.
        shadowOf(scheme.get()).setIsTaskRoot(false)
        scheme.setup()
        // The takeIf-free block stays null until SchemeActivity has started its next activity, so
        // await keeps retrying until an intent appears.
        val mainIntent = await { shadowOf(scheme.get()).nextStartedActivity }
        val main = Robolectric.buildActivity(UserReferralMainActivity::class.java, mainIntent).setup().get()
        // The invite button may not be visible right after setup; the takeIf returns null until it
        // is VISIBLE, so await keeps waiting.
        val invite = await { main.findViewById<View>(R.id.btnInviteLineFriends).takeIf { it.visibility == View.VISIBLE } }
        invite.performClick()
        // Robolectric only records started activities, so the invite intent is taken from the
        // shadow, checked against NavigationBuilder.USER_REFERRAL_INVITE_FRIEND, and then built by
        // hand.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(NavigationBuilder.USER_REFERRAL_INVITE_FRIEND, intent.component?.className)
        return Robolectric.buildActivity(UserReferralInviteFriendActivity::class.java, intent).setup().get()
    }

    @Test
    fun listsTheLineFriendsAndInvitesOneWithinTheDaysQuota() {
        val screen = openInvite()
        // single() requires that the invite screen hosts exactly one fragment, and requireView
        // throws if that fragment has no view yet.
        val page = screen.supportFragmentManager.fragments.single().requireView()
        val list = page.findViewById<RecyclerView>(R.id.rcvLineFriendChooser)
        // The friend rows arrive asynchronously; the test waits for at least two of them before
        // reading the first.
        await { list.childCount.takeIf { it >= 2 } }
        val quota = page.findViewById<TextView>(R.id.tvFooterQuotaLimit)
        assertEquals("5 of 5", quota.text.toString())
        val first = list.getChildAt(0)
        assertEquals("Anong", first.findViewById<TextView>(R.id.tvLineFriendsContactTitle).text.toString())

        first.findViewById<View>(R.id.btnLineFriendsContactAction).performClick()
        // lastOrNull takes the most recent invite call, and await waits until one has been made.
        val request = await { requests().lastOrNull { it.path == "/user-referral/api/line-friends/invite" } }
        assertEquals("FOOD", request.headers["service"])
        // The footer only changes to "4 of 5" after the invite response, so it is awaited rather
        // than asserted at once.
        await { quota.text.toString().takeIf { it == "4 of 5" } }
        assertEquals("Anong is invited", ShadowToast.getTextOfLatestToast())
        // The first row is fetched again after the update, instead of reusing the earlier
        // reference.
        val row = list.getChildAt(0)
        assertEquals("Invited", row.findViewById<TextView>(R.id.btnLineFriendsContactAction).text.toString())
        assertFalse(row.findViewById<View>(R.id.btnLineFriendsContactAction).isEnabled)
        // values.single() requires exactly one inviter entry, and its size of 1 means exactly one
        // friend was invited.
        assertTrue(FoodPaymentRoutes.invited.values.single().size == 1)
    }
}
