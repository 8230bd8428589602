/*
 * Receives status callbacks for the local participant from native code and republishes them as
 * internal events. Construction creates a native counterpart through the session factory and keeps
 * the returned handle as nativeInstance. Native code then calls the private @Keep methods. Each of
 * these turns a hold, mute, screen-share or video change into one InternalEvent sent through
 * PlanetKit.eventDispatcher.
 */
package com.linecorp.planetkit.internal.session.conference

import androidx.annotation.Keep
import com.linecorp.planetkit.HoldEvent
import com.linecorp.planetkit.InternalEvent
import com.linecorp.planetkit.InternalEventType
import com.linecorp.planetkit.Logger
import com.linecorp.planetkit.MuteEvent
import com.linecorp.planetkit.NativeHandle
import com.linecorp.planetkit.NativeInstanceHolder
import com.linecorp.planetkit.PlanetKit
import com.linecorp.planetkit.ScreenShareUpdate
import com.linecorp.planetkit.SessionFactory
import com.linecorp.planetkit.SessionFactoryHolder
import com.linecorp.planetkit.UnholdEvent
import com.linecorp.planetkit.UnmuteEvent
import com.linecorp.planetkit.VideoUpdate
import com.linecorp.planetkit.video.PlanetKitVideoStatus
import com.linecorp.planetkit.ScreenShareState

internal class InternalMyStatus(nMyStatus: Long) : NativeInstanceHolder {

  /**
   * This runs during construction. It throws unless SessionFactoryHolder.instance.getSessionFactory() is
   * non-null and is a SessionFactory.
   */
  override val nativeInstance: NativeHandle =
    (SessionFactoryHolder.instance.getSessionFactory()!! as SessionFactory).nativeFactory.let {
      // The arguments are this and nMyStatus, so native code gets a reference it can call back
      // into. This reference is handed over while the constructor is still running.
      it.create(InternalMyStatus::class.java, arrayOf(this, nMyStatus))
    }

  /**
   * Callback functions used by native. Must be annotated with @Keep.
   */
  @Keep
  @Suppress("unused")
  private fun onHold(hold: Boolean) {
    Logger.debug(this, "InternalMyStatus", "onHold $hold")
    // true maps to MY_STATUS_HOLD with a HoldEvent, and false maps to MY_STATUS_UN_HOLD with an
    // UnholdEvent. Each call dispatches exactly one event.
    PlanetKit.eventDispatcher.dispatchEvent(if (hold) InternalEvent(InternalEventType.MY_STATUS_HOLD, HoldEvent())
    else InternalEvent(InternalEventType.MY_STATUS_UN_HOLD, UnholdEvent()))
  }

  @Keep
  @Suppress("unused")
  private fun onMuted(mute: Boolean) {
    Logger.debug(this, "InternalMyStatus", "onMuted $mute")
    PlanetKit.eventDispatcher.dispatchEvent(
      if (mute) InternalEvent(InternalEventType.MY_STATUS_MUTE, MuteEvent())
      else InternalEvent(InternalEventType.MY_STATUS_UN_MUTE, UnmuteEvent())
    )
  }

  @Keep
  @Suppress("unused")
  private fun onScreenShareUpdated(code: Int, subgroupName: String) {
    // A code that matches no ScreenShareState entry falls back to DISABLED. The update is still
    // dispatched, with the given subgroupName.
    val state: ScreenShareState = ScreenShareState.values().firstOrNull { it.code == code }
      ?: ScreenShareState.DISABLED

    Logger.debug(this, "InternalMyStatus", "onScreenShareUpdated $state")
    PlanetKit.eventDispatcher.dispatchEvent(
      InternalEvent(
        InternalEventType.MY_STATUS_SCREEN_SHARE_STATE_UPDATED,
        ScreenShareUpdate(state, subgroupName)
      )
    )
  }

  @Keep
  @Suppress("unused")
  private fun onVideoUpdated(statusCode: Int, subStatusCode: Int, subgroupName: String) {
    // The status and sub-status codes go unchanged into PlanetKitVideoStatus. Unlike the other
    // callbacks, this one logs nothing.
    PlanetKit.eventDispatcher.dispatchEvent(
      InternalEvent(
        InternalEventType.MY_STATUS_VIDEO_UPDATED,
        VideoUpdate(PlanetKitVideoStatus(statusCode, subStatusCode), subgroupName)
      )
    )
  }
}
