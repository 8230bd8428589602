package com.linecorp.planetkit.session

import androidx.annotation.Keep
import com.linecorp.planetkit.audio.OnAudioRouteChangeListener
import com.linecorp.planetkit.video.OnNoVideoSourceListener
import com.linecorp.planetkit.MediaType
import com.linecorp.planetkit.PlanetKitRequestCallback
import com.linecorp.planetkit.PlanetKitStatistics
import com.linecorp.planetkit.VideoPauseReason
import com.linecorp.planetkit.audio.AudioSink
import com.linecorp.planetkit.audio.AudioSource
import com.linecorp.planetkit.ui.PlanetKitVideoView
import com.linecorp.planetkit.video.PlanetKitVideoStatus
import com.linecorp.planetkit.video.VideoSource
import com.linecorp.planetkit.session.data.DataSessionType
import com.linecorp.planetkit.session.data.ReceiveDataSession
import com.linecorp.planetkit.session.data.ReceiveDataSessionListener
import com.linecorp.planetkit.session.data.SendDataSession
import com.linecorp.planetkit.session.data.SendDataSessionListener
import com.linecorp.planetkit.ApiVersionRequired
import com.linecorp.planetkit.audio.AudioRoute
import com.linecorp.planetkit.audio.AudioSwitch
import com.linecorp.planetkit.audio.VoiceProcessor

@Keep
interface PlanetKitSession {

  /**
   * Returns the current media type.
   *
   * @return the current media type.
   */
  val mediaType: MediaType

  /**
   * Returns the instance ID of this session.
   * instance ID can be used to distiguish which call.
   */
  val instanceId: Int

  /**
   * Returns the monitor string.
   *
   * @return the monitor string.
   */
  val monitorString: String

  /**
   * Returns the duration of the session.
   *
   * @return the duration of the session.
   */
  fun getDuration(): Int

  /**
   * Returns the ID of the session.
   *
   * @return the ID of the session.
   */
  val sid: Int

  /**
   * Returns the local user of the session
   *
   * @return the local user of the session
   */
  val me: PlanetKitUser

  /**
   * Returns whether the audio playout is silenced of all peers or not.
   *
   * @return true if the audio playout is silenced of all peers
   * @see PlanetKitSession.silenceAllPeersAudioPlayout
   */
  fun isAllPeersAudioPlayoutSilenced(): Boolean

  /**
   * Sets whether to silence the audio playout of all peers or not.
   * If isSilence is true, audio of all peers is silenced on this device. Otherwise, audio recovers.
   * @param isSilence the flag of whether to silence all peers audio.
   * @param userData the optional user data associated with the request
   * @param callback the optional callback object to be notified of operation results
   * @return the request result of setting silence of all peers audio playout.
   */
  fun silenceAllPeersAudioPlayout(isSilence: Boolean, userData : Any?, callback: PlanetKitRequestCallback?): Boolean

  /**
   * Returns the statistics information of the call.
   *
   * @return the statistics information of the call.
   */
  fun getStatistics(): PlanetKitStatistics ?

  /**
   * Returns whether statistics are enabled.
   *
   * @return true if statistics are enabled, false otherwise.
   */
  fun getEnableStatistics(): Boolean

  /**
   * get current audio route
   *
   * @return the current audio route
   */
  val audioRoute: AudioRoute

  /**
   * Returns whether speaker is enabled or not.
   *
   * @return true if speaker is enabled, false otherwise.
   */
  fun isSpeakerOn(): Boolean

  /**
   * set listener for audio route change event
   *
   * @param listener the callback to handle the audio route change event
   */
  fun setOnAudioRouteChangeListener(listener: OnAudioRouteChangeListener?)

  /**
   * Returns whether my video is paused or not.
   *
   * @return true if video is paused, false otherwise.
   */
  val isVideoPaused: Boolean

  /**
   * Returns current voice processor.
   * Audio data from local microphone is handled by this voice processor.
   *
   * @return current send voice processor
   */
  val sendVoiceProcessor: VoiceProcessor?

