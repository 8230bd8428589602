/*
 * Non-cancelable two-button dialog whose texts come from fixed string resources. Each event sends
 * a result to the parent fragment manager under the key "QRPromptPayPaymentNotFoundDialog":
 * creating the view sends IS_VIEW_CREATED, the primary button sends IS_PRIMARY_BUTTON_CLICK and
 * the secondary button sends IS_SECONDARY_BUTTON_CLICK. Every result also carries a
 * CONTENT_UI_MODEL snapshot of the four texts and then resultExtras, which can overwrite either
 * key. The snapshot is rebuilt on each event through createUiState, so the fragment must still be
 * attached when a result is sent.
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

internal class QRPromptPayPaymentNotFoundDialog : ElmeDexDialog() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sent once the view exists so the listener can react to the dialog being shown, with the
        // same text snapshot the click results carry.
        parentFragmentManager.setFragmentResult(
            "QRPromptPayPaymentNotFoundDialog",
            bundleOf(
                "IS_VIEW_CREATED" to true,
                "CONTENT_UI_MODEL" to buildUiModel()
            ).also { it.putAll(resultExtras) }
        )
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached. This covers
     * the direct call and every buildUiModel call.
     */
    override fun createUiState(): ElmeDexDialog.UiState =
        ElmeDexDialogState.Builder().apply { isCancelable = false }
            .title(requireContext().getString(R.string.qr_promptpay_help_center_payment_not_found_modal_title))
            .description(requireContext().getString(R.string.qr_promptpay_help_center_payment_not_found_modal_body))
            .primaryButton(
                requireContext().getString(R.string.qr_promptpay_help_center_payment_not_found_modal_primary_button),
                true
            )
            .secondaryButton(
                requireContext().getString(R.string.qr_promptpay_help_center_payment_not_found_modal_secondary_button),
                true
            )
            .build()

    /**
     * The secondary button also passes true, and its handler below sends a separate result, so the
     * listener can tell the two buttons apart by flag.
     */
    override fun onPrimaryButtonClick() {
        parentFragmentManager.setFragmentResult(
            "QRPromptPayPaymentNotFoundDialog",
            bundleOf(
                "IS_PRIMARY_BUTTON_CLICK" to true,
                "CONTENT_UI_MODEL" to buildUiModel()
            ).also { it.putAll(resultExtras) }
        )
    }

    override fun onSecondaryButtonClick() {
        parentFragmentManager.setFragmentResult(
            "QRPromptPayPaymentNotFoundDialog",
            bundleOf(
                "IS_SECONDARY_BUTTON_CLICK" to true,
                "CONTENT_UI_MODEL" to buildUiModel()
            ).also { it.putAll(resultExtras) }
        )
    }

    /**
     * Builds a new UiState on each call and copies its four texts, so the snapshot shows the
     * strings resolved at that moment.
     */
    fun buildUiModel(): UiModel = this.createUiState().let {
        UiModel(it.titleText, it.descriptionText, it.primaryButtonText, it.secondaryButtonText)
    }

    companion object {
        const val ZERO = 0
    }

    /**
     * Parcelable snapshot with all four fields nullable. writeString and readString carry null
     * through, so a round trip keeps missing texts missing.
     */
    class UiModel(
        val title: String?,
        val description: String?,
        val primaryButtonText: String?,
        val secondaryButtonText: String?
    ) : Parcelable {
        /**
         * Reuses the outer companion's constant, zero, meaning no special parcel contents.
         */
        override fun describeContents(): Int = ZERO

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UiModel) return false

            if (title != other.title) return false
            if (description != other.description) return false
            if (primaryButtonText != other.primaryButtonText) return false
            if (secondaryButtonText != other.secondaryButtonText) return false

            return true
        }

        /**
         * A null field adds 0 at its step, so a model with every field null hashes to 0 (0, then
         * 31*0+0 three times).
         */
        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (primaryButtonText?.hashCode() ?: 0)
            result = 31 * result + (secondaryButtonText?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "UiModel(title=$title, description=$description, primaryButtonText=$primaryButtonText, secondaryButtonText=$secondaryButtonText)"

        /**
         * The write order must match the read order in CREATOR; adding a field means changing both
         * in the same position.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            out.writeString(description)
            out.writeString(primaryButtonText)
            out.writeString(secondaryButtonText)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UiModel> = object : Parcelable.Creator<UiModel> {
                override fun createFromParcel(parcel: Parcel): UiModel = UiModel(
                    title = parcel.readString(),
                    description = parcel.readString(),
                    primaryButtonText = parcel.readString(),
                    secondaryButtonText = parcel.readString()
                )

                override fun newArray(size: Int): Array<UiModel?> = arrayOfNulls(size)
            }
        }
    }
}
