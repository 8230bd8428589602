package tracking

/** The address a tracked address-book click was about. */
data class AddressTrackingPayload(
    val address: String?,
    val lat: Double?,
    val lng: Double?,
    val addressId: String?,
    val addressName: String?,
    val addressMemo: String?,
)
