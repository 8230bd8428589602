/*
 * Tests the delivery info form as opened from the address book. It covers adding an address,
 * opening the map for a pin, phone validation, replacing an address whose name is taken, the name
 * and label dialog, recreation while that dialog is open, and editing from the More tab. The book
 * is built in VIEW mode for the food service with one saved address, A1. The form is built from
 * the intent the book records, and map results reach it through receiveResult. Assertions read the
 * recorded requests and the shared address store.
 */
package com.elmedex.linemanshared.feature.addressbook

import addressmode.AddressBookMode
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.AddressPaymentRoutes
import com.elmedex.linemanshared.data.model.api.GeoAddress
import com.elmedex.linemanshared.feature.addressbook.addressbook.presentation.AddressBookActivity
import com.elmedex.linemanshared.feature.addressbook.addressbook.presentation.AddressHeaderView
import com.elmedex.linemanshared.feature.addressbook.addressbook.presentation.AddressItemView
import com.elmedex.linemanshared.feature.addressbook.deliveryinfo.presentation.DeliveryInfoActivity
import com.google.gson.JsonParser
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.constant.Service
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.clickText
import testsupport.requests
import testsupport.sent
import testsupport.textView
import testsupport.waitFor
import testsupport.waitForText

@RunWith(RobolectricTestRunner::class)
class DeliveryInfoActivityTest {

    @Before
    fun setUp() {
        // Every test starts with exactly one saved address, A1 named "Home", which has a location.
        BackendStandIn.start()
        AddressPaymentRoutes.addresses.clear()
        AddressPaymentRoutes.addresses[""] = mutableListOf(
            JsonParser.parseString("""{"id":"A1","addressName":"Home","address":"99 Sukhumvit Rd","location":{"latitude":13.73,"longitude":100.56}}""").asJsonObject,
        )
    }

