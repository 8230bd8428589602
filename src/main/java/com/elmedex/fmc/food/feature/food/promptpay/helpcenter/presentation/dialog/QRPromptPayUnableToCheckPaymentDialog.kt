/*
 * Non-cancelable single-button dialog built from fixed string resources. It sends one result to
 * the parent fragment manager under the key "QRPromptPayUnableToCheckPaymentDialog" when its view
 * is created. That result holds IS_VIEW_CREATED and a CONTENT_UI_MODEL snapshot of the title,
 * description and button text, followed by resultExtras. Neither button handler sends a result, so
 * the listener learns only that the dialog appeared.
 */
package com.elmedex.fmc.food.feature.food.promptpay.helpcenter.presentation.dialog

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.coreui.v3.component.dialog.ElmeDexDialog
import com.linecorp.linemanth.android.coreui.v3.component.dialog.ElmeDexDialogState

internal class QRPromptPayUnableToCheckPaymentDialog : ElmeDexDialog() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // resultExtras go in last, so one of their keys named IS_VIEW_CREATED or CONTENT_UI_MODEL
        // overwrites the value set here.
        parentFragmentManager.setFragmentResult(
            "QRPromptPayUnableToCheckPaymentDialog",
            bundleOf(
                "IS_VIEW_CREATED" to true,
                "CONTENT_UI_MODEL" to createUiState().let {
                    // Only three texts are copied because this dialog sets no secondary button.
                    UiModel(it.titleText, it.descriptionText, it.primaryButtonText)
                }
            ).also { it.putAll(resultExtras) }
        )
    }

    /**
     * Calls requireContext for each string, so it throws IllegalStateException if called while the
     * fragment is detached.
     */
    override fun createUiState(): ElmeDexDialog.UiState = ElmeDexDialogState.Builder().apply { isCancelable = false }
        .title(requireContext().getString(R.string.qr_promptpay_help_center_unable_to_check_modal_title))
        .description(requireContext().getString(R.string.qr_promptpay_help_center_unable_to_check_modal_body))
        .primaryButton(
            requireContext().getString(R.string.qr_promptpay_help_center_unable_to_check_modal_primary_button),
            true
        )
        .build()

    /**
     * The primary click sends no fragment result, unlike the view-created event.
     */
    override fun onPrimaryButtonClick() {
        /* no-op */
    }

    override fun onSecondaryButtonClick() {
        /* no-op */
    }

    /**
     * Parcelable snapshot of the three dialog texts. All are nullable, and equality and hash cover
     * every field.
     */
    class UiModel(
        val title: String?,
        val description: String?,
        val primaryButtonText: String?
    ) : Parcelable {
        /**
         * Zero means the parcel holds no special objects such as file descriptors.
         */
        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UiModel) return false

            if (title != other.title) return false
            if (description != other.description) return false
            if (primaryButtonText != other.primaryButtonText) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (primaryButtonText?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "UiModel(title=$title, description=$description, primaryButtonText=$primaryButtonText)"

        /**
         * Title, description, then button text, in the same order createFromParcel reads them
         * back.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            out.writeString(description)
            out.writeString(primaryButtonText)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UiModel> = object : Parcelable.Creator<UiModel> {
                override fun createFromParcel(parcel: Parcel): UiModel = UiModel(
                    title = parcel.readString(),
                    description = parcel.readString(),
                    primaryButtonText = parcel.readString()
                )

                override fun newArray(size: Int): Array<UiModel?> = arrayOfNulls(size)
            }
        }
    }
}
