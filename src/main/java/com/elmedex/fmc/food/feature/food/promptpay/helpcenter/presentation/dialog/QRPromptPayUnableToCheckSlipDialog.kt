/*
 * Shows a non-cancelable dialog whose title, body and two button labels come from string
 * resources, and reports three events to the parent fragment manager: view created, primary click
 * and secondary click. Each result bundle carries a true flag for the event, a Parcelable UiModel
 * copy of the shown texts, and the entries of resultExtras. The parent tells the events apart by
 * which flag key is present.
 */
package com.elmedex.fmc.food.feature.food.promptpay.helpcenter.presentation.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.core.os.bundleOf

import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.coreui.v3.component.dialog.ElmeDexDialog

import com.linecorp.linemanth.android.coreui.v3.component.dialog.ElmeDexDialogState

import kotlinx.parcelize.Parcelize


class QRPromptPayUnableToCheckSlipDialog : ElmeDexDialog() {

    companion object {
        private const val IS_PRIMARY_BUTTON_CLICK = "IS_PRIMARY_BUTTON_CLICK"
        private const val IS_SECONDARY_BUTTON_CLICK = "IS_SECONDARY_BUTTON_CLICK"
        private const val IS_VIEW_CREATED = "IS_VIEW_CREATED"
        private const val CONTENT_UI_MODEL = "CONTENT_UI_MODEL"

        private const val REQUEST_KEY = "QRPromptPayUnableToCheckSlipDialog"
    }

    @Parcelize
    data class UiModel(
        val title: String?,
        val description: String?,
        val primaryButtonText: String?,
        val secondaryButtonText: String?
    ) : Parcelable

    /**
     * Every text is read through requireContext, so this and createUiModel, which calls it, work
     * only while the dialog is attached.
     */
    override fun createUiState(): UiState {
        val builder = ElmeDexDialogState.Builder()
        builder.isCancelable = false
        return builder
            .title(requireContext().getString(R.string.qr_promptpay_help_center_error_slip_modal_title))
            .description(requireContext().getString(R.string.qr_promptpay_help_center_error_slip_modal_body))
            .primaryButton(
                requireContext().getString(R.string.qr_promptpay_help_center_error_slip_modal_primary_button),
                true
            )
            .secondaryButton(
                requireContext().getString(R.string.qr_promptpay_help_center_error_slip_modal_secondary_button),
                true
            )
            .build()
    }

    override fun onPrimaryButtonClick() {
        val bundle = bundleOf(
            IS_PRIMARY_BUTTON_CLICK to true,
            CONTENT_UI_MODEL to createUiModel()
        )
        // Extras are added after the flag and model, so a resultExtras key with the same name
        // replaces them.
        bundle.putAll(resultExtras)
        // All three events share REQUEST_KEY, and the fragment result API keeps only the latest
        // undelivered result per key, so a click result can replace a view-created result the
        // parent has not yet received.
        parentFragmentManager.setFragmentResult(REQUEST_KEY, bundle)
    }

    override fun onSecondaryButtonClick() {
        val bundle = bundleOf(
            IS_SECONDARY_BUTTON_CLICK to true,
            CONTENT_UI_MODEL to createUiModel()
        )
        bundle.putAll(resultExtras)
        parentFragmentManager.setFragmentResult(REQUEST_KEY, bundle)
    }

    /**
     * Rebuilds the whole dialog state just to copy its four texts, so the model matches what the
     * dialog shows.
     */
    fun createUiModel(): UiModel {
        val state = createUiState()
        return UiModel(
            title = state.titleText,
            description = state.descriptionText,
            primaryButtonText = state.primaryButtonText,
            secondaryButtonText = state.secondaryButtonText
        )
    }

    /**
     * Sent after super so the view exists, and sent again each time the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = bundleOf(
            IS_VIEW_CREATED to true,
            CONTENT_UI_MODEL to createUiModel()
        )
        bundle.putAll(resultExtras)
        parentFragmentManager.setFragmentResult(REQUEST_KEY, bundle)
    }
}
