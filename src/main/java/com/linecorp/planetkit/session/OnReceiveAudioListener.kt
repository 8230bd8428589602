package com.linecorp.planetkit.session

import androidx.annotation.Keep
import com.linecorp.planetkit.audio.AudioFrame

/**
 * Callback interface that can be implemented by the user to obtain the received audio data.
 */
@Keep
@Suppress("unused")
fun interface OnReceiveAudioListener {
  /**
   * @param frame an object including information related to a receive audio stream.
   *
   */
  fun onReceiveAudio(frame: AudioFrame)
}
