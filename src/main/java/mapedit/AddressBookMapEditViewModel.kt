package mapedit

import addressmodel.EditableAddress
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elmedex.base.presentation.event.Event
import com.elmedex.linemanshared.data.model.api.GeoAddress
import com.elmedex.linemanshared.feature.addressbook.data.AddressBookMapDao
import com.linecorp.linemanth.R

/**
 * The address map's edit step: the pin's place (or the edit made before) to be edited; confirm
 * keeps the edit in AddressBookMapDao, where the map shows and hands it on.
 */
class AddressBookMapEditViewModel(private val context: Context, private val dao: AddressBookMapDao) : ViewModel() {

    /** Reads one of the map's stored places. */
    class GetAddress(private val read: () -> GeoAddress?) {
        fun execute(params: Unit): GeoAddress? = read()
    }

    val getEditingAddress = GetAddress { dao.editGeoAddress }
    val getCurrentAddress = GetAddress { dao.currentGeoAddress }

    /** The address as the user edits it (its texts change in place as they type). */
    val addressForEdit = MutableLiveData<EditableAddress>()

    private val error = MutableLiveData<String>()
    val showError: LiveData<String> = error

    /** Nothing left to edit: the step closes. */
    val status = MutableLiveData<Event<Unit>>()

    /** The edit was kept. */
    val confirmAddress = MutableLiveData<Event<GeoAddress>>()

    /** Set when the step is to start over (resetSelection). */
    val reset = MutableLiveData<Event<Unit>>()

    fun onConfirmAddressMap() {
        val edited = addressForEdit.value ?: return run { status.value = Event(Unit) }
        val base = dao.currentGeoAddress
        val geoAddress = when (edited) {
            is EditableAddress.WithDetail -> GeoAddress(
                edited.latLng.latitude, edited.latLng.longitude, listOf(edited.address1, edited.address2).filter { it.isNotBlank() }.joinToString(" "),
                edited.addressMemo.ifBlank { null }, base?.placeId, base?.region, edited.address1, edited.address2,
            )
            is EditableAddress.Simple -> GeoAddress(
                edited.latLng.latitude, edited.latLng.longitude, edited.address, edited.addressMemo.ifBlank { null }, base?.placeId, base?.region,
            )
        }
        if (geoAddress.address.isNullOrBlank()) {
            error.value = context.getString(R.string.address_map_edit_address_required)
            return
        }
        dao.editGeoAddress = geoAddress
        confirmAddress.value = Event(geoAddress)
    }
}
