/*
 * Supplies camera frames by opening a camera through a shared static device manager and a preview
 * manager, whose frame callbacks and state events come back to this source through adapter
 * objects. The nested configurator sets preview size, frame rate and focus on each device's
 * parameters. On the main looper, retry messages reopen the camera while the source is started and
 * nothing has opened, up to four times, then stop it with an error. Both stop and release hand the
 * current device to a background executor for closing.
 */
package com.linecorp.planetkit.video

import android.hardware.Camera
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import androidx.annotation.Keep
import com.linecorp.planetkit.CameraStateListener
import com.linecorp.planetkit.CameraType
import com.linecorp.planetkit.PreviewCallbackAdapter
import com.linecorp.planetkit.CameraCloseTask
import com.linecorp.planetkit.CameraDevice
import com.linecorp.planetkit.CameraDeviceManager
import com.linecorp.planetkit.CameraDevicePreviewManager
import com.linecorp.planetkit.Logger
import com.linecorp.planetkit.PreviewParameterConfigurator
import com.linecorp.planetkit.VideoResolution
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

internal class DefaultCameraVideoSource : VideoSource() {

    /**
     * Counts reopen attempts across retry messages; checked against MAX_RETRY_COUNT.
     */
    private val retryCount = AtomicInteger(0)
    /**
     * Set once openCamera finds a device and cleared by release; the retry handler reads it to
     * decide whether another attempt is needed.
     */
    private val cameraOpened = AtomicBoolean(false)

    private var retryHandler: RetryHandler? = null

    private val cameraType: CameraType
    private val previewManager: CameraDevicePreviewManager
    private var previewWidth = 0
    private var previewHeight = 0
    private var previewSize: Camera.Size? = null

    private var paused = false

    init {
        // The front camera is preferred and the back one is used only if the front is unavailable;
        // with neither, the type stays FRONT and only a warning is logged.
        var cameraType = CameraType.FRONT
        if (!cameraType.isAvailable) {
            if (CameraType.BACK.isAvailable) {
                cameraType = CameraType.BACK
            } else {
                Logger.warn(this, TAG, "Not found available camera!")
            }
        }

        this.cameraType = cameraType
        previewManager = CameraDevicePreviewManager(
            PreviewParameterConfig()
        )
        previewManager.setCallback(PreviewCallbackAdapter(this))
        val listener = CameraStateListener(this)
        previewManager.listener = listener
        // Listener events go to the constructing thread's looper, or to the main looper when that
        // thread has none.
        previewManager.listenerHandler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
        Logger.warn(
            previewManager,
            "CameraDevicePreviewManager",
            "setCameraListener listener=($listener), handler=(null), listenerHandler=(${previewManager.listenerHandler})"
        )

        // Retries run on the main thread regardless of which thread built the source.
        retryHandler = RetryHandler(Looper.getMainLooper())
        Logger.info(this, TAG, "init type: $cameraType, flag: 0")
    }

    /**
     * The device is detached under both locks, taken in the same order as in stop, then closed on
     * the shared executor, so the caller does not wait for the camera to close.
     */
    override fun release() {
        // close the currently opened camera device
        synchronized(previewManager) {
            synchronized(previewManager.lock) {
                val device = previewManager.currentDevice
                previewManager.currentDevice = null
                if (device != null) {
                    CameraDevicePreviewManager.executor.execute(CameraCloseTask(previewManager, device))
                }
            }
        }
        cameraOpened.set(false)
    }

    override fun stop() {
        // Pending retries are dropped and the handler reference cleared, so a retry already
        // running that reposts through retryHandler?. schedules nothing more.
        if (retryHandler != null) {
            retryHandler!!.removeMessages(MESSAGE_ID_RETRY)
        }
        retryHandler = null
        // close the currently opened camera device
        synchronized(previewManager) {
            synchronized(previewManager.lock) {
                val device = previewManager.currentDevice
                previewManager.currentDevice = null
                if (device != null) {
                    CameraDevicePreviewManager.executor.execute(CameraCloseTask(previewManager, device))
                }
            }
        }
    }

    private fun openCamera(cameraType: CameraType) {
        // The device manager is static and shared by all sources, so its creation and renewal are
        // serialised on the class object. Example: if it was created at uptime 0, a call at 600001
        // ms exceeds 10 * 60 * 1000 and builds a new manager.
        synchronized(DefaultCameraVideoSource::class.java) {
            val now = SystemClock.uptimeMillis()
            if (cameraDeviceManager == null) {
                cameraDeviceManager = CameraDeviceManager()
                managerCreatedTime = now
            } else {
                // recreate the device manager once it is older than 10 minutes
                if (managerCreatedTime + 10 * 60 * 1000 < now) {
                    cameraDeviceManager = CameraDeviceManager()
                    managerCreatedTime = now
                }
            }
        }
        // Only the first device of the chosen type is opened. With no entry or an empty list,
        // nothing opens and cameraOpened stays false, leaving the retry handler to try again.
        val devices: List<CameraDevice> =
            cameraDeviceManager!!.cameraDevices[cameraType.deviceType] ?: Collections.emptyList()
        if (devices.size > 0) {
            previewManager.open(devices[0])
            cameraOpened.set(true)
        }
    }

