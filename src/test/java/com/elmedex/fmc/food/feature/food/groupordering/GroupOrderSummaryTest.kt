/*
 * Tests the group order cart summary against the group order routes. groupOrder opens a group of
 * two members with their lines and also stores it in GroupOrderingRepository; open builds the
 * summary from NavigationBuilder's intent. The tests cover opening by link with backend prices,
 * removing a member through the confirm dialog (also after recreation), the expired state, and
 * proceeding to payment, which locks the group, fills the cart and opens the food summary. Members
 * and status live on the route's GroupOrder object, so the tests check it directly.
 */
package com.elmedex.fmc.food.feature.food.groupordering

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.GroupOrderRoutes
import com.elmedex.fmc.food.feature.food.groupordering.common.data.GroupOrderingRepository
import com.elmedex.fmc.food.feature.food.groupordering.groupordersummary.presentation.GroupOrderFoodSummaryActivity
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import groupordering.GroupOrdering
import net.zalralia.elmedex.view.main.SchemeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testsupport.requests
import testsupport.texts
import testsupport.views
import testsupport.waitFor
import com.elmedex.fmc.food.feature.food.cart.data.FoodCartRepository
import com.elmedex.fmc.food.feature.food.summary.presentation.FoodSummaryActivity

/** The group order cart summary, opened from its link: every member's menus priced by the backend, and the host's rules. */
@RunWith(RobolectricTestRunner::class)
class GroupOrderSummaryTest {
    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    /**
     * Overload that reads all texts under an activity's decor view.
     */
    private fun texts(activity: Activity) = texts(activity.window.decorView)

    /** A group order at Basil Kitchen: the host Ann and Ben, with their menus; the user's app holds it. */
    private fun groupOrder(minutes: Long = 30): GroupOrderRoutes.GroupOrder {
        val group = GroupOrderRoutes.open("r1", listOf(
            GroupOrderRoutes.Member("c1", "Ann", true, listOf(GroupOrderRoutes.Line("m11", 2))),
            GroupOrderRoutes.Member("c2", "Ben", false, listOf(GroupOrderRoutes.Line("m12", 1), GroupOrderRoutes.Line("m13", 2))),
        ), minutes)
        // The group's code, link and ids are stored in the app's repository as well as on the
        // routes.
        KoinJavaComponent.get<GroupOrderingRepository>(GroupOrderingRepository::class.java)
            .setGroupOrdering(GroupOrdering(group.code, "https://elmedex.net/food/group/${group.code}", restaurantId = group.restaurantId, groupOrderingId = group.id))
        return group
    }

    private fun open(group: GroupOrderRoutes.GroupOrder) = Robolectric.buildActivity(GroupOrderFoodSummaryActivity::class.java,
        NavigationBuilder(ApplicationProvider.getApplicationContext()).buildGroupOrderFoodSummaryActivity(null, null, group.id, group.code, group.restaurantId, null, null)
    ).setup().get()

    @Test
    fun linkOpensTheSummaryWithEveryMembersMenusPricedByTheBackend() {
        val group = groupOrder()
        val scheme = Robolectric.buildActivity(SchemeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("lineman://app/food/group_order/summary")))
        shadowOf(scheme.get()).setIsTaskRoot(false)
        scheme.setup()
        var started: Intent? = null
        // Keeps polling until the scheme screen has started something and keeps that intent.
        waitFor { shadowOf(scheme.get()).nextStartedActivity?.also { started = it } != null }
        assertEquals(NavigationBuilder.GROUP_ORDER_SUMMARY, started?.component?.className)