  /**
   * Returns current audio switch.
   *
   * @return current audio switch.
   */
  val audioSwitch: AudioSwitch?

  /**
   * Sets audio sink.
   *
   * @param sink audio sink.
   */
  fun setAudioSink(sink: AudioSink?)

  /**
   * Sets audio source.
   *
   * @param source audio source.
   */
  fun setAudioSource(source: AudioSource?)

  /**
   * Sets whether to use the speaker or not.
   *
   * @param isSpeakerOn the flag of whether use speaker or not
   */
  fun setSpeakerOn(isSpeakerOn: Boolean)

  /**
   * Returns whether current audio stream is muted.
   *
   * @return true if call is muted, false otherwise.
   */
  fun isMicMuted(): Boolean

  /**
   * Sets the microphone mute state.
   *
   * @param isMute the flag of whether mute microphone.
   * @param userData the optional user data associated with the request
   * @param callback the optional callback object to be notified of operation results
   *
   * @return the request result of microphone mute.
   */
  fun setMicMute(isMute: Boolean, userData : Any?, callback: PlanetKitRequestCallback?): Boolean

  /**
   * Returns whether peer audio is silenced or not.
   *
   * @return true if peer audio is silenced, false otherwise.
   *
   * @see PlanetKitSession.silencePeerAudio
   */
  fun isPeerAudioSilenced(): Boolean

  /**
   * Returns whether the hardware codec is enabled for sending video.
   *
   * @return true if the hardware codec is enabled for sending video, false otherwise.
   */
  fun isSendVideoHwCodecEnabled(): Boolean

  /**
   * Adds view for displaying video.
   * It is allowed to increase the number of views according to a UX requirements.
   *
   * @param videoView view for displaying video.
   */
  fun addMyVideoView(videoView: PlanetKitVideoView)

  /**
   * Removes view for displaying video.
   * To release resources of video views, call this method if a video is not displaying any more.
   *
   * @param videoView view for displaying video.
   */
  fun removeMyVideoView(videoView: PlanetKitVideoView)

  /**
   * Attaches video view for rendering my video.
   *
   * @param videoView view to render my video.
   */
  @ApiVersionRequired
  fun attachMyView(videoView: PlanetKitVideoView)

  /**
   * Detaches video view for displaying my video.
   *
   * @param videoView view to render my video.
   */
  @ApiVersionRequired
  fun detachMyView(videoView: PlanetKitVideoView)

  /**
   * Sets video source.
   * You can pass your own video data that will be sent to the opposite peers.
   *
   * @param videoSource source to send to peer.
   */
  fun setVideoSource(videoSource: VideoSource?)

  /**
   * Sets video source.
   * You can pass your own video data that will be sent to the opposite peers.
   *
   * @param videoSource source to send to peer.
   * @param flagSendVideoForDemandPeer flag of whether to send video for a demanding peer.
   *
   */
  @ApiVersionRequired
  fun setVideoSource(videoSource: VideoSource?, flagSendVideoForDemandPeer: Boolean)

  /**
   * Pauses my video call.
   * State of paused video call is notified to peer and can be checked by [PlanetKitVideoStatus] at received
   * [CallListener.onPeerVideoPaused][com.linecorp.planetkit.session.call.CallListener.onPeerVideoPaused].
   *
   * @param reason the reason of pause video.
   * @param userData the optional user data associated with the request
   * @param callback the optional callback object to be notified of operation results
   *
   * @return the result to pause my video call.
   */
  fun pauseMyVideo(reason: VideoPauseReason, userData: Any?, callback: PlanetKitRequestCallback?): Boolean

  /**
   * Resumes my video call.
   * Information of resumed video call is notified to peer and can be checked by [PlanetKitVideoStatus] at received
   * [CallListener.onPeerVideoResumed][com.linecorp.planetkit.session.call.CallListener.onPeerVideoResumed].
   *
   * @param userData the optional user data associated with the request
   * @param callback the optional callback object to be notified of operation results
   *
   * @return the result to resume my video call.
   */
  fun resumeMyVideo(userData: Any?, callback: PlanetKitRequestCallback?): Boolean

