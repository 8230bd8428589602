/*
 * Shows a two-button dialog built from a parcelled UiModel stored under ARG_UI_MODEL. Either
 * button press is reported to the caller as a fragment result under the key
 * RlpContactOperationDialog. The primary result carries IS_PRIMARY_CLICK and the secondary one
 * IS_SECONDARY_CLICK, and both carry REQUEST_CODE from the arguments plus every entry of
 * resultExtras. The caller decides through secondaryCancelByClick whether the secondary button
 * also dismisses the dialog.
 */
package com.elmedex.linemanshared.feature.rlp.dialog

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.linecorp.linemanth.android.coreui.v3.component.dialog.ElmeDexDialog
import androidx.fragment.app.setFragmentResult
import com.linecorp.linemanth.android.coreui.v3.component.dialog.ElmeDexDialogState

class RlpContactOperationDialog : ElmeDexDialog() {

    /**
     * Null when the arguments or the model are missing. title and titleIcon are set as builder
     * properties before the chained description and button calls; the primary button always passes
     * true, while the secondary passes the model's flag.
     */
    override fun createUiState(): ElmeDexDialog.UiState? =
        arguments?.getParcelable<UiModel>("ARG_UI_MODEL")?.let {
            val header = ElmeDexDialogState.Builder()
            header.title = it.title
            header.titleIcon = null
            header.description(it.description)
                .primaryButton(it.primaryText, true)
                .secondaryButton(it.secondaryText, it.secondaryCancelByClick)
                .build()
        }

    override fun onPrimaryButtonClick() {
        // Report the click together with the request code to the caller
        val result = bundleOf(
            "IS_PRIMARY_CLICK" to true,
            "REQUEST_CODE" to arguments?.getInt("REQUEST_CODE"),
        )
        result.putAll(resultExtras)
        setFragmentResult("RlpContactOperationDialog", result)
    }

    /**
     * Uses the same result key as the primary press, so a listener must check IS_SECONDARY_CLICK
     * against IS_PRIMARY_CLICK to tell the buttons apart; resultExtras is added last and can
     * overwrite either entry.
     */
    override fun onSecondaryButtonClick() {
        val result = bundleOf(
            "IS_SECONDARY_CLICK" to true,
            "REQUEST_CODE" to arguments?.getInt("REQUEST_CODE"),
        )
        result.putAll(resultExtras)
        setFragmentResult("RlpContactOperationDialog", result)
    }

    data class UiModel(
        val title: String,
        val description: String,
        val primaryText: String,
        val secondaryText: String,
        val secondaryCancelByClick: Boolean,
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(title)
                writeString(description)
                writeString(primaryText)
                writeString(secondaryText)
                // The flag travels as an int: true is written as 1, and createFromParcel reads any
                // non-zero value back as true.
                writeInt(if (secondaryCancelByClick) 1 else 0)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<UiModel> {
            override fun createFromParcel(parcel: Parcel) =
                UiModel(
                    title = parcel.readString()!!,
                    description = parcel.readString()!!,
                    primaryText = parcel.readString()!!,
                    secondaryText = parcel.readString()!!,
                    secondaryCancelByClick = parcel.readInt() != 0,
                )

            override fun newArray(size: Int): Array<UiModel?> = arrayOfNulls(size)
        }
    }
}
