// Stands in for the PlanetKit calls SDK's core classes (package com.linecorp.planetkit), which are
// not served: the SDK entry point, its session factory, request callbacks, events and device
// managers, with only the members that the SDK files of the project and the app's call session
// call. Native handles are plain counters; a call is answered or ended by its stand-in peer.
package com.linecorp.planetkit

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.Camera
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.PowerManager
import android.util.Log
import com.linecorp.planetkit.audio.AudioRoute
import com.linecorp.planetkit.internal.audio.AudioAttributes
import com.linecorp.planetkit.internal.device.AccessNetwork
import com.linecorp.planetkit.internal.session.InternalSession
import com.linecorp.planetkit.internal.session.call.InternalCall
import com.linecorp.planetkit.session.PlanetKitUser
import com.linecorp.planetkit.session.call.CallListener
import com.linecorp.planetkit.session.call.PlanetKitCall
import com.linecorp.planetkit.session.call.PlanetKitCallDirection
import com.linecorp.planetkit.video.PlanetKitVideoStatus
import com.linecorp.planetkit.video.VideoSource
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong

annotation class ApiVersionRequired
annotation class SdkApi

enum class MediaType(val value: Int) {
    PLANET_MEDIA_TYPE_UNKNOWN(0), AUDIO(1), VIDEO(2);
    fun isVideo() = this == VIDEO
}

enum class VideoPauseReason(val value: Int) { UNKNOWN(0) }
enum class UserEquipmentType(val value: Int) { NONE(0) }
enum class ScreenShareState(val code: Int) { DISABLED(0) }
enum class VideoResolution { UNDEFINED, RECOMMENDED, THUMBNAIL, QVGA, VGA, HD }
enum class PlanetKitVideoResolution { THUMBNAIL, QVGA, VGA, HD }
enum class PlanetKitRequestError { UNDEFINED }
enum class ResponseOnEnableVideo { PAUSE, SEND }
class PlanetKitVideoCapability
class PlanetKitStatistics

object Logger {
    fun debug(source: Any?, tag: String, message: String) { Log.d(tag, "$source $message") }
    fun info(source: Any?, tag: String, message: String) { Log.i(tag, "$source $message") }
    fun warn(source: Any?, tag: String, message: String) { Log.w(tag, "$source $message") }
    fun error(source: Any?, tag: String, message: String) { Log.e(tag, "$source $message") }
}

class NativeHandle(val pointer: Long) {
    companion object {
        private val last = AtomicLong()
        fun next() = NativeHandle(last.incrementAndGet())
    }
}

interface NativeInstanceHolder { val nativeInstance: NativeHandle }

class NativeFactory {
    fun create(type: Class<*>, vararg args: Any?): NativeHandle = NativeHandle.next()
}

open class SessionFactory { val nativeFactory = NativeFactory() }
class DefaultSessionFactory : SessionFactory()

class SessionFactoryHolder {
    private var factory: SessionFactory? = null
    fun getSessionFactory(): SessionFactory? = factory
    fun register(factory: SessionFactory) { this.factory = factory }
    companion object { val instance = SessionFactoryHolder() }
}

open class PlanetKitEvent
interface SessionEventParam
class NoSourceEvent(val mediaType: MediaType) : SessionEventParam

interface SessionEventListener {
    fun onSessionEvent(event: Int, param: SessionEventParam?)
    fun getNativeInstance(): NativeHandle
}

interface DeviceEventListener {
    fun onAudioRouteChanged(audioRoute: AudioRoute)
    fun onAccessNetworkChanged(accessNetwork: AccessNetwork)
}

/** What the native side answers a request with: the result goes to the caller's callback. */
class PlanetKitInternalRequestCallback(private val callback: PlanetKitRequestCallback, private val userObject: Any?) {
    fun respond(successful: Boolean) = callback.onResponse(PlanetKitResponseParam(successful, userObject))
}

class CallbackWrapper(private val onResult: (PlanetKitResponseParam) -> Unit, private val callback: PlanetKitRequestCallback?) :
    PlanetKitRequestCallback {
    override fun onResponse(param: PlanetKitResponseParam) {
        onResult(param)
        callback?.onResponse(param)
    }
}

class VideoStream {
    val nativeHandle = NativeHandle.next()
    var isSendPaused = false
}

class PauseVideoRequest(private val stream: VideoStream) : (PlanetKitResponseParam) -> Unit {
    override fun invoke(param: PlanetKitResponseParam) { if (param.isSuccessful) stream.isSendPaused = true }
}

class ResumeVideoRequest(private val stream: VideoStream) : (PlanetKitResponseParam) -> Unit {
    override fun invoke(param: PlanetKitResponseParam) { if (param.isSuccessful) stream.isSendPaused = false }
}

class VideoViewManager(context: Context) {
    private val views = mutableListOf<Any>()
    private var stream: VideoStream? = null
    private var source: VideoSource? = null
    var isPaused = false
        private set
    fun attach(stream: VideoStream) { this.stream = stream }
    fun setVideoSource(source: VideoSource?) { this.source = source }
    fun addView(view: Any) { views += view }
    fun removeView(view: Any) { views -= view }
    fun pause() { isPaused = true }
    fun resume() { isPaused = false }
    fun stop() { source?.stop() }
    fun release() {
        source?.release()
        source?.state = VideoSource.State.RELEASED
        views.clear()
    }
}

class AudioAttributesList(val list: List<AudioAttributes>) { var index = 0 }

