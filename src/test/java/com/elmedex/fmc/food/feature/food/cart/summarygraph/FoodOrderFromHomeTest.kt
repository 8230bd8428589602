/*
 * Places food orders through the whole app, starting from the launcher screen. Each next screen is
 * built by hand from the intent the previous screen started, because Robolectric records started
 * activities instead of launching them. checkoutFromTheLauncher walks the shared path: restaurant
 * list, two dishes with options, the cart, and a priced summary. The tests then pick an address,
 * coupon and payment, or type a coupon code, and feed each child screen's result back with
 * receiveResult. They check what the backend route objects recorded, and each test seeds and
 * removes its own route data in try/finally because those objects are shared between tests. Two
 * more tests check the location-based distance and label on the food home.
 */
package com.elmedex.fmc.food.feature.food.cart.summarygraph

import android.Manifest
import android.app.Activity
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import backend.DeepLinkRoutes
import backend.FoodOrderRoutes
import backend.AddressPaymentRoutes
import com.elmedex.fmc.food.feature.food.cart.data.FoodCartRepository
import com.elmedex.fmc.food.feature.food.order.tracking.FoodOrderTrackingGraphActivity
import com.elmedex.linemanshared.common.view.linemandls.ElmedexCartButton
import com.google.gson.JsonParser
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import net.zalralia.elmedex.start.AppLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.ButterKnifeClicks
import testsupport.await
import testsupport.clickText
import testsupport.rows
import testsupport.textView
import testsupport.texts
import testsupport.views
import testsupport.waitFor
import testsupport.waitForRunningClock
import java.time.Duration

