/*
 * Shows a dialog that reports a changed delivery fee and a refund credit, built from a parcelable
 * UiModel read from the fragment arguments under "ARGS_UI_MODEL". createUiState passes the title,
 * description and single primary button to the shared dialog builder, while bindContent fills the
 * custom layout with the fee and credit rows. Both the primary button and the credit FAQ image
 * reply through parentFragmentManager.setFragmentResult under the key
 * "QRPromptPayDeliveryFeeChangedRefundCreditDialog", each sending the request code, a flag naming
 * what was tapped, and any resultExtras.
 */
package com.linecorp.linemanth.android.feature.ongoing.common.presentation.dialog

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.graphics.Paint
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import clickbinding.ButtonClickBinder
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.coreui.v3.component.dialog.ContentDialogBuilder
import com.linecorp.linemanth.android.coreui.v3.component.dialog.ElmeDexContentDialog
import com.linecorp.linemanth.android.feature.ongoing.databinding.DialogQrPromptpayDeliveryFeeChangedRefundCreditBinding

class QRPromptPayDeliveryFeeChangedRefundCreditDialog : ElmeDexContentDialog() {

    /**
     * Texts the dialog displays, already formatted; only deliveryFeePreviousAmount and
     * creditFaqDeepLink may be null.
     */
    data class UiModel(
        val title: String,
        val description: String,
        val positiveButtonText: String,
        val deliveryFeeTitle: String,
        val deliveryFeePreviousAmount: String?,
        val deliveryFeeCurrentAmount: String,
        val refundCreditTitle: String,
        val refundCreditAmount: String,
        val creditFaqDeepLink: String?,
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<UiModel> {
                // Reads fields in exactly the order writeToParcel writes them; the non-null fields
                // use !!, so a null found at those positions throws instead of building a model.
                override fun createFromParcel(parcel: Parcel) = UiModel(
                    title = parcel.readString()!!,
                    description = parcel.readString()!!,
                    positiveButtonText = parcel.readString()!!,
                    deliveryFeeTitle = parcel.readString()!!,
                    deliveryFeePreviousAmount = parcel.readString(),
                    deliveryFeeCurrentAmount = parcel.readString()!!,
                    refundCreditTitle = parcel.readString()!!,
                    refundCreditAmount = parcel.readString()!!,
                    creditFaqDeepLink = parcel.readString(),
                )

                override fun newArray(size: Int) = arrayOfNulls<UiModel>(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order here is the read contract for CREATOR; inserting or reordering a field
         * without changing both sides shifts every later value.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            out.writeString(description)
            out.writeString(positiveButtonText)
            out.writeString(deliveryFeeTitle)
            out.writeString(deliveryFeePreviousAmount)
            out.writeString(deliveryFeeCurrentAmount)
            out.writeString(refundCreditTitle)
            out.writeString(refundCreditAmount)
            out.writeString(creditFaqDeepLink)
        }
    }

    /**
     * Re-read from arguments on every access, so it is null when the dialog has no arguments or
     * the key is absent.
     */
    val uiModel: UiModel?
        get() = arguments?.getParcelable("ARGS_UI_MODEL")

    override val layoutResId: Int
        get() = R.layout.dialog_qr_promptpay_delivery_fee_changed_refund_credit

    override val buttonsLayout: ElmeDexContentDialog.ButtonsLayout
        get() = ElmeDexContentDialog.ButtonsLayout.BELOW

    /**
     * With no model there is no UI state to build, so null is returned.
     */
    override fun createUiState(): ElmeDexContentDialog.UiState? {
        return uiModel?.let {
            ContentDialogBuilder().title(it.title)
                .description(it.description)
                .primaryButton(it.positiveButtonText, true)
                .build()
        }
    }

    override fun onPrimaryClick() {
        // getInt yields 0 when "REQUEST_CODE" is missing and the whole value is null when there
        // are no arguments; resultExtras is merged last, so any of its keys with the same name
        // overwrite these.
        val result = bundleOf(
            "REQUEST_CODE" to arguments?.getInt("REQUEST_CODE"),
            "IS_PRIMARY_CLICK" to true,
        ).apply { putAll(resultExtras) }
        parentFragmentManager.setFragmentResult("QRPromptPayDeliveryFeeChangedRefundCreditDialog", result)
    }

    override fun onSecondaryClick() {
        // No secondary button in this dialog
    }

    override fun bindContent(view: View) {
        val binding = DialogQrPromptpayDeliveryFeeChangedRefundCreditBinding.bind(view)

        binding.feeText.text = uiModel?.deliveryFeeTitle
        // Shows the previous amount only when there is one
        binding.previousFeeText.isVisible = !uiModel?.deliveryFeePreviousAmount.isNullOrEmpty()
        if (binding.previousFeeText.isVisible) {
            binding.previousFeeText.text = uiModel?.deliveryFeePreviousAmount
            // OR-ing keeps the view's existing paint flags and adds the strike-through, so
            // applying it again changes nothing.
            binding.previousFeeText.paintFlags = binding.previousFeeText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        binding.currentFeeText.text = uiModel?.deliveryFeeCurrentAmount
        binding.refundCreditText.text = uiModel?.refundCreditTitle
        binding.refundAmountText.text = uiModel?.refundCreditAmount
        // Tapping the FAQ image sends the whole model with the FAQ flag, so the receiver gets
        // creditFaqDeepLink among the other fields.
        ButtonClickBinder.setDebouncingClickListener(binding.refundCreditImage) { _: View, _: Long ->
            val result = bundleOf(
                "REQUEST_CODE" to arguments?.getInt("REQUEST_CODE"),
                "IS_LINE_MAN_CREDIT_FAQ_CLICK" to true,
                "CONTENT_UI_MODEL" to uiModel
            ).apply { putAll(resultExtras) }
            parentFragmentManager.setFragmentResult("QRPromptPayDeliveryFeeChangedRefundCreditDialog", result)
        }
    }
}
