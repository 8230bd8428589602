/*
 * Shows a slip-submission error dialog built from a parcelable UiModel passed under
 * "ARGS_UI_MODEL". The model's title, description and button text become the dialog state, and
 * both button callbacks do nothing here.
 */
package com.elmedex.fmc.food.feature.food.promptpay.uploadslip.presentation.dialog

import android.os.Parcelable
import com.linecorp.linemanth.android.coreui.v3.component.dialog.ElmeDexDialog
import kotlinx.parcelize.Parcelize
import com.linecorp.linemanth.android.coreui.v3.component.dialog.ElmeDexDialogState

class FoodOrderQRPromptPaySubmitSlipErrorDialog : ElmeDexDialog() {

    @Parcelize
    data class UiModel(
        val title: String,
        val description: String,
        val positiveButton: String,
    ) : Parcelable

    override fun onPrimaryButtonClick() = Unit

    override fun onSecondaryButtonClick() = Unit

    /**
     * Returns null when no UiModel argument was supplied.
     */
    override fun createUiState(): ElmeDexDialog.UiState? {
        val uiModel = arguments?.getParcelable<UiModel>("ARGS_UI_MODEL")
        val uiState = uiModel?.run {
            ElmeDexDialogState.Builder().title(title)
                .description(description)
                .primaryButton(positiveButton, true)
                .build()
        }
        return uiState
    }
}
