package trackingmap

import androidx.lifecycle.ViewModel

/** The tracking map's camera and marker size, kept by the host activity so a recreated map starts where the old one was. */
class OrderTrackingMapViewModel : ViewModel() {
    var tempLocation: Triple<Double, Double, Float>? = null
    var tempMarkerSize: Int? = null
}
