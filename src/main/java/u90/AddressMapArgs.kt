/*
 * Turns a Bundle of extras into the address map's typed arguments, reading each key into the
 * property at the same place in the constructor.
 */
package u90

import android.os.Bundle
import androidx.navigation.NavArgs

/** The address map's arguments: the extras AddressBookMapActivity.IntentFactory writes (see navgraph_address_book_map). */
class AddressMapArgs(
    val serviceName: String?,
    val latitudeText: String?,
    val longitudeText: String?,
    val tripRefId: String?,
    val deliveryModeValue: String?,
    val formatAddress: String?,
    val isFetchRealLocationNeeded: Boolean,
    val addressMemo: String?,
    val addressMapId: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = AddressMapArgs(
            bundle.getString("service"),
            bundle.getString("lat"),
            bundle.getString("lng"),
            bundle.getString("trip_ref_id"),
            bundle.getString("extra_geo_code_service"),
            bundle.getString("format_address"),
            bundle.getBoolean("is_fetch_real_location_needed"),
            bundle.getString("address_memo"),
            bundle.getString("address_map_id") ?: "address_map",
        )
    }
}
