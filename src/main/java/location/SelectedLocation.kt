package location

import com.google.android.gms.maps.model.LatLng

/** A place the user picked, as the screens that wait for it read it from the event bus. */
open class SelectedLocation {
    var placeId: String? = null
    var fullAddress: String? = null
    var title: String? = null
    var latLng: LatLng? = null
    var region: String? = null
    var addressId: String? = null
    var name: String? = null
}

/** Posted on the event bus when a place is picked from the address book. */
class SelectedLocationEvent : SelectedLocation()
