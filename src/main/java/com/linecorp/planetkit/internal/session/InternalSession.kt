/*
 * Builds the shared base for a call session. On construction it reuses or recreates the
 * process-wide default camera, mic and speaker. It then creates two video streams, builds a native
 * session through the registered factory, and wires view managers and audio control around them.
 * Most requests from the public session API go to SessionJNI or VideoStreamJNI, with a logging
 * wrapper placed around the caller's own callback. Swapping the audio source or sink hands the old
 * device's state to the new one and then re-sends the audio route to native. clearUp tears down
 * this session's devices. Once no session remains, it also frees the shared device, network and
 * lock resources.
 */
package com.linecorp.planetkit.internal.session

import androidx.annotation.Keep
import com.linecorp.planetkit.audio.AudioRoute
import com.linecorp.planetkit.audio.AudioSwitch
import com.linecorp.planetkit.audio.SendVoiceProcessor
import com.linecorp.planetkit.CallbackWrapper
import com.linecorp.planetkit.AudioController
import com.linecorp.planetkit.DefaultSessionFactory
import com.linecorp.planetkit.DeviceEventListener
import com.linecorp.planetkit.Logger
import com.linecorp.planetkit.MediaType
import com.linecorp.planetkit.NativeHandle
import com.linecorp.planetkit.NoSourceEvent
import com.linecorp.planetkit.PauseVideoRequest
import com.linecorp.planetkit.PlanetKit
import com.linecorp.planetkit.PlanetKitInternalRequestCallback
import com.linecorp.planetkit.PlanetKitRequestCallback
import com.linecorp.planetkit.PlanetKitResponseParam
import com.linecorp.planetkit.PlanetKitVideoCapability
import com.linecorp.planetkit.ResumeVideoRequest
import com.linecorp.planetkit.SessionEventListener
import com.linecorp.planetkit.SessionEventParam
import com.linecorp.planetkit.SessionFactoryHolder
import com.linecorp.planetkit.VideoPauseReason
import com.linecorp.planetkit.VideoStream
import com.linecorp.planetkit.VideoViewManager
import com.linecorp.planetkit.audio.AudioSink
import com.linecorp.planetkit.audio.AudioSource
import com.linecorp.planetkit.audio.DefaultMicAudioSource
import com.linecorp.planetkit.audio.DefaultSpeakerAudioSink
import com.linecorp.planetkit.internal.audio.AudioAttributes
import com.linecorp.planetkit.internal.device.AccessNetwork
import com.linecorp.planetkit.internal.jni.SessionJNI
import com.linecorp.planetkit.internal.jni.VideoStreamJNI
import com.linecorp.planetkit.internal.session.call.InternalCall
import com.linecorp.planetkit.session.OnReceiveAudioListener
import com.linecorp.planetkit.session.OnSentAudioListener
import com.linecorp.planetkit.session.PlanetKitMediaDisableReason
import com.linecorp.planetkit.session.PlanetKitMonitorInfo
import com.linecorp.planetkit.session.PlanetKitSession
import com.linecorp.planetkit.session.PlanetKitUser
import com.linecorp.planetkit.ui.PlanetKitVideoView
import com.linecorp.planetkit.video.DefaultCameraVideoSource
import com.linecorp.planetkit.video.VideoSource
import java.util.concurrent.TimeUnit
import com.linecorp.planetkit.audio.OnAudioRouteChangeListener
import com.linecorp.planetkit.video.OnNoVideoSourceListener

/**
 * Base for concrete sessions, which supply isConnected, isEnded, endSession and getMonitorInfo.
 * The lazy suppliers cast this to InternalCall while the object is being constructed. Every
 * concrete subclass must therefore be an InternalCall, or construction fails with
 * ClassCastException before the init block runs.
 */