class AudioDeviceManager {
    var audioRoute = AudioRoute.EARPIECE
    val audioAttributesList = AudioAttributesList(listOf(AudioAttributes()))
    /** 1008 turns the speaker on or off (obj), 1002 stops the device, 1014 reopens it. */
    val deviceHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Only what 1008 is acted on: it sets the route and tells every session. Any other
            // code, 1002 and 1014 included, is dropped here, so the device is never stopped or
            // reopened as it is in the SDK.
            if (msg.what == 1008) {
                audioRoute = if (msg.obj == true) AudioRoute.SPEAKER else AudioRoute.EARPIECE
                PlanetKit.sessions.values.forEach { it.onAudioRouteChanged(audioRoute) }
            }
        }
    }
}

class AudioController(val audioDeviceManager: AudioDeviceManager) {
    var audioSource: com.linecorp.planetkit.audio.AudioSource? = null
    var audioSink: com.linecorp.planetkit.audio.AudioSink? = null
    val isDeviceStarted: Boolean
        get() = audioSource?.state == com.linecorp.planetkit.audio.AudioSource.State.STARTED
    fun isCommunicationMode() = true
}

class AudioSettings { fun getAudioAttributes() = AudioAttributes() }

class ConnectivityMonitor {
    private var listener: Any? = null
    fun setListener(listener: Any?) { this.listener = listener }
    fun stop() { listener = null }
}

class NetworkManager {
    val connectivityMonitor = ConnectivityMonitor()
    var accessNetwork = AccessNetwork.DISCONNECT
    var wifiLock: WifiManager.WifiLock? = null
}

class NetworkReceiver : BroadcastReceiver() {
    var listener: Any? = null
    var network: Any? = null
    override fun onReceive(context: Context, intent: Intent) {}
}

class DeviceManager(val context: Context) {
    var wakeLock: PowerManager.WakeLock? = null
    val audioDeviceManager = AudioDeviceManager()
    val networkManager = NetworkManager()
    val networkReceiver = NetworkReceiver()
}

class CallbackRegistry { val callbacks = mutableMapOf<Int, Any>() }

enum class InternalEventType {
    MY_STATUS_HOLD, MY_STATUS_UN_HOLD, MY_STATUS_MUTE, MY_STATUS_UN_MUTE, MY_STATUS_SCREEN_SHARE_STATE_UPDATED, MY_STATUS_VIDEO_UPDATED
}
class InternalEvent(val type: InternalEventType, val param: PlanetKitEvent)
class HoldEvent : PlanetKitEvent()
class UnholdEvent : PlanetKitEvent()
class MuteEvent : PlanetKitEvent()
class UnmuteEvent : PlanetKitEvent()
class ScreenShareUpdate(val state: ScreenShareState, val subgroupName: String) : PlanetKitEvent()
class VideoUpdate(val status: PlanetKitVideoStatus, val subgroupName: String) : PlanetKitEvent()

class EventDispatcher {
    val dispatched = mutableListOf<InternalEvent>()
    fun dispatchEvent(event: InternalEvent) { dispatched += event }
}

// camera
enum class CameraType(val deviceType: Int) {
    FRONT(1), BACK(0);
    /** The stand-in has no camera devices. */
    val isAvailable: Boolean get() = false
}
class CameraDevice
class CameraDeviceManager { val cameraDevices: Map<Int, List<CameraDevice>> = emptyMap() }
interface PreviewParameterConfigurator { fun configure(device: CameraDevice, parameters: Camera.Parameters) }
class PreviewCallbackAdapter(val source: VideoSource)
class CameraStateListener(val source: VideoSource)
class CameraCloseTask(private val manager: CameraDevicePreviewManager, private val device: CameraDevice) : Runnable {
    override fun run() { manager.closed += device }
}
class CameraDevicePreviewManager(private val configurator: PreviewParameterConfigurator) {
    val lock = Any()
    var currentDevice: CameraDevice? = null
    var listener: CameraStateListener? = null
    var listenerHandler: Handler? = null
    val closed = mutableListOf<CameraDevice>()
    private var callback: PreviewCallbackAdapter? = null
    fun setCallback(callback: PreviewCallbackAdapter) { this.callback = callback }
    fun open(device: CameraDevice) { currentDevice = device }
    fun reset() {}
    companion object { val executor: Executor = Executors.newSingleThreadExecutor() }
}

/**
 * The SDK entry point: initialize once, then make (outgoing) or verify (incoming) a 1:1 call. The
 * other side of the call is the stand-in peer of [InternalCall].
 */
@SuppressLint("StaticFieldLeak")
object PlanetKit {
    private lateinit var context: Context
    private lateinit var deviceManager: DeviceManager
    private val audioSettings = AudioSettings()
    val sessions = mutableMapOf<Int, InternalSession>()
    val callbackRegistry = CallbackRegistry()
    val eventDispatcher = EventDispatcher()
    val mainHandler = Handler(Looper.getMainLooper())

    fun initialize(context: Context) {
        if (SessionFactoryHolder.instance.getSessionFactory() != null) return
        this.context = context.applicationContext
        deviceManager = DeviceManager(this.context)
        SessionFactoryHolder.instance.register(DefaultSessionFactory())
    }

    fun getContext(): Context = context
    fun getDeviceManager(): DeviceManager = deviceManager
    fun getAudioDeviceManager(): AudioDeviceManager = deviceManager.audioDeviceManager
    fun getAudioSettings(): AudioSettings = audioSettings

    fun makeCall(me: PlanetKitUser, peer: PlanetKitUser, listener: CallListener): PlanetKitCall =
        InternalCall(me, peer, PlanetKitCallDirection.OUTGOING, listener).also { sessions[it.instanceId] = it; it.startSignaling() }

    fun verifyCall(me: PlanetKitUser, peer: PlanetKitUser, listener: CallListener): PlanetKitCall =
        InternalCall(me, peer, PlanetKitCallDirection.INCOMING, listener).also { sessions[it.instanceId] = it; it.startSignaling() }
}