    @Keep
    interface StateListener {
        fun onStart(source: DefaultCameraVideoSource?)
        fun onStop(source: DefaultCameraVideoSource?)
        fun onError(source: DefaultCameraVideoSource?, errorCode: Int)

        companion object {
            const val ERROR_CODE_EVICT = 1
            const val ERROR_CODE_OPEN_FAIL = 2
        }
    }

    /**
     * Called by the preview manager with a device's parameters; size, fps and focus are recomputed
     * from scratch each time, so results from an earlier device never carry over.
     */
    private class PreviewParameterConfig : PreviewParameterConfigurator {

        private val flags = 0
        private var previewWidth = 0
        private var previewHeight = 0
        private var minFps = -1
        private var maxFps = -1
        private val targetFps = 30
        private var focusMode: String? = null
        override fun configure(device: CameraDevice, parameters: Camera.Parameters) {
            previewWidth = -1
            previewHeight = -1
            minFps = -1
            maxFps = -1
            focusMode = null

            // preferred preview size by resolution ordinal
            val width = when (preferredResolution.ordinal) {
                2 -> 176
                3 -> 320
                4 -> 640
                5 -> 1280
                else -> 0
            }

            val height = when (preferredResolution.ordinal) {
                2 -> 144
                3 -> 240
                4 -> 480
                5 -> 960
                else -> 0
            }

            Logger.debug(
                this,
                TAG,
                "Preferred Camera Resolution ${width} x ${height}"
            )

            previewWidth = -1
            previewHeight = -1

            val supported = parameters.supportedPreviewSizes
            if (supported != null && supported.size > 0) {
                val sizes = ArrayList<Camera.Size>(supported.size)
                // Only sizes within the cap are checked against the presets.
                sizes.addAll(supported.filter { it.width <= width && it.height <= height })

                // First try to use preset sizes
                var index = -1
                // Presets are tried in array order, and the first one present among the capped
                // sizes wins, so earlier presets take priority.
                for (i in PRESETS.indices) {
                    val preset = PRESETS[i]
                    val w = preset[0]
                    val h = preset[1]
                    for (s in sizes) {
                        if (s.width == w && s.height == h) {
                            index = i
                            break
                        }
                    }
                    if (index >= 0) break
                }

                // Try to find a match with the given width and height
                if (index >= 0) {
                    val preset = PRESETS[index]
                    previewWidth = preset[0]
                    previewHeight = preset[1]
                } else {
                    // This fallback scans all supported sizes, not only the capped ones.
                    var minDelta = Int.MAX_VALUE
                    var matched: Camera.Size? = null

                    for (s in supported) {
                        val w = s.width
                        val h = s.height

                        // ignore if size not aligned with MB
                        if (w and 15 != 0 || h and 15 != 0) {
                            continue
                        }

                        // pick the size closest in area
                        val delta = Math.abs(w * h - width * height)
                        if (delta < minDelta) {
                            minDelta = delta
                            matched = s
                        }
                    }

                    if (matched != null) {
                        previewWidth = matched.width
                        previewHeight = matched.height
                    }
                }
            }

            // Strict pass first; chooseFpsRange falls back to a loose pass by itself.
            chooseFpsRange(parameters, true)

            focusMode = null
            val modes = parameters.supportedFocusModes
            // Continuous video focus is preferred, then continuous picture; otherwise the device's
            // focus mode is left unchanged.
            if (modes != null) {
                if (modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
                } else if (modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                }
            }
            Logger.info(this, TAG, toString())
            parameters.setPreviewSize(previewWidth, previewHeight)
            // A maxFps of -1 means no rate was found, so frame rate is left alone. A minFps of -1
            // comes from the single-rate frame list, so only one rate is set.
            if (maxFps != -1) {
                if (minFps == -1) {
                    parameters.setPreviewFrameRate(maxFps)
                } else {
                    parameters.setPreviewFpsRange(minFps, maxFps)
                }
            }


            if (!TextUtils.isEmpty(focusMode)) {
                parameters.focusMode = focusMode
            }
        }

