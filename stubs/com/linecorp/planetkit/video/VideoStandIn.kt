// Stands in for the PlanetKit calls SDK's video classes (package com.linecorp.planetkit.video),
// which are not served: the video source base with its states, the video status and listeners,
// with only the members the SDK files of the project call.
package com.linecorp.planetkit.video

import com.linecorp.planetkit.VideoResolution

abstract class VideoSource {
    enum class State { IDLED, STARTED, STOPPED, RELEASED }
    var state = State.IDLED
    abstract fun release()
    abstract fun stop()
    fun stopByError() {
        stop()
        state = State.STOPPED
    }
    interface VideoFrame
    companion object { val defaultResolution = VideoResolution.VGA }
}

data class PlanetKitVideoStatus(val statusCode: Int, val subStatusCode: Int)
class ScreenCapturer
fun interface OnReceiveVideoListener { fun onReceiveVideo(frame: VideoSource.VideoFrame) }
fun interface OnNoVideoSourceListener { fun onNoVideoSource() }
