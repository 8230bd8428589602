/*
 * Shows a content dialog that cannot be closed or cancelled, built from a UiModel read out of the
 * fragment arguments. It reports three events to the parent fragment manager, all under one result
 * key: view creation, primary click and secondary click. Each result bundle carries the request
 * code, a flag naming the event and the UiModel, then merges resultExtras on top. Listeners tell
 * the events apart by which flag key is present.
 */
package com.linecorp.linemanth.android.feature.ongoing.common.presentation.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.coreui.v3.component.dialog.ContentDialogBuilder
import com.linecorp.linemanth.android.coreui.v3.component.dialog.ElmeDexContentDialog
import com.linecorp.linemanth.android.feature.ongoing.databinding.DialogProceedToQrPromptpayBinding
import kotlinx.parcelize.Parcelize

class QrPromptPayProceedToPaymentDialog : ElmeDexContentDialog() {

    @Parcelize
    data class UiModel(
        val title: String,
        val description: String,
        val primaryButtonText: String,
        val secondaryButtonText: String,
    ) : Parcelable

    override val layoutResId: Int
        get() = R.layout.dialog_proceed_to_qr_promptpay

    override val position: ElmeDexContentDialog.Position
        get() = ElmeDexContentDialog.Position.ABOVE

    /**
     * Yields null when the arguments hold no UiModel; otherwise run returns the value of build(),
     * which becomes the dialog state.
     */
    override fun createUiState(): ElmeDexContentDialog.UiState? = uiModel?.run {
        val builder = ContentDialogBuilder()
        builder.isCloseable = false
        builder.isCancelable = false
        builder.title(title)
            .description(description)
            .primaryButton(primaryButtonText)
            .secondaryButton(secondaryButtonText)
            .build()
    }

    override fun onPrimaryClick() {
        // getInt gives 0 when ARGS_REQUEST_CODE is absent, so REQUEST_CODE is null only when the
        // fragment has no arguments at all.
        val bundle = bundleOf(
            "REQUEST_CODE" to arguments?.getInt("ARGS_REQUEST_CODE"),
            "IS_PRIMARY_CLICK" to true,
            "CONTENT_UI_MODEL" to uiModel
        )
        // Keys from resultExtras replace any same-named keys set above.
        bundle.putAll(resultExtras)
        parentFragmentManager.setFragmentResult("ProceedToQrPromptPayDialog", bundle)
    }

    override fun onSecondaryClick() {
        val bundle = bundleOf(
            "REQUEST_CODE" to arguments?.getInt("ARGS_REQUEST_CODE"),
            "IS_SECONDARY_CLICK" to true,
            "CONTENT_UI_MODEL" to uiModel
        )
        bundle.putAll(resultExtras)
        parentFragmentManager.setFragmentResult("ProceedToQrPromptPayDialog", bundle)
    }

    override fun bindContent(view: View) {
        DialogProceedToQrPromptpayBinding.bind(view)
    }

    /**
     * Runs after the base setup and reports view creation as a result, so it fires again each time
     * the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = bundleOf(
            "REQUEST_CODE" to arguments?.getInt("ARGS_REQUEST_CODE"),
            "IS_VIEW_CREATED" to true,
            "CONTENT_UI_MODEL" to uiModel
        )
        bundle.putAll(resultExtras)
        parentFragmentManager.setFragmentResult("ProceedToQrPromptPayDialog", bundle)
    }

    /**
     * Read from the arguments on every access rather than cached; null when there are no arguments
     * or ARGS_UI_MODEL is missing.
     */
    val uiModel: UiModel?
        get() = arguments?.let { BundleCompat.getParcelable(it, "ARGS_UI_MODEL", UiModel::class.java) }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
