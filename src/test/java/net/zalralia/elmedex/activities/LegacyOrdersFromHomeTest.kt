package net.zalralia.elmedex.activities

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import backend.BackendStandIn
import backend.LegacyScreenRoutes
import backend.SharedRoutes
import com.elmedex.linemanshared.data.model.api.FormData
import com.elmedex.linemanshared.data.model.api.buses.InputFormBus
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.linecorp.linemanth.R
import de.greenrobot.event.EventBus
import net.zalralia.elmedex.adapters.GroceryShopAdapter
import net.zalralia.elmedex.dialogs.DialogConfirmPhone
import net.zalralia.elmedex.fragments.grocery.CenterZoomMapView
import net.zalralia.elmedex.start.AppLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import testsupport.ButterKnifeClicks
import testsupport.clickText
import testsupport.requests
import testsupport.rows
import testsupport.sent
import testsupport.textView
import testsupport.typeInto
import testsupport.forgetUser
import testsupport.sent
import testsupport.waitFor
import testsupport.waitForRunningClock
import java.util.concurrent.TimeUnit

/** Messenger and convenience orders as a signed-in user places them from the launcher's Home tab. */
@RunWith(RobolectricTestRunner::class)
class LegacyOrdersFromHomeTest {

    @Before
    fun setUp() {
        ButterKnifeClicks.enable()
        BackendStandIn.start()
    }

    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    /** The screens opened here close (their event-bus listeners go); Ann's orders and session are dropped. */
    @After
    fun tearDown() {
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        SharedRoutes.orders.values.removeIf { it["userId"]?.asString == "u-ann" }
        LegacyScreenRoutes.friends.remove("u-ann")
        forgetUser()
        com.linecorp.linemanth.android.base.local.preference.user.ElmeDexCredentialDao(ApplicationProvider.getApplicationContext()).save(null)
    }

    /** The launcher's main screen, signed in as [user] (the stand-in's Ann unless told; a guest when null); taps the Home tile [tile]. */
    private fun tapHomeTile(tile: Int, user: String? = "u-ann"): Activity {
        val main = AppLauncher.launch(user = user).screen
        AppLauncher.settle(main)
        main.findViewById<View>(tile).performClick()
        return main
    }

    /** Opens the screen of [type] that [from] started (passing over others it started first, e.g. tips). */
    private fun <T : Activity> opened(from: Activity, type: Class<T>): T {
        var intent: android.content.Intent? = null
        waitFor {
            intent = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
            intent != null
        }
        return Robolectric.buildActivity(type, intent ?: throw AssertionError("${type.simpleName} not opened")).setup()
            .also { screens += it }.get()
    }

    private fun stop(address: String, name: String, phone: String, lat: Double, lng: Double) = FormData().apply {
        this.address = address; this.name = name; this.phone = phone; this.lat = lat; this.lng = lng; placeId = "place-$lat,$lng"
    }

    private fun applyCoupon(summary: Activity, code: String) {
        summary.findViewById<EditText>(R.id.summary_order_LmEditText_edit_text).setText(code)
        ButterKnifeClicks.enable()
        summary.findViewById<View>(R.id.summary_order_LinearLayout_coupon_apply_btn).performClick()
    }

    /** The messenger form from the Home tile, both stops given as the map and contact pickers hand them. */
    private fun messengerForm(user: String? = "u-ann"): Activity {
        val form = opened(tapHomeTile(R.id.messenger_category_layout, user), FromToActivity::class.java)
        EventBus.getDefault().post(InputFormBus(stop("1 Silom Rd", "Ann", "0811111111", 13.7290, 100.5340), 0))
        EventBus.getDefault().post(InputFormBus(stop("99 Rama IV Rd", "Bob", "0822222222", 13.7200, 100.5600), 1))
        ShadowLooper.idleMainLooper()
        return form
    }

