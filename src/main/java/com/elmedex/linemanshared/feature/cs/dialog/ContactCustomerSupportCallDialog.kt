/*
 * Shows a non-cancelable prompt with a call button and a cancel button, and reports what happens
 * to it through the fragment result key "ContactCustomerSupportCallDialog". A caller creates it
 * with Args.newInstance, which stores a request code in the arguments. Each result bundle copies
 * that code back, adds one flag (view created, primary click or secondary click) and a UiModel
 * snapshot of the texts, then merges resultExtras. The Args readers let a listener tell these
 * bundles apart.
 */
package com.elmedex.linemanshared.feature.cs.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.core.os.bundleOf

import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.coreui.v3.component.dialog.ElmeDexDialog

import com.linecorp.linemanth.android.coreui.v3.component.dialog.ElmeDexDialogState

import androidx.fragment.app.setFragmentResult

import kotlinx.parcelize.Parcelize

/**
 * A dialog that asks whether the user wants to call customer support.
 * */
class ContactCustomerSupportCallDialog : ElmeDexDialog() {

    /**
     * Creates this dialog and reads its results.
     */
    object Args {

        fun newInstance(requestCode: Int): ContactCustomerSupportCallDialog {
            return ContactCustomerSupportCallDialog().apply {
                arguments = bundleOf("REQUEST_CODE" to requestCode)
            }
        }

        /**
         * A missing key reads as 0, the Bundle.getInt default; a result posted while arguments
         * were null carries a null entry, which also reads as 0.
         */
        fun getRequestCode(bundle: Bundle): Int {
            return bundle.getInt("REQUEST_CODE")
        }

        /**
         * Returns false when the flag is absent, so the bundle sent from onViewCreated reads false
         * here and in isSecondaryButtonClick.
         */
        fun isPrimaryButtonClick(bundle: Bundle): Boolean {
            return bundle.getBoolean("IS_PRIMARY_BUTTON_CLICK")
        }

        fun isSecondaryButtonClick(bundle: Bundle): Boolean {
            return bundle.getBoolean("IS_SECONDARY_BUTTON_CLICK")
        }
    }

    @Parcelize
    data class UiModel(
        val title: String?,
        val description: String?,
        val primaryButtonText: String?,
        val secondaryButtonText: String?
    ) : Parcelable

    /**
     * Only a title is set, with no description, and a new state is built on every call, which
     * buildUiModel relies on.
     */
    override fun createUiState(): ElmeDexDialog.UiState {
        val defaultTitle = getString(R.string.popup_call_cs)
        val titleStep = ElmeDexDialogState.Builder()
        titleStep.isCancelable = false
        titleStep.title = defaultTitle
        titleStep.titleTextColor = null
        return titleStep
            .primaryButton(getString(R.string.btn_call), true)
            .secondaryButton(getString(R.string.btn_cancel), true)
            .build()
    }

    override fun onPrimaryButtonClick() {
        val result = bundleOf(
            "REQUEST_CODE" to arguments?.getInt("REQUEST_CODE"),
            "IS_PRIMARY_BUTTON_CLICK" to true,
            "CONTENT_UI_MODEL" to buildUiModel()
        )
        // Merged last, so any key in resultExtras that matches REQUEST_CODE or a flag replaces the
        // value set above.
        result.putAll(resultExtras)
        setFragmentResult("ContactCustomerSupportCallDialog", result)
    }

    override fun onSecondaryButtonClick() {
        val result = bundleOf(
            "REQUEST_CODE" to arguments?.getInt("REQUEST_CODE"),
            "IS_SECONDARY_BUTTON_CLICK" to true,
            "CONTENT_UI_MODEL" to buildUiModel()
        )
        result.putAll(resultExtras)
        setFragmentResult("ContactCustomerSupportCallDialog", result)
    }

    /**
     * Rebuilds the state from string resources instead of reading the shown view, so getString
     * needs the fragment attached when this runs.
     */
    fun buildUiModel(): UiModel {
        val state = createUiState()
        return UiModel(
            title = state.titleText,
            description = state.descriptionText,
            primaryButtonText = state.primaryButtonText,
            secondaryButtonText = state.secondaryButtonText
        )
    }

    /**
     * Posts a result as soon as the view exists, under the same key as the click results;
     * listeners tell it apart by IS_VIEW_CREATED.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val result = bundleOf(
            "REQUEST_CODE" to arguments?.getInt("REQUEST_CODE"),
            "IS_VIEW_CREATED" to true,
            "CONTENT_UI_MODEL" to buildUiModel()
        )
        result.putAll(resultExtras)
        setFragmentResult("ContactCustomerSupportCallDialog", result)
    }

    companion object {
        val TAG = Args::class.simpleName.toString()
    }
}
