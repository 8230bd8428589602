package net.zalralia.elmedex.activities

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.SharedRoutes
import com.elmedex.linemanshared.data.model.api.cs.CsCategoryType
import com.elmedex.linemanshared.data.model.api.user.UserProfile
import com.elmedex.linemanshared.data.model.realms.RealmHelper
import com.linecorp.linemanth.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testsupport.ButterKnifeClicks
import testsupport.forgetUser
import testsupport.placeDeliveryOrder
import testsupport.requests
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class OrderDetailsActivityTest {

    /** The signed-in user this test stored is forgotten, so later tests start signed out. */
    @After
    fun tearDown() = forgetUser()

    @Before
    fun setUp() {
        // The tests call enable again right before several later taps, such as the sub-topic row
        // and Submit.
        ButterKnifeClicks.enable()
        BackendStandIn.start()
    }

    /** Picks [item] in the single-choice dialog the form just opened. */
    /** Taps the first topic until its picker opens: it opens once the form has the backend's categories. */
    private fun openTopics(cs: CustomerSupportActivity) = waitFor {
        // waitFor calls this block again on each poll, so the tap repeats until a showing
        // AlertDialog with a list appears. Taps made before the categories arrive open nothing.
        cs.findViewById<View>(R.id.csOrderInquiry_type_first_relativeLayout).performClick()
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.listView != null
    }

    private fun choose(item: String) {
        // Idling first lets the dialog the last tap opened finish showing before its list is read.
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView
        // Items are matched by their exact toString text; first throws NoSuchElementException if
        // no item matches, which fails the test.
        val index = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == item }
        // A fresh row view is taken from the adapter so that the item click goes through the
        // list's normal click path.
        list.performItemClick(list.adapter.getView(index, null, list), index, index.toLong())
        // Idling afterwards lets the form react to the choice, for example by showing the
        // sub-topic row, before the caller asserts.
        ShadowLooper.idleMainLooper()
    }

    /** A completed delivery's tracking opens its details, shown from the backend's order. */
    private fun openDetails(userId: String): Pair<String, OrderDetailsActivity> {
        // The saved profile is the signed-in user; its displayName is what later shows up as a
        // ticket's userName.
        RealmHelper.save(UserProfile().apply { this.userId = userId; displayName = "Ann Lee" })
        val orderId = placeDeliveryOrder(userId)
        // Only a COMPLETED order is expected to give the tracking screen the action that opens the
        // details.
        SharedRoutes.orders[orderId]!!.addProperty("status", "COMPLETED")
        val intent = Intent(ApplicationProvider.getApplicationContext(), OrderTrackingSingleActivity::class.java)
            .putExtra("intent_order_id", orderId)
        val tracking = Robolectric.buildActivity(OrderTrackingSingleActivity::class.java, intent).setup().get()
        // The tracking screen loads the order asynchronously, so the action view may be missing at
        // first; waitFor polls until it exists.
        waitFor { tracking.findViewById<View>(R.id.tracking_action_tv) != null }
        tracking.findViewById<View>(R.id.tracking_action_tv).performClick()
        val opened = shadowOf(tracking).nextStartedActivity
        assertEquals(OrderDetailsActivity::class.java.name, opened.component!!.className)
        val details = Robolectric.buildActivity(OrderDetailsActivity::class.java, opened).setup().get()
        // The order number equals the id only after the backend's order has been shown, so later
        // assertions see loaded data.
        waitFor { details.findViewById<TextView>(R.id.details_orderNo_textView)?.text?.toString() == orderId }
        return orderId to details
    }

    @Test
    fun aCompletedOrderOfTheTrackingShowsItsDetails() {
        // Each test uses a different user id, so orders and tickets from other tests are not
        // matched by mistake.
        val (orderId, details) = openDetails("u-details")

        assertEquals(orderId, details.findViewById<TextView>(R.id.details_orderNo_textView).text.toString())
        assertEquals("Ann", details.findViewById<TextView>(R.id.details_fromName_textView).text.toString())
        assertEquals("99 Rama IV Rd", details.findViewById<TextView>(R.id.details_toAddr_textView).text.toString())
        assertEquals("Bob / Recipient", details.findViewById<TextView>(R.id.details_payOption_textView).text.toString())
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.details_rateRoot_relativeLayout).visibility)
        assertEquals("Order again", details.findViewById<TextView>(R.id.findMan_button).text.toString())
        // This proves the details came from the backend's order endpoint for this id and not only
        // from the intent.
        assertTrue(requests().any { it.method == "GET" && it.path == "/order/v1/orders/$orderId" })
    }

    @Test
    fun customerSupportFromTheDetailsSendsAnInquiryAboutTheOrder() {
        val (orderId, details) = openDetails("u-cs")
        details.findViewById<View>(R.id.details_callCs_textView).performClick()
        val opened = shadowOf(details).nextStartedActivity
        assertEquals(CustomerSupportActivity::class.java.name, opened.component!!.className)

        val cs = Robolectric.buildActivity(CustomerSupportActivity::class.java, opened).setup().get()
        openTopics(cs)
        // Here the support categories are asked for with serviceType food, even though the order
        // came from a delivery.
        assertTrue(requests().any { it.path == "/cs/v1/categories" && it.query["serviceType"] == "food" })
        assertEquals("Order no. $orderId", cs.findViewById<TextView>(R.id.csOrderInquiry_selectOrder_textView).text.toString())
        choose("Order problem")
        // the chosen topic has sub-topics: the form asks for one before it can be sent
        assertEquals(View.VISIBLE, cs.findViewById<View>(R.id.csOrderInquiry_type_second_relativeLayout).visibility)
        cs.findViewById<TextView>(R.id.csOrderInquiry_contactInfo_editText).text = "ann@example.com"
        cs.findViewById<TextView>(R.id.csOrderInquiry_detail_editText).text = "The parcel never came"
        // With contact and detail filled in, Submit stays disabled because the chosen topic still
        // needs a sub-topic.
        assertTrue(!cs.findViewById<View>(R.id.csOrderInquiry_submit_button).isEnabled)
        ButterKnifeClicks.enable()
        cs.findViewById<View>(R.id.csOrderInquiry_type_second_relativeLayout).performClick()
        choose("Wrong item")
        assertTrue(cs.findViewById<View>(R.id.csOrderInquiry_submit_button).isEnabled)

        ButterKnifeClicks.enable()
        cs.findViewById<View>(R.id.csOrderInquiry_submit_button).performClick()
        waitFor { SharedRoutes.tickets.any { it["orderId"] == orderId } }

        // last picks the newest matching ticket if there is more than one.
        val ticket = SharedRoutes.tickets.last { it["orderId"] == orderId }
        assertEquals("food", ticket["serviceType"])
        assertEquals("Order problem", ticket["category1"])
        assertEquals("Wrong item", ticket["category2"])
        assertEquals("ann@example.com", ticket["contactValue"])
        // The name comes from the profile saved by openDetails, not from anything typed into the
        // form.
        assertEquals("Ann Lee", ticket["userName"])
        assertEquals("The parcel never came", ticket["memo"])
    }

    @Test
    fun theDeleteIconBesideTheChosenOrderTakesItOffTheInquiry() {
        // The support form is opened directly with an order id and a category type, without going
        // through the details screen.
        RealmHelper.save(UserProfile().apply { userId = "u-cs-clear"; displayName = "Ann Lee" })
        val intent = Intent(ApplicationProvider.getApplicationContext(), CustomerSupportActivity::class.java)
            .putExtra("order_id", "LM-cs-clear").putExtra("cs_type", CsCategoryType.FOOD)
        val cs = Robolectric.buildActivity(CustomerSupportActivity::class.java, intent).setup().get()
        waitFor { cs.findViewById<TextView>(R.id.csOrderInquiry_selectOrder_textView)?.text?.toString() == "Order no. LM-cs-clear" }
        assertEquals("Order no. LM-cs-clear", cs.findViewById<TextView>(R.id.csOrderInquiry_selectOrder_textView).text.toString())

        // The arrow beside the chosen order clears it; the label goes back to its placeholder.
        cs.findViewById<View>(R.id.csOrderInquiry_selectOrder_arrow_imageView).performClick()

        assertEquals("Select an order", cs.findViewById<TextView>(R.id.csOrderInquiry_selectOrder_textView).text.toString())
    }

    @Test
    fun aTaxiInquirySendsItsCategories() {
        RealmHelper.save(UserProfile().apply { userId = "u-taxi-cs"; displayName = "Tom" })
        val intent = Intent(ApplicationProvider.getApplicationContext(), CustomerSupportActivity::class.java)
            .putExtra("cs_type", CsCategoryType.TAXI)
        // There is no order id extra, so the inquiry is tied only to the user.
        val cs = Robolectric.buildActivity(CustomerSupportActivity::class.java, intent).setup().get()
        openTopics(cs)
        assertTrue(requests().any { it.path == "/cs/v1/categories" && it.query["serviceType"] == "taxi" })
        choose("Lost item")
        // Lost item has no sub-topics, so the second row stays hidden and Submit can go ahead
        // without it.
        assertEquals(View.GONE, cs.findViewById<View>(R.id.csOrderInquiry_type_second_relativeLayout).visibility)
        cs.findViewById<TextView>(R.id.csOrderInquiry_contactInfo_editText).text = "tom@example.com"
        cs.findViewById<TextView>(R.id.csOrderInquiry_detail_editText).text = "Left my bag in the car"

        ButterKnifeClicks.enable()
        cs.findViewById<View>(R.id.csOrderInquiry_submit_button).performClick()
        // There is no order to match on, so the ticket is found by the signed-in user's id.
        waitFor { SharedRoutes.tickets.any { it["userId"] == "u-taxi-cs" } }

        val ticket = SharedRoutes.tickets.last { it["userId"] == "u-taxi-cs" }
        assertEquals("taxi", ticket["serviceType"])
        assertEquals("Lost item", ticket["category1"])
        assertEquals("Tom", ticket["userName"])
    }

    @Test
    fun rateThisServiceOpensTheRatingOfTheOrder() {
        val (orderId, details) = openDetails("u-rate-details")
        details.findViewById<View>(R.id.details_rateServiceRoot_linearLayout).performClick()
        val rating = shadowOf(details).nextStartedActivity
        assertEquals(RatingActivity::class.java.name, rating.component!!.className)
        assertEquals(orderId, rating.getStringExtra("intent_order_id"))
        // The order type extra is the backend's DELIVERY, which the details screen passes on to
        // the rating screen.
        assertEquals("DELIVERY", rating.getStringExtra("intent_order_type"))
        // the picture of the details behind the rating comes as a file, not as bytes in the intent
        assertTrue(java.io.File(rating.getStringExtra("intent_picture_path")!!).length() > 0)
    }

    @Test
    fun aDeliveryWithoutRecipientsStillShowsItsDetails() {
        // The seeded order has an empty to array; the details must still show the sender.
        SharedRoutes.orders["LM-norecip-1"] = com.google.gson.JsonParser.parseString("""{"orderId":"LM-norecip-1","orderType":"DELIVERY",
            "status":"COMPLETED","paymentOption":"TO","from":{"name":"Ann","address":"1 Silom Rd"},"to":[]}""").asJsonObject
        val details = Robolectric.buildActivity(OrderDetailsActivity::class.java,
            OrderDetailsActivity.newIntent(ApplicationProvider.getApplicationContext(), "LM-norecip-1")).setup().get()
        waitFor { details.findViewById<TextView>(R.id.details_orderNo_textView)?.text?.toString() == "LM-norecip-1" }

        assertEquals("Ann", details.findViewById<TextView>(R.id.details_fromName_textView).text.toString())
    }

    @Test
    fun aGroceryOrderWithoutItsShopStillShowsItsShoppingList() {
        // A null from stands for an order with no shop; the shopping list and the recipient still
        // have to show.
        SharedRoutes.orders["LM-groc-noshop"] = com.google.gson.JsonParser.parseString("""{"orderId":"LM-groc-noshop","orderType":"GROCERY_PURCHASE",
            "status":"COMPLETED","paymentOption":"TO","from":null,
            "to":[{"name":"Bob","phone":"0822222222","address":"99 Rama IV Rd"}],
            "items":[{"description":"Milk","qty":2}]}""").asJsonObject
        val details = Robolectric.buildActivity(OrderDetailsActivity::class.java,
            OrderDetailsActivity.newIntent(ApplicationProvider.getApplicationContext(), "LM-groc-noshop")).setup().get()
        // One row for the single item shows that the list was drawn even though there is no shop.
        waitFor { details.findViewById<android.view.ViewGroup>(R.id.details_groceryMenuRoot_linearLayout)?.childCount == 1 }

        assertEquals("Bob", details.findViewById<TextView>(R.id.details_toName_textView).text.toString())
    }

    @Test
    fun aGroceryOrdersDetailsListItsShopAndShoppingList() {
        SharedRoutes.orders["LM-groc-1"] = com.google.gson.JsonParser.parseString("""{"orderId":"LM-groc-1","orderType":"GROCERY_PURCHASE",
            "status":"COMPLETED","paymentOption":"TO","from":{"name":"Mini Mart Siam","address":"Siam Sq"},
            "to":[{"name":"Bob","phone":"0822222222","address":"99 Rama IV Rd"}],
            "items":[{"description":"Milk","qty":2},{"description":"Eggs","qty":10}]}""").asJsonObject
        // as the order notification and the completed tracking page open it
        val details = Robolectric.buildActivity(OrderDetailsActivity::class.java,
            OrderDetailsActivity.newIntent(ApplicationProvider.getApplicationContext(), "LM-groc-1")).setup().get()
        waitFor { details.findViewById<TextView>(R.id.details_groceryName_textView)?.text?.isNotEmpty() == true }

        assertEquals("Mini Mart Siam", details.findViewById<TextView>(R.id.details_groceryName_textView).text.toString())
        val rows = details.findViewById<android.view.ViewGroup>(R.id.details_groceryMenuRoot_linearLayout)
        // Each row is read as a name and quantity pair; qty 2 in the JSON is shown as the text 2.
        assertEquals(listOf("Milk" to "2", "Eggs" to "10"), (0 until rows.childCount).map { rows.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.goodsRow_name_textView).text.toString() to it.findViewById<TextView>(R.id.goodsRow_quantity_textView).text.toString()
        })
        assertEquals("Bob", details.findViewById<TextView>(R.id.details_toName_textView).text.toString())
    }
}
