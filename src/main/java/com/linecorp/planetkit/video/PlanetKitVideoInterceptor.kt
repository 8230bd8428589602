package com.linecorp.planetkit.video

import androidx.annotation.Keep

/**
 * PlanetKit's Video Interceptor abstract class
 *
 * This can be called to modify the image (data) in the camera frame
 *
 */
@Keep
abstract  class PlanetKitVideoInterceptor {

    /**
     * PlanetKit's Video Interceptor frameProcessed callback
     */
    @Keep
    interface OnFrameProcessedListener {
        /**
         * Called when frame processing is completed.
         *
         * @param frame The processed frame data in VideoFrame.
         */
        fun onFrameProcessed(frame: VideoSource.VideoFrame)
    }

    /**
     * Nullable, so the interceptor may run with no listener attached. Processed frames are
     * reported through it.
     */
    var onFrameProcessedListener: OnFrameProcessedListener? = null

    /**
     * Called when access to the image data of one frame in the camera frame is required.
     *
     * Implementing classes must override this method to provide their own implementation.
     *
     * @param data The VideoFrame of original frame data.
     */
    abstract fun onFrameIntercept(data: VideoSource.VideoFrame): VideoSource.VideoFrame?
}
