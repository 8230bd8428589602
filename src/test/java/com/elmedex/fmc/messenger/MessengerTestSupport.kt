/*
 * Shared helpers that take the courier tests through the booking form up to the summary screen.
 * openBookingForm builds the main activity and waits for its content to load. fillStop picks an
 * address from the stop's list dialog and fills in the contact. openCourierSummary uses both on
 * the two stops, asks for a quote, presses Next and builds the summary from the intent that Next
 * started. Each step needs the one before it, because Next is only enabled once the quote has
 * arrived.
 */
package com.elmedex.fmc.messenger

import android.app.Activity
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.elmedex.fmc.messenger.feature.main.presentation.MessengerMainActivity
import com.elmedex.fmc.messenger.feature.main.presentation.MessengerMainViewModel
import com.elmedex.fmc.messenger.feature.summary.presentation.MessengerSummaryActivity
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.coreui.component.field.LineManTextInput
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testsupport.texts
import testsupport.waitFor

/** The courier booking form as its intent opens it, once the form's content has loaded. */
fun openBookingForm(flow: String? = null, orderId: String? = null): Activity {
    val activity = Robolectric.buildActivity(MessengerMainActivity::class.java,
        MessengerMainActivity.createIntent(ApplicationProvider.getApplicationContext(), flow, orderId)).setup().get()
    // Reads the form's view model from the activity's store; its content stays null until the
    // backend answers, and the form has nothing to fill before then.
    val form = ViewModelProvider(activity)[MessengerMainViewModel::class.java]
    waitFor { form.content.value != null }
    return activity
}

/** Picks [place] from the stop's address list and types the stop's contact. */
fun fillStop(activity: Activity, stopId: Int, place: String, name: String, phone: String) {
    val stop = activity.findViewById<View>(stopId)
    stop.findViewById<View>(R.id.addressArea).performClick()
    val dialog = ShadowDialog.getLatestDialog() as AlertDialog
    // Finds the list position whose item equals place; first throws if no item matches, so a wrong
    // place name fails the test here.
    val index = (0 until dialog.listView.adapter.count).first { dialog.listView.adapter.getItem(it) == place }
    dialog.listView.performItemClick(null, index, index.toLong())
    // Runs the main looper so the chosen address is applied before the name and phone are typed.
    ShadowLooper.idleMainLooper()
    stop.findViewById<LineManTextInput>(R.id.nameInput).setText(name)
    stop.findViewById<LineManTextInput>(R.id.phoneInput).setText(phone)
}

/** Books Siam Paragon -> Chatuchak on the form and opens the summary from its Next button. */
fun openCourierSummary(): Activity {
    val main = openBookingForm()
    fillStop(main, R.id.messenger_main_stop_sender, "Siam Paragon", "Ann", "0812345678")
    fillStop(main, R.id.messenger_main_stop_recipient, "Chatuchak Market", "Bee", "0898765432")
    main.findViewById<Button>(R.id.button_messenger_main_quote).performClick()
    val next = main.findViewById<Button>(R.id.button_messenger_main_next)
    // Next is enabled only once the quote requested by the button above has arrived.
    waitFor { next.isEnabled }
    next.performClick()
    val intent = shadowOf(main).nextStartedActivity
    // Checks that Next opened the summary and not some other screen before that screen is built.
    assertEquals(MessengerSummaryActivity::class.java.name, intent.component!!.className)
    val summary = Robolectric.buildActivity(MessengerSummaryActivity::class.java, intent).setup().get()
    // The recipient's name appears only once the summary has loaded its quote, which the callers
    // rely on.
    waitFor { "Bee" in texts(summary.window.decorView) }
    return summary
}
