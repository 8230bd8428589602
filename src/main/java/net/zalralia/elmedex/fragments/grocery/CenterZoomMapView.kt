package net.zalralia.elmedex.fragments.grocery

import android.content.Context
import android.util.AttributeSet
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView

/** The grocery map's view; it keeps the map it was handed once ready. */
class CenterZoomMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MapView(context, attrs) {
    var googleMap: GoogleMap? = null
}
