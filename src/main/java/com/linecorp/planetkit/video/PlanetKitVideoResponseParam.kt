package com.linecorp.planetkit.video

import androidx.annotation.Keep
import com.linecorp.planetkit.b_2

@Keep
data class PlanetKitVideoResponseParam(
  val isSuccessful: Boolean = false,
  val error: b_2? = null,
  val userdata: Any? = null
)