    /**
     * Lays the list out at 1080 by 1920 so its rows exist, then returns the attached children in
     * order.
     */
    private fun rowsOf(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Only AddressItemView rows count, so header rows are left out of the names.
     */
    private fun names(book: Activity): List<String> =
        rowsOf(book.findViewById(R.id.rcvAddressBook)).filterIsInstance<AddressItemView>().map { it.nameView.text.toString() }

    private fun openForm(book: Activity): Pair<Intent, DeliveryInfoActivity> {
        // The book must show exactly one AddressHeaderView, or single throws. Tapping it records
        // the form's start.
        rowsOf(book.findViewById(R.id.rcvAddressBook)).filterIsInstance<AddressHeaderView>().single().performClick()
        val started = shadowOf(book).nextStartedActivity
        // The recorded intent is returned as well, because the book later receives the form's
        // result under it.
        return started to Robolectric.buildActivity(DeliveryInfoActivity::class.java, started).setup().get()
    }

    private fun openBook(): AddressBookActivity {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val book = Robolectric.buildActivity(AddressBookActivity::class.java,
            AddressBookActivity.createIntent(context, AddressBookMode.VIEW, null, null, Service.FOOD, null)).setup().get()
        // Waits until the saved addresses are listed, so every caller starts with A1 shown.
        waitFor { names(book).isNotEmpty() }
        return book
    }

    @Test
    fun anAddressAddedOnTheFormReachesTheBackendAndShowsInTheBook() {
        val book = openBook()
        val (started, form) = openForm(book)

        // the map picks the place
        form.binding.btnDeliveryInfoAddressInfo.performClick()
        // The pin button records a start, and its intent is the request that the map result
        // answers.
        val pin = shadowOf(form).nextStartedActivity
        shadowOf(form).receiveResult(pin, Activity.RESULT_OK,
            Intent().putExtra("extra_geo_address", GeoAddress(13.72, 100.53, "12 Rama IV Rd")))
        // The chosen place's address shows on the form as soon as the result has been handled.
        assertEquals("12 Rama IV Rd", form.binding.tvDeliveryInfoAddressInfoMap.text.toString())

        form.binding.etDeliveryInfoAddressName.setText("Gym")
        form.binding.etDeliveryInfoName.setText("Somchai")
        form.binding.etDeliveryInfoPhone.setText("0812345678")
        form.binding.etDeliveryInfoMemo.setText("Front desk")
        form.binding.btnDeliveryInfoConfirm.performClick()
        // Confirm sends the new address, and the form finishes once the request returns.
        waitFor { form.isFinishing }

        // The POST body carries the typed address name, the pinned address and the phone.
        val sent = sent("POST", "/lm-user/v1/user/addresses")
        val body = JsonParser.parseString(sent.body).asJsonObject
        assertEquals("Gym", body.get("addressName").asString)
        assertEquals("12 Rama IV Rd", body.get("address").asString)
        assertEquals("0812345678", body.get("phone").asString)
        val result = shadowOf(form).resultIntent
        // The form reports the new address with the action "added".
        assertEquals("added", result.action)

        shadowOf(book).receiveResult(started, Activity.RESULT_OK, result)
        waitFor { "Gym" in names(book) }
        // The book lists the new address after the existing one.
        assertEquals(listOf("Home", "Gym"), names(book))
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun thePinButtonOpensTheMapScreen() {
        val (_, form) = openForm(openBook())
        form.binding.btnDeliveryInfoAddressInfo.performClick()
        // Unlike the other tests, this reads the start for result, whose intent must name the map
        // screen.
        val pin = shadowOf(form).nextStartedActivityForResult
        val mapScreen = "com.elmedex.linemanshared.feature.addressbook.selection.map.presenter.AddressBookMapActivity"
        assertEquals(mapScreen, pin.intent.component?.className)
        // The form asks the map to fetch the real location.
        assertTrue(pin.intent.getBooleanExtra("is_fetch_real_location_needed", false))

        // The map activity is loaded by name and built from the form's intent; its confirm button
        // must appear and be shown.
        val map = Robolectric.buildActivity(Class.forName(mapScreen) as Class<Activity>, pin.intent).setup().get()
        waitFor { map.findViewById<View>(R.id.btnAddressBookMapConfirm) != null }
        assertTrue(map.findViewById<View>(R.id.btnAddressBookMapConfirm).isShown)
    }

    @Test
    fun aWrongPhoneNumberIsFlaggedAndNothingIsSent() {
        val (_, form) = openForm(openBook())
        form.binding.etDeliveryInfoName.setText("Somchai")
        // A five-digit phone number, which the form rejects.
        form.binding.etDeliveryInfoPhone.setText("12345")
        // Counts the requests so far, so that only requests sent after confirm are checked.
        val before = requests().size
        form.binding.btnDeliveryInfoConfirm.performClick()
        // The rejected field takes focus, the form stays open and no POST is sent.
        waitFor { form.binding.etDeliveryInfoPhone.hasFocus() }

        assertTrue(form.binding.etDeliveryInfoPhone.hasFocus())
        assertFalse(form.isFinishing)
        assertTrue(requests().drop(before).none { it.method == "POST" && it.path == "/lm-user/v1/user/addresses" })
    }
    @Test
    fun aTakenNameAsksToReplaceTheSavedAddress() {
        val (_, form) = openForm(openBook())
        form.binding.btnDeliveryInfoAddressInfo.performClick()
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivity, Activity.RESULT_OK,
            Intent().putExtra("extra_geo_address", GeoAddress(13.75, 100.5, "7 Sathorn Rd")))
        // "Home" is already A1's name, so confirming brings up the replace prompt.
        form.binding.etDeliveryInfoAddressName.setText("Home")
        form.binding.etDeliveryInfoName.setText("Somchai")
        form.binding.etDeliveryInfoPhone.setText("021234567")
        form.binding.btnDeliveryInfoConfirm.performClick()
        // The prompt is a DialogFragment tagged confirmForceUpdate.
        waitFor { form.supportFragmentManager.findFragmentByTag("confirmForceUpdate") != null }

        val dialog = form.supportFragmentManager.findFragmentByTag("confirmForceUpdate") as androidx.fragment.app.DialogFragment
        val buttons = mutableListOf<android.widget.Button>()
        fun collect(v: View) {
            if (v is android.widget.Button) buttons += v
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        // Collects every Button in the dialog's window and taps the only one labelled Confirm;
        // single fails if there is none or more than one.
        collect(dialog.dialog!!.window!!.decorView)
        buttons.single { it.text.toString() == "Confirm" }.performClick()
        waitFor { form.isFinishing }

        // Confirming sends the add request with withReplace=true in the query.
        assertEquals("true", sent("POST", "/lm-user/v1/user/addresses").query["withReplace"])
        // The store now holds a single address named Home, with the new address text, so A1 was
        // replaced rather than duplicated.
        assertEquals(listOf("7 Sathorn Rd"), AddressPaymentRoutes.addresses[""]!!.filter { it.get("addressName").asString == "Home" }.map { it.get("address").asString })
    }

    /** Pins 12 Rama IV Rd, labels it office, types Somchai's name and phone and confirms: the name dialog opens. */
    private fun confirmAnOfficeAddress(form: DeliveryInfoActivity): com.elmedex.linemanshared.common.dialog.CommonDialogFragment {
        // The pin result gives the form a place before the other fields are filled in.
        form.binding.btnDeliveryInfoAddressInfo.performClick()
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivity, Activity.RESULT_OK,
            Intent().putExtra("extra_geo_address", GeoAddress(13.72, 100.53, "12 Rama IV Rd")))
        // Taps the second chip in the label row, which the later assertions expect to be office.
        form.binding.layoutAddressLabelChips.getChildAt(1).performClick()
        form.binding.etDeliveryInfoName.setText("Somchai")
        form.binding.etDeliveryInfoPhone.setText("0812345678")
        form.binding.btnDeliveryInfoConfirm.performClick()
        // testsupport.await returns the first CommonDialogFragment once one exists.
        return testsupport.await { form.supportFragmentManager.fragments.filterIsInstance<com.elmedex.linemanshared.common.dialog.CommonDialogFragment>().firstOrNull() }
    }

    @Test
    fun aLabelAndANameTypedInTheNameDialogReachTheSavedAddress() {
        val (_, form) = openForm(openBook())
        val tip = form.binding.vgTooltipParent.getChildAt(0)
        assertEquals(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, tip.layoutParams.height) // the save tip leaves the form free
        val dialog = confirmAnOfficeAddress(form)
        // Walks the dialog's view tree level by level; each level holds the children of the
        // previous level's ViewGroups, and the walk stops at an empty level. The only EditText
        // found is the name input.
        val input = generateSequence(listOf<View>(dialog.dialog!!.window!!.decorView)) { level -> level.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<android.widget.EditText>().single()
        input.setText("Gym Block 3")
        // Only the class bits are compared, so flags such as capitalisation may differ.
        assertEquals(android.text.InputType.TYPE_CLASS_TEXT, input.inputType and android.text.InputType.TYPE_MASK_CLASS) // a name, not digits
        (dialog.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { form.isFinishing }

        val body = JsonParser.parseString(sent("POST", "/lm-user/v1/user/addresses").body).asJsonObject
        assertEquals("Gym Block 3", body.get("addressName").asString)
        // The dialog's text becomes the address name, and the tapped chip's label is sent with it.
        assertEquals("office", body.get("label").asString)
    }

    @Test
    fun theNameDialogOpenWhenTheFormIsRecreatedClosesInsteadOfConfirmingNothing() {
        val book = openBook()
        rowsOf(book.findViewById(R.id.rcvAddressBook)).filterIsInstance<AddressHeaderView>().single().performClick()
        // The ActivityController is kept so the form can be recreated later.
        val screen = Robolectric.buildActivity(DeliveryInfoActivity::class.java, shadowOf(book).nextStartedActivity).setup()
        val form = screen.get()
        confirmAnOfficeAddress(form)

        // recreate tears the form down and builds it again from its saved state; afterwards no
        // CommonDialogFragment may be present.
        screen.recreate()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(screen.get().supportFragmentManager.fragments.none { it is com.elmedex.linemanshared.common.dialog.CommonDialogFragment })
    }

    @Test
    fun aLabelTappedOnTheEditFormOfTheMoreTabsAddressBookKeepsWhatWasTypedAndIsSaved() {
        // Launches the app's main screen and switches its bottom navigation to the More tab.
        val main = net.zalralia.elmedex.start.AppLauncher.launch().screen
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigationMain).selectedItemId = R.id.moreFragment
        waitForText(main, "Address book")
        clickText(main.window.decorView, "Address book")
        val book = Robolectric.buildActivity(AddressBookActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitFor { names(book).isNotEmpty() }
        // A1 is the only saved address, so single picks its row, and the tap records the edit
        // form's start.
        rowsOf(book.findViewById(R.id.rcvAddressBook)).filterIsInstance<AddressItemView>().single().performClick()
        val form = Robolectric.buildActivity(DeliveryInfoActivity::class.java, shadowOf(book).nextStartedActivity).setup().get()

        form.binding.etDeliveryInfoName.setText("Somchai")
        form.binding.etDeliveryInfoPhone.setText("0812345678")
        // The "Office" label is shown on the edit form.
        assertTrue(textView(form.window.decorView, "Office")!!.isShown)
        clickText(form.window.decorView, "Office")
        assertEquals("Somchai" to "0812345678", form.binding.etDeliveryInfoName.getText() to form.binding.etDeliveryInfoPhone.getText())

        form.binding.btnDeliveryInfoSave.performClick()
        // Save asks for confirmation in a dialog tagged confirmSave.
        val confirm = testsupport.await { form.supportFragmentManager.findFragmentByTag("confirmSave") as? androidx.fragment.app.DialogFragment }
        clickText(confirm.dialog!!.window!!.decorView, "Confirm")
        waitFor { form.isFinishing }
        // Saving an existing address uses PUT with its id in the path.
        val body = sent("PUT", "/lm-user/v1/user/addresses/A1").json()!!.asJsonObject
        // The body carries the tapped label and the typed name and phone.
        assertEquals(listOf("office", "Somchai", "0812345678"), listOf("label", "name", "phone").map { body.get(it).asString })
    }
}
