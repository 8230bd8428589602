// Stands in for the PlanetKit calls SDK's audio classes (package com.linecorp.planetkit.audio),
// which are not served: audio routes, the mic source and speaker sink with their states, and the
// voice processor, with only the members the SDK files of the project call.
package com.linecorp.planetkit.audio

import android.os.Handler
import android.os.Looper
import com.linecorp.planetkit.AudioDeviceManager
import com.linecorp.planetkit.NativeHandle
import com.linecorp.planetkit.internal.audio.AudioAttributes
import com.linecorp.planetkit.session.OnReceiveAudioListener
import com.linecorp.planetkit.session.OnSentAudioListener

enum class AudioRoute(val value: Int) { UNDEFINED(-1), EARPIECE(0), SPEAKER(1) }

class AudioFrame

fun interface OnAudioRouteChangeListener { fun onAudioRouteChanged(audioRoute: AudioRoute) }

class AudioSwitch(val audioDeviceManager: AudioDeviceManager)

interface VoiceProcessor
class SendVoiceProcessor(val pointer: Long) : VoiceProcessor

/** What the mic source and the speaker sink share: a state, a native handle and one audio listener. */
abstract class AudioEndpoint<S : Enum<S>, L : Any>(idled: S, private val started: S, private val released: S) {
    var state = idled
        private set
    val nativeHandle = NativeHandle.next()
    private var listener: L? = null
    fun start() { if (state != released) state = started }
    fun release() { state = released }
    fun updateState(state: S) { this.state = state }
    fun transitionTo(state: S) { this.state = state }
    fun onStopped() { listener = null }
    fun setListener(listener: L) { this.listener = listener }
    fun clearListener() { listener = null }
}

abstract class AudioSource : AudioEndpoint<AudioSource.State, OnSentAudioListener>(State.IDLED, State.STARTED, State.RELEASED) {
    enum class State { IDLED, STARTED, STOPPED, RELEASED }
}

abstract class AudioSink : AudioEndpoint<AudioSink.State, OnReceiveAudioListener>(State.IDLED, State.STARTED, State.RELEASED) {
    enum class State { IDLED, STARTED, STOPPED, RELEASED }
}

class DefaultMicAudioSource : AudioSource() {
    val lock = Any()
    var audioAttributes = AudioAttributes()
    val reopenMessage = 1
    var handler: Handler? = Handler(Looper.getMainLooper())
    companion object { var instance: DefaultMicAudioSource? = null }
}

class DefaultSpeakerAudioSink : AudioSink() {
    fun reopen() { if (state == State.STARTED) start() }
    companion object { var instance: DefaultSpeakerAudioSink? = null }
}
