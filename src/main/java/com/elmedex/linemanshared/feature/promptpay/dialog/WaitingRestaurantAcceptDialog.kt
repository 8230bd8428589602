/*
 * Shows a dialog whose title, description and single primary button come from a parcelable UiModel
 * stored in the fragment arguments, and reports events back to the parent fragment manager under
 * one result key. It sends one result when its view is created and another when the primary button
 * is clicked. Both results carry the request code from the arguments and have resultExtras merged
 * in, so the parent can tell which dialog instance and which event sent each one.
 */
package com.elmedex.linemanshared.feature.promptpay.dialog

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View

import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf

import com.linecorp.linemanth.android.coreui.v3.component.dialog.ElmeDexDialogState
import com.linecorp.linemanth.android.coreui.v3.component.dialog.ElmeDexDialog

class WaitingRestaurantAcceptDialog : ElmeDexDialog() {
    /**
     * The parcel format is positional: writeToParcel writes title, description, then
     * primaryButtonText, and createFromParcel reads them back in that same order, so both must
     * change together.
     */
    data class UiModel(
        val title: String,
        val description: String,
        val primaryButtonText: String
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            out.writeString(description)
            out.writeString(primaryButtonText)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<UiModel> {
                override fun createFromParcel(parcelIn: Parcel): UiModel {
                    return UiModel(parcelIn.readString()!!, parcelIn.readString()!!, parcelIn.readString()!!)
                }

                override fun newArray(size: Int): Array<UiModel?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    /**
     * Returns null when there are no arguments or no UiModel under ARG_UI_MODEL.
     */
    override fun createUiState(): ElmeDexDialog.UiState? {
        val uiModel = arguments?.let {
            BundleCompat.getParcelable(it, ARG_UI_MODEL, UiModel::class.java)
        } ?: return null
        return ElmeDexDialogState.Builder().title(uiModel.title)
            .description(uiModel.description)
            .primaryButton(uiModel.primaryButtonText, true)
            .build()
    }

    override fun onPrimaryButtonClick() {
        // If arguments exist but lack REQUEST_CODE, getInt yields 0; if arguments are null the
        // request code entry is null.
        val resultBundle = bundleOf(
            ARG_IS_PRIMARY_BUTTON_CLICK to true,
            ARG_REQUEST_CODE to arguments?.getInt(ARG_REQUEST_CODE)
        )
        // putAll runs last, so any resultExtras key with the same name overwrites the flag or
        // request code set above.
        resultBundle.putAll(resultExtras)
        parentFragmentManager.setFragmentResult(RESULT_KEY, resultBundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tells the parent that the dialog is now shown.
        val resultBundle = bundleOf(
            ARG_REQUEST_CODE to arguments?.getInt(ARG_REQUEST_CODE),
            ARG_IS_VIEW_CREATED to true
        )
        resultBundle.putAll(resultExtras)
        parentFragmentManager.setFragmentResult(RESULT_KEY, resultBundle)
    }

    /**
     * There is no secondary button, so nothing to send.
     */
    override fun onSecondaryButtonClick() = Unit

    companion object {
        private const val RESULT_KEY = "WaitingRestaurantAcceptDialog"
        private const val ARG_UI_MODEL = "ARG_UI_MODEL"
        private const val ARG_REQUEST_CODE = "REQUEST_CODE"
        private const val ARG_IS_PRIMARY_BUTTON_CLICK = "IS_PRIMARY_BUTTON_CLICK"
        private const val ARG_IS_VIEW_CREATED = "IS_VIEW_CREATED"
    }
}
