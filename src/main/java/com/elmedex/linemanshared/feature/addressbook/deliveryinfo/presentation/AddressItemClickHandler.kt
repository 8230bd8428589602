package com.elmedex.linemanshared.feature.addressbook.deliveryinfo.presentation

import addressinput.AddressInputViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Hands the address rows' taps and typed names to the dialog's view model. */
class AddressItemClickHandler(private val fragment: AddressInputDialogFragment) {
    private val viewModel: AddressInputViewModel by fragment.viewModel()

    /** A tapped address starts the editing of the names. */
    fun onClick(position: Int) {
        if (position >= 0) viewModel.edit()
    }

    fun onNameChanged(position: Int, name: String) {
        if (position >= 0) viewModel.onNameChanged(position, name)
    }
}