    /** On [form], the recipient's place from the map, then their Contacts (the picker it opens). */
    private fun recipientsContacts(form: Activity): ContactPhoneActivity {
        EventBus.getDefault().post(InputFormBus(FormData().apply { address = "99 Rama IV Rd"; lat = 13.7200; lng = 100.5600; placeId = "p-rama4" }, 1))
        ShadowLooper.idleMainLooper()
        ButterKnifeClicks.enable()
        form.findViewById<View>(R.id.to_contacts_button).performClick()
        val contacts = opened(form, ContactPhoneActivity::class.java)
        ShadowLooper.idleMainLooper()
        return contacts
    }

    /** Next on the form: the summary it opens, once its price shows. */
    private fun summaryOf(form: Activity): Activity {
        ButterKnifeClicks.enable()
        form.findViewById<View>(R.id.fromTo_next_button).performClick()
        val summary = opened(form, SummaryActivity::class.java)
        waitFor { summary.findViewById<TextView>(R.id.summary_quotePrice_textView).text.isNotEmpty() }
        return summary
    }

    /** Find driver, the phone confirmed. */
    private fun findDriver(summary: Activity) {
        ShadowLooper.idleMainLooper()
        ButterKnifeClicks.enable()
        summary.findViewById<View>(R.id.summary_findMan_button).performClick()
        ShadowLooper.idleMainLooper()
        @Suppress("DEPRECATION")
        val confirm = summary.fragmentManager.findFragmentByTag("confirm_phone") as DialogConfirmPhone
        confirm.view!!.findViewById<View>(R.id.confirm_button).performClick()
    }

    /** Find driver; the search the summary opens; ten seconds on, the tracking it opens. */
    private fun placeAndTrack(summary: Activity): OrderTrackingMultiActivity {
        findDriver(summary)
        val search = opened(summary, ElmeDexSearchingActivity::class.java)
        waitFor { search.findViewById<TextView>(R.id.tracking_mainStatus_tv).text.isNotEmpty() }
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        return opened(search, OrderTrackingMultiActivity::class.java)
    }

    /** The driver the backend matched to the last order, as the tracking screen shows them; gives the order details it opens. */
    private fun assertTrackingShowsTheDriver(tracking: OrderTrackingMultiActivity): Activity {
        val order = SharedRoutes.orders.values.last()
        assertEquals("DRIVER_MATCHED", order["status"].asString)
        val driver = order.getAsJsonObject("transactions").getAsJsonObject("acceptedDriver")["name"].asString
        val pager = tracking.findViewById<ViewPager>(R.id.orderStatus_viewPager)
        waitFor { pager.findViewById<TextView>(R.id.tracking_driverName_tv)?.text?.toString() == driver
            && pager.findViewById<TextView>(R.id.tracking_mainStatus_tv).text.isNotEmpty() }
        assertEquals(driver, pager.findViewById<TextView>(R.id.tracking_driverName_tv).text.toString())
        assertEquals("The driver is on the way to the pick-up", pager.findViewById<TextView>(R.id.tracking_mainStatus_tv).text.toString())
        // the words under the driver open the order's details
        ButterKnifeClicks.enable()
        clickText(pager, "Order details")
        val details = opened(tracking, OrderDetailsActivity::class.java)
        // there, within the driver's cancel window, Cancel order asks for the reasons
        waitFor { textView(details.window.decorView, "Cancel order")?.isShown == true }
        Thread.sleep(1100) // a moment after the details loaded
        ButterKnifeClicks.enable()
        clickText(details.window.decorView, "Cancel order")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        opened(details, CancellationReasonActivity::class.java)
        return details
    }

