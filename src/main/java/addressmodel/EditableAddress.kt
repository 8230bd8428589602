package addressmodel

import com.google.android.gms.maps.model.LatLng

/**
 * A picked map address as the edit step shows it: split into main line and detail when the place
 * came with both, else one line. The texts are changed in place as the user types.
 */
sealed class EditableAddress(val latLng: LatLng, var addressMemo: String) {

    class WithDetail(latLng: LatLng, var address1: String, var address2: String, addressMemo: String) : EditableAddress(latLng, addressMemo)

    class Simple(latLng: LatLng, var address: String, addressMemo: String) : EditableAddress(latLng, addressMemo)
}
