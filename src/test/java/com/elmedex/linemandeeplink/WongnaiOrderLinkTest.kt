/*
 * Opens an order deep link through SchemeActivity under Robolectric and checks the outcome three
 * ways: the SchemeHandledBus event posted on the default EventBus, the next activity the shadow
 * reports as started, and the paths recorded in requests(). BackendStandIn is started before each
 * test so requests() can be inspected afterwards. The outcome arrives asynchronously, so the test
 * pumps the main looper in short steps until the listener has a dialog type or five seconds pass,
 * and only then asserts.
 */
package com.elmedex.linemandeeplink

import android.content.Intent
import android.net.Uri
import android.os.Looper
import backend.BackendStandIn
import com.elmedex.linemanshared.data.model.api.buses.SchemeHandledBus
import de.greenrobot.event.EventBus
import net.zalralia.elmedex.view.main.SchemeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testsupport.requests

/** A link to an order placed at the partner's site: here the partner's key (native library) can't be read, so the link fails with the partner popup. */
@RunWith(RobolectricTestRunner::class)
class WongnaiOrderLinkTest {

    /**
     * Subscriber for the default EventBus. Every access to dialogTypes, here and in the test,
     * locks the list, because the test thread polls it while events are being added.
     */
    class Listener {
        val dialogTypes = mutableListOf<Int>()
        fun onEvent(event: SchemeHandledBus) { synchronized(dialogTypes) { dialogTypes += event.dialogType } }
    }

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    @Test
    fun partnerOrderLinkWithoutThePartnersKeyAsksForThePartnerPopupAndOpensNothing() {
        val listener = Listener()
        EventBus.getDefault().register(listener)
        try {
            val controller = Robolectric.buildActivity(SchemeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://elmedex.net/wongnai/order/W123")))
            // Set before setup(), so the activity already sees itself as not the task root when
            // its creation code runs.
            shadowOf(controller.get()).setIsTaskRoot(false)
            controller.setup()
            // Each round idles the main looper for 50 ms and sleeps 10 ms. The loop stops at the
            // first event or after 5000 ms. On timeout the list stays empty and the assertion
            // below fails.
            val deadline = System.currentTimeMillis() + 5000
            while (synchronized(listener.dialogTypes) { listener.dialogTypes.isEmpty() } && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(10)
            }

            assertEquals(listOf(SchemeHandledBus.ERROR_SHOW_POPUP_WONGNAI), synchronized(listener.dialogTypes) { listener.dialogTypes.toList() })
            assertNull(shadowOf(controller.get()).nextStartedActivity)
            // No request whose path contains the partner segment may have been sent.
            assertTrue(requests().none { "wongnai" in it.path })
        } finally {
            // Unregistering in finally keeps a failed assertion from leaving this listener on the
            // shared default bus for later tests.
            EventBus.getDefault().unregister(listener)
        }
    }
}
