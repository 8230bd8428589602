package com.linecorp.planetkit.session.call

import androidx.annotation.Keep
import com.linecorp.planetkit.Logger
import com.linecorp.planetkit.VideoPauseReason
import com.linecorp.planetkit.audio.PlanetKitAudioDescription
import com.linecorp.planetkit.session.PlanetKitMediaDisableReason
import com.linecorp.planetkit.session.PlanetKitShortData
import com.linecorp.planetkit.session.data.DataSessionType

/**
 *[PlanetKitCall] listener
 */
@Keep
interface CallListener {

  /**
   *
   * Triggers when local user started signaling to peer with call initialization data.
   *
   * @param call signaled call info
   */
  fun onWaitConnected(call: PlanetKitCall)

  /**
   *
   * Trigger when local user connected signaling with peer.
   *
   * @param call connected call
   * @param connectionInfo basic information of connected call.
   */
  fun onConnected(call: PlanetKitCall, connectionInfo: ConnectedParam)

  /**
   * Trigger when local user disconnected signaling or sfu channel to peer.
   *
   * @param call call that was disconnected
   * @param reason disconnected reason.
   */
  fun onDisconnected(call: PlanetKitCall, reason: DisconnectedParam)

  /**
   * Trigger when local user verify peer's information.
   *
   * @param call call that was verified
   * @param startMessage signaled another user's info.
   * @param isVerified whether the peer is verified
   * @see PlanetKitCallStartMessage
   */
  fun onVerified(call: PlanetKitCall, startMessage: PlanetKitCallStartMessage, isVerified: Boolean)

  /**
   * Trigger when peer request mute or unmute about audio.
   *
   * @param call current call
   * @param isMute true, if peer request mute, else unmute.
   * @see PlanetKitCall.isPeerAudioMuted
   */
  fun onMyMuteRequestedByPeer(call: PlanetKitCall, isMute: Boolean)

  /**
   * Trigger when peer mic muted.
   *
   * @param call current call
   */
  fun onPeerMicMuted(call: PlanetKitCall)

  /**
   * Trigger when peer mic un muted.
   *
   * @param call current call
   */
  fun onPeerMicUnMuted(call: PlanetKitCall)

  /**
   * Trigger when peer starts screen-share
   *
   * @param call current call
   */
  fun onPeerScreenShareStarted(call: PlanetKitCall)

  /**
   * Trigger when peer stops screen-share
   *
   * @param call current call
   * @param isByHold true, if peer stops screen-share by hold.
   * @param holdReason reason for peer stopping screen-share.
   */
  fun onPeerScreenShareStopped(call: PlanetKitCall, isByHold: Boolean, holdReason: Int)

  /**
   * Trigger when peer hold the mediaSession
   *
   * @param call current call
   * @param reason for peer hold the mediaSession.
   */
  fun onPeerOnHold(call: PlanetKitCall, reason: String)

  /**
   * Trigger when peer unhold the mediaSession
   *
   * @param call current call
   */
  fun onPeerUnHold(call: PlanetKitCall)

  /**
   * Trigger when local user stopped my screen share by recv hold from peer
   *
   * @param call current call
   */
  fun onMyScreenShareStoppedByHold(call: PlanetKitCall)

  /**
   * Trigger when the call preparation is finished.
   *
   * @param call current call
   */
  fun onPreparationFinished(call: PlanetKitCall)

  /**
   * Trigger when peer paused video call.
   *
   * @param call current call
   * @param reason reason to pause video
   */
  fun onPeerVideoPaused(call: PlanetKitCall, reason: VideoPauseReason) {
    // By default this only logs, so an implementer who ignores peer pauses need not override it.
    // The reason is a VideoPauseReason, unlike onVideoDisabledByPeer, which takes a
    // PlanetKitMediaDisableReason.
    Logger.info(this, "CallListener", "onPeerVideoPaused with reason $reason")
  }

  /**
   * Empty companion object. It declares no members, and the default methods around it still apply
   * to every implementer.
   */
  companion object

  /**
   * Trigger when peer resume video call after peer pause video call by peer
   *
   * @param call current call
   */
  fun onPeerVideoResumed(call: PlanetKitCall)

  /**
   * Trigger when peer disables my sent video
   *
   * @param call current call
   * @param reason the reason of disable video
   */
  fun onVideoDisabledByPeer(call: PlanetKitCall, reason: PlanetKitMediaDisableReason) {
    // By default this only logs. Nothing changes locally unless an implementer overrides it.
    Logger.info(this, "CallListener", "onVideoDisabledByPeer with reason $reason")
  }

  /**
   * Trigger when peer enables my sent video
   *
   * @param call current call
   */
  fun onVideoEnabledByPeer(call: PlanetKitCall)

  /**
   * Trigger when peer set the exclusively shared contents.
   *
   * @param call current call
   * @param data sent by a party
   * @param elapsedTime elapsed time between peer sent and local read
   */
  fun onPeerExclusivelySharedContentsSet(call: PlanetKitCall, data: ByteArray, elapsedTime: Long) {
    // A ByteArray in a string template prints its type and identity hash, not its bytes.
    // elapsedTime is logged as milliseconds, going by the message label.
    Logger.info(this, "CallListener", "onPeerExclusivelySharedContentsSet data $data elapsedTimeAfterSetMs $elapsedTime")
  }

  /**
   * Trigger when peer unset the exclusively shared contents.
   *
   * @param call current call
   */
  fun onPeerExclusivelySharedContentsUnset(call: PlanetKitCall)

  /**
   * Trigger when peer set the shared contents.
   *
   * @param call current call
   * @param data sent by a party
   * @param elapsedTime elapsed time between peer sent and local read
   */
  fun onPeerSharedContentsSet(call: PlanetKitCall, data: ByteArray, elapsedTime: Long) {
    // As with the exclusive variant, this logs the array reference rather than its contents.
    Logger.info(this, "CallListener", "onPeerSharedContentsSet data $data elapsedTimeAfterSetMs $elapsedTime")
  }

  /**
   * Trigger when peer unset the shared contents.
   *
   * @param call current call
   */
  fun onPeerSharedContentsUnset(call: PlanetKitCall)

  /**
   *
   * Triggers when my audio description is updated
   *
   * @param call current call
   */

  fun onMyAudioDescriptionUpdated(call: PlanetKitCall, description: PlanetKitAudioDescription)

  /**
   *
   * Triggers when peer audio description is updated
   *
   * @param call current call
   */

  fun onPeerAudioDescriptionUpdated(call: PlanetKitCall, description: PlanetKitAudioDescription)

  /**
   * Trigger when short data is received.
   *
   * @param call current call
   * @param shortData received short data.
   */
  fun onShortDataReceived(call: PlanetKitCall, shortData: PlanetKitShortData) {
    // shortData is logged through its own toString.
    Logger.info(this, "CallListener","onShortDataReceived:  shortData=$shortData")
  }

  /**
   * Trigger when data session is incoming.
   *
   * @param streamId stream id to pass data session.
   * @param type type of data session.
   */
  fun onDataSessionIncoming(call: PlanetKitCall, streamId: Int, type: DataSessionType) {
    // By default this only logs. streamId is the same kind of id that PlanetKitSession's data
    // session getters and make methods take.
    Logger.info(this, "CallListener","onDataSessionIncoming streamId: $streamId ,type $type")
  }
}
