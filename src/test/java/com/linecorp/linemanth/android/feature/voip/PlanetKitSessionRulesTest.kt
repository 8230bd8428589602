/*
 * Checks call-session rules on an InternalCall that setUp creates through CallSession.makeCall and
 * then takes as the only entry in PlanetKit.sessions. The tests move the call forward with
 * peerAnswers() and feed session events through onSessionEvent. They then read the call state, the
 * audio-source states, the speaker flag and the route. tearDown calls clearUp on every session
 * still registered, because the sessions map is shared across tests and would otherwise carry a
 * call into the next one.
 */
package com.linecorp.linemanth.android.feature.voip

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import callsession.CallSession
import com.linecorp.planetkit.MediaType
import com.linecorp.planetkit.NoSourceEvent
import com.linecorp.planetkit.PlanetKit
import com.linecorp.planetkit.PlanetKitRequestCallback
import com.linecorp.planetkit.PlanetKitResponseParam
import com.linecorp.planetkit.PlanetKitStartFailReason
import com.linecorp.planetkit.audio.AudioRoute
import com.linecorp.planetkit.audio.AudioSource
import com.linecorp.planetkit.audio.DefaultMicAudioSource
import com.linecorp.planetkit.internal.session.call.InternalCall
import com.linecorp.planetkit.session.PlanetKitUser
import com.linecorp.planetkit.session.call.CallState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Rules of the PlanetKit session files (InternalSession, PlanetKitStartFailReason) on a stand-in call. */
@RunWith(RobolectricTestRunner::class)
class PlanetKitSessionRulesTest {

    private lateinit var call: InternalCall

    @Before
    fun setUp() {
        val app: Application = ApplicationProvider.getApplicationContext()
        CallSession(app).makeCall(PlanetKitUser("user-1", "lineman"), PlanetKitUser("driver-7", "lineman"),
            CallSession.Contact("Somchai", null), "food", null)
        // single() fails if makeCall registered no session or more than one.
        call = PlanetKit.sessions.values.single() as InternalCall
    }

    @After
    fun tearDown() {
        // The values are copied first, so the loop does not iterate over a map that clearUp may
        // shrink.
        PlanetKit.sessions.values.toList().forEach { it.clearUp() }
    }

    @Test
    fun noAudioSourceEndsTheCall_videoNoSourceIsIgnored() {
        call.peerAnswers()

        call.onSessionEvent(NO_SOURCE_EVENT, NoSourceEvent(MediaType.VIDEO))
        // A video no-source event leaves a connected call connected.
        assertEquals(CallState.CONNECTED, call.getState())

        call.onSessionEvent(NO_SOURCE_EVENT, NoSourceEvent(MediaType.AUDIO))
        // An audio no-source event ends the call and also removes it from the sessions map.
        assertEquals(CallState.DISCONNECTED, call.getState())
        assertTrue(PlanetKit.sessions.isEmpty())
    }

    @Test
    fun aNewMicTakesOverTheStartedStateAndTheOldOneIsReleased() {
        call.peerAnswers()
        // Once the call is answered, a default mic exists and has started; that mic is the one
        // expected to be released below.
        val oldMic = DefaultMicAudioSource.instance!!
        val newMic = DefaultMicAudioSource()

        call.setAudioSource(newMic)

        assertEquals(AudioSource.State.RELEASED, oldMic.state)
        assertEquals(AudioSource.State.STARTED, newMic.state)
        // Setting the same source again leaves it started, so the swap does not release the source
        // it installs.
        call.setAudioSource(newMic)
        assertEquals(AudioSource.State.STARTED, newMic.state)
    }

    @Test
    fun sharedContentsAreRefusedUntilTheCallIsConnected() {
        val answers = mutableListOf<PlanetKitResponseParam>()
        val callback = object : PlanetKitRequestCallback {
            override fun onResponse(param: PlanetKitResponseParam) { answers += param }
        }

        // Before the call connects, the request is refused with false and the callback never runs.
        assertFalse(call.setSharedContents(byteArrayOf(1), "before", callback))
        assertTrue(answers.isEmpty())

        call.peerAnswers()
        assertTrue(call.setSharedContents(byteArrayOf(1), "after", callback))
        // After connecting, the callback runs once with a response equal to
        // PlanetKitResponseParam(true, "after"), built with the string that was passed in.
        assertEquals(listOf(PlanetKitResponseParam(true, "after")), answers)
    }

    @Test
    fun speakerFollowsTheDeviceRouteOnceAudioStartsAndTellsTheRouteListener() {
        // The speaker is off before the call is answered.
        assertFalse(call.isSpeakerOn())
        call.peerAnswers()
        val routes = mutableListOf<AudioRoute>()
        // The listener is registered after answering, so only the change made below is recorded.
        call.setOnAudioRouteChangeListener { routes += it }

        call.setSpeakerOn(true)
        // The route change reaches the listener through the main looper, so it is idled before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(call.isSpeakerOn())
        assertSame(AudioRoute.SPEAKER, call.audioRoute)
        assertEquals(listOf(AudioRoute.SPEAKER), routes)
    }

    @Test
    fun unknownStartFailCodeIsUndefined() {
        // A known code maps to its reason, while an unmapped one such as 4242 falls back to
        // KIT_INTERNAL_UNDEFINED instead of failing.
        assertEquals(PlanetKitStartFailReason.INVALID_API_KEY, PlanetKitStartFailReason.fromRepresentation(9))
        assertEquals(PlanetKitStartFailReason.KIT_INTERNAL_UNDEFINED, PlanetKitStartFailReason.fromRepresentation(4242))
    }

    private companion object {
        /** The native session's "send media has no source" event code. */
        const val NO_SOURCE_EVENT = 26
    }
}
