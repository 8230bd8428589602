package com.linecorp.planetkit.session.call

import androidx.annotation.Keep
import com.linecorp.planetkit.session.call.CallState
import com.linecorp.planetkit.session.call.NetworkListener
import com.linecorp.planetkit.video.OnReceiveVideoListener
import com.linecorp.planetkit.MediaType
import com.linecorp.planetkit.PlanetKitRequestCallback
import com.linecorp.planetkit.ResponseOnEnableVideo
import com.linecorp.planetkit.audio.PlanetKitAudioDescription
import com.linecorp.planetkit.session.PlanetKitSession
import com.linecorp.planetkit.session.PlanetKitUser
import com.linecorp.planetkit.ui.PlanetKitVideoView
import com.linecorp.planetkit.video.PlanetKitVideoStatus
import com.linecorp.planetkit.video.ScreenCapturer
import com.linecorp.planetkit.ApiVersionRequired

/**
 *
 * [PlanetKitCall] is representation of a 1:1 call.
 * It can be used to control 1:1 call functions and states.
 *
 * See:
 *    [CallListener]
 */

@Keep
interface PlanetKitCall: PlanetKitSession {

  /**
   * Never null. getPeerServiceId and getPeerId, by contrast, may return null.
   */
  fun getPeer(): PlanetKitUser

  /**
   * Returns the service ID of the peer participating to the call.
   *
   * @return the service ID of the peer participating the call.
   */
  fun getPeerServiceId(): String?

  /**
   * Returns the ID of the peer participating to the call.
   *
   * @return the ID of the peer participating the call.
   */
  fun getPeerId(): String?

  /**
   * Returns custom call initialization data by local user.
   *
   * @return the custom call initialization data by local user.
   */
  fun getMyCallInitData(): PlanetKitCallInitData

  /**
   * Returns call initialization data by peer user.
   *
   * @return the call initialization data by peer user.
   */
  fun getPeerCallInitData(): PlanetKitCallInitData

  /**
   * Returns custom call start data by local user.
   *
   * @return the custom call start data by local user
   */
  fun getMyCallStartMessage(): PlanetKitCallStartMessage

  /**
   * Returns custom call start data by peer user.
   *
   * @return the custom call start data by peer user
   */
  fun getPeerCallStartMessage(): PlanetKitCallStartMessage

  /**
   * Returns audio description of peer user.
   *
   * @return the audio description of peer user
   */
  fun getPeerVolume(): PlanetKitAudioDescription

  /**
   * Returns current call status.
   *
   * @return the current call status
   */
  fun getState(): CallState

  /**
   * Returns the direction of the call.
   *
   * @return the direction of the call.
   */
  fun getDirection(): PlanetKitCallDirection

  /**
   * Accepts incoming call.
   */
  fun acceptCall(listener: AcceptCallListener, usePrep: Boolean)

  /**
   * Accepts incoming call.
   */
  fun acceptCall(listener: AcceptCallListener, startMessage: PlanetKitCallStartMessage, usePrep: Boolean)

  /**
   * Accepts incoming call.
   */
  @ApiVersionRequired
  fun acceptCall(listener: AcceptCallListener, call: PlanetKitCallInitData)

  /**
   * The call parameter holds init data for this accept, not another call. mediaType chooses the
   * media to accept with.
   */
  @ApiVersionRequired
  fun acceptCall(mediaType: MediaType, listener: AcceptCallListener, call: PlanetKitCallInitData)

  /**
   * Same as above, but without init data.
   */
  @ApiVersionRequired
  fun acceptCall(mediaType: MediaType, listener: AcceptCallListener)

  /**
   * Ends call.
   */
  fun endCall()

  /**
   * Ends call with an error user code.
   */
  fun endCallWithErrorUserCode(userCode: String)

  /**
   * Ends call with a normal user code.
   */
  fun endCallWithNormalUserCode(userCode: String)

  /**
   * Rejects incoming call.
   */
  fun reject()

  /**
   * Finishes the call preparation.
   */
  fun finishPreparation(): Boolean

  /**
   * Adds view for displaying video.
   * It is allowed to increase the number of views according to a UX requirements.
   *
   * @param videoView view for displaying video.
   */
  fun addPeerVideoView(videoView: PlanetKitVideoView)