/** A food order as a user places it from the launcher: restaurant, two dishes with options, the cart, the full summary. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class FoodOrderFromHomeTest {

    /**
     * The class is loaded from the intent's component name and cast unchecked to an Activity
     * class; an intent without a component makes the !! throw.
     */
    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** Taps the dish whose row starts with [dish] on the restaurant page under [root], picks [options] and adds it to the cart. */
    private fun addDish(root: View, dish: String, vararg options: String) {
        // Only the first text starting with the dish name is tapped; if none matches, first throws
        // NoSuchElementException.
        clickText(root, texts(root).first { it.startsWith(dish) })
        waitFor { texts(root).contains("Add to cart") }
        // Options are tapped by their exact label in the order given, before adding.
        options.forEach { clickText(root, it) }
        clickText(root, "Add to cart")
        // The "My cart" text appearing marks the dish as added, so the next addDish starts from
        // the restaurant page again.
        waitFor { texts(root).contains("My cart") }
    }

    /** From the launcher: Food, the thai restaurant, Pad Kra Pao (Hot, Fried egg) and Green Curry (Mild), the cart's checkout; gives the quoted summary. */
    private fun checkoutFromTheLauncher(): Activity {
        ButterKnifeClicks.enable()
        val main = AppLauncher.launch().screen
        AppLauncher.settle(main)
        clickText(main.window.decorView, "Food")
        // await keeps polling until the main screen has recorded a started intent, then opens it.
        val food = open(await { shadowOf(main).nextStartedActivity })
        waitFor { texts(food.window.decorView).any { it.startsWith("thai ·") } }
        clickText(food.window.decorView, texts(food.window.decorView).first { it.startsWith("thai ·") })
        // The food screen can start other activities first, so started intents are read in turn
        // until the restaurant detail appears. generateSequence stops at the first null, so first
        // throws if the detail was never started.
        val detail = open(generateSequence { shadowOf(food).nextStartedActivity }.first { it.component?.className == NavigationBuilder.RESTAURANT_DETAIL })
        val page = detail.window.decorView
        waitFor { texts(page).any { it.startsWith("Pad Kra Pao") } }
        addDish(page, "Pad Kra Pao", "Hot", "Fried egg +10")
        addDish(page, "Green Curry", "Mild")

        clickText(page, "My cart")
        // The cart intent is read right after the tap, with no wait.
        val cart = open(shadowOf(detail).nextStartedActivity)
        waitFor { texts(cart.window.decorView).contains("Green Curry") }
        // The cart button is a compound view, so the click goes to its inner button.
        cart.findViewById<ElmedexCartButton>(R.id.cartbutton_cart).button.performClick()
        val summary = open(await { shadowOf(cart).nextStartedActivity })
        // The summary is only handed back once the quoted total line, with its two spaces, is
        // shown.
        waitForRunningClock { "Total  ฿160.00" in texts(summary.window.decorView) }
        return summary
    }

    @Test
    fun twoDishCartFromTheLauncherChecksOutWithBookAddressBookCouponAndNamedPayment_theDetailNamesThePayment() {
        BackendStandIn.start()
        // Two saved addresses, one card and one saved coupon are seeded before launch; the finally
        // block removes each of them.
        AddressPaymentRoutes.addresses[""] = mutableListOf(
            JsonParser.parseString("""{"id":"A1","addressName":"Home","address":"99 Sukhumvit Rd","location":{"latitude":13.73,"longitude":100.56}}""").asJsonObject,
            JsonParser.parseString("""{"id":"A2","addressName":"Office","address":"1 Silom Rd","location":{"latitude":13.72,"longitude":100.53}}""").asJsonObject)
        AddressPaymentRoutes.payments[""] = mutableListOf(JsonParser.parseString(
            """{"providerName":"ELMEDEX_CREDIT_CARD","id":"CC1","info":{"creditCardNumber":"4111111111114242","creditCardBrandDisplay":"VISA"}}""").asJsonObject)
        DeepLinkRoutes.savedCoupons.clear()
        DeepLinkRoutes.savedCoupons += "FREEDEL"
        // Declared outside try so finally can delete the created order even when an assertion
        // fails.
        var orderId: String? = null
        try {
            val summary = checkoutFromTheLauncher()
            val root = summary.window.decorView

            // The address row opens the address book; the user taps a saved address there.
            clickText(root, "Choose a delivery address")
            // The intent is kept so the book's result can be delivered back against it.
            val bookIntent = await { shadowOf(summary).nextStartedActivity }
            val book = open(bookIntent)
            val list = book.findViewById<RecyclerView>(R.id.rvAddressBookSelect)
            waitFor { rows(list).any { textView(it, "Office") != null } }
            rows(list).first { textView(it, "Office") != null }.performClick()
            waitFor { book.isFinishing }
            // The book finished after the tap, and its result code and intent are handed to the
            // summary by hand, since separately built activities do not pass results to each
            // other.
            shadowOf(summary).receiveResult(bookIntent, shadowOf(book).resultCode, shadowOf(book).resultIntent)
            waitForRunningClock { "1 Silom Rd" in texts(root) }

            clickText(root, "Apply a coupon")
            val couponIntent = await { shadowOf(summary).nextStartedActivity }
            val coupons = open(couponIntent)
            waitForRunningClock { "Use" in texts(coupons.window.decorView) }
            clickText(coupons.window.decorView, "Use")
            waitForRunningClock { coupons.isFinishing }
            shadowOf(summary).receiveResult(couponIntent, shadowOf(coupons).resultCode, shadowOf(coupons).resultIntent)
            waitForRunningClock { "FREEDEL" in texts(root) }

            // The payment row reads "Payment: Cash" before any choice is made.
            clickText(root, "Payment: Cash")
            waitForRunningClock { ShadowDialog.getLatestDialog()?.isShowing == true }
            val choice = (ShadowDialog.getLatestDialog() as AlertDialog).listView
            // The choices come in a fixed order, and the seeded card is listed by brand and the
            // last four digits of its number.
            assertEquals(listOf("Cash", "Mobile banking", "VISA •••• 4242"), (0 until choice.adapter.count).map { choice.adapter.getItem(it).toString() })
            // The item is clicked at the position whose label matches; the view argument is null
            // and the id 0.
            choice.performItemClick(null, (0 until choice.adapter.count).first { choice.adapter.getItem(it).toString() == "VISA •••• 4242" }, 0)
            waitForRunningClock { "Payment: VISA •••• 4242" in texts(root) }

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the button takes one tap in 600 ms
            summary.findViewById<View>(R.id.cart_button_confirm_order).performClick()
            // Confirming opens the confirmation screen, whose intent carries the order id under
            // "extraOrderId".
            val confirmed = open(await { shadowOf(summary).nextStartedActivity })
            orderId = confirmed.intent.getStringExtra("extraOrderId")
            // The !! fails the test if no order is stored under that id.
            val order = FoodOrderRoutes.orders[orderId]!!
            // Unit prices include the chosen options' surcharges, such as Fried egg +10 on Pad Kra
            // Pao.
            assertEquals(listOf("1 × Pad Kra Pao 70.0", "1 × Green Curry 80.0"), order.lines.map { "${it.quantity} × ${it.name} ${it.unitPrice}" })
            assertEquals(listOf("1 Silom Rd", "FREEDEL", "CC1"), listOf(order.address, order.couponCode, order.paymentMethod))
            // The coupon cancels the whole delivery fee: the discount equals the fee, and the fee
            // is above 10.
            assertTrue(order.deliveryFee > 10.0 && order.discount == order.deliveryFee)
            // Placing the order empties the local cart.
            assertTrue(KoinJavaComponent.get<FoodCartRepository>(FoodCartRepository::class.java).getCartMenus().isEmpty())

            // The confirmation hands on to the tracking, whose order info opens the detail once the order's status is read
            // (the restaurant's name shows then): the detail names the payment as the summary did.
            val tracking = open(await { shadowOf(confirmed).nextStartedActivity })
            waitFor { order.restaurantName in texts(tracking.window.decorView) }
            // Tapping the tracking info view is what opens the order detail.
            tracking.findViewById<View>(R.id.ordertrackinginfoview_food_order_tracking).performClick()
            // (started screens are shared by all screens here: a late tips screen or a link may come first)
            val details = open(generateSequence { shadowOf(tracking).nextStartedActivity }.first { it.component?.className == FoodOrderTrackingGraphActivity::class.java.name })
            waitFor { "Payment: VISA •••• 4242" in texts(details.window.decorView) }
            assertTrue(texts(details.window.decorView).toString(), "Payment: VISA •••• 4242" in texts(details.window.decorView))
        } finally {
            // Only an order that was actually created is removed; the seeded coupon, payment and
            // addresses are removed whether or not the test passed.
            orderId?.let { FoodOrderRoutes.orders.remove(it) }
            DeepLinkRoutes.savedCoupons -= "FREEDEL"
            AddressPaymentRoutes.payments.remove("")
            AddressPaymentRoutes.addresses.remove("")
        }
    }

    @Test
    fun aCodeTypedInTheCheckoutsCouponBookIsAppliedAndComesBackToTheSummary() {
        // Saved coupons are cleared first, so the book starts without the seeded one.
        DeepLinkRoutes.savedCoupons.clear()
        try {
            val summary = checkoutFromTheLauncher()
            clickText(summary.window.decorView, "Apply a coupon")
            val couponIntent = await { shadowOf(summary).nextStartedActivity }
            val coupons = open(couponIntent)
            // await polls until "Enter code" is on the coupon screen and returns that label, which
            // is then tapped.
            clickText(coupons.window.decorView, await { "Enter code".takeIf { it in texts(coupons.window.decorView) } })
            val dialog = await { ShadowDialog.getLatestDialog() as? AlertDialog }
            // The typed code goes into the first EditText found in the dialog's window.
            views(dialog.window!!.decorView).filterIsInstance<EditText>().first().setText("FOOD40")
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            waitForRunningClock { coupons.isFinishing }
            // The coupon screen must finish with RESULT_OK before its result is fed back to the
            // summary.
            assertEquals(Activity.RESULT_OK, shadowOf(coupons).resultCode)
            shadowOf(summary).receiveResult(couponIntent, shadowOf(coupons).resultCode, shadowOf(coupons).resultIntent)
            waitForRunningClock { "FOOD40" in texts(summary.window.decorView) }
            assertTrue(texts(summary.window.decorView).toString(), "FOOD40" in texts(summary.window.decorView))
        } finally {
            // Removes the code that typing it saved on the routes.
            DeepLinkRoutes.savedCoupons -= "FOOD40"
        }
    }

    @Test
    fun aNewUsersFoodHomeDeliversToTheDevicesPositionAndMeasuresTheRestaurantsFromIt() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Location permission and a last known GPS fix are set before launch, so the food home can
        // use the device position from its first load.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 13.7460; longitude = 100.5350 })
        val main = AppLauncher.launch(user = "u-ann").screen
        AppLauncher.settle(main)
        clickText(main.window.decorView, "Food")
        val food = open(await { shadowOf(main).nextStartedActivity })
        waitFor { texts(food.window.decorView).any { it.startsWith("thai ·") } }
        AppLauncher.settle(food)
        val shown = texts(food.window.decorView)
        // The restaurant line shows a distance measured from the device fix, and the address reads
        // "My location".
        assertTrue(shown.toString(), "My location" in shown && "thai · 0.5 km · ★ 4.6" in shown)
    }

    @Test
    fun aFixArrivingAfterANewUsersFoodHomeLoadedDeliversToItAndMeasuresTheRestaurantsFromIt() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Permission is granted but no fix exists, so the food home first loads without a device
        // position.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val main = AppLauncher.launch().screen
        AppLauncher.settle(main)
        clickText(main.window.decorView, "Food")
        val food = open(await { shadowOf(main).nextStartedActivity })
        waitFor { texts(food.window.decorView).any { it.startsWith("thai ·") } }
        AppLauncher.settle(food)
        // Before any fix arrives, "My location" is not shown.
        assertTrue(texts(food.window.decorView).toString(), "My location" !in texts(food.window.decorView))
        // simulateLocation delivers a fix to the app's listeners; the list is measured again as
        // the clock runs.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 13.7460; longitude = 100.5350 })
        waitForRunningClock { "thai · 0.5 km · ★ 4.6" in texts(food.window.decorView) }
        val shown = texts(food.window.decorView)
        assertTrue(shown.toString(), "My location" in shown && "thai · 0.5 km · ★ 4.6" in shown)
    }
}
