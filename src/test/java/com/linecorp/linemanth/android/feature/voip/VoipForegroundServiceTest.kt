/*
 * Drives VoipForegroundService through CallSession calls and checks the call notification it
 * posts: title, text and buttons while ringing and in call, and its removal when the call ends.
 * CallSession only asks the app to start the service, so deliverToService plays the system's part.
 * It drains the pending start intents, hands each one to a single shared ServiceController, and
 * then idles the main looper. setUp loads voipModule into Koin together with a module that
 * provides dispatchers and a NavigationBuilder, and takes CallSession from there. tearDown clears
 * any call sessions left over.
 */
package com.linecorp.linemanth.android.feature.voip

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import callsession.CallSession
import com.elmedex.base.domain.executor.CoroutineDispatcherProvider
import com.linecorp.linemanth.android.feature.voip.di.voipModule
import com.linecorp.linemanth.android.feature.voip.presentation.VoipActivity
import com.linecorp.linemanth.android.feature.voip.service.VoipForegroundService
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import com.linecorp.planetkit.PlanetKit
import com.linecorp.planetkit.internal.session.call.InternalCall
import com.linecorp.planetkit.session.PlanetKitUser
import com.linecorp.planetkit.session.call.CallState
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

@RunWith(RobolectricTestRunner::class)
class VoipForegroundServiceTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val notificationManager get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Stays null until the first intent arrives; later intents go to the same service instance
     * instead of a new one.
     */
    private var controller: ServiceController<VoipForegroundService>? = null
    private lateinit var callSession: CallSession

    private val me = PlanetKitUser("user-1", "lineman")
    private val driver = PlanetKitUser("driver-7", "lineman")

    @Before
    fun setUp() {
        loadKoinModules(listOf(voipModule, module {
            single<CoroutineDispatcherProvider> {
                object : CoroutineDispatcherProvider {
                    /**
                     * Main dispatches to the main looper under Robolectric, so the idle() in
                     * deliverToService also runs work this service posts to Main.
                     */
                    override fun main() = Dispatchers.Main
                    override fun io() = Dispatchers.IO
                    override fun default() = Dispatchers.Default
                    override fun unconfined() = Dispatchers.Unconfined
                }
            }
            single { NavigationBuilder(androidContext()) }
        }))
        // CallSession is resolved only after both modules are loaded, since its dependencies come
        // from them.
        callSession = GlobalContext.get().get()
    }

    @After
    fun tearDown() {
        PlanetKit.sessions.values.toList().forEach { it.clearUp() }
    }

    /** Hands every intent the app started for the service to it, as the system would. */
    private fun deliverToService(): VoipForegroundService {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            // The first intent builds and creates the service; each later one reuses the
            // controller through withIntent. For example, makeCall's start creates the service,
            // and the start sent after the peer answers reaches the same instance.
            controller = (controller?.withIntent(intent) ?: Robolectric.buildService(VoipForegroundService::class.java, intent).create())
                .also { it.startCommand(0, 1) }
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Fails if no intent was ever started, since the controller is then still null.
        return controller!!.get()
    }

    private fun shownCall(): Notification? = shadowOf(notificationManager).getNotification(NOTIFICATION_ID)
    private fun Notification.title() = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString()
    private fun Notification.text() = extras.getCharSequence(Notification.EXTRA_TEXT)?.toString()
    /**
     * orEmpty turns a notification without actions into an empty list rather than a failure.
     */
    private fun Notification.buttons() = actions.orEmpty().map { it.title.toString() }
    private fun theCall() = PlanetKit.sessions.values.single() as InternalCall

    @Test
    fun outgoingCallRingsConnectsAndClearsWhenThePeerHangsUp() {
        callSession.makeCall(me, driver, CallSession.Contact("Somchai", null), "transportation", 42)

        var service = deliverToService()
        assertEquals("Somchai", shownCall()!!.title())
        assertEquals("Calling…", shownCall()!!.text())
        assertEquals(listOf("Decline"), shownCall()!!.buttons())
        // The service went to the foreground with the same id as the shown notification.
        assertEquals(NOTIFICATION_ID, shadowOf(service).lastForegroundNotificationId)

        theCall().peerAnswers()
        deliverToService()
        assertEquals("In call", shownCall()!!.text())

        theCall().peerHangsUp()
        service = deliverToService()
        assertNull(shownCall())
        // After the hang-up, the service stops itself, and the notification, the active flag and
        // the sessions map are all cleared.
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertFalse(callSession.isActive)
        assertTrue(PlanetKit.sessions.isEmpty())
    }

    @Test
    fun incomingRideCallShowsDriverWithAnswerWhichOpensTheCallScreenAndConnects() {
        // An incoming "TRANSPORTATION" call is titled "Driver", an incoming "food" call is titled
        // "Rider", and once connected the title becomes the contact's name.
        callSession.receiveCall(me, driver, CallSession.Contact("Somchai", null), "TRANSPORTATION", 42)

        deliverToService()
        val ringing = shownCall()!!
        assertEquals("Driver", ringing.title())
        assertEquals("Incoming call", ringing.text())
        assertEquals(listOf("Decline", "Answer"), ringing.buttons())

        // actions[1] is "Answer", as the list above shows, and savedIntent is the intent wrapped
        // by its PendingIntent.
        val answer = shadowOf(ringing.actions[1].actionIntent).savedIntent
        assertEquals(VoipActivity::class.java.name, answer.component!!.className)
        assertEquals(42, answer.getIntExtra(VoipActivity.EXTRA_TAXI_ACTIVE_RIDE, 0))
        // Launching VoipActivity with that intent is enough to connect the call, as the next
        // assertion checks.
        Robolectric.buildActivity(VoipActivity::class.java, answer).setup()

        assertEquals(CallState.CONNECTED, theCall().getState())
        deliverToService()
        assertEquals("Somchai", shownCall()!!.title())
        assertEquals("In call", shownCall()!!.text())
        assertEquals(listOf("Decline"), shownCall()!!.buttons())
    }

    @Test
    fun incomingFoodCallShowsRiderAndDeclineEndsTheCall() {
        callSession.receiveCall(me, driver, CallSession.Contact("Nok", null), "food", null)

        deliverToService()
        assertEquals("Rider", shownCall()!!.title())

        val decline = shadowOf(shownCall()!!.actions[0].actionIntent).savedIntent
        // The decline intent is started the same way the system would fire it, so the next
        // deliverToService call hands it to the service.
        app.startService(decline)
        deliverToService()

        assertNull(shownCall())
        assertFalse(callSession.isActive)
        assertTrue(PlanetKit.sessions.isEmpty())
    }

    @Test
    fun outgoingCallWithAStalledPhotoDownloadStillShowsTheCallInTime() {
        // The socket is bound but never accepts a connection or writes anything, so a photo
        // download from it gets no answer.
        java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()).use { stalled ->
            callSession.makeCall(me, driver, CallSession.Contact("Somchai", "http://127.0.0.1:${stalled.localPort}/p.png"), "transportation", 42)

            deliverToService()
            // The check polls every 50 ms for up to 5 seconds, idling the looper each time, and
            // requires the notification to appear while the photo is still pending.
            val deadline = System.currentTimeMillis() + 5_000
            while (shownCall() == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
            // This runs inside use, so the socket is still open and stalled when the text is
            // checked.
            assertEquals("Calling…", shownCall()?.text())
        }
    }

    private companion object {
        const val NOTIFICATION_ID = 99
    }
}
