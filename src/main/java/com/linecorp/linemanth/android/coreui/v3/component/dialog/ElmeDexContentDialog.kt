/*
 * Shows a centered design-system dialog whose middle holds a layout the subclass supplies.
 * onCreateView asks the subclass for its state, puts the subclass layout into one of two view
 * stubs chosen by position, and lets the subclass bind that layout. It then copies the state into
 * the plain dialog's state, so the shared bindUiState helper fills in the description and buttons.
 * A null state dismisses the dialog before anything is bound.
 */
package com.linecorp.linemanth.android.coreui.v3.component.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.elmedex.coreui.databinding.LmdsV3ViewgroupDialogContentBinding
import com.linecorp.linemanth.R
import kotlinx.parcelize.Parcelize
import vk.DialogSetup

/**
 * Dialog of the v3 design system with a content layout of the subclass ([layoutResId], bound in
 * [bindContent]) above or below the title and description ([position]), and the buttons under it.
 */
abstract class ElmeDexContentDialog : AppCompatDialogFragment() {
    val resultExtras = Bundle()

    abstract val layoutResId: Int

    open val position: Position = Position.BELOW

    open val buttonsLayout: ButtonsLayout = ButtonsLayout.BELOW

    abstract fun createUiState(): UiState?

    abstract fun bindContent(view: View)

    abstract fun onPrimaryClick()

    abstract fun onSecondaryClick()

    /**
     * Builds the window with the centered dialog theme before any view exists; onCreateView then
     * fills it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AppCompatDialog(requireContext(), R.style.Theme_ElmeDex_CenterDialog).also { DialogSetup.setUp(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LmdsV3ViewgroupDialogContentBinding.inflate(inflater)
        binding.root.setBackgroundResource(R.drawable.dialog_background)
        val uiState = createUiState()
        // A null state means there is nothing to show. The dialog is dismissed without throwing
        // even after state was saved, and the bare root is still returned because onCreateView
        // must return a view.
        if (uiState == null) {
            dismissAllowingStateLoss()
            return binding.root
        }
        isCancelable = uiState.isCancelable
        // The chosen stub receives the subclass layout, and the other is hidden so only one
        // content slot takes part in layout.
        val (stub: ViewStub, unused: ViewStub) = if (position == Position.ABOVE)
            binding.viewStubContentAbove to binding.viewStubContentBelow else binding.viewStubContentBelow to binding.viewStubContentAbove
        unused.visibility = View.GONE
        // The layout id must be set before inflate, which replaces the stub with the inflated view
        // and returns that view. A second inflate on the same stub fails.
        stub.layoutResource = layoutResId
        bindContent(stub.inflate())

        binding.tvTextTitle.text = uiState.title
        // Fields map by position onto the plain dialog's state: primaryDismiss becomes
        // primaryCancelByClick, for example. So a click behaves the same in both dialogs.
        val dialogState = uiState.run {
            ElmeDexDialog.UiState(title, description, primaryButtonText, primaryDismiss, secondaryButtonText, secondaryDismiss, isCancelable)
        }
        bindUiState(dialogState, binding.tvTextDescription, binding.btnPrimary, binding.btnSecondary, ::onPrimaryClick, ::onSecondaryClick)
        return binding.root
    }

    /** Where the subclass's content sits: above the title or below the description. */
    enum class Position { ABOVE, BELOW }

    /** How the buttons are laid out: stacked below the content. */
    enum class ButtonsLayout { BELOW }

    @Parcelize
    data class UiState(
        val title: String?,
        val description: String?,
        val primaryButtonText: String?,
        val primaryDismiss: Boolean,
        val secondaryButtonText: String?,
        val secondaryDismiss: Boolean,
        val isCancelable: Boolean
    ) : Parcelable
}
