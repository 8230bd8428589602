/*
 * Shows a centered design-system dialog whose texts and buttons come from a state the subclass
 * builds. onCreateView inflates the layout, asks createUiState once, sets the title and hands the
 * rest to bindUiState, which the content dialog also uses. Each button runs the subclass callback
 * first, then dismisses only if the state asks for it.
 */
package com.linecorp.linemanth.android.coreui.v3.component.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.elmedex.coreui.databinding.LmdsV3ViewgroupDialogBinding
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexButton
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText
import kotlinx.parcelize.Parcelize
import vk.DialogSetup

/**
 * Dialog of the v3 design system: a title, an optional description, a primary button and an
 * optional secondary button. Subclasses give the state and handle the clicks; extras they put in
 * [resultExtras] travel with the results they send.
 */
abstract class ElmeDexDialog : AppCompatDialogFragment() {
    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var binding: LmdsV3ViewgroupDialogBinding

    val resultExtras = Bundle()

    abstract fun createUiState(): UiState?

    abstract fun onPrimaryButtonClick()

    abstract fun onSecondaryButtonClick()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AppCompatDialog(requireContext(), R.style.Theme_ElmeDex_CenterDialog).also { DialogSetup.setUp(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LmdsV3ViewgroupDialogBinding.inflate(inflater)
        binding.root.setBackgroundResource(R.drawable.dialog_background)
        val uiState = createUiState()
        if (uiState == null) {
            dismissAllowingStateLoss()
            return binding.root
        }
        isCancelable = uiState.isCancelable
        binding.tvTextTitle.text = uiState.titleText
        // A null or empty title hides the title view, so no blank row is left above the
        // description.
        binding.tvTextTitle.visibility = if (uiState.titleText.isNullOrEmpty()) View.GONE else View.VISIBLE
        bindUiState(uiState, binding.tvTextDescription, binding.btnPrimary, binding.btnSecondary, ::onPrimaryButtonClick, ::onSecondaryButtonClick)
        return binding.root
    }

    @Parcelize
    data class UiState(
        val titleText: String?,
        val descriptionText: String?,
        val primaryButtonText: String?,
        val primaryCancelByClick: Boolean,
        val secondaryButtonText: String?,
        val secondaryCancelByClick: Boolean,
        val isCancelable: Boolean
    ) : Parcelable
}

/** Shows [uiState]'s description and buttons (no secondary text hides that button); a click calls back and dismisses when the state says so. */
internal fun AppCompatDialogFragment.bindUiState(
    uiState: ElmeDexDialog.UiState, description: ElmeDexText, primary: ElmeDexButton, secondary: ElmeDexButton,
    onPrimary: () -> Unit, onSecondary: () -> Unit
) {
    // The description hides on null or empty text, the same way the title does.
    description.text = uiState.descriptionText
    description.visibility = if (uiState.descriptionText.isNullOrEmpty()) View.GONE else View.VISIBLE
    // The primary button's visibility is left as the layout sets it, whatever its text.
    primary.setText(uiState.primaryButtonText)
    // The callback runs before the dismiss, while the fragment is still attached. The listener
    // keeps this uiState, so a changed state needs a new bind to take effect.
    primary.setOnClickListener {
        onPrimary()
        if (uiState.primaryCancelByClick) dismissAllowingStateLoss()
    }
    // No secondary text hides the button and leaves it without a listener. For example,
    // secondaryButtonText "" leaves a single primary button.
    if (uiState.secondaryButtonText.isNullOrEmpty()) {
        secondary.visibility = View.GONE
    } else {
        secondary.setText(uiState.secondaryButtonText)
        // Only a shown secondary button gets the TextBlack style.
        secondary.setButtonStyle(ElmeDexButton.ButtonStyle.TextBlack)
        secondary.setOnClickListener {
            onSecondary()
            if (uiState.secondaryCancelByClick) dismissAllowingStateLoss()
        }
    }
}
