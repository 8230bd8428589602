/*
 * Declares the native entry points for the local status object. nCreate takes an InternalMyStatus
 * and a Long and returns a Long instance value. Every other function takes an instance value to
 * read a field, to register or unregister a request callback, or to destroy it.
 */
package com.linecorp.planetkit.internal.jni

import com.linecorp.planetkit.PlanetKitInternalRequestCallback
import com.linecorp.planetkit.internal.session.conference.InternalMyStatus
import com.linecorp.planetkit.video.PlanetKitVideoStatus

internal object MyStatusJNI {
  // MyStatus
  external fun nCreate(jStatus: InternalMyStatus, nMyStatus: Long): Long
  external fun nDestroy(nInstance: Long)
  /**
   * The name and subgroup getters return String?, so callers must handle a null coming from
   * native.
   */
  external fun nGetMyDisplayName(nInstance: Long): String?
  external fun nGetMyEquipmentType(nInstance: Long): Int
  /**
   * Equipment type and screen-share state come back as raw Int codes rather than enums.
   */
  external fun nGetScreenShareState(nInstance: Long): Int
  external fun nGetScreenShareSubgroupName(nInstance: Long): String?
  external fun nIsMyAudioMuted(nInstance: Long): Boolean
  external fun nIsOnHold(nInstance: Long): Boolean
  external fun nGetMyVideoStatus(instance: Long): PlanetKitVideoStatus?
  external fun nGetMyVideoSubgroupName(instance: Long): String?
  external fun nRegisterMyStatus(
    nInstance: Long,
    nCallback: PlanetKitInternalRequestCallback?
  ): Boolean

  /**
   * Registration and unregistration report success only as a Boolean, and the callback given to
   * registration may be null.
   */
  external fun nUnregisterMyStatus(nInstance: Long): Boolean
}
