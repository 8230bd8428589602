package com.linecorp.planetkit.session

import androidx.annotation.Keep

/**
 * nRepresentation is the native code. The codes are not contiguous (0 to 3, then 201 and 202), so
 * never derive them from ordinal.
 */
@Keep
enum class PlanetKitMediaDisableReason(internal val nRepresentation: Int) {
  /**
   *  video is disabled due to undefined
   */
  UNDEFINED(0),

  /**
   *  video is disabled due by user
   */
  USER(1),

  /**
   *  video is disabled due by decline
   */
  DECLINE(2),

  /**
   *  video is disabled due by not supported
   */
  NOT_SUPPORT(3),

  /**
   *  video is disabled due by no media source
   */
  NO_MEDIA_SRC(201),

  /**
   *  video is disabled due by no received peer media source
   */
  NO_RECV_MEDIA(202);

  internal companion object

}
