/*
 * Tests the sender and recipient rows of FromToActivity. Rows are filled by posting InputFormBus
 * events on the default EventBus, each carrying FormData and a row index: 0 for the sender or shop
 * and 1 for the recipient. The main looper is then idled so the activity applies them. The tests
 * cover phone validation and formatting gating the next button, the contacts and memo buttons
 * opening their screens for row 1, and the grocery form enabling next only after
 * SelectGroceryActivity returns an item list. Each test finishes its activity at the end.
 */
package net.zalralia.elmedex.fragments.fromto

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.elmedex.linemanshared.common.custom.view.LmButton
import com.elmedex.linemanshared.data.model.api.FormData
import com.elmedex.linemanshared.data.model.api.buses.InputFormBus
import com.elmedex.linemanshared.data.model.api.items.GoodsItemData
import com.linecorp.linemanth.R
import de.greenrobot.event.EventBus
import net.zalralia.elmedex.activities.BaseSelectItemActivity
import net.zalralia.elmedex.activities.ContactPhoneActivity
import net.zalralia.elmedex.activities.FromToActivity
import net.zalralia.elmedex.activities.InputTextActivity
import net.zalralia.elmedex.activities.SelectGroceryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testsupport.ButterKnifeClicks
import testsupport.typeInto

@RunWith(RobolectricTestRunner::class)
class FromToRowsTest {

    @Before
    fun setUp() {
        ButterKnifeClicks.enable()
        BackendStandIn.start()
    }

    /**
     * delivery_type 1 fills the sender row completely but the recipient row only with an address,
     * leaving the recipient's name and phone for the test to type.
     */
    private fun openQuickFormWithSender(): FromToActivity {
        val activity = Robolectric.buildActivity(FromToActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), FromToActivity::class.java).putExtra("delivery_type", 1)).setup().get()
        // Removing this intent means later nextStartedActivity calls return the screens the test
        // itself opens.
        shadowOf(activity).nextStartedActivity // first-visit tips
        EventBus.getDefault().post(InputFormBus(FormData(address = "1 Silom Rd", name = "Ann", phone = "0811111111"), 0))
        EventBus.getDefault().post(InputFormBus(FormData(address = "9 Sathorn Rd"), 1))
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun aPhoneTheValidatorRefusesKeepsNextOffAndAnAcceptedOneIsShownFormatted() {
        val activity = openQuickFormWithSender()
        val next = activity.findViewById<LmButton>(R.id.fromTo_next_button)
        val name = activity.findViewById<EditText>(R.id.to_name_editText)
        val phone = activity.findViewById<EditText>(R.id.to_phone_editText)
        // The sender's phone from the event is shown grouped 3-3-4, so 0811111111 becomes
        // 081-111-1111.
        assertEquals("081-111-1111", activity.findViewById<TextView>(R.id.from_phone_editText).text.toString())

        typeInto(name, "Bob", phone)
        // With a name typed but the five-digit phone 12345, the validator refuses it and next
        // stays disabled.
        typeInto(phone, "12345", name)
        assertFalse(next.isEnabled)

        // A ten-digit number is accepted: next enables and the field is reformatted to
        // 082-222-2222.
        typeInto(phone, "0822222222", name)
        assertTrue(next.isEnabled)
        assertEquals("082-222-2222", phone.text.toString())
        activity.finish()
    }

    @Test
    fun theContactsButtonOpensThePickerForItsStopAndThePickedContactFillsTheRow() {
        val activity = openQuickFormWithSender()
        val contacts = activity.findViewById<View>(R.id.to_contacts_button)
        contacts.performClick()
        val picker = shadowOf(activity).nextStartedActivity
        assertEquals(ContactPhoneActivity::class.java.name, picker.component!!.className)
        // The picker learns which stop it fills through intent_from_to_position, here 1 for the
        // recipient.
        assertEquals(1, picker.getIntExtra("intent_from_to_position", -1))

        // What ContactPhoneActivity hands back for the stop
        EventBus.getDefault().post(InputFormBus(FormData(name = "Bob", phone = "0899999999"), 1))
        ShadowLooper.idleMainLooper()
        assertEquals("Bob", activity.findViewById<TextView>(R.id.to_name_editText).text.toString())
        assertEquals("089-999-9999", activity.findViewById<TextView>(R.id.to_phone_editText).text.toString())
        // Once the row holds a contact, the contacts root is hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.to_contactsRoot_linearLayout).visibility)

        // The note to the driver belongs to the recipient's stop
        activity.findViewById<View>(R.id.memo_detailHint_textView).performClick()
        val memo = shadowOf(activity).nextStartedActivity
        assertEquals(InputTextActivity::class.java.name, memo.component!!.className)
        // type 1 and position 1 are what InputTextActivity receives when it opens the note for row
        // 1.
        assertEquals(1, memo.getIntExtra("type", 0))
        assertEquals(1, memo.getIntExtra("position", -1))
        activity.finish()
    }

    @Test
    fun theGroceryShopCountsOnceItsShoppingListCameBack() {
        // delivery_type 3 shows the grocery form, whose row 0 is the shop, passed in with a
        // placeId.
        val activity = Robolectric.buildActivity(FromToActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), FromToActivity::class.java).putExtra("delivery_type", 3)).setup().get()
        shadowOf(activity).nextStartedActivity // first-visit tips
        val next = activity.findViewById<LmButton>(R.id.fromTo_next_button)
        // What the grocery map hands back for the shop, and the recipient
        EventBus.getDefault().post(InputFormBus(FormData(name = "Mart 12 Road", address = "12 Road", placeId = "p1"), 0))
        EventBus.getDefault().post(InputFormBus(FormData(address = "9 Sathorn Rd", name = "Bob", phone = "0822222222"), 1))
        ShadowLooper.idleMainLooper()
        assertEquals("Mart 12 Road", activity.findViewById<TextView>(R.id.groceryForm_name_textView).text.toString())
        // Shop and recipient are both filled, yet next stays off because no shopping list has come
        // back.
        assertFalse(next.isEnabled)

        activity.findViewById<View>(R.id.groceryForm_itemRoot_relativeLayout).performClick()
        // The item row starts SelectGroceryActivity for a result, so the test reads
        // nextStartedActivityForResult and answers it through receiveResult.
        val list = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SelectGroceryActivity::class.java.name, list.intent.component!!.className)
        val items = arrayListOf(GoodsItemData(name = "Milk", quantity = 2))
        shadowOf(activity).receiveResult(list.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra(BaseSelectItemActivity.EXTRA_ITEM_LIST, items))
        ShadowLooper.idleMainLooper()

        val rows = activity.findViewById<android.view.ViewGroup>(R.id.groceryForm_goodsRowRoot_linearLayout)
        assertEquals("Milk", rows.getChildAt(0).findViewById<TextView>(R.id.goodsRow_name_textView).text.toString())
        assertEquals("2", rows.getChildAt(0).findViewById<TextView>(R.id.goodsRow_quantity_textView).text.toString())
        assertTrue(next.isEnabled)
        activity.finish()
    }
}
