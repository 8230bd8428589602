/*
 * The single input is built in code and read only when OK is pressed; cancel throws the text away.
 * The text travels back as an Event set on a ReasonViewModel taken from the hosting activity.
 * Whatever observes that view model in the same activity therefore receives it.
 */
package com.elmedex.linemanshared.common.textinputlist

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.elmedex.base.presentation.event.Event
import com.linecorp.linemanth.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ridertip.ReasonViewModel

/** A text the user types (the text given in ARGS_TEXT to start with); OK hands it to the screen's ReasonViewModel. */
class TextInputListDialogFragment : DialogFragment() {
    /**
     * Any fragment of the same activity that asks for this view model this way gets the same
     * instance.
     */
    private val reasonViewModel: ReasonViewModel by activityViewModel()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext()).apply {
            // Without arguments, or without that key, the input starts empty.
            setText(arguments?.getString("ARGS_TEXT"))
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.rating_comment)
            .setView(input)
            .setNegativeButton(R.string.btn_cancel, null)
            .setPositiveButton(R.string.btn_ok) { _, _ -> reasonViewModel.reasonResultEvent.value = Event(input.text.toString()) }
            .create()
    }
}
