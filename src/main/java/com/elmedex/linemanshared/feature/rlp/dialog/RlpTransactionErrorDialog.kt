/*
 * Shows a one-button dialog whose title, description and button text come from a parcelled UiModel
 * under ARG_UI_MODEL. Pressing the button posts a fragment result under the key
 * RlpTransactionErrorDialog carrying IS_PRIMARY_CLICK, the REQUEST_CODE argument and the entries
 * of resultExtras.
 */
package com.elmedex.linemanshared.feature.rlp.dialog

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.linecorp.linemanth.android.coreui.v3.component.dialog.ElmeDexDialog
import androidx.fragment.app.setFragmentResult
import com.linecorp.linemanth.android.coreui.v3.component.dialog.ElmeDexDialogState

class RlpTransactionErrorDialog : ElmeDexDialog() {

    /**
     * Returns null without arguments or a model. No secondary button is added to the builder, and
     * onSecondaryButtonClick does nothing.
     */
    override fun createUiState(): ElmeDexDialog.UiState? =
        arguments?.getParcelable<UiModel>("ARG_UI_MODEL")?.let {
            val header = ElmeDexDialogState.Builder()
            header.title = it.title
            header.titleIcon = null
            header.description(it.description)
                .primaryButton(it.primaryText, true)
                .build()
        }

    override fun onPrimaryButtonClick() {
        // Report the click together with the request code to the caller
        val result = bundleOf(
            "IS_PRIMARY_CLICK" to true,
            "REQUEST_CODE" to arguments?.getInt("REQUEST_CODE"),
        )
        // Added after the two fixed entries, so any matching keys in resultExtras replace them.
        result.putAll(resultExtras)
        setFragmentResult("RlpTransactionErrorDialog", result)
    }

    override fun onSecondaryButtonClick() {}

    /**
     * Three strings, written and read in the order title, description, primaryText; the !! in
     * createFromParcel throws if the parcel holds a null string where one is expected.
     */
    data class UiModel(
        val title: String,
        val description: String,
        val primaryText: String,
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(title)
                writeString(description)
                writeString(primaryText)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<UiModel> {
            override fun createFromParcel(parcel: Parcel) =
                UiModel(
                    title = parcel.readString()!!,
                    description = parcel.readString()!!,
                    primaryText = parcel.readString()!!,
                )

            override fun newArray(size: Int): Array<UiModel?> = arrayOfNulls(size)
        }
    }
}
