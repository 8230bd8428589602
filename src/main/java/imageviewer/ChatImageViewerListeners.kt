package imageviewer

import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.elmedex.linemanchat.feature.imageviewer.presentation.ChatImageViewerFragment
import com.elmedex.linemanchat.feature.imageviewer.presentation.ChatImageViewerViewModel
import com.linecorp.linemanth.R
import java.io.File

/** Back: hands the caller its result, then leaves the viewer. */
class BackClickListener(private val fragment: ChatImageViewerFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.sendBackResult()
        fragment.onBackPressed()
    }
}

/** Send: asks the view model to send the picked image. */
class SendImageClickListener(private val fragment: ChatImageViewerFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.viewModel.handleAction(ChatImageViewerViewModel.Action.ACTION_SEND_IMAGE)
}

/** Shows whether the image is pinned. */
class UiStateObserver(private val fragment: ChatImageViewerFragment) : Observer<ChatImageViewerViewModel.UiState> {
    override fun onChanged(value: ChatImageViewerViewModel.UiState) {
        fragment.pinImage.isSelected = value.isPinned
        fragment.pinText.setText(if (value.isPinned) R.string.chat_image_viewer_pinned else R.string.chat_image_viewer_pin)
    }
}

/** Asks the user to confirm the pin; the confirmation comes back as the RESULT_CONFIRM_PIN_IMAGE result. */
class PinEventObserver(private val fragment: ChatImageViewerFragment) : Observer<Unit> {
    override fun onChanged(value: Unit) {
        AlertDialog.Builder(fragment.requireContext())
            .setMessage(R.string.chat_image_viewer_pin_confirm)
            .setPositiveButton(R.string.chat_image_viewer_pin) { _, _ ->
                fragment.parentFragmentManager.setFragmentResult("RESULT_CONFIRM_PIN_IMAGE", bundleOf())
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}

/** Hands the image file to the chat and leaves the viewer. */
class SendImageEventObserver(private val fragment: ChatImageViewerFragment) : Observer<File> {
    override fun onChanged(value: File) {
        fragment.parentFragmentManager.setFragmentResult(
            "CHAT_IMAGE_SEND",
            bundleOf("IMAGE_PATH_ARG" to value.absolutePath, "IS_PINNED_ARG" to fragment.viewModel.uiState.value?.isPinned)
        )
        fragment.onBackPressed()
    }
}

/** Tells the user what went wrong. */
class ErrorEventObserver(private val fragment: ChatImageViewerFragment) : Observer<Int> {
    override fun onChanged(value: Int) = Toast.makeText(fragment.requireContext(), value, Toast.LENGTH_SHORT).show()
}
