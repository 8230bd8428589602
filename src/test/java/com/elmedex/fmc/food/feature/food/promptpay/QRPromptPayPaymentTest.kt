package com.elmedex.fmc.food.feature.food.promptpay

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import backend.BackendStandIn
import backend.FoodOrderRoutes
import backend.FoodPaymentRoutes
import com.elmedex.fmc.food.feature.food.promptpay.qrinfo.presentation.FoodOrderQRPromptPayActivity
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.model.deeplink.FoodQRPromptPayInfoDeepLinkData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import testsupport.await
import testsupport.requests

@RunWith(RobolectricTestRunner::class)
class QRPromptPayPaymentTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    /**
     * Unlike a plain text search, only TextViews that are actually shown count. This lets tests
     * ignore hidden labels.
     */
    private fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.isShown && view.text.contains(text)
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    /**
     * backWhenComplete defaults to true. Passing null leaves the flag unset in the deep link.
     */
    private fun open(orderId: String, backWhenComplete: Boolean? = true): FoodOrderQRPromptPayActivity =
        openController(orderId, backWhenComplete).get()

    private fun openController(orderId: String, backWhenComplete: Boolean? = true): ActivityController<FoodOrderQRPromptPayActivity> {
        // 2 × 60.0 plus 20.0 gives 140, which the screen shows as "฿140.00".
        FoodOrderRoutes.orders[orderId] = FoodOrderRoutes.Order(orderId, "R1", "Noodle House",
            listOf(FoodOrderRoutes.Line("Pad Thai", 2, 60.0)), 20.0)
        val intent = Intent(RuntimeEnvironment.getApplication(), FoodOrderQRPromptPayActivity::class.java)
            .putExtra("com.elmedex.fmc.food.feature.food.promptpay.qrinfo.presentation.DEEP_LINK_DATA",
                FoodQRPromptPayInfoDeepLinkData(orderId = orderId, shouldBackWhenOrderComplete = backWhenComplete))
        return Robolectric.buildActivity(FoodOrderQRPromptPayActivity::class.java, intent).setup()
    }

    /**
     * Returns the first DialogFragment among the child fragments of the top-level fragments, or
     * null when no dialog is open.
     */
    private fun countDown(screen: FoodOrderQRPromptPayActivity) = screen.supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<DialogFragment>().firstOrNull()

    @Test
    fun theQrOfTheOrderShowsAndThePaidOrderLeavesTheScreen() {
        val screen = open("FD-QR-1")
        val amount = await { screen.findViewById<TextView>(R.id.tvQRAmount)?.text?.toString()?.takeIf { it.isNotEmpty() } }

        assertEquals("฿140.00", amount)
        assertEquals("Noodle House", screen.findViewById<TextView>(R.id.tvRestaurantName).text.toString())
        assertTrue(shows(screen.findViewById(R.id.badgeViewStatus), "Waiting for payment"))
        assertTrue(screen.findViewById<ImageView>(R.id.imgQRCode).drawable is BitmapDrawable)
        assertTrue(requests().any { it.path == "/mobile/food/v1/qr-promptpay/FD-QR-1/qr-info" })

        assertFalse(screen.isFinishing)
        FoodPaymentRoutes.payQr("FD-QR-1")
        // Advancing the clock 5 s lets delayed work on the main looper run. The test then asserts
        // that the qr-status path was requested and that the screen finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        await { screen.takeIf { it.isFinishing } }
        assertTrue(requests().any { it.path == "/mobile/food/v1/qr-promptpay/FD-QR-1/qr-status" })
    }

    @Test
    fun longPressingTheQrSharesItsPicture() {
        val screen = open("FD-QR-2")
        await { screen.findViewById<TextView>(R.id.tvQRAmount)?.text?.takeIf { it.isNotEmpty() } }

        screen.findViewById<View>(R.id.containerQRCode).performLongClick()
        // A long press opens an options dialog. Its share button starts a chooser that wraps an
        // ACTION_SEND of type image/png.
        val options = ShadowDialog.getLatestDialog()
        options.findViewById<View>(R.id.btnShareQr).performClick()

        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/png", send.type)
    }

    @Test
    fun aBankAppOpensAfterTheCountDown() {
        val app = RuntimeEnvironment.getApplication()
        // A launcher entry is registered for the package in the third field of BANKS[1], so the
        // package manager reports that bank as present. BANKS[0] gets no entry.
        val bank = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(FoodPaymentRoutes.BANKS[1].third)
        shadowOf(app.packageManager).addResolveInfoForIntent(bank, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = FoodPaymentRoutes.BANKS[1].third; name = "BankMain" }
        })
        val screen = open("FD-QR-3")
        // The test waits until all three bank rows are bound before tapping by index.
        val bankList = await { screen.findViewById<RecyclerView>(R.id.recyclerAppSwitch)?.takeIf { it.childCount == 3 } }
        bankList.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping the first bank, which has no launcher, opens no child fragment. single() also
        // asserts that there is exactly one top-level fragment.
        assertTrue(screen.supportFragmentManager.fragments.single().childFragmentManager.fragments.isEmpty())

        bankList.getChildAt(1).performClick()
        val dialog = await {
            screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<DialogFragment>().firstOrNull()?.dialog
        }
        assertEquals("Opening SCB EASY", dialog.findViewById<TextView>(R.id.tvQrAppSwitchTitle).text.toString())
        // Nothing is started while the countdown dialog is open. The bank opens only after the 4 s
        // advance below.
        assertEquals(null, shadowOf(screen).peekNextStartedActivity())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))

        assertEquals(FoodPaymentRoutes.BANKS[1].third, shadowOf(screen).nextStartedActivity.component?.packageName)
    }

    @Test
    fun aCountDownOpenWhenTheScreenTurnsClosesAndTheBankCanBeTappedAgain() {
        val app = RuntimeEnvironment.getApplication()
        val bank = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(FoodPaymentRoutes.BANKS[1].third)
        shadowOf(app.packageManager).addResolveInfoForIntent(bank, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = FoodPaymentRoutes.BANKS[1].third; name = "BankMain" }
        })
        val controller = openController("FD-QR-6")
        await { controller.get().findViewById<RecyclerView>(R.id.recyclerAppSwitch)?.takeIf { it.childCount == 3 } }.getChildAt(1).performClick()
        await { countDown(controller.get())?.dialog }

        // After recreate, the countdown is not restored. The bank row is found again by its "SCB
        // EASY" text, and it must match exactly one row.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, countDown(controller.get()))
        val banks = await { controller.get().findViewById<RecyclerView>(R.id.recyclerAppSwitch)?.takeIf { it.childCount == 3 } }
        (0 until 3).map { banks.getChildAt(it) }.single { shows(it, "SCB EASY") }.performClick()
        await { countDown(controller.get())?.dialog }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(FoodPaymentRoutes.BANKS[1].third, shadowOf(controller.get()).nextStartedActivity.component?.packageName)
    }

    @Test
    fun aPaidOrderThatStaysSaysItWaitsForTheRestaurant() {
        // With the flag null, a paid order keeps the screen open and shows a dialog. The screen
        // finishes only when its primary button is pressed.
        val screen = open("FD-QR-4", backWhenComplete = null)
        await { screen.findViewById<TextView>(R.id.tvQRAmount)?.text?.takeIf { it.isNotEmpty() } }

        FoodPaymentRoutes.payQr("FD-QR-4")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val dialog = await {
            screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<DialogFragment>().firstOrNull()?.dialog
        }
        assertEquals("Payment received", dialog.findViewById<TextView>(R.id.tvTextTitle).text.toString())
        assertFalse(screen.isFinishing)

        dialog.findViewById<View>(R.id.btnPrimary).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun anExpiredQrCanBeMadeAgain() {
        // The QR is seeded with an expiry one minute in the past, so the screen opens on the
        // expired state with no QR bitmap.
        FoodPaymentRoutes.qrs["FD-QR-5"] = FoodPaymentRoutes.Qr("PROMPTPAY|FD-QR-5|old", java.time.OffsetDateTime.now().minusMinutes(1))
        val screen = open("FD-QR-5")
        val expired = await { screen.findViewById<TextView>(R.id.tvQRCodeExpiredTitle)?.takeIf { it.isShown } }
        assertEquals("This QR code has expired", expired.text.toString())
        assertFalse(screen.findViewById<ImageView>(R.id.imgQRCode).drawable is BitmapDrawable)

        screen.findViewById<View>(R.id.btnQRCodeExpiredRegenerate).performClick()

        // Regeneration posts to the generate path. The test waits until a bitmap replaces the
        // expired state and the backend record reads WAITING_FOR_PAYMENT again.
        await { screen.findViewById<ImageView>(R.id.imgQRCode).drawable as? BitmapDrawable }
        assertFalse(expired.isShown)
        assertTrue(shows(screen.findViewById(R.id.badgeViewStatus), "Waiting for payment"))
        assertTrue(requests().any { it.method == "POST" && it.path == "/mobile/food/v1/qr-promptpay/FD-QR-5/generate" })
        assertEquals("WAITING_FOR_PAYMENT", FoodPaymentRoutes.qrs["FD-QR-5"]!!.status())
    }
}