    @Test
    fun aMessengerOrderWithARefusedAndAnAcceptedCouponReachesTheBackendAndItsTrackingShowsTheDriver() {
        val form = messengerForm()
        // the note to the driver offers the user's recent notes of messenger orders
        form.findViewById<View>(R.id.memo_detailHint_textView).performClick()
        val memo = opened(form, InputTextActivity::class.java)
        waitFor { requests().any { it.path == "/order/v1/orders-recent-delivery-memos" } }
        val asked = sent("GET", "/order/v1/orders-recent-delivery-memos")
        assertEquals("DELIVERY" to "u-ann", asked.query["orderType"] to asked.query["userId"])
        memo.finish()

        val summary = summaryOf(form)
        val price = summary.findViewById<TextView>(R.id.summary_quotePrice_textView)
        val fullPrice = price.text.toString()

        applyCoupon(summary, "SHOP30")
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val refused = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Coupon SHOP30 is not for this service", refused.findViewById<TextView>(android.R.id.message)!!.text.toString())
        refused.dismiss()

        applyCoupon(summary, "SEND20")
        val applied = summary.findViewById<TextView>(R.id.summary_order_LmTextView_apply_text)
        waitFor { applied.text.isNotEmpty() && price.text.toString() != fullPrice }
        assertTrue(applied.text.toString(), applied.text.startsWith("20 THB off the delivery fee"))
        assertEquals("${fullPrice.substringBefore(' ').toInt() - 20} THB", price.text.toString())

        val tracking = placeAndTrack(summary)
        val order = SharedRoutes.orders.values.last()
        assertEquals("SEND20", order.getAsJsonObject("coupon")["couponCode"].asString)
        assertEquals(listOf("1 Silom Rd", "99 Rama IV Rd"), listOf(order.getAsJsonObject("from")["address"].asString,
            order.getAsJsonArray("to")[0].asJsonObject["address"].asString))
        // the details the tracking opens: the route's 3 km, the minutes to the drop-off, the coupon's 20 THB
        val details = assertTrackingShowsTheDriver(tracking)
        assertEquals(listOf("3.0 km", "10", "-20 THB"), listOf(R.id.details_quoteDistance_textView, R.id.details_quoteTime_textView,
            R.id.details_quoteCoupon_textView).map { details.findViewById<TextView>(it).text.toString() })
    }

    /** The summary's price-policy line opens the price policy of messenger orders. */
    @Test
    fun theMessengerSummarysPricePolicyLineOpensTheMessengerPricePolicy() {
        val summary = summaryOf(messengerForm())
        ButterKnifeClicks.enable()
        summary.findViewById<View>(R.id.summary_quotePolicy_textView).performClick()
        val policy = opened(summary, PricePolicyActivity::class.java)
        waitFor { requests().any { it.path == "/policy/v1/policies" } }
        assertEquals("PRICE POLICY", policy.findViewById<TextView>(R.id.toolbar_title_textView).text.toString())
        assertEquals("messenger", sent("GET", "/policy/v1/policies").query["serviceType"])
    }

