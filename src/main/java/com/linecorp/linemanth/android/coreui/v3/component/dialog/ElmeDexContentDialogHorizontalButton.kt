/*
 * Shows a bottom-sheet dialog with a title, an optional description and one or two buttons, all
 * driven by a UiState that the subclass supplies, plus a subclass-chosen layout above them.
 * onCreateView reads the state once through getUiState and dismisses early if it is null.
 * Otherwise it calls onBindContentAbove, inflates the stub from getContentAboveLayoutRes and
 * passes the result to onContentAboveInflated, then fills in the text and buttons. Button clicks
 * go to the abstract handlers, and onViewCreated stamps trackingBundle.
 */
package com.linecorp.linemanth.android.coreui.v3.component.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDialogFragment

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexButton
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText
import com.linecorp.linemanth.android.coreui.v3.foundation.ElmeDexColor
import com.elmedex.coreui.databinding.LmdsV3ViewgroupDialogContentHorizontalButtonBinding

import kotlinx.parcelize.Parcelize

import vk.DialogSetup

abstract class ElmeDexContentDialogHorizontalButton : AppCompatDialogFragment() {
    /**
     * Assigned at the start of onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LmdsV3ViewgroupDialogContentHorizontalButtonBinding

    val trackingBundle = Bundle()

    /**
     * Holds the result of the latest getUiState call; it stays null until onCreateView runs.
     */
    private var uiState: UiState? = null

    /**
     * Runs before the stub is inflated, so binding exists but the content-above view does not yet.
     */
    abstract fun onBindContentAbove()

    abstract fun onContentAboveInflated(view: View)

    abstract fun getContentAboveLayoutRes(): Int

    /**
     * Returning null makes the dialog dismiss itself instead of showing content.
     */
    abstract fun getUiState(): UiState?

    abstract fun onPrimaryButtonClick()

    abstract fun onSecondaryButtonClick()

    /**
     * Final, so every subclass gets this BottomSheetDialog with R.style.Theme_ElmeDex_Dialog.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.Theme_ElmeDex_Dialog)
        DialogSetup.setUp(dialog)
        return dialog
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LmdsV3ViewgroupDialogContentHorizontalButtonBinding.inflate(inflater)
        uiState = getUiState()

        // The empty root is still returned because onCreateView must return a non-null View;
        // dismissAllowingStateLoss avoids throwing if state is already saved.
        if (uiState == null) {
            dismissAllowingStateLoss()
            return binding.root
        }

        onBindContentAbove()

        binding.viewStubContentAbove.run {
            // The layout must be set before inflate(), which replaces the stub and returns the new
            // view.
            layoutResource = getContentAboveLayoutRes()
            onContentAboveInflated(inflate())
        }

        dialog?.setCancelable(uiState?.isCancelable ?: true)

        // Title
        val titleText = uiState?.titleText
        binding.tvTextTitle.run {
            setText(titleText)
            uiState?.titleColor?.let { setTextColorValue(it) }
            uiState?.titleUiState?.let { setUiState(it) }
        }

        // Description
        val descriptionText = uiState?.descriptionText
        // Both null and "" hide the description, so descriptionText = "" leaves it GONE.
        if (descriptionText.isNullOrEmpty()) {
            binding.tvTextDescription.visibility = View.GONE
        } else {
            binding.tvTextDescription.run {
                visibility = View.VISIBLE
                setText(uiState?.descriptionText)
                uiState?.descriptionColor?.let { setTextColorValue(it) }
                uiState?.descriptionUiState?.let { setUiState(it) }
            }
        }

        // Primary Button
        val primaryText = uiState?.primaryText
        // The title and primary button are always shown, because their texts are non-null in
        // UiState.
        binding.btnPrimary.run {
            setText(primaryText)
            uiState?.primaryStyle?.let { setButtonStyle(it) }
            uiState?.primaryUiState?.let { setUiState(it) }
            // Clicking does not dismiss the dialog; closing it is left to the subclass handler.
            setOnClickListener {
                onPrimaryButtonClick()
            }
        }

        // Secondary Button
        val secondaryText = uiState?.secondaryText
        // Same rule as the description: a hidden secondary button also gets no click listener.
        if (secondaryText.isNullOrEmpty()) {
            binding.btnSecondary.visibility = View.GONE
        } else {
            binding.btnSecondary.run {
                visibility = View.VISIBLE
                setText(uiState?.secondaryText)
                uiState?.secondaryStyle?.let { setButtonStyle(it) }
                uiState?.secondaryUiState?.let { setUiState(it) }
                setOnClickListener {
                    onSecondaryButtonClick()
                }
            }
        }

        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stored in whole seconds, so 12345 ms becomes 12.
        trackingBundle.putLong(
            "VIEW_TRACKING_TIMESTAMP",
            System.currentTimeMillis() / 1000,
        )
    }

    @Parcelize
    data class UiState(
        val isCancelable: Boolean,

        val titleText: String,
        val titleColor: ElmeDexColor?,
        val titleUiState: ElmeDexText.UiState?,

        val descriptionText: String?,
        val descriptionColor: ElmeDexColor?,
        val descriptionUiState: ElmeDexText.UiState?,

        val primaryText: String,
        val primaryStyle: ElmeDexButton.ButtonStyle?,
        val primaryUiState: ElmeDexButton.UiState?,
        val primaryCancelByClick: Boolean,

        val secondaryText: String?,
        val secondaryStyle: ElmeDexButton.ButtonStyle?,
        val secondaryUiState: ElmeDexButton.UiState?,
        val secondaryCancelByClick: Boolean?
    ) : Parcelable

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