abstract class InternalSession(final override val me: PlanetKitUser,
                               final override var mediaType: MediaType,
                               @Keep private val myVideoSendCapability: PlanetKitVideoCapability?,
                               val flag: Boolean,
                               @Keep private val myScreenShareSendCapability: PlanetKitVideoCapability?,
                               @Keep private val maxSendLinkBandwidth: Int,
                               @Keep private val maxReceiveBandwidth: Int)
    : SessionEventListener, DeviceEventListener, PlanetKitSession {
    @Keep
    private var accessToken: String? = null

    fun setAccessToken(token: String?) {
        this.accessToken = token
    }

    /**
     * Kept the same way as accessToken and set only through setApiKey.
     */
    @Keep
    private var apiKey: String? = null

    fun setApiKey(key: String?) {
        this.apiKey = key
    }

    /**
     * Must be in the System.nanoTime base, because onSessionEvent subtracts it from
     * System.nanoTime(). A value of 0 means not started, and the no-source check then counts 0
     * seconds.
     */
    var startTimeNanos: Long = 0

    /**
     * Used instead of the live clock in the no-source check once isEnded() is true.
     */
    var elapsedSeconds: Int = 0

    /**
     * Reported back unchanged by isSendVideoHwCodecEnabled.
     */
    var sendVideoHwCodecEnabled = false

    /**
     * Notified through PlanetKit.mainHandler from onAudioRouteChanged. The field is read when the
     * posted task runs, so a listener set in between receives the event instead of the old one.
     */
    var audioRouteListener: OnAudioRouteChangeListener? = null

    /**
     * These snapshots of the user's id, service id and country code are taken once, at
     * construction.
     */
    @Keep
    private val myId = me.userId
    @Keep
    private val myServiceId = me.serviceId
    @Keep
    private val myCountryCode = me.countryCode
    /**
     * Computed from mediaType at construction, so it does not follow later assignments to the
     * mutable mediaType.
     */
    @Keep
    private val isVideo = mediaType.isVideo()

    /**
     * Computed from this object's hash code on first access and fixed after that. clearUp uses it
     * as the key for PlanetKit.sessions and the callback registry.
     */
    final override val instanceId: Int by lazy(InstanceIdSupplier(this as InternalCall))

    /**
     * The native pointers of both streams go to the native session at creation, and each stream is
     * attached to its own view manager.
     */
    @Keep
    private val videoStream: VideoStream
    @Keep
    private val screenShareStream: VideoStream

    /**
     * The native session created in init from the registered DefaultSessionFactory. Its pointer is
     * the target of every nSetAudioRoute call in this class.
     */
    val nativeHandle: NativeHandle

    /**
     * Drives the local camera preview and the local pause and resume of outgoing video. Calls on
     * it from this class go through synchronized(this).
     */
    val videoViewManager: VideoViewManager

    val screenShareViewManager: VideoViewManager

    /**
     * Holds the current audio source and sink, and gives access to the audio device manager, whose
     * route and handler are used throughout.
     */
    val audioController: AudioController

    final override val audioSwitch: AudioSwitch

    /**
     * The order of steps matters. Default devices are resolved first, then the streams, the native
     * session and the view managers. The audio source and sink are installed last, because
     * setAudioSource and setAudioSink need audioController and nativeHandle in place.
     */
    init {
        // reuse the shared default devices unless they have been released
        val cameraSource = synchronized(DefaultCameraVideoSource.lock) {
            val currentCamera: VideoSource? = DefaultCameraVideoSource.instance
            if (currentCamera == null || currentCamera.state == VideoSource.State.RELEASED) {
                DefaultCameraVideoSource.instance = DefaultCameraVideoSource()
            }
            DefaultCameraVideoSource.instance!!
        }
        // Mic and speaker follow the camera's rule without a lock. A null or RELEASED shared
        // instance is replaced and a live one is reused, so a second session picks up devices
        // still held from the first.
        val currentMic: AudioSource? = DefaultMicAudioSource.instance
        if (currentMic == null || currentMic.state == AudioSource.State.RELEASED) {
            DefaultMicAudioSource.instance = DefaultMicAudioSource()
        }
        val micSource = DefaultMicAudioSource.instance!!
        val currentSpeaker: AudioSink? = DefaultSpeakerAudioSink.instance
        if (currentSpeaker == null || currentSpeaker.state == AudioSink.State.RELEASED) {
            DefaultSpeakerAudioSink.instance = DefaultSpeakerAudioSink()
        }
        val speakerSink = DefaultSpeakerAudioSink.instance!!

        videoStream = VideoStream()
        screenShareStream = VideoStream()
        // Fails with NullPointerException when no factory is registered, and with
        // ClassCastException when the factory is not a DefaultSessionFactory.
        val sessionFactory = SessionFactoryHolder.instance.getSessionFactory()!!
        // Passes the runtime class, this object and both stream pointers to the native factory.
        nativeHandle = (sessionFactory as DefaultSessionFactory).nativeFactory.create(
                javaClass, this, videoStream.nativeHandle.pointer, screenShareStream.nativeHandle.pointer)
        // The preview manager starts with the shared default camera as its source, while the
        // screen-share manager is only attached to its stream.
        videoViewManager = VideoViewManager(PlanetKit.getContext()).apply {
            attach(videoStream)
            setVideoSource(cameraSource)
        }
        screenShareViewManager = VideoViewManager(PlanetKit.getContext()).apply {
            attach(screenShareStream)
        }
        audioController = AudioController(PlanetKit.getAudioDeviceManager())
        audioSwitch = AudioSwitch(PlanetKit.getAudioDeviceManager())

        // Installed through the same path used for later swaps. If the controller holds no source
        // or sink yet, the old state counts as IDLED and neither device is started here.
        setAudioSource(micSource)
        setAudioSink(speakerSink)
    }

    /**
     * Built on first access by SendVoiceProcessorSupplier, which reads the native instance pointer
     * at that moment; the same processor is returned after that.
     */
    final override val sendVoiceProcessor: SendVoiceProcessor by lazy(SendVoiceProcessorSupplier(this as InternalCall))

    fun getVideoStream(): VideoStream = videoStream

    /**
     * Called again on every read of monitorString; the result is not cached.
     */
    abstract fun getMonitorInfo(): PlanetKitMonitorInfo

    /**
     * View changes share the synchronized(this) lock with setVideoSource, pause, resume and
     * clearUp, so they do not interleave with those.
     */
    final override fun addMyVideoView(view: PlanetKitVideoView) {
        synchronized(this) {
            videoViewManager.addView(view)
        }
        Logger.debug(this, "InternalSession", "addMyVideoView=(${view.hashCode()})")
    }

    final override fun removeMyVideoView(view: PlanetKitVideoView) {
        synchronized(this) {
            videoViewManager.removeView(view)
        }
        Logger.debug(this, "InternalSession", "removeMyVideoView=(${view.hashCode()})")
    }

    @Suppress("UNUSED_PARAMETER")
    @Deprecated("Deprecated")
    final override fun attachMyView(view: PlanetKitVideoView) {
        // Empty method
    }

    @Suppress("UNUSED_PARAMETER")
    @Deprecated("Deprecated")
    final override fun detachMyView(view: PlanetKitVideoView) {
        // Empty method
    }

    @Suppress("UNUSED_PARAMETER")
    @Deprecated("Deprecated")
    final override fun setVideoSource(videoSource: VideoSource?, useHWCodec: Boolean) {
        // Empty method
    }

    /**
     * Only the local view manager is updated here; nothing is sent to native directly.
     */
    final override fun setVideoSource(videoSource: VideoSource?) {
        synchronized(this) {
            videoViewManager.setVideoSource(videoSource)
        }
        Logger.debug(this, "InternalSession", "videoSource=($videoSource)")
    }

    /**
     * Pauses the preview locally first, then asks native to stop sending video for this stream.
     * The returned Boolean is native's immediate answer. The outcome arrives through nested
     * wrappers: the caller's callback sits beside a logging lambda, inside a wrapper tied to a
     * PauseVideoRequest, inside a PlanetKitInternalRequestCallback that carries userObject.
     */
    final override fun pauseMyVideo(reason: VideoPauseReason, userObject: Any?, callback: PlanetKitRequestCallback?): Boolean {
        val internalCallback = CallbackWrapper({ param: PlanetKitResponseParam ->
            if (param.isSuccessful) {
                Logger.debug(this, "InternalSession", "Successful")
            } else {
                Logger.error(this, "InternalSession", "Failed")
            }
        },
                callback)
        Logger.info(this, "InternalSession", "reason: $reason callback: ${callback?.hashCode()}")
        synchronized(this) {
            // The local pause happens whatever the native call below returns.
            videoViewManager.pause()
        }
        val stream = videoStream
        val streamCallback = CallbackWrapper(PauseVideoRequest(stream), internalCallback)
        Logger.debug(stream, "VideoStream", "callback@${internalCallback.hashCode()}")
        // reason.value is the code sent to native for the pause reason.
        val ret = if (!VideoStreamJNI.nPauseVideoSend(stream.nativeHandle.pointer, reason.value,
                        PlanetKitInternalRequestCallback(streamCallback, userObject))) {
            Logger.error(stream, "VideoStream", "PLANETKIT INTERNAL ERROR")
            false
        } else {
            true
        }
        // A false result is logged twice, once against the stream and once against the session.
        if (!ret) {
            Logger.error(this, "InternalSession", INTERNAL_ERROR_MESSAGE)
        }
        return ret
    }

    /**
     * Works like pauseMyVideo. It resumes the preview under the lock, then asks native to resume
     * sending with a ResumeVideoRequest in the callback chain. No reason is sent.
     */
    final override fun resumeMyVideo(userObject: Any?, callback: PlanetKitRequestCallback?): Boolean {
        val internalCallback = CallbackWrapper({ param: PlanetKitResponseParam ->
            if (param.isSuccessful) {
                Logger.debug(this, "InternalSession", "Successful")
            } else {
                Logger.error(this, "InternalSession", "Failed")
            }
        },
                callback)
        Logger.info(this, "InternalSession", "callback: ${callback?.hashCode()}")
        synchronized(this) {
            videoViewManager.resume()
        }
        val stream = videoStream
        val streamCallback = CallbackWrapper(ResumeVideoRequest(stream), internalCallback)
        Logger.debug(stream, "VideoStream", "callback@${internalCallback.hashCode()}")
        val ret = if (!VideoStreamJNI.nResumeVideoSend(stream.nativeHandle.pointer,
                        PlanetKitInternalRequestCallback(streamCallback, userObject))) {
            Logger.error(stream, "VideoStream", "PLANETKIT INTERNAL ERROR")
            false
        } else {
            true
        }
        if (!ret) {
            Logger.error(this, "InternalSession", INTERNAL_ERROR_MESSAGE)
        }
        return ret
    }

    final override val isVideoPaused: Boolean
        get() = false

    final override val sid: Int
        get() = 0

    final override val monitorString: String
        get() = getMonitorInfo().monitorString

    /**
     * Asynchronous: posts message 1008 with the Boolean as obj to the audio device handler and
     * returns at once. The route may therefore not have changed yet when this call returns.
     */
    final override fun setSpeakerOn(on: Boolean) {
        val handler = audioController.audioDeviceManager.deviceHandler
        val message = handler.obtainMessage(1008)
        message.obj = on
        handler.sendMessage(message)
        Logger.debug(this, "InternalSession", "setSpeakerOn $on")
    }

    /**
     * Before the audio device is started, the answer falls back to the media type: true for video
     * sessions and false otherwise. After start, it is true only when the route is SPEAKER.
     */
    final override fun isSpeakerOn(): Boolean {
        val controller = audioController
        return if (controller.isDeviceStarted) {
            controller.audioDeviceManager.audioRoute == AudioRoute.SPEAKER
        } else {
            mediaType.isVideo()
        }
    }

    /**
     * Swaps the source in four steps. If the same object is passed, it returns at once with no
     * release and no native call. Otherwise it notes the old source's state, releases it, installs
     * the new one and brings it to that state. Finally it gives native the new pointer, or 0 for
     * null, and re-sends the current route. Example: the old source is STARTED, so it is released
     * and the new source is started.
     */
    final override fun setAudioSource(audioSource: AudioSource?) {
        Logger.debug(this, "InternalSession", "audioSource=($audioSource)")
        val old = audioController.audioSource

        // Reference equality, so a distinct object always goes through the full swap.
        if (audioSource === old) {
            return
        }

        // IDLED stands for no previous source and leads to neither a start nor a stop of the new
        // one.
        var oldState = AudioSource.State.IDLED
        if (old != null) {
            oldState = old.state
            old!!.release()
        }

        audioController.audioSource = audioSource

        // the new source takes over the state of the replaced one
        if (audioSource != null) {
            when (oldState) {
                AudioSource.State.STARTED -> audioController.audioSource!!.start()
                // To end up STOPPED, the new source is first started. If that did not reach
                // STARTED, only the state is set. Otherwise it transitions to STOPPED and runs
                // onStopped.
                AudioSource.State.STOPPED -> {
                    audioController.audioSource!!.start()
                    val source = audioController.audioSource!!
                    Logger.debug(source, "AudioSource", "stop")
                    if (source.state != AudioSource.State.STARTED) {
                        source.updateState(AudioSource.State.STOPPED)
                    } else {
                        source.transitionTo(AudioSource.State.STOPPED)
                        source.onStopped()
                    }
                }
                else -> {
                }
            }
        }

        val natHandle = audioSource?.nativeHandle?.pointer ?: 0L
        SessionJNI.nSetAudioSource(getNativeInstance().pointer, natHandle)
        val deviceManager = audioController.audioDeviceManager
        // The route is re-sent on every real swap, and a failure is only logged.
        if (!SessionJNI.nSetAudioRoute(
                        nativeHandle.pointer, deviceManager.audioRoute.value, audioController.isCommunicationMode()
                )
        ) {
            Logger.warn(this, "InternalSession", "DISCARDME: failed setAudioRoute in setAudioSource with ${deviceManager.audioRoute}")
        } else {
            Logger.info(this, "InternalSession", "DISCARDME: succeed setAudioRoute in setAudioSource with ${deviceManager.audioRoute}")
        }
    }

    /**
     * Applies the same swap and state hand-over as setAudioSource, but to the sink.
     */
    final override fun setAudioSink(audioSink: AudioSink?) {
        Logger.debug(this, "InternalSession", "audioSink=($audioSink)")
        val old = audioController.audioSink

        if (audioSink === old) {
            return
        }

        var oldState = AudioSink.State.IDLED
        if (old != null) {
            oldState = old.state
            old!!.release()
        }

        audioController.audioSink = audioSink

        // the new sink takes over the state of the replaced one
        if (audioSink != null) {
            when (oldState) {
                AudioSink.State.STARTED -> audioController.audioSink!!.start()
                AudioSink.State.STOPPED -> {
                    audioController.audioSink!!.start()
                    val sink = audioController.audioSink!!
                    Logger.debug(sink, "AudioSink", "stop")
                    if (sink.state != AudioSink.State.STARTED) {
                        sink.updateState(AudioSink.State.STOPPED)
                    } else {
                        sink.transitionTo(AudioSink.State.STOPPED)
                        sink.onStopped()
                    }
                }
                else -> {
                }
            }
        }
        val natHandle = audioSink?.nativeHandle?.pointer ?: 0L
        SessionJNI.nSetAudioSink(getNativeInstance().pointer, natHandle)
        // Only the default speaker sink follows the device manager's route. Any other sink gets
        // the fixed route value 2, and the log then shows UNDEFINED, because audioRoute is left
        // unchanged on that branch.
        var audioRoute = AudioRoute.UNDEFINED
        val ret: Boolean
        if (audioController.audioSink is DefaultSpeakerAudioSink) {
            audioRoute = audioController.audioDeviceManager.audioRoute
            ret = SessionJNI.nSetAudioRoute(nativeHandle.pointer, audioRoute.value, audioController.isCommunicationMode())
        } else {
            ret = SessionJNI.nSetAudioRoute(nativeHandle.pointer, 2, audioController.isCommunicationMode())
        }
        if (!ret) {
            Logger.warn(this, "InternalSession", "DISCARDME: failed setAudioRoute in setAudioSink with ${audioRoute}")
        } else {
            Logger.info(this, "InternalSession", "DISCARDME: succeed setAudioRoute in setAudioSink with ${audioRoute}")
        }
    }

    final override val audioRoute: AudioRoute
        get() = audioController.audioDeviceManager.audioRoute

    /**
     * Native is updated only while the default speaker sink is in use, matching setAudioSink. The
     * app listener is posted in every case.
     */
    final override fun onAudioRouteChanged(audioRoute: AudioRoute) {
        Logger.debug(this, "InternalSession", "audioRoute=($audioRoute)")
        if (audioController.audioSink is DefaultSpeakerAudioSink) {
            SessionJNI.nSetAudioRoute(nativeHandle.pointer, audioRoute.value, audioController.isCommunicationMode())
        }
        PlanetKit.mainHandler.post {
            audioRouteListener?.onAudioRouteChanged(audioRoute)
        }
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    final override fun setOnAudioRouteChangeListener(listener: OnAudioRouteChangeListener?) {
        audioRouteListener = listener
    }

    final override fun setOnNoVideoSourceListener(listener: OnNoVideoSourceListener?) {
        // empty function
    }

    /**
     * These convenience overloads pass null for userObject and callback.
     */
    final override fun requestPeerMute(mute: Boolean): Boolean = requestPeerMute(mute, null, null)

    override fun sendShortData(type: String, shortData: ByteArray): Boolean = sendShortData(type, shortData, null, null)

    /**
     * Both peer-silence queries end in the same native call, through isPeerAudioSilenced and
     * isAllPeersAudioPlayoutSilenced.
     */
    final override fun isPeerAudioSilent(): Boolean = isPeerAudioSilenced()

    final override fun isSendVideoHwCodecEnabled(): Boolean = sendVideoHwCodecEnabled

    /**
     * Invoked by onSessionEvent when the audio no-source case cannot move on to another candidate.
     */
    abstract fun endSession()

    final override fun onAccessNetworkChanged(accessNetwork: AccessNetwork) {
        // empty function
    }

    /**
     * Defaults the disable reason to USER.
     */
    final override fun disableVideo(userObject: Any?, callback: PlanetKitRequestCallback?): Boolean {
        return disableVideo(PlanetKitMediaDisableReason.USER, userObject, callback)
    }

    /**
     * A synchronous native query whose result is logged before it is returned.
     */
    final override fun isAllPeersAudioPlayoutSilenced(): Boolean {
        val ret = SessionJNI.nIsAllPeersAudioPlayoutSilenced(getNativeInstance().pointer)
        Logger.debug(this, "InternalSession", "isAllPeersAudioPlayoutSilenced result: $ret")
        return ret
    }

    final override fun isPeerAudioSilenced(): Boolean = isAllPeersAudioPlayoutSilenced()

    final override fun isMicMuted(): Boolean {
        val ret = SessionJNI.nGetMicMute(getNativeInstance().pointer)
        Logger.debug(this, "InternalSession", "isMicMuted result: $ret")
        return ret
    }

    /**
     * Sends the request to native with the logging wrapper around the caller's callback. The
     * returned Boolean is native's immediate answer, and a false is not logged here.
     */
    final override fun silenceAllPeersAudioPlayout(silent: Boolean,
            userObject: Any?,
            callback: PlanetKitRequestCallback?): Boolean {

        val callbackWrapper = CallbackWrapper({ param: PlanetKitResponseParam ->
            if (param.isSuccessful) {
                Logger.debug(this, "InternalSession", "Successful")
            } else {
                Logger.error(this, "InternalSession", "Failed")
            }
        },
                callback)
        Logger.debug(this, "InternalSession", "callback: ${callback?.hashCode()}, isSilent: $silent")

        return SessionJNI.nSilenceAllPeersAudioPlayout(getNativeInstance().pointer, silent,
                PlanetKitInternalRequestCallback(callbackWrapper, userObject))
    }

    /**
     * Deprecated forwards to silenceAllPeersAudioPlayout. The one-argument forms pass null for
     * userObject and callback.
     */
    @Deprecated("Deprecated")
    final override fun silencePeerAudio(silent: Boolean): Boolean = silenceAllPeersAudioPlayout(silent, null, null)

    @Deprecated("Deprecated")
    final override fun silentPeerAudio(silent: Boolean): Boolean = silenceAllPeersAudioPlayout(silent, null, null)

    @Deprecated("Deprecated")
    final override fun silencePeerAudio(silent: Boolean, userObject: Any?, callback: PlanetKitRequestCallback?): Boolean =
            silenceAllPeersAudioPlayout(silent, userObject, callback)

    /**
     * The listener goes only to the source that is current now. With no source it is dropped, and
     * this code does not pass it to a source installed later by setAudioSource. Passing null
     * clears the current source's listener.
     */
    final override fun setOnSentAudioListener(listener: OnSentAudioListener?) {
        val source = audioController.audioSource
        if (source != null) {
            if (listener == null) {
                source!!.clearListener()
            } else {
                source!!.setListener(listener)
            }
        }
    }

    /**
     * Follows the same rule as setOnSentAudioListener, applied to the current sink.
     */
    final override fun setOnReceiveAudioListener(listener: OnReceiveAudioListener?) {
        val sink = audioController.audioSink
        if (sink != null) {
            if (listener == null) {
                sink!!.clearListener()
            } else {
                sink!!.setListener(listener)
            }
        }
    }

    /**
     * Returns native's immediate acceptance and logs a false as an internal error; otherwise the
     * outcome arrives through the callback.
     */
    final override fun setMicMute(isMute: Boolean, userObject: Any?, callback: PlanetKitRequestCallback?): Boolean {
        val callbackWrapper = CallbackWrapper({ param: PlanetKitResponseParam ->
            if (param.isSuccessful) {
                Logger.debug(this, "InternalSession", "Successful")
            } else {
                Logger.error(this, "InternalSession", "Failed")
            }
        },
                callback)
        Logger.debug(this, "InternalSession", "callback: ${callback?.hashCode()}, isMute: $isMute")
        val ret = SessionJNI.nSetMicMute(getNativeInstance().pointer, isMute,
                PlanetKitInternalRequestCallback(callbackWrapper, userObject))
        if (!ret) {
            Logger.error(this, "InternalSession", "PLANETKIT INTERNAL ERROR")
        }
        return ret
    }

    /**
     * Allowed only while isConnected() is true. Otherwise it returns false before reaching native,
     * and the wrapped callback is never passed on, so it is not invoked.
     */
    final override fun setSharedContents(content: ByteArray, userObject: Any?, callback: PlanetKitRequestCallback?): Boolean {
        val callbackWrapper = CallbackWrapper({ param: PlanetKitResponseParam ->
            if (param.isSuccessful) {
                Logger.debug(this, "InternalSession", "Successful")
            } else {
                Logger.error(this, "InternalSession", "Failed")
            }
        },
                callback)

        if (!isConnected()) {
            Logger.warn(this@InternalSession, "InternalSession", "failed: can only be called in connected state.")
            return false
        }
        Logger.info(this, "InternalSession", "setSharedContents callback: ${callback?.hashCode()}, content: $content")
        val planetKitCallback = com.linecorp.planetkit.PlanetKitInternalRequestCallback(callbackWrapper, userObject)
        val nSetSharedContents = SessionJNI.nSetSharedContents(
                getNativeInstance().pointer, content, planetKitCallback)
        if (!nSetSharedContents) {
            Logger.error(this, "InternalSession", "PLANETKIT INTERNAL ERROR")
        }
        return nSetSharedContents
    }

    /**
     * Forwards straight to native with the wrapped callback and userObject; the returned Boolean
     * is native's immediate answer.
     */
    final override fun unsetSharedContents(userObject: Any?, callback: PlanetKitRequestCallback?): Boolean {
        val callbackWrapper = CallbackWrapper({ param: PlanetKitResponseParam ->
            if (param.isSuccessful) {
                Logger.debug(this, "InternalSession", "Successful")
            } else {
                Logger.error(this, "InternalSession", "Failed")
            }
        },
                callback)
        Logger.info(this, "InternalSession", "unsetSharedContents callback: ${callback?.hashCode()}")
        val planetKitCallback = com.linecorp.planetkit.PlanetKitInternalRequestCallback(callbackWrapper, userObject)
        val nUnsetSharedContents = SessionJNI.nUnsetSharedContents(
                getNativeInstance().pointer, planetKitCallback)
        if (!nUnsetSharedContents) {
            Logger.error(this, "InternalSession", "PLANETKIT INTERNAL ERROR")
        }
        return nUnsetSharedContents
    }

    /**
     * Uses the same connected-state gate and flow as setSharedContents, with the exclusive native
     * call.
     */
    final override fun setExclusivelySharedContents(content: ByteArray, userObject: Any?, callback: PlanetKitRequestCallback?): Boolean {
        val callbackWrapper = CallbackWrapper({ param: PlanetKitResponseParam ->
            if (param.isSuccessful) {
                Logger.debug(this, "InternalSession", "Successful")
            } else {
                Logger.error(this, "InternalSession", "Failed")
            }
        },
                callback)

        if (!isConnected()) {
            Logger.warn(this@InternalSession, "InternalSession", "failed: can only be called in connected state.")
            return false
        }
        Logger.info(this, "InternalSession", "callback: ${callback?.hashCode()}, content: $content")
        val planetKitCallback = com.linecorp.planetkit.PlanetKitInternalRequestCallback(callbackWrapper, userObject)
        val nSetExclusivelySharedContents = SessionJNI.nSetExclusivelySharedContents(
                getNativeInstance().pointer, content, planetKitCallback)
        if (!nSetExclusivelySharedContents) {
            Logger.error(this, "InternalSession", "PLANETKIT INTERNAL ERROR")
        }
        return nSetExclusivelySharedContents
    }

    /**
     * Works like unsetSharedContents, using the exclusive native call.
     */
    final override fun unsetExclusivelySharedContents(userObject: Any?, callback: PlanetKitRequestCallback?): Boolean {
        val callbackWrapper = CallbackWrapper({ param: PlanetKitResponseParam ->
            if (param.isSuccessful) {
                Logger.debug(this, "InternalSession", "Successful")
            } else {
                Logger.error(this, "InternalSession", "Failed")
            }
        },
                callback)
        Logger.info(this, "InternalSession", "callback: ${callback?.hashCode()}")
        val planetKitCallback = com.linecorp.planetkit.PlanetKitInternalRequestCallback(callbackWrapper, userObject)
        val nUnsetExclusivelySharedContents = SessionJNI.nUnsetExclusivelySharedContents(
                getNativeInstance().pointer, planetKitCallback)
        if (!nUnsetExclusivelySharedContents) {
            Logger.error(this, "InternalSession", "PLANETKIT INTERNAL ERROR")
        }
        return nUnsetExclusivelySharedContents
    }

    /**
     * Releases devices and views under the lock, then removes this session by instanceId from
     * PlanetKit.sessions and the callback registry. Removal comes before the size check, so the
     * last session sees 0 and frees the shared resources. Example: with two sessions, the first
     * clearUp leaves size 1 and keeps the wake lock, Wi-Fi lock and receiver; the second clearUp
     * frees them.
     */
    fun clearUp() {
        synchronized(this) {
            val controller = audioController
            controller.audioSource?.release()
            controller.audioSink?.release()
            // Each view manager is stopped before it is released.
            videoViewManager.stop()
            videoViewManager.release()
            screenShareViewManager.stop()
            screenShareViewManager.release()
        }
        // Reading instanceId here computes it if nothing has read it before.
        val id = instanceId
        val sessions = PlanetKit.sessions
        sessions.remove(id)
        PlanetKit.callbackRegistry.callbacks.remove(id)
        // the last session gives the shared device resources back
        if (sessions.size == 0) {
            // Each lock is released only if held, and its field is set to null afterwards.
            val deviceManager = PlanetKit.getDeviceManager()
            val wakeLock = deviceManager.wakeLock
            if (wakeLock != null) {
                wakeLock.release()
                deviceManager.wakeLock = null
            }
            deviceManager.audioDeviceManager.deviceHandler.sendEmptyMessage(1002)
            // Network monitoring loses its listener before it is stopped, and the access network
            // is then set to DISCONNECT.
            val networkManager = deviceManager.networkManager
            networkManager.connectivityMonitor.setListener(null)
            networkManager.connectivityMonitor.stop()
            networkManager.accessNetwork = AccessNetwork.DISCONNECT
            val wifiLock = networkManager.wifiLock
            if (wifiLock != null) {
                wifiLock.release()
                networkManager.wifiLock = null
                Logger.info(networkManager, "NetworkManager", "wifi-lock released")
            }
            val receiver = deviceManager.networkReceiver
            receiver.listener = null
            receiver.network = null
            // Android's Context throws IllegalArgumentException for a receiver that is not
            // registered. It is caught so that teardown reaches the final log.
            try {
                deviceManager.context.unregisterReceiver(receiver)
            } catch (e: IllegalArgumentException) {
                // the receiver was not registered
            }
            receiver.listener = null
            receiver.network = null
        }
        Logger.info(this, "InternalSession", "clearUp completed")
    }

    /**
     * Only SESSION_SEND_MEDIA_NO_SRC carrying a NoSourceEvent for AUDIO is acted on.
     * SESSION_COMMON_NONE returns at once, and every other code passes through both when blocks
     * without effect.
     */
    override fun onSessionEvent(event: Int, param: SessionEventParam?) {
        when (event) {
            SESSION_COMMON_NONE -> {
                // ignore the event
                return
            }
            else -> {
            }
        }

        when (event) {
            SESSION_SEND_MEDIA_NO_SRC -> if (param is NoSourceEvent) {
                Logger.debug(this, "InternalSession", "COMMON_SEND_MEDIA_NO_SRC param: $param")
                // With no audio source, the session either ends or moves to the next audio
                // attributes candidate and reopens the devices. Example: three candidates, index
                // 0, 5 seconds in. The index becomes 1 and the devices reopen, and the next event
                // moves it to 2. A third event finds 2 >= 3 - 1 and ends the session.
                if (param.mediaType == MediaType.AUDIO) {
                    // Seconds since start: elapsedSeconds once ended, the live nanoTime difference
                    // otherwise, and 0 if startTimeNanos was never set, which leads straight to
                    // endSession.
                    val currentTime = if (startTimeNanos > 0) {
                        if (isEnded()) {
                            elapsedSeconds
                        } else {
                            TimeUnit.SECONDS.convert(
                                    System.nanoTime() - startTimeNanos,
                                    TimeUnit.NANOSECONDS
                            ).toInt()
                        }
                    } else 0
                    val attributesList = audioController.audioDeviceManager.audioAttributesList
                    val size = attributesList.list.size
                    // Ends the session when there is only one candidate, the last candidate is
                    // already in use, no time has passed, or the time reaches 30000. The return
                    // skips the reopen.
                    if (size == 1 || attributesList.index >= size - 1 || currentTime <= 0 || currentTime >= 30000) {
                        Logger.info(this, "InternalSession", "Ending session due to No audio TxSrc")
                        endSession()
                        return
                    }
                    // move on to the next audio attributes candidate
                    val nextList = audioController.audioDeviceManager.audioAttributesList
                    val nextSize = nextList.list.size
                    // The check above already guarantees more than one candidate and an index
                    // below the last, so the index always advances by one here.
                    if (nextSize != 1) {
                        val index = nextList.index
                        if (index < nextSize - 1) {
                            nextList.index = index + 1
                            val attributes: AudioAttributes = nextList.list[nextList.index]
                        }
                    }
                    // Message 1014 goes to the device handler first. Then the default mic gets
                    // attributes read from the audio settings and is told to reopen under its own
                    // lock, and the default speaker reopens. Sources and sinks of other types are
                    // left alone.
                    audioController.audioDeviceManager.deviceHandler.sendEmptyMessage(1014)
                    val source = audioController.audioSource
                    if (source is DefaultMicAudioSource) {
                        synchronized(source.lock) {
                            source.audioAttributes = PlanetKit.getAudioSettings().getAudioAttributes()
                            source.handler!!.sendEmptyMessage(source.reopenMessage)
                        }
                    }
                    val sink = audioController.audioSink
                    if (sink is DefaultSpeakerAudioSink) {
                        sink.reopen()
                    }
                    Logger.info(this, "InternalSession", "Reopening audio device")
                }
            }
        }
    }

    /**
     * Gates setSharedContents and setExclusivelySharedContents.
     */
    abstract fun isConnected(): Boolean

    /**
     * Decides whether the no-source check uses elapsedSeconds or the live clock.
     */
    abstract fun isEnded(): Boolean

    companion object {
        /**
         * Shared log text for native request failures in the video pause and resume paths.
         */
        private const val INTERNAL_ERROR_MESSAGE = "PLANETKIT INTERNAL ERROR"

        // event codes as delivered by the native session
        private const val SESSION_COMMON_NONE = 0
        private const val SESSION_SEND_MEDIA_NO_SRC = 26
    }
}
