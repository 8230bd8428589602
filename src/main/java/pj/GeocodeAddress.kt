package pj

import com.google.android.gms.maps.model.LatLng

/** The address found at a map position, with its parts. */
data class GeocodeAddress(
    val latLng: LatLng,
    val address: String?,
    val subDistrict: String?,
    val district: String?,
    val province: String?,
    val postalCode: String?,
)