    /** A guest's order: the backend refuses it, so the summary shows the app's error and opens no search (the guest can sign in from More). */
    @Test
    fun aGuestsMessengerOrderIsRefusedAndTheSummaryShowsTheError() {
        forgetUser() // whoever an earlier test left signed in
        val summary = summaryOf(messengerForm(user = null))
        findDriver(summary)
        waitFor { ShadowToast.getTextOfLatestToast() == "Something went wrong. Please try again." }
        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast())
        assertEquals(null, sent("POST", "/order/v1/orders").json()!!.asJsonObject["userId"])
        assertEquals(null, generateSequence { shadowOf(summary).nextStartedActivity }.firstOrNull { it.component?.className == ElmeDexSearchingActivity::class.java.name })
    }

    /** A LINE friend picked for the sender fills its LINE field (name and phone stay) and goes out with the order (a stop with none keeps an empty mid); the clear button empties the field. */
    @Test
    fun aLineFriendPickedForTheSenderFillsItsLineFieldAndGoesOutWithTheOrder() {
        LegacyScreenRoutes.friends["u-ann"] = listOf(LegacyScreenRoutes.Friend("m-ratana", "Ratana P."))
        val form = messengerForm()
        form.findViewById<View>(R.id.from_line_textView).performClick()
        opened(form, ContactLineActivity::class.java).findViewById<RecyclerView>(R.id.contact_list).row(0).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Ratana P.", "Ann", "081-111-1111"), listOf(R.id.from_line_textView, R.id.from_name_editText,
            R.id.from_phone_editText).map { form.findViewById<TextView>(it).text.toString() })
        assertTrue(form.findViewById<View>(R.id.from_lineNotice_textView).isShown && form.findViewById<View>(R.id.from_lineClear_imageButton).isShown)
        findDriver(summaryOf(form))
        waitFor { requests().any { it.method == "POST" && it.path == "/order/v1/orders" } }
        val order = sent("POST", "/order/v1/orders").json()!!.asJsonObject
        val from = order.getAsJsonObject("from")
        assertEquals("m-ratana" to "Ratana P.", from["mid"]?.asString to from["lineDisplayName"]?.asString)
        // the recipient, with no LINE friend, keeps an empty mid
        assertEquals("", order.getAsJsonArray("to")[0].asJsonObject["mid"]?.asString)
        ButterKnifeClicks.enable()
        form.findViewById<View>(R.id.from_lineClear_imageButton).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("", form.findViewById<TextView>(R.id.from_line_textView).text.toString())
    }

    private fun RecyclerView.row(i: Int): View {
        waitForRunningClock { findViewHolderForAdapterPosition(i) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun aConvenienceOrderFromAShopOnTheMapWithAThreeItemListReachesTheBackendAndItsTrackingShowsTheDriver() {
        // location allowed, but the phone knows no position yet
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val form = opened(tapHomeTile(R.id.convenience_category_layout), FromToActivity::class.java)

        // the empty shop row opens the map where it is; the user drags it to Siam and picks the nearest shop
        form.findViewById<View>(R.id.groceryForm_root_relativeLayout).performClick()
        val map = opened(form, GroceryMapActivity::class.java)
        val mapView = map.findViewById<CenterZoomMapView>(R.id.grocery_map_view)
        waitForRunningClock { mapView.googleMap != null }
        mapView.googleMap!!.moveByGesture(CameraUpdateFactory.newLatLng(LatLng(13.7452, 100.5345)))
        val shops = map.findViewById<RecyclerView>(R.id.grocery_recyclerView)
        waitForRunningClock { shops.adapter!!.itemCount > 0 }
        shops.row(0).performClick()
        assertTrue(map.isFinishing)

        // the shopping list that opens then: three items, Done hands them to the shop's stop
        val list = opened(map, SelectGroceryActivity::class.java)
        val rows = list.findViewById<RecyclerView>(R.id.groceryItem_list_recyclerView)
        rows.row(0).findViewById<EditText>(R.id.menuItem_name_editText).setText("Milk")
        rows.row(1).findViewById<EditText>(R.id.menuItem_name_editText).setText("Eggs")
        ButterKnifeClicks.enable()
        rows.row(2).findViewById<View>(R.id.menuItem_add_textView).performClick()
        rows.row(2).findViewById<EditText>(R.id.menuItem_name_editText).setText("Rice")
        list.findViewById<View>(R.id.selectItem_done_textView).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(list.isFinishing)
        val goods = form.findViewById<android.view.ViewGroup>(R.id.groceryForm_goodsRowRoot_linearLayout)
        assertEquals(listOf("Milk", "Eggs", "Rice"), (0 until goods.childCount).map {
            goods.getChildAt(it).findViewById<TextView>(R.id.goodsRow_name_textView).text.toString() })

        // the recipient's place from the map; their Contacts without the contacts permission: the
        // user goes back from the picker and types the name and phone
        val contacts = recipientsContacts(form)
        @Suppress("DEPRECATION")
        contacts.onBackPressed()
        assertTrue(contacts.isFinishing)
        typeInto(form.findViewById(R.id.to_name_editText), "Bob", form.findViewById(R.id.to_phone_editText))
        typeInto(form.findViewById(R.id.to_phone_editText), "0822222222", form.findViewById(R.id.to_name_editText))

        val tracking = placeAndTrack(summaryOf(form))
        val order = SharedRoutes.orders.values.last()
        assertEquals("GROCERY_PURCHASE", order["orderType"].asString)
        assertEquals(listOf("Milk", "Eggs", "Rice"), order.getAsJsonArray("items").map { it.asJsonObject["description"].asString })
        assertTrackingShowsTheDriver(tracking)
    }

    /** Messenger's Contacts without the contacts permission: the no-access row is no contact, so a tap on it picks nothing. */
    @Test
    fun withoutTheContactsPermissionATapOnTheNoAccessRowPicksNoContact() {
        val form = opened(tapHomeTile(R.id.messenger_category_layout), FromToActivity::class.java)
        val contacts = recipientsContacts(form)
        val row = contacts.findViewById<RecyclerView>(R.id.contact_list).row(1)
        assertEquals("don't allow access contact", row.findViewById<TextView>(R.id.contact_name_textView).text.toString())
        row.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(contacts.isFinishing)
        assertEquals("", form.findViewById<TextView>(R.id.to_name_editText).text.toString())
    }

    /** The phone's contacts: Bob with one number, Chai with two (a row a number, as the contacts provider gives them). */
    class Phones : ContentProvider() {
        override fun query(uri: Uri, columns: Array<String>?, where: String?, args: Array<String>?, order: String?) =
            MatrixCursor(columns).apply {
                addRow(arrayOf("1", "11", "0811111111", "Bob", null))
                addRow(arrayOf("2", "21", "0833333333", "Chai", null))
                addRow(arrayOf("2", "22", "084-444 4444", "Chai", null))
            }
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, where: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, where: String?, args: Array<String>?) = 0
    }

    /** Messenger's Contacts with the permission: the phone's contacts load (Loading… closes); Chai's second number, chosen and confirmed, fills the recipient (Cancel fills nothing). */
    @Test
    fun withTheContactsPermissionThePhonesContactsLoadAndAContactsSecondNumberFillsTheRecipient() {
        val form = opened(tapHomeTile(R.id.messenger_category_layout), FromToActivity::class.java)
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.buildContentProvider(Phones::class.java).create(ContactsContract.AUTHORITY)
        val contacts = recipientsContacts(form)
        // the picker's load task runs on a real AsyncTask thread: a view call from there throws, and then its end never closes Loading…
        val loading = ShadowDialog.getLatestDialog()
        waitForRunningClock { !loading.isShowing }
        assertFalse(loading.isShowing)
        val list = contacts.findViewById<RecyclerView>(R.id.contact_list)
        assertEquals("Chai", list.row(2).findViewById<TextView>(R.id.contact_name_textView).text.toString())

        fun choose(button: Int) {
            list.row(2).performClick()
            ShadowLooper.idleMainLooper()
            @Suppress("DEPRECATION")
            val chooser = contacts.fragmentManager.findFragmentByTag("phone_number")!!.view!!
            rows(chooser.findViewById(R.id.popUpDialogB_phoneList_recyclerView))[1].performClick()
            ButterKnifeClicks.enable()
            chooser.findViewById<View>(button).performClick()
            ShadowLooper.idleMainLooper()
        }
        choose(R.id.popUpDialogB_negative_button)
        assertEquals("", form.findViewById<TextView>(R.id.to_name_editText).text.toString())
        choose(R.id.popUpDialogB_positive_button)
        assertEquals("Chai", form.findViewById<TextView>(R.id.to_name_editText).text.toString())
        assertEquals("084-444-4444", form.findViewById<TextView>(R.id.to_phone_editText).text.toString())
        assertTrue(contacts.isFinishing)
    }

    /** The map opens on the phone's position and, once its move there ends, lists the shops around it. */
    @Test
    fun withALocationFixTheConvenienceShopMapListsTheShopsAroundItWithoutADrag() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val gps = LocationManager.GPS_PROVIDER
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(gps,
            Location(gps).apply { latitude = 13.7452; longitude = 100.5345; time = System.currentTimeMillis() })
        val form = opened(tapHomeTile(R.id.convenience_category_layout), FromToActivity::class.java)
        form.findViewById<View>(R.id.groceryForm_root_relativeLayout).performClick()
        val shops = opened(form, GroceryMapActivity::class.java).findViewById<RecyclerView>(R.id.grocery_recyclerView)
        waitForRunningClock { shops.adapter!!.itemCount > 0 }
        assertEquals("Mini Mart Siam", (shops.adapter as GroceryShopAdapter).shops[0].name)
        assertEquals("13.7452", sent("GET", "/grocery/v1/shops/nearby").query["lat"])
    }
}
