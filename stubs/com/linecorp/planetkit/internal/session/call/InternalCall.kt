// Stands in for the PlanetKit calls SDK's 1:1 call (not served). It is a real session of the
// project's InternalSession; the network and the other side are played by the stand-in peer:
// peerAnswers() connects an outgoing call, peerHangsUp() ends a call from the other side, and an
// incoming call connects when it is accepted. Video, hold, screen share and data sessions are
// not carried: those requests answer false.
package com.linecorp.planetkit.internal.session.call

import com.linecorp.planetkit.MediaType
import com.linecorp.planetkit.NativeHandle
import com.linecorp.planetkit.PlanetKitRequestCallback
import com.linecorp.planetkit.PlanetKitStatistics
import com.linecorp.planetkit.ResponseOnEnableVideo
import com.linecorp.planetkit.audio.PlanetKitAudioDescription
import com.linecorp.planetkit.internal.session.InternalSession
import com.linecorp.planetkit.session.PlanetKitMediaDisableReason
import com.linecorp.planetkit.session.PlanetKitMonitorInfo
import com.linecorp.planetkit.session.PlanetKitUser
import com.linecorp.planetkit.session.call.AcceptCallListener
import com.linecorp.planetkit.session.call.CallListener
import com.linecorp.planetkit.session.call.CallState
import com.linecorp.planetkit.session.call.ConnectedParam
import com.linecorp.planetkit.session.call.DisconnectReason
import com.linecorp.planetkit.session.call.DisconnectedParam
import com.linecorp.planetkit.session.call.NetworkListener
import com.linecorp.planetkit.session.call.PlanetKitCall
import com.linecorp.planetkit.session.call.PlanetKitCallDirection
import com.linecorp.planetkit.session.call.PlanetKitCallInitData
import com.linecorp.planetkit.session.call.PlanetKitCallStartMessage
import com.linecorp.planetkit.session.data.DataSessionType
import com.linecorp.planetkit.session.data.ReceiveDataSession
import com.linecorp.planetkit.session.data.ReceiveDataSessionListener
import com.linecorp.planetkit.session.data.SendDataSession
import com.linecorp.planetkit.session.data.SendDataSessionListener
import com.linecorp.planetkit.ui.PlanetKitVideoView
import com.linecorp.planetkit.video.OnReceiveVideoListener
import com.linecorp.planetkit.video.PlanetKitVideoStatus
import com.linecorp.planetkit.video.ScreenCapturer

