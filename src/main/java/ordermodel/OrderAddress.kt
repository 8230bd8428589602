package ordermodel

/** Where an order went: the place, its address parts, who receives it and the note for the rider. */
class OrderAddress(
    val latLng: LatLng? = null,
    val title: String? = null,
    val address: String? = null,
    val district: String? = null,
    val subdistrict: String? = null,
    val province: String? = null,
    val postalCode: String? = null,
    val contactName: String? = null,
    val contactPhone: String? = null,
    val note: String? = null,
) {
    class LatLng(val lat: Double?, val lng: Double?)
}
