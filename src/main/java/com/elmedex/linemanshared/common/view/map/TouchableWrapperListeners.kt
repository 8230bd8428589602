package com.elmedex.linemanshared.common.view.map

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import kotlin.math.ln

private const val ZOOM_DURATION_MS = 200

/** Turns a pinch on the wrapper into map zoom steps (log2 of the scale), at most one per frame. */
class ScaleListener(private val wrapper: TouchableWrapperView) :
    ScaleGestureDetector.SimpleOnScaleGestureListener() {

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val zoomBy = (ln(detector.scaleFactor.toDouble()) / ln(2.0)).toFloat()
        wrapper.pendingZoom = if (wrapper.pendingZoom == -1f) zoomBy else wrapper.pendingZoom + zoomBy
        if (detector.eventTime - wrapper.lastEventTime >= 16) {
            wrapper.mapListener?.onAnimateZoomBy(wrapper.pendingZoom, ZOOM_DURATION_MS)
            wrapper.lastEventTime = detector.eventTime
            wrapper.pendingZoom = -1f
        }
        return true
    }
}

/** A double tap on the wrapper zooms the map in by one step. */
class GestureListener(private val wrapper: TouchableWrapperView) :
    GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        wrapper.mapListener?.onAnimateZoomIn(ZOOM_DURATION_MS)
        return true
    }
}
