/*
 * Lets the user review and edit an address's text in one of two input layouts before confirming
 * it. On view creation it wires the toolbar and button clicks and subscribes to the view model's
 * error, status, confirm and address streams. It then takes the editing address, or else the
 * current one, and turns it into a two-line or single-line editable form. It publishes that form
 * to the view model, whose observer fills the inputs. A confirmAddress event pops this destination
 * and a status event goes back through the activity.
 */
package com.elmedex.linemanshared.feature.addressbook.selection.map_edit.presentation

import addressmodel.EditableAddress
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.core.widget.doAfterTextChanged
import com.elmedex.base.presentation.event.Event
import com.elmedex.linemanshared.common.base.BaseActivity
import com.elmedex.linemanshared.common.base.BaseFragment
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.SupportMapFragment
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import com.elmedex.linemanshared.data.model.api.GeoAddress
import com.elmedex.linemanshared.databinding.FragmentAddressBookMapEditBinding
import mapedit.AddressBookMapEditViewModel
import com.elmedex.linemanshared.extensions.observeEvent
import com.elmedex.linemanshared.extensions.observe as observeSafe
import text.hasText
import org.koin.androidx.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class AddressBookMapEditFragment : BaseFragment() {
    private var mapFragment: SupportMapFragment? = null

    // Resolved against this fragment's own view model store.
    private val viewModel: AddressBookMapEditViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            AddressBookMapEditViewModel::class,
            viewModelStore,
            null,
            defaultViewModelCreationExtras,
            null,
            getKoinScope(),
            null,
        )
    }
    private lateinit var binding: FragmentAddressBookMapEditBinding

    /**
     * Computed once, on first read, so the fragment must be attached to a context at that moment;
     * it is true only when Play services report SUCCESS.
     */
    private val googleServicesAvailable by lazy {
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) == ConnectionResult.SUCCESS
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAddressBookMapEditBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setOnNavigationClickListener {
            requireActivity().onBackPressed()
        }
        binding.button.setOnClickListener{
            viewModel.onConfirmAddressMap()
        }

        bindViewModel(viewModel)
        viewModel.apply {
            // Errors show as a snackbar only when the host activity is a BaseActivity; otherwise
            // they are dropped.
            observeSafe(showError) {
                (activity as? BaseActivity)?.showSnackbarMessage(it)
            }
            // Both events leave the screen: status goes through the activity's back handling,
            // while confirmAddress pops this destination from the navigation stack.
            observeEvent(status) {
                requireActivity().onBackPressed()
            }
            observeEvent(confirmAddress){
                findNavController().popBackStack()
            }
            // Each new value of addressForEdit reaches showAddress, including the one assigned at
            // the end of this method.
            observeSafe(addressForEdit) { showAddress(it) }
        }

        // Falls back to the second source when no address is being edited.
        val address: GeoAddress? = if (viewModel.getEditingAddress.execute(Unit) != null) {
            viewModel.getEditingAddress.execute(Unit)
        } else {
            viewModel.getCurrentAddress.execute(Unit)
        }
        if (address != null) {
            // Text in address2, as hasText judges it, picks the two-field form, and null fields
            // become empty strings. For example, address1 "12 Main St" with address2 "Flat 3"
            // gives WithDetail, while an empty address2 gives Simple built from the combined
            // address field.
            val editableAddress = if (hasText(address.address2)) {
                EditableAddress.WithDetail(
                    address.latLng,
                    address.address1 ?: "",
                    address.address2 ?: "",
                    address.addressMemo ?: "",
                )
            } else {
                EditableAddress.Simple(
                    address.latLng,
                    address.address ?: "",
                    address.addressMemo ?: "",
                )
            }
            // Assigning the value drives showAddress through the observer above rather than by a
            // direct call.
            viewModel.addressForEdit.value = editableAddress
        }
    }

    fun resetSelection(){
        // Posts a fresh Event on each call, so repeated resets arrive as distinct values.
        viewModel.reset.value = Event(Unit)
    }

    /** The main line and detail, or the one line, in their fields; typing changes the address in place. */
    private fun showAddress(address: EditableAddress) {
        when (address) {
            is EditableAddress.WithDetail -> {
                // Child 0 is the two-field layout and child 1 the single field, so these indices
                // must match the order of the flipper's children in the layout.
                binding.flipper.displayedChild = 0
                binding.input.setText(address.address1)
                binding.detailInput.setText(address.address2)
                // The listeners write straight into the address object being shown, so the
                // instance held in addressForEdit carries the user's edits without a new value
                // being posted.
                binding.input.addOnTextChangedListener { address.address1 = it?.toString().orEmpty() }
                binding.detailInput.addOnTextChangedListener { address.address2 = it?.toString().orEmpty() }
            }
            is EditableAddress.Simple -> {
                binding.flipper.displayedChild = 1
                binding.fullAddressInput.setText(address.address)
                binding.fullAddressInput.doAfterTextChanged { address.address = it?.toString().orEmpty() }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
