/*
 * Stand-in for Google Maps SDK's MapView (not served): a plain view that writes the camera target
 * and each marker's title and position as lines of text instead of drawing map tiles.
 */
package com.google.android.gms.maps

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

open class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val map = GoogleMap(this)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textSize = 14f * resources.displayMetrics.scaledDensity
    }

    init {
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE4))
    }

    /** The map is handed over on the main thread once the view exists, as the SDK does, attached or not. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        android.os.Handler(android.os.Looper.getMainLooper()).post { callback.onMapReady(map) }
    }

    /** The holder's lifecycle, passed on as the SDK asks; the stand-in keeps no state to save or release. */
    fun onCreate(savedInstanceState: android.os.Bundle?) {}
    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onDestroy() {}
    fun onLowMemory() {}
    fun onSaveInstanceState(outState: android.os.Bundle) {}

    /** The lines this view shows: the camera target, then one line per marker. */
    fun describe(): List<String> =
        listOf("camera ${format(map.cameraPosition.target)} zoom ${map.cameraPosition.zoom}") +
            map.markers.map { "${it.title ?: "marker"} ${format(it.position)}" }

    private fun format(latLng: com.google.android.gms.maps.model.LatLng) =
        "%.5f, %.5f".format(latLng.latitude, latLng.longitude)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val lineHeight = paint.fontSpacing
        describe().forEachIndexed { index, line -> canvas.drawText(line, paddingLeft + 8f, paddingTop + lineHeight * (index + 1), paint) }
    }
}