class InternalCall internal constructor(
    me: PlanetKitUser,
    private val peer: PlanetKitUser,
    private val direction: PlanetKitCallDirection,
    private var listener: CallListener
) : InternalSession(me, MediaType.AUDIO, null, false, null, 0, 0), PlanetKitCall {

    private var callState = CallState.IDLE
    private var peerMuted = false

    override fun getNativeInstance(): NativeHandle = nativeHandle

    internal fun startSignaling() {
        if (direction == PlanetKitCallDirection.OUTGOING) {
            callState = CallState.WAIT_ANSWER
            listener.onWaitConnected(this)
        } else {
            callState = CallState.VERIFIED
            listener.onVerified(this, PlanetKitCallStartMessage(), true)
        }
    }

    /** The stand-in peer picks up the outgoing call. */
    fun peerAnswers() {
        if (callState == CallState.WAIT_ANSWER) connect()
    }

    /** The stand-in peer ends the call (or declines it before it connects). */
    fun peerHangsUp() {
        disconnect(if (callState == CallState.CONNECTED) DisconnectReason.REMOTE_USER_END else DisconnectReason.REMOTE_DECLINE)
    }

    private fun connect() {
        callState = CallState.CONNECTED
        startTimeNanos = System.nanoTime()
        audioController.audioSource?.start()
        audioController.audioSink?.start()
        listener.onConnected(this, ConnectedParam())
    }

    private fun disconnect(reason: DisconnectReason) {
        if (callState == CallState.DISCONNECTED || callState == CallState.IDLE) return
        elapsedSeconds = getDuration()
        callState = CallState.DISCONNECTED
        clearUp()
        listener.onDisconnected(this, DisconnectedParam(reason))
    }

    override fun getDuration(): Int = if (startTimeNanos == 0L) 0 else
        if (isEnded()) elapsedSeconds else ((System.nanoTime() - startTimeNanos) / 1_000_000_000L).toInt()

    override fun getMonitorInfo() = PlanetKitMonitorInfo("call ${me.userId} -> ${peer.userId} $callState")
    override fun endSession() = endCall()
    override fun isConnected() = callState == CallState.CONNECTED
    override fun isEnded() = callState == CallState.DISCONNECTED

    override fun getPeer() = peer
    override fun getPeerServiceId(): String? = peer.serviceId
    override fun getPeerId(): String? = peer.userId
    override fun getMyCallInitData() = PlanetKitCallInitData()
    override fun getPeerCallInitData() = PlanetKitCallInitData()
    override fun getMyCallStartMessage() = PlanetKitCallStartMessage()
    override fun getPeerCallStartMessage() = PlanetKitCallStartMessage()
    override fun getPeerVolume() = PlanetKitAudioDescription(peer.userId, peer.serviceId, 0, null, null)
    override fun getState() = callState
    override fun getDirection() = direction

    override fun acceptCall(listener: AcceptCallListener, usePrep: Boolean) {
        if (callState != CallState.VERIFIED) return
        this.listener = listener
        connect()
    }
    /**
     * These overloads drop the media type, start message and init data and accept through the
     * first overload, so an accepted call is always audio only, where the SDK would honour a video
     * media type.
     */
    override fun acceptCall(listener: AcceptCallListener, startMessage: PlanetKitCallStartMessage, usePrep: Boolean) = acceptCall(listener, usePrep)
    override fun acceptCall(listener: AcceptCallListener, call: PlanetKitCallInitData) = acceptCall(listener, false)
    override fun acceptCall(mediaType: MediaType, listener: AcceptCallListener, call: PlanetKitCallInitData) = acceptCall(listener, false)
    override fun acceptCall(mediaType: MediaType, listener: AcceptCallListener) = acceptCall(listener, false)

    override fun endCall() = disconnect(DisconnectReason.LOCAL_USER_END)
    override fun endCallWithErrorUserCode(userCode: String) = endCall()
    override fun endCallWithNormalUserCode(userCode: String) = endCall()
    override fun reject() = disconnect(DisconnectReason.DECLINE)
    override fun finishPreparation() = false

    /**
     * The peer video calls below do nothing: no peer video reaches a view, unlike the SDK, which
     * renders the peer's stream into it.
     */
    override fun addPeerVideoView(videoView: PlanetKitVideoView) {}
    override fun removePeerVideoView(videoView: PlanetKitVideoView) {}
    override fun attachPeerView(videoView: PlanetKitVideoView) {}
    override fun detachPeerView(videoView: PlanetKitVideoView) {}
    override fun addPeerScreenShareView(videoView: PlanetKitVideoView) {}
    override fun removePeerScreenShareView(videoView: PlanetKitVideoView) {}
    override fun setOnReceiveVideoListener(videoListener: OnReceiveVideoListener) {}
    override fun getPeerVideoStatus() = PlanetKitVideoStatus(0, 0)
    override fun isPeerVideoPaused() = false
    override fun isPeerAudioMuted() = peerMuted

    /**
     * Every hold and unhold answers false and never calls its callback, where the SDK sends the
     * request on a connected call.
     */
    override fun hold(pauseRecv: Boolean) = false
    override fun hold(pauseRecv: Boolean, reason: String) = false
    override fun hold(pauseRecv: Boolean, callback: PlanetKitRequestCallback) = false
    override fun hold(pauseRecv: Boolean, reason: String, callback: PlanetKitRequestCallback) = false
    override fun hold(reason: String, callback: PlanetKitRequestCallback) = false
    override fun unHold() = false
    override fun unHold(userData: Any?, callback: PlanetKitRequestCallback?) = false
    override fun getResponseOnEnableVideo() = ResponseOnEnableVideo.PAUSE
    override fun startMyScreenShare(screenCapturer: ScreenCapturer, userData: Any?, callback: PlanetKitRequestCallback?) = false
    override fun stopMyScreenShare(userData: Any?, callback: PlanetKitRequestCallback?) = false
    override fun stopMyScreenShare(reason: Int, userData: Any?, callback: PlanetKitRequestCallback?) = false
    override fun setNetworkListener(networkListener: NetworkListener?) {}
    override fun getMyUseResponderPreparation() = false
    override fun getPeerUseResponderPreparation() = false
    override fun isDataSessionSupported() = false

    override fun getStatistics(): PlanetKitStatistics? = null
    override fun getEnableStatistics() = false
    override fun getMyVideoStatus() = PlanetKitVideoStatus(0, 0)
    override fun disableVideo(reason: PlanetKitMediaDisableReason?, userData: Any?, callback: PlanetKitRequestCallback?) = false
    override fun enableVideo(userData: Any?, callback: PlanetKitRequestCallback?) = false
    /**
     * Only a local flag is set and the callback is never called, whereas the SDK asks the peer to
     * mute and reports the result through the callback.
     */
    override fun requestPeerMute(isMute: Boolean, userData: Any?, callback: PlanetKitRequestCallback?): Boolean {
        if (!isConnected()) return false
        peerMuted = isMute
        return true
    }
    override fun startAECReferenceData(userData: Any?, callback: PlanetKitRequestCallback?) = false
    override fun stopAECReferenceData(userData: Any?, callback: PlanetKitRequestCallback?) = false
    /**
     * Nothing is sent; the result is just whether the call is connected, and the callback is never
     * called.
     */
    override fun sendShortData(type: String, shortData: ByteArray, userData: Any?, callback: PlanetKitRequestCallback?) = isConnected()
    override fun getReceiveDataSession(streamId: Int): ReceiveDataSession? = null
    override fun makeReceiveDataSession(streamId: Int, listener: ReceiveDataSessionListener) {}
    override fun unsupportedReceiveDataSession(streamId: Int) = true
    override fun getSendDataSession(streamId: Int): SendDataSession? = null
    override fun makeSendDataSession(streamId: Int, type: DataSessionType, listener: SendDataSessionListener) {}
}
