package com.elmedex.taxi.common.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * The taxi screens' message dialog: a title, a message and up to two buttons (a null text leaves
 * its button out). The buttons only tell the listener; it dismisses the dialog.
 */
class TaxiDialog : DialogFragment() {

    /** The positive button is onPositiveClick (or onConfirm), the negative onNegativeClick (or onCancel). */
    interface TaxiDialogListener {
        fun onPositiveClick(dialog: TaxiDialog) = onConfirm(dialog)
        fun onNegativeClick(dialog: TaxiDialog) = onCancel(dialog)
        fun onConfirm(sender: TaxiDialog) {}
        fun onCancel(sender: TaxiDialog) {}
    }

    private var listener: TaxiDialogListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setMessage(args.getString(ARG_MESSAGE))
        args.getString(ARG_POSITIVE)?.let { builder.setPositiveButton(it, null) }
        args.getString(ARG_NEGATIVE)?.let { builder.setNegativeButton(it, null) }
        val dialog = builder.create()
        // Buttons set this way would close the dialog on their own; the listener decides instead.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener { listener?.onPositiveClick(this) }
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setOnClickListener { listener?.onNegativeClick(this) }
        }
        return dialog
    }

    companion object {
        private const val ARG_POSITIVE = "positive"
        private const val ARG_NEGATIVE = "negative"
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"

        @JvmStatic
        fun show(
            fragmentManager: FragmentManager, positiveText: String?, negativeText: String?, title: String?, message: String?,
            cancelable: Boolean, listener: TaxiDialogListener,
        ): TaxiDialog = TaxiDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_POSITIVE, positiveText); putString(ARG_NEGATIVE, negativeText)
                putString(ARG_TITLE, title); putString(ARG_MESSAGE, message)
            }
            isCancelable = cancelable
            this.listener = listener
            show(fragmentManager, "TaxiDialog")
        }

        /** A message with one button. */
        fun show(fragmentManager: FragmentManager, message: String?, positiveText: String?, cancelable: Boolean, listener: TaxiDialogListener) =
            show(fragmentManager, positiveText, null, null, message, cancelable, listener)

        /** A titled message with two buttons. */
        fun showWithHeader(
            fragmentManager: FragmentManager, positiveText: String?, negativeText: String?, message: String?, title: String?,
            cancelable: Boolean, listener: TaxiDialogListener,
        ) = show(fragmentManager, positiveText, negativeText, title, message, cancelable, listener)
    }
}