  /**
   * Removes view for displaying video.
   * To release resources of video views, call this method if a video view is not displaying any more.
   *
   * @param videoView view for displaying video.
   */
  fun removePeerVideoView(videoView: PlanetKitVideoView)

  /**
   * Attaches video view for rendering peer video.
   *
   * @param videoView view to render peer video.
   */
  @ApiVersionRequired
  fun attachPeerView(videoView: PlanetKitVideoView)

  /**
   * Detaches video view for displaying peer video.
   *
   * @param videoView view to render peer video.
   */
  @ApiVersionRequired
  fun detachPeerView(videoView: PlanetKitVideoView)

  /**
   * Adds view for displaying peer screen share.
   * It is allowed to increase the number of views according to a UX requirements.
   *
   * @param videoView view for displaying peer screen share.
   */
  fun addPeerScreenShareView(videoView: PlanetKitVideoView)

  /**
   * Removes view for displaying peer screen share.
   * To release resources of video views, call this method if a video view is not displaying any more.
   *
   * @param videoView view for displaying peer screen share.
   */
  fun removePeerScreenShareView(videoView: PlanetKitVideoView)

  /**
   * Sets listener to receive video frames.
   *
   * @param videoListener
   */
  fun setOnReceiveVideoListener(videoListener: OnReceiveVideoListener)

  /**
   * Gets the peer's status regarding the video of the call.
   *
   * @return The PlanetKitVideoStatus of the peer for the call.
   */
  fun getPeerVideoStatus(): PlanetKitVideoStatus

  /**
   * Returns whether peer video call is paused or not.
   *
   * @return true if peer video call is paused, false otherwise.
   */
  fun isPeerVideoPaused(): Boolean

  /**
   * Returns whether the peer mic is muted or not
   *
   * @return true if mic is muted, false otherwise.
   */
  fun isPeerAudioMuted(): Boolean

  /**
   * Holds call.
   */
  @ApiVersionRequired
  fun hold(pauseRecv: Boolean): Boolean

  /**
   * Holds call.
   */
  @ApiVersionRequired
  fun hold(pauseRecv: Boolean, reason: String): Boolean

  /**
   * Holds call.
   */
  @ApiVersionRequired
  fun hold(pauseRecv: Boolean, callback: PlanetKitRequestCallback): Boolean

  /**
   * Holds call.
   */
  @ApiVersionRequired
  fun hold(pauseRecv: Boolean, reason: String, callback: PlanetKitRequestCallback): Boolean

  /**
   * Holds call.
   */
  fun hold(reason: String, callback: PlanetKitRequestCallback): Boolean

  /**
   * Releases hold of the call.
   */
  fun unHold(): Boolean

  /**
   * Releases hold of the call.
   */
  fun unHold(userData: Any?, callback: PlanetKitRequestCallback?): Boolean

  /**
   * Returns the response on enable video.
   */

  fun getResponseOnEnableVideo(): ResponseOnEnableVideo
  /**
   * Returns only whether the request was accepted. The callback, if given, reports the outcome.
   * This is the only screen share start method on this interface.
   */
  fun startMyScreenShare(screenCapturer: ScreenCapturer, userData: Any?, callback: PlanetKitRequestCallback?) : Boolean
  fun stopMyScreenShare(userData: Any?, callback: PlanetKitRequestCallback?) : Boolean
  /**
   * The reason is a raw Int with no enum here. onPeerScreenShareStopped likewise reports
   * holdReason as an Int.
   */
  fun stopMyScreenShare(reason: Int, userData: Any?, callback: PlanetKitRequestCallback?) : Boolean

  /**
   * Accepts null, unlike setOnReceiveVideoListener above, which requires a non-null listener.
   */
  fun setNetworkListener(networkListener: NetworkListener?)

  /**
   * Returns the responder preparation state of the local user for this call.
   *
   * @return my use of responder preparation.
   */
  fun getMyUseResponderPreparation(): Boolean

  /**
   * Returns the responder preparation state of the peer for this call.
   *
   * @return peer's use of responder preparation.
   */
  fun getPeerUseResponderPreparation(): Boolean

  /**
   * Returns whether data session is supported or not.
   *
   * @return true if data session is supported, false otherwise.
   */
  fun isDataSessionSupported(): Boolean

}