  /**
   * Returns my video call status.
   *
   * @return my video call status.
   */
  fun getMyVideoStatus(): PlanetKitVideoStatus

  /**
   * Disables my sent video on current call.
   *
   * @param userData the optional user data associated with the request
   * @param callback the optional callback object to be notified of operation results
   *
   * @return the result of disable video.
   */
  fun disableVideo(userData: Any?, callback: PlanetKitRequestCallback?): Boolean

  /**
   * Disables my sent video on current call.
   *
   * @param reason the reason of disable video
   * @param userData the optional user data associated with the request
   * @param callback the optional callback object to be notified of operation results
   *
   * @return the result of disable video.
   */
  fun disableVideo(reason: PlanetKitMediaDisableReason?, userData: Any?, callback: PlanetKitRequestCallback?): Boolean

  /**
   * Enables my sent video on current call.
   *
   * @param userData the optional user data associated with the request
   * @param callback the optional callback object to be notified of operation results
   *
   * @return the result of enable video.
   */
  fun enableVideo(userData: Any?, callback: PlanetKitRequestCallback?): Boolean

  /**
   * Sets the state of peer audio mute or not.
   *
   * @param isMute the flag of whether mute peer audio.
   *
   * @return the request result of peer microphone mute(or unmute).
   */
  fun requestPeerMute(isMute: Boolean): Boolean

  /**
   * Sets the state of peer audio mute or not.
   *
   * @param isMute the flag of whether mute peer audio.
   * @param userData the optional user data associated with the request
   * @param callback the optional callback object to be notified of operation results
   *
   * @return the request result of peer microphone mute(or unmute).
   */
  fun requestPeerMute(isMute: Boolean, userData: Any?, callback: PlanetKitRequestCallback?): Boolean

  /**
   * Sets peer audio silence.
   *
   * @param isSilence the flag of whether silence peer audio.
   * if isSilence is true, silence peer audio. Otherwise, recover.
   *
   * @return the request result of setting silence peer audio.
   *
   * @see PlanetKitSession.isPeerAudioSilenced
   */
  @ApiVersionRequired
  fun silencePeerAudio(isSilence: Boolean): Boolean

  /**
   * Sets peer audio silence.
   *
   * @param isSilence the flag of whether silence peer or not.
   * if isSilence is true, silence peer audio. Otherwise, recover.
   *
   * @param userData the optional user data associated with the request
   * @param callback the optional callback object to be notified of operation results
   *
   * @return the request result of setting silence peer audio.
   *
   * @see PlanetKitSession.isPeerAudioSilenced
   */
  @ApiVersionRequired
  fun silencePeerAudio(isSilence: Boolean, userData: Any?, callback: PlanetKitRequestCallback?): Boolean

  /**
   * Sets peer audio silence.
   *
   * @param isSilent the flag of whether silence peer audio.
   * if isSilent is true, silence peer audio. Otherwise, recover.
   *
   * @return the request result of setting silence peer audio.
   *
   * @see PlanetKitSession.isPeerAudioSilenced
   */
  @ApiVersionRequired
  fun silentPeerAudio(isSilent: Boolean): Boolean

  /**
   * Returns whether peer audio is silent or not.
   *
   * @return true if peer audio is silent, false otherwise.
   */
  fun isPeerAudioSilent(): Boolean

  /**
   * Sets listener to receive audio frames.
   *
   * @param audioListener
   */
  fun setOnReceiveAudioListener(audioListener: OnReceiveAudioListener?)

  /**
   * Sets listener to receive audio sent frames.
   *
   * @param audioListener
   */
  fun setOnSentAudioListener(audioListener: OnSentAudioListener?)

  /**
   * Set listener for notify no video source.
   */
  fun setOnNoVideoSourceListener(listener: OnNoVideoSourceListener?)

