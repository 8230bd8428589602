package com.linecorp.planetkit.session

import androidx.annotation.Keep
import com.linecorp.planetkit.audio.AudioFrame

/**
 * Callback interface that can be implemented by the user to obtain the sent audio data.
 */
@Keep
@Suppress("unused")
fun interface OnSentAudioListener {
  /**
   * @param frame an object including information related to a send stream.
   */
  fun onSentAudio(frame: AudioFrame)
}
