/*
 * Carries a video request's result; by default it reports failure with no error or user data.
 */
package com.linecorp.planetkit.video

import androidx.annotation.Keep
import com.linecorp.planetkit.PlanetKitRequestError

@Keep
data class PlanetKitVideoResponseParam(
  val isSuccessful: Boolean = false,
  val error: PlanetKitRequestError? = null,
  val userdata: Any? = null
)