        /**
         * Fps ranges from the camera API are scaled by 1000, so the target is too. Example: in
         * strict mode, ranges [15000,30000] and [30000,60000] skip the second (60000 > 30000) and
         * pick 15000..30000. Reversed pairs are swapped before comparing.
         */
        private fun chooseFpsRange(parameters: Camera.Parameters, strict: Boolean) {
            val ranges: List<IntArray>? = parameters.supportedPreviewFpsRange
            var targetFps = targetFps
            if (ranges != null && ranges.size > 0) {
                minFps = -1
                maxFps = -1
                targetFps *= 1000
                for (range in ranges) {
                    var min = range[0]
                    var max = range[1]
                    if (min > max) {
                        val t = min
                        min = max
                        max = t
                    }
                    if (strict && max > targetFps) continue  // skip if upper bound is higher
                    // Only a strictly higher max replaces the choice, so among ranges with equal
                    // max the first listed keeps its min.
                    if (maxFps < max) {                   // if there's higher fps
                        maxFps = max
                        minFps = min
                    }
                }
            } else {
                // This list holds whole frame rates compared with the unscaled target of 30; only
                // maxFps is set here, so minFps stays -1.
                val frames = parameters.supportedPreviewFrameRates
                minFps = -1
                maxFps = -1
                for (frame in frames) {
                    if (strict && frame > targetFps) {
                        continue
                    }
                    maxFps = Math.max(maxFps, frame)
                }
            }
            // If strict mode found nothing, a non-strict pass takes the highest rate; the
            // recursion goes one level deep, since the non-strict call cannot recurse again.
            if (strict && maxFps == -1) {
                chooseFpsRange(parameters, false)
            }
        }

        override fun toString(): String {
            return "Configuration{" +
                    "flag=" + Integer.toHexString(flags) +
                    ", previewWidth=" + previewWidth +
                    ", previewHeight=" + previewHeight +
                    ", minFps=" + minFps +
                    ", maxFps=" + maxFps +
                    ", focusMode='" + focusMode + '\'' +
                    '}'
        }

        companion object {
            /**
             * Width and height pairs, tried in order by configure.
             */
            private val PRESETS =
                arrayOf(intArrayOf(0x500, 0x02D0), intArrayOf(0x0280, 0x01E0), intArrayOf(0x0140, 0x00F0))
        }
    }

    internal inner class RetryHandler(
        looper: Looper
    ) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            try {
                if (msg.what == MESSAGE_ID_RETRY) {
                    synchronized(this) {
                        // Nothing happens unless the source is still started and no camera has
                        // opened; once a camera opens, no new message is posted and the chain
                        // ends.
                        if (this@DefaultCameraVideoSource.state == State.STARTED) {
                            if (!cameraOpened.get()) {
                                val retryCount = retryCount.incrementAndGet()
                                // Checks 1 to 4 each reopen, reset the preview and post another
                                // check one interval later; the fifth failed check stops the
                                // source with an error.
                                if (retryCount <= MAX_RETRY_COUNT) {
                                    Logger.debug(
                                        this,
                                        TAG,
                                        "Camera is not opened after " + RETRY_INTERVAL_MILL_SECONDS + " ms, retry open camera."
                                    )
                                    openCamera(cameraType)
                                    previewManager.reset()
                                    retryHandler?.sendEmptyMessageDelayed(
                                        MESSAGE_ID_RETRY,
                                        RETRY_INTERVAL_MILL_SECONDS
                                    )
                                } else {
                                    Logger.debug(
                                        this,
                                        TAG,
                                        "Camera is not opened after $MAX_RETRY_COUNT retries, stopping this camera."
                                    )
                                    stopByError()
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception during a retry, including from openCamera, stops the source with
                // an error instead of scheduling another attempt.
                Logger.warn(this, TAG, "Retry open camera failed: $e")
                stopByError()
            }
        }
    }

    companion object {
        private var managerCreatedTime: Long = 0

        private var cameraDeviceManager: CameraDeviceManager? = null
        private const val TAG = "DefaultCameraVideoSource"
        private const val MAX_RETRY_COUNT = 4
        private const val RETRY_INTERVAL_MILL_SECONDS = 1000.toLong()
        private const val MESSAGE_ID_RETRY = 0
        /**
         * Thumbnail and QVGA defaults are raised to VGA, and others pass through; this is
         * evaluated once, when the companion initialises.
         */
        private val preferredResolution: VideoResolution = run {
            val resolution = VideoSource.defaultResolution
            if (resolution == VideoResolution.THUMBNAIL || resolution == VideoResolution.QVGA) {
                VideoResolution.VGA
            } else resolution
        }

        var instance: DefaultCameraVideoSource? = null
        val lock = Any()

    }
}
