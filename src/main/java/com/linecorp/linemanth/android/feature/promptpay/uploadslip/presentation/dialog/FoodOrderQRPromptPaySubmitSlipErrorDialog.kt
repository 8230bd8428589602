/*
 * Error dialog for a failed slip submission whose title, description and positive button text come
 * from a UiModel stored in its arguments under ARGS_UI_MODEL; both click handlers do nothing.
 */
package com.linecorp.linemanth.android.feature.promptpay.uploadslip.presentation.dialog

import android.os.Parcelable
import com.linecorp.linemanth.android.coreui.v3.component.dialog.ElmeDexDialog
import com.linecorp.linemanth.android.coreui.v3.component.dialog.ElmeDexDialogState
import kotlinx.parcelize.Parcelize
import q3.c_2

/**
 * This is a dialog displaying slip upload error.
 */

class FoodOrderQRPromptPaySubmitSlipErrorDialog : ElmeDexDialog() {
    override fun onPositiveClick() {
    }

    override fun onNegativeClick() {
    }

    override fun buildUiState(): ElmeDexDialog.UiState? {
        // Missing arguments, or no model under that key, yield null instead of a state.
        val uiModel = arguments?.let { c_2.a(it, "ARGS_UI_MODEL", UiModel::class.java) } ?: return null
        val builder = ElmeDexDialogState.Builder()
        builder.showHighlightedTitle = false
        builder.title = uiModel.title
        builder.titleTextColor = null
        builder.titleIcon = null
        return builder.description(uiModel.description)
            .positiveButton(uiModel.positiveButton, true)
            .build()
    }

    /**
     * Parcelable so it can travel inside the fragment arguments Bundle.
     */
    @Parcelize
    data class UiModel(
        val title: String,
        val description: String,
        val positiveButton: String
    ) : Parcelable
}
