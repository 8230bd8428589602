package addressinput

import addressmodel.AddressModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elmedex.base.presentation.event.Event

/**
 * The address-name dialog: one name per address; the names can be applied once none is blank. The
 * result maps each address (its id, or its place in the list when it has none) to its name.
 */
class AddressInputViewModel : ViewModel() {
    val items = MutableLiveData<List<AddressModel>>()
    val enabled = MutableLiveData(false)

    /** Whether the names are being edited. */
    val mode = MutableLiveData(false)
    val result = MutableLiveData<Event<Map<String, String>>>()

    private val names = mutableMapOf<Int, String>()

    fun setFields(fields: List<AddressModel>) {
        names.clear()
        fields.forEachIndexed { index, address -> names[index] = address.addressName.orEmpty() }
        items.value = fields
        refreshEnabled()
    }

    fun edit() {
        if (mode.value != true) mode.value = true
    }

    fun onNameChanged(position: Int, name: String) {
        names[position] = name
        edit()
        refreshEnabled()
    }

    fun submit() {
        val addresses = items.value.orEmpty()
        mode.value = false
        result.value = Event(addresses.withIndex().associate { (index, address) -> (address.id ?: index.toString()) to names[index].orEmpty().trim() })
    }

    private fun refreshEnabled() {
        enabled.value = names.isNotEmpty() && names.values.none { it.isBlank() }
    }
}
