/*
 * Shows a content dialog at Position.BELOW with a title, a description, one primary button and a
 * fee title and price, all taken from a parcelled UiModel that the caller stores under
 * ARG_UI_MODEL. createUiState builds the dialog frame from the model, and bindContent writes the
 * fee texts into the inflated layout. Pressing the primary button posts a fragment result under
 * the key RlpBalanceNotEnoughDialog; no secondary button text is given, and its handler does
 * nothing.
 */
package com.elmedex.linemanshared.feature.rlp.dialog

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.coreui.v3.component.dialog.ElmeDexContentDialog
import com.elmedex.linemanshared.databinding.LayoutDialogRlpNotEnoughBinding
import androidx.fragment.app.setFragmentResult

class RlpBalanceNotEnoughDialog : ElmeDexContentDialog() {

    /**
     * Assigned in bindContent; because it is lateinit, reading it before the content is bound
     * throws.
     */
    private lateinit var binding: LayoutDialogRlpNotEnoughBinding

    override val layoutResId: Int = R.layout.layout_dialog_rlp_not_enough

    override val position: ElmeDexContentDialog.Position = ElmeDexContentDialog.Position.BELOW

    /**
     * Returns null when there are no arguments or no UiModel under ARG_UI_MODEL. Otherwise the
     * primary button dismisses the dialog and the dialog can be cancelled.
     */
    override fun createUiState(): ElmeDexContentDialog.UiState? =
        arguments?.getParcelable<UiModel>("ARG_UI_MODEL")?.let {
            ElmeDexContentDialog.UiState(
                title = it.title,
                description = it.description,
                primaryButtonText = it.primaryText,
                primaryDismiss = true,
                secondaryButtonText = null,
                secondaryDismiss = false,
                isCancelable = true,
            )
        }

    override fun onPrimaryClick() {
        // Report the click together with the request code to the caller
        val result = bundleOf(
            "IS_PRIMARY_CLICK" to true,
            "REQUEST_CODE" to arguments?.getInt("REQUEST_CODE"),
        )
        // putAll runs after the flag and code are set, so an entry in resultExtras keyed
        // IS_PRIMARY_CLICK or REQUEST_CODE replaces them. REQUEST_CODE is 0 when that argument was
        // never set and null when there are no arguments.
        result.putAll(resultExtras)
        setFragmentResult("RlpBalanceNotEnoughDialog", result)
    }

    override fun onSecondaryClick() {}

    override fun bindContent(view: View) {
        binding = LayoutDialogRlpNotEnoughBinding.bind(view)
        // Each line reads the model from arguments again; with no model both texts become null.
        binding.tvDialogRlpNotEnoughTitle.text = arguments?.getParcelable<UiModel>("ARG_UI_MODEL")?.feeTitle
        binding.tvDialogRlpNotEnoughPrice.text = arguments?.getParcelable<UiModel>("ARG_UI_MODEL")?.feePrice
    }

    /**
     * Field order is the parcel order: writeToParcel and createFromParcel must handle the five
     * strings in the same sequence, or values land in the wrong fields.
     */
    data class UiModel(
        val title: String,
        val description: String,
        val feeTitle: String,
        val feePrice: String,
        val primaryText: String,
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(title)
                writeString(description)
                writeString(feeTitle)
                writeString(feePrice)
                writeString(primaryText)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<UiModel> {
            /**
             * readString()!! throws if a null string comes back; writeToParcel only writes the
             * non-null constructor values.
             */
            override fun createFromParcel(parcel: Parcel) =
                UiModel(
                    title = parcel.readString()!!,
                    description = parcel.readString()!!,
                    feeTitle = parcel.readString()!!,
                    feePrice = parcel.readString()!!,
                    primaryText = parcel.readString()!!,
                )

            override fun newArray(size: Int): Array<UiModel?> = arrayOfNulls(size)
        }
    }
}
