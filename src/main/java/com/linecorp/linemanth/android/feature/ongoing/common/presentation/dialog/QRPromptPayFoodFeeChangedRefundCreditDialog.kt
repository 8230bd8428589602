/*
 * Shows a dialog about a changed food fee paid with a refund credit, built from a parcelable
 * UiModel read from the fragment arguments under "ARGS_UI_MODEL". createUiState builds the title,
 * description and two buttons through the shared dialog builder, and bindContent fills the fee and
 * credit rows of a layout that comes from another module. The primary button, the secondary button
 * and the FAQ image each call parentFragmentManager.setFragmentResult under the key
 * "QRPromptPayFoodFeeChangedRefundCreditDialog". Each result carries the request code, a flag
 * naming the tapped element and any resultExtras; only the primary result leaves out the model.
 */
package com.linecorp.linemanth.android.feature.ongoing.common.presentation.dialog

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import clickbinding.ButtonClickBinder
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.coreui.v3.component.dialog.ContentDialogBuilder
import com.linecorp.linemanth.android.coreui.v3.component.dialog.ElmeDexContentDialog
import com.elmedex.linemanshared.databinding.DialogQrPromptpayPaidWithRefundBinding

class QRPromptPayFoodFeeChangedRefundCreditDialog : ElmeDexContentDialog() {

    /**
     * Display texts plus an optional list of phone numbers; previousFeeAmount, currentFeeAmount,
     * creditFaqDeepLink and restaurantPhoneNumber may be null.
     */
    data class UiModel(
        val title: String,
        val description: String,
        val positiveButtonText: String,
        val negativeButtonText: String,
        val previousFeeTitle: String,
        val previousFeeAmount: String?,
        val currentFeeTitle: String,
        val currentFeeAmount: String?,
        val refundCreditTitle: String,
        val refundCreditAmount: String,
        val creditFaqDeepLink: String?,
        val restaurantPhoneNumber: List<String>?
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<UiModel> {
                // Must mirror writeToParcel field for field; createStringArrayList returns null
                // when a null list was written, which keeps restaurantPhoneNumber nullable across
                // the round trip.
                override fun createFromParcel(parcel: Parcel) = UiModel(
                    title = parcel.readString()!!,
                    description = parcel.readString()!!,
                    positiveButtonText = parcel.readString()!!,
                    negativeButtonText = parcel.readString()!!,
                    previousFeeTitle = parcel.readString()!!,
                    previousFeeAmount = parcel.readString(),
                    currentFeeTitle = parcel.readString()!!,
                    currentFeeAmount = parcel.readString(),
                    refundCreditTitle = parcel.readString()!!,
                    refundCreditAmount = parcel.readString()!!,
                    creditFaqDeepLink = parcel.readString(),
                    restaurantPhoneNumber = parcel.createStringArrayList()
                )

                override fun newArray(size: Int) = arrayOfNulls<UiModel>(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            out.writeString(description)
            out.writeString(positiveButtonText)
            out.writeString(negativeButtonText)
            out.writeString(previousFeeTitle)
            out.writeString(previousFeeAmount)
            out.writeString(currentFeeTitle)
            out.writeString(currentFeeAmount)
            out.writeString(refundCreditTitle)
            out.writeString(refundCreditAmount)
            out.writeString(creditFaqDeepLink)
            // The list is written last, so it must stay last in createFromParcel too.
            out.writeStringList(restaurantPhoneNumber)
        }
    }

    /**
     * Looked up again from arguments on each access; null without arguments or without the key.
     */
    val uiModel: UiModel?
        get() = arguments?.getParcelable("ARGS_UI_MODEL")

    override val layoutResId: Int
        get() = R.layout.dialog_qr_promptpay_paid_with_refund

    override val buttonsLayout: ElmeDexContentDialog.ButtonsLayout
        get() = ElmeDexContentDialog.ButtonsLayout.BELOW

    /**
     * Unlike the delivery-fee dialog, this one declares a secondary button, which makes
     * onSecondaryClick reachable.
     */
    override fun createUiState(): ElmeDexContentDialog.UiState? {
        return uiModel?.let {
            ContentDialogBuilder().title(it.title)
                .description(it.description)
                .primaryButton(it.positiveButtonText, true)
                .secondaryButton(it.negativeButtonText, true)
                .build()
        }
    }

    override fun onPrimaryClick() {
        val result = bundleOf(
            "REQUEST_CODE" to arguments?.getInt("REQUEST_CODE"),
            "IS_PRIMARY_CLICK" to true,
        ).apply { putAll(resultExtras) }
        // Same result key for every element; the listener tells them apart by the boolean flag
        // inside the bundle.
        parentFragmentManager.setFragmentResult("QRPromptPayFoodFeeChangedRefundCreditDialog", result)
    }

    override fun onSecondaryClick() {
        // Adds the full model under "CONTENT_UI_MODEL", so the receiver can act on its fields; the
        // trailing putAll lets resultExtras overwrite any same-named key.
        val result = bundleOf(
            "REQUEST_CODE" to arguments?.getInt("REQUEST_CODE"),
            "IS_SECONDARY_CLICK" to true,
            "CONTENT_UI_MODEL" to uiModel
        ).apply { putAll(resultExtras) }
        parentFragmentManager.setFragmentResult("QRPromptPayFoodFeeChangedRefundCreditDialog", result)
    }

    override fun bindContent(view: View) {
        val binding = DialogQrPromptpayPaidWithRefundBinding.bind(view)

        binding.previousFeeTitleText.text = uiModel?.previousFeeTitle
        // No visibility toggle here: a null amount sets empty text and leaves its row visible.
        binding.previousFeeAmountText.text = uiModel?.previousFeeAmount

        binding.currentFeeTitleText.text = uiModel?.currentFeeTitle
        binding.currentFeeAmountText.text = uiModel?.currentFeeAmount

        binding.refundCreditTitleText.text = uiModel?.refundCreditTitle
        binding.refundCreditAmountText.text = uiModel?.refundCreditAmount
        // FAQ tap sends the model with the FAQ flag, giving the receiver access to
        // creditFaqDeepLink; the view and long lambda arguments are ignored.
        ButtonClickBinder.setDebouncingClickListener(binding.imgFaq) { _: View, _: Long ->
            val result = bundleOf(
                "REQUEST_CODE" to arguments?.getInt("REQUEST_CODE"),
                "IS_LINE_MAN_CREDIT_FAQ_CLICK" to true,
                "CONTENT_UI_MODEL" to uiModel
            ).apply { putAll(resultExtras) }
            parentFragmentManager.setFragmentResult("QRPromptPayFoodFeeChangedRefundCreditDialog", result)
        }
    }
}
