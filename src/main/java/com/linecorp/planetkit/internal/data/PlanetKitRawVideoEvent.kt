/*
 * An event that carries a raw video frame's buffer and metadata with an optional user key, and
 * records its creation time.
 */
package com.linecorp.planetkit.internal.data

import android.os.SystemClock
import androidx.annotation.Keep
import com.linecorp.planetkit.PlanetKitEvent
import com.linecorp.planetkit.video.VideoSource
import java.nio.ByteBuffer

@Keep
data class PlanetKitRawVideoEvent(
    private val nByteBuffer: ByteBuffer,
    private val nSize: Int,
    private val nWidth: Int,
    private val nHeight: Int,
    private val nFormat: Int,
    private val nRotation: Int,
    private val nIsMirrored: Boolean,
    val userKey: String?
) : PlanetKitEvent() {

    /**
     * The elapsed-realtime clock counts from boot, including deep sleep, so wall-clock changes do
     * not shift this timestamp.
     */
    private val currentTimeInNanos: Long = SystemClock.elapsedRealtimeNanos()

    val videoFrame: VideoSource.VideoFrame = object : VideoSource.VideoFrame {}
}
