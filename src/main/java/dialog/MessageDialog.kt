/*
 * A one-button AlertDialog whose texts and button action are put into its fields through Builder
 * before it is shown. onCreateDialog reads those fields when the dialog is built, and a tap on the
 * button runs onButton.
 */
package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/** A message with a title and one button. */
class MessageDialog : DialogFragment() {

    private var title: String? = null
    private var message: String? = null
    private var buttonText: String? = null
    private var onButton: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(buttonText) { _, _ -> onButton() }
            .create()

    /**
     * Each Builder holds a single dialog, and build returns that same instance each time it is
     * called.
     */
    class Builder(private val activity: FragmentActivity) {
        private val dialog = MessageDialog()

        fun setTitle(title: String?) = apply { dialog.title = title }
        fun setMessage(message: String?) = apply { dialog.message = message }
        // The button's text and its action are set together.
        fun setButton(text: String?, onClick: () -> Unit) = apply { dialog.buttonText = text; dialog.onButton = onClick }
        fun build(): MessageDialog = dialog
    }
}
