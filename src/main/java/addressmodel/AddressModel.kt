/*
 * Parcelable, so a saved address can travel in an Intent or Bundle between the address screens.
 * Every field may be null.
 */
package addressmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A saved address as the address screens edit it. */
@Parcelize
data class AddressModel(
    val id: String?,
    val placeId: String?,
    val addressName: String?,
    val addressValue: String?,
    val location: AddressCoordinates?,
    val name: String?,
    val phone: String?,
    val addressMemo: String?,
    val region: String?,
    val label: String?,
) : Parcelable {
    /**
     * Also Parcelable, so the whole model parcels together with its location. Either coordinate
     * may be null.
     */
    @Parcelize
    data class AddressCoordinates(val lat: Double?, val lng: Double?) : Parcelable
}
