/*
 * Shows a non-cancelable chat offer with a title, a body text and two buttons, and reports its
 * life cycle through the fragment result key "ContactCustomerSupportChatDialog". Args.newInstance
 * stores the request code in the arguments. onViewCreated and both button handlers send a bundle
 * with that code, one flag, a UiModel snapshot of the texts and then resultExtras. Args offers no
 * readers here, so listeners read the keys themselves.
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
 * A dialog that offers to contact customer support by chat.
 * */
class ContactCustomerSupportChatDialog : ElmeDexDialog() {

    /**
     * Creates this dialog.
     */
    object Args {

        /**
         * The code goes under REQUEST_CODE; if arguments are later null, results carry null for
         * it.
         */
        fun newInstance(requestCode: Int): ContactCustomerSupportChatDialog {
            return ContactCustomerSupportChatDialog().apply {
                arguments = bundleOf("REQUEST_CODE" to requestCode)
            }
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
     * All four texts come from string resources, so the state is rebuilt identically on each call.
     */
    override fun createUiState(): ElmeDexDialog.UiState {
        val builder = ElmeDexDialogState.Builder()
        builder.isCancelable = false
        return builder
            .title(getString(R.string.contact_us_chat_title))
            .description(getString(R.string.contact_us_chat_body))
            .primaryButton(getString(R.string.contact_us_chat_primary_button), true)
            .secondaryButton(getString(R.string.contact_us_chat_secondary_button), true)
            .build()
    }

    override fun onPrimaryButtonClick() {
        val result = bundleOf(
            "REQUEST_CODE" to arguments?.getInt("REQUEST_CODE"),
            "IS_PRIMARY_BUTTON_CLICK" to true,
            "CONTENT_UI_MODEL" to buildUiModel()
        )
        // resultExtras is merged after the fixed keys, so a matching key in it overrides them.
        result.putAll(resultExtras)
        setFragmentResult("ContactCustomerSupportChatDialog", result)
    }

    override fun onSecondaryButtonClick() {
        val result = bundleOf(
            "REQUEST_CODE" to arguments?.getInt("REQUEST_CODE"),
            "IS_SECONDARY_BUTTON_CLICK" to true,
            "CONTENT_UI_MODEL" to buildUiModel()
        )
        result.putAll(resultExtras)
        setFragmentResult("ContactCustomerSupportChatDialog", result)
    }

    /**
     * Calls createUiState again, so the snapshot shows the resource texts, not anything changed on
     * screen.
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
     * Sends an IS_VIEW_CREATED result under the click key; a listener must check the flags before
     * acting on a click.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val result = bundleOf(
            "REQUEST_CODE" to arguments?.getInt("REQUEST_CODE"),
            "IS_VIEW_CREATED" to true,
            "CONTENT_UI_MODEL" to buildUiModel()
        )
        result.putAll(resultExtras)
        setFragmentResult("ContactCustomerSupportChatDialog", result)
    }

    companion object {
        val TAG = Args::class.simpleName.toString()
    }
}