        val activity = Robolectric.buildActivity(GroupOrderFoodSummaryActivity::class.java, started).setup().get()
        // The host's 2 × Pad Kra Pao is ฿120.00. The other member has ฿80.00 + ฿70.00 = ฿150.00.
        // Together the total is 120 + 150 = ฿270.00.
        waitFor { "฿270.00" in texts(activity) && "Basil Kitchen, group ${group.code}" in texts(activity) }
        val shown = texts(activity)
        assertTrue(shown.toString(), listOf("Ann (host)  ฿120.00", "2 x Pad Kra Pao  ฿120.00", "Ben  ฿150.00", "1 x Green Curry  ฿80.00",
            "2 x Thai Iced Tea  ฿70.00", "฿270.00", "Basil Kitchen, group ${group.code}").all { it in shown })
        // The pricing request carries the restaurant id as a query parameter.
        assertTrue(requests().any { it.path == "/mobile/food/v1/group-menu-summary/${group.id}" && it.query["restaurantId"] == "r1" })
    }

    @Test
    fun hostRemovesAMemberAfterConfirmingAndTheTotalIsPricedAgain() {
        val group = groupOrder()
        val activity = open(group)
        waitFor { "Remove" in texts(activity) }
        // The first "Remove" belongs to the non-host member, as the later assertions show.
        views(activity.window.decorView).filterIsInstance<TextView>().first { it.text == "Remove" }.performClick()
        ShadowLooper.idleMainLooper()
        val screen = activity.supportFragmentManager.findFragmentByTag(GroupOrderFoodSummaryActivity.TAG) as Fragment
        // The alert is a child of the summary fragment, found by its tag.
        val dialog = screen.childFragmentManager.findFragmentByTag("GroupOrderingRemoveParticipantAlertDialog") as DialogFragment
        dialog.requireView().findViewById<View>(R.id.btnPositive).performClick()
        // After removal the total falls to ฿120.00, the host's share alone.
        waitFor { "Ben was removed" in texts(activity) && "฿120.00" in texts(activity) && "Ben  ฿150.00" !in texts(activity) }

        assertEquals(listOf("Ann"), group.members.map { it.name })
        assertTrue(requests().any { it.method == "DELETE" && it.path == "/mobile/food/v1/group-ordering/${group.id}/member/c2" })
        val shown = texts(activity)
        assertTrue(shown.toString(), "Ben was removed" in shown && "Ben  ฿150.00" !in shown && "Ann (host)  ฿120.00" in shown)
    }

    @Test
    fun theRemoveAlertStillRemovesTheMemberAfterTheScreenIsRecreated() {
        val group = groupOrder()
        val controller = Robolectric.buildActivity(GroupOrderFoodSummaryActivity::class.java,
            NavigationBuilder(ApplicationProvider.getApplicationContext()).buildGroupOrderFoodSummaryActivity(null, null, group.id, group.code, group.restaurantId, null, null)).setup()
        waitFor { "Remove" in texts(controller.get()) }
        views(controller.get().window.decorView).filterIsInstance<TextView>().first { it.text == "Remove" }.performClick()
        ShadowLooper.idleMainLooper()

        // The recreated activity restores the alert with its fragment, and confirming it there
        // still removes the member.
        val activity = controller.recreate().get()
        val screen = activity.supportFragmentManager.findFragmentByTag(GroupOrderFoodSummaryActivity.TAG) as Fragment
        val dialog = screen.childFragmentManager.findFragmentByTag("GroupOrderingRemoveParticipantAlertDialog") as DialogFragment
        dialog.requireView().findViewById<View>(R.id.btnPositive).performClick()
        waitFor { "Ben was removed" in texts(activity) }
        assertEquals(listOf("Ann"), group.members.map { it.name })
    }

    @Test
    fun expiredGroupOrderSaysSoAndCannotBePaid() {
        val group = groupOrder(minutes = -1)
        val activity = open(group)
        waitFor { "This group order has expired" in texts(activity) }

        assertTrue(texts(activity).toString(), "This group order has expired" in texts(activity))
        // Neither the pay button nor the cart list is shown for an expired group.
        assertFalse(activity.findViewById<View>(R.id.buttonGroupOrderProceedToPayment).isShown)
        assertFalse(activity.findViewById<View>(R.id.recyclerviewGroupOrderCartSummary).isShown)
    }

    @Test
    fun proceedToPaymentLocksTheGroupOrderAndOpensTheFoodSummaryOfEveryMembersMenus() {
        val group = groupOrder()
        val activity = open(group)
        waitFor { "฿270.00" in texts(activity) && "Basil Kitchen, group ${group.code}" in texts(activity) }
        activity.findViewById<View>(R.id.buttonGroupOrderProceedToPayment).performClick()
        var started: Intent? = null
        waitFor { shadowOf(activity).nextStartedActivity?.also { started = it } != null }

        // The checkout call sets the route's group status to LOCKED.
        assertEquals("LOCKED", group.status)
        assertTrue(requests().any { it.method == "POST" && it.path == "/mobile/food/v1/group-ordering/${group.id}/checkout" })
        assertEquals(NavigationBuilder.FOOD_SUMMARY, started?.component?.className)
        assertTrue(activity.isFinishing)
        val cart = KoinJavaComponent.get<FoodCartRepository>(FoodCartRepository::class.java)
        // The cart is refilled with every member's lines, in member order: m11×2, m12×1, m13×2.
        assertEquals("r1" to listOf("m11" to 2, "m12" to 1, "m13" to 2), cart.cartRestaurantId to cart.getCartMenus().map { it.keyName to it.quantity })

        val summary = Robolectric.buildActivity(FoodSummaryActivity::class.java, started).setup().get()
        // The food summary writes quantities with "×", while the group summary uses "x".
        waitFor { "2 × Thai Iced Tea  ฿70.00" in texts(summary) }
        val shown = texts(summary)
        assertTrue(shown.toString(), listOf("2 × Pad Kra Pao  ฿120.00", "1 × Green Curry  ฿80.00", "2 × Thai Iced Tea  ฿70.00").all { it in shown })
    }
}