  /**
   * Starts AEC reference data.
   *
   * @param userData the optional user data associated with the request
   * @param callback the optional callback object to be notified of operation results
   *
   * @return the request result of starting AEC reference data.
   */
  fun startAECReferenceData(userData: Any?, callback: PlanetKitRequestCallback?): Boolean

  /**
   * Stops AEC reference data.
   *
   * @param userData the optional user data associated with the request
   * @param callback the optional callback object to be notified of operation results
   *
   * @return the request result of stopping AEC reference data.
   */
  fun stopAECReferenceData(userData: Any?, callback: PlanetKitRequestCallback?): Boolean

  /**
   * Sends short data to peer.
   *
   * @param type Type of data to be sent.
   * @param shortData Real data to be sent.
   * @param userData the optional user data associated with the request
   * @param callback the optional callback object to be notified of operation results
   *
   * @return the request result of send of short data.
   */
  fun sendShortData(type: String, shortData: ByteArray, userData: Any?, callback: PlanetKitRequestCallback?): Boolean

  /**
   * Sends short data to peer.
   *
   * @param type Type of data to be sent.
   * @param shortData Real data to be sent.
   *
   * @return the request result of send of short data.
   */
  fun sendShortData(type: String, shortData: ByteArray): Boolean

  /**
   * Set exclusively shared contents.
   * Peer receives this content by CallListener.onPeerExclusivelySharedContentsSet event.
   *
   * @param content data associated with exclusively shared contents.
   * @param userData the optional user data associated with the request
   * @param callback the optional callback object to be notified of operation results
   *
   * @return the request result of set exclusively shared contents
   */
  fun setExclusivelySharedContents(content: ByteArray, userData: Any? , callback: PlanetKitRequestCallback?): Boolean

  /**
   * Unset exclusively shared content.
   * Peer receives this content by CallListener.onPeerExclusivelySharedContentsUnset event.
   *
   * @param userData the optional user data associated with the request
   * @param callback the optional callback object to be notified of operation results
   *
   * @return the request result of unset exclusively shared contents
   */
  fun unsetExclusivelySharedContents(userData : Any? , callback: PlanetKitRequestCallback?): Boolean

  /**
   * Set shared content.
   * Peer receives this content by CallListener.onPeerSharedContentsSet event.
   *
   * @param content data associated with shared contents.
   * @param userData the optional user data associated with the request
   * @param callback the optional callback object to be notified of operation results
   *
   * @return the request result of set shared contents
   */
  fun setSharedContents(content: ByteArray, userData : Any? , callback: PlanetKitRequestCallback?): Boolean

  /**
   * Unset shared content.
   * Peer receives this content by CallListener.onPeerSharedContentsUnset event.
   *
   * @param userData the optional user data associated with the request
   * @param callback the optional callback object to be notified of operation results
   *
   * @return the request result of unset shared contents.
   */
  fun unsetSharedContents(userData: Any? , callback: PlanetKitRequestCallback?): Boolean

  /**
   * Get receive data session.
   *
   * @param streamId stream id to pass receive data session.
   *
   * @return the receive data session, or null if there is none for the stream id.
   */
  fun getReceiveDataSession(streamId: Int): ReceiveDataSession?

  /**
   * Make new receive data session.
   *
   * @param streamId stream id to pass receive data session.
   * @param listener data session listener to receive data and changed data session status.
   */
  fun makeReceiveDataSession(streamId: Int, listener: ReceiveDataSessionListener)

  /**
   * Unsupported Receive data session.
   *
   * @param streamId stream id to pass unsupported receive data session.
   */
  fun unsupportedReceiveDataSession(streamId: Int): Boolean

  /**
   * Get send data session.
   *
   * @param streamId stream id to pass send data session.
   *
   * @return the send data session, or null if there is none for the stream id.
   */
  fun getSendDataSession(streamId: Int): SendDataSession?

  /**
   * Make new send data session.
   *
   * @param streamId stream id to pass send data session.
   * @param type type of data session.
   * @param listener data session listener to changed data session status.
   */
  fun makeSendDataSession(streamId: Int, type: DataSessionType, listener: SendDataSessionListener)
}
