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

abstract class AudioSource {
    enum class State { IDLED, STARTED, STOPPED, RELEASED }
    var state = State.IDLED
        private set
    val nativeHandle = NativeHandle.next()
    private var listener: OnSentAudioListener? = null
    fun start() { if (state != State.RELEASED) state = State.STARTED }
    fun release() { state = State.RELEASED }
    fun updateState(state: State) { this.state = state }
    fun transitionTo(state: State) { this.state = state }
    fun onStopped() { listener = null }
    fun setListener(listener: OnSentAudioListener) { this.listener = listener }
    fun clearListener() { listener = null }
}

abstract class AudioSink {
    enum class State { IDLED, STARTED, STOPPED, RELEASED }
    var state = State.IDLED
        private set
    val nativeHandle = NativeHandle.next()
    private var listener: OnReceiveAudioListener? = null
    fun start() { if (state != State.RELEASED) state = State.STARTED }
    fun release() { state = State.RELEASED }
    fun updateState(state: State) { this.state = state }
    fun transitionTo(state: State) { this.state = state }
    fun onStopped() { listener = null }
    fun setListener(listener: OnReceiveAudioListener) { this.listener = listener }
    fun clearListener() { listener = null }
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
