/*
 * Builds the bottom alert from the BottomAlertDialogDS3UiModel in its arguments and reports the
 * primary click as a fragment result. The caller sets requestKey before showing the dialog. The
 * key is written to the saved state and read back in onCreateView, so it survives the fragment
 * being recreated.
 */
package alertdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.elmedex.linemanshared.common.view.linemandls.alert.model.BottomAlertDialogDS3UiModel
import com.elmedex.linemanshared.databinding.DialogBottomAlertBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The bottom alert (DS3): the model's title, text and buttons from ARGS_UI_MODEL. The primary
 * button sends an empty result under [requestKey] to the fragment manager that shows it; both
 * buttons close the dialog.
 */
class BottomAlertDialogDS3Fragment : BottomSheetDialogFragment() {

    /**
     * Kept in the saved state because a recreated fragment starts again with this empty default.
     */
    var requestKey: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Restored before the buttons are wired, so the primary listener sends under the restored
        // key.
        savedInstanceState?.getString("STATE_REQUEST_KEY")?.let { requestKey = it }
        val binding = DialogBottomAlertBinding.inflate(inflater)
        @Suppress("DEPRECATION")
        val model = requireArguments().getParcelable<BottomAlertDialogDS3UiModel>("ARGS_UI_MODEL") ?: return binding.root
        binding.titleText.text = model.title
        binding.messageText.text = model.subtitle
        binding.btnPositive.text = model.primaryText
        binding.btnPositive.setOnClickListener {
            parentFragmentManager.setFragmentResult(requestKey, bundleOf())
            dismiss()
        }
        binding.btnNegative.text = model.secondaryText
        // The secondary button is hidden when it has no text. When shown, it only closes the
        // dialog and sends no result.
        binding.btnNegative.isVisible = model.secondaryText != null
        binding.btnNegative.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("STATE_REQUEST_KEY", requestKey)
    }
}
