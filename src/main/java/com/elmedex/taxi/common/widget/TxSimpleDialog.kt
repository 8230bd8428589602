/*
 * Shows a small dialog built from the tx_dlg_simple layout, with an optional title, an optional
 * message and up to two buttons. Factory.newInstance packs the texts and the cancelable flag into
 * the fragment arguments, attaches the listener and shows the dialog. Later, onCreateDialog reads
 * those arguments back under the same keys and hides every view whose text is null or empty.
 * Button taps go through onClick to the Listener, which receives the dialog itself; onClick never
 * dismisses it, so closing the dialog is left to the listener.
 */
package com.elmedex.taxi.common.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.linecorp.linemanth.R
import com.elmedex.linemanshared.common.custom.view.LmButton
import com.elmedex.linemanshared.common.custom.view.LmTextView

@SuppressLint("RestrictedApi")
class TxSimpleDialog : DialogFragment(), View.OnClickListener {

    /**
     * Set only by the Factory and not stored in the arguments. A dialog that the framework
     * recreates from its arguments therefore has no listener, and taps on its buttons do nothing.
     */
    private var listener: Listener? = null

    interface Listener {
        fun onClickNegativeButton(dialog: TxSimpleDialog)

        fun onClickPositiveButton(dialog: TxSimpleDialog)
    }

    override fun onClick(view: View?) {
        // A null view gives a null id, which matches neither branch, so the tap is ignored.
        when (view?.id) {
            R.id.btnSubmit -> {
                listener?.onClickPositiveButton(this)
            }
            R.id.btnNo -> listener?.onClickNegativeButton(this)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireActivity()
        @SuppressLint("InflateParams") val v = View.inflate(context, R.layout.tx_dlg_simple, null)
        val titleView = v.findViewById<LmTextView>(R.id.tx_simple_dlg_title)
        val messageView = v.findViewById<LmTextView>(R.id.tx_simple_dlg_message)
        val positiveButton = v.findViewById<LmButton>(R.id.btnSubmit)
        val negativeButton = v.findViewById<LmButton>(R.id.btnNo)
        positiveButton.setOnClickListener(this)
        negativeButton.setOnClickListener(this)

        // The title defaults to null and the message to "", but TextUtils.isEmpty treats both
        // alike, so a missing key always hides its view.
        val title: String? = arguments?.getString("taxi.dialog.extra.TITLE", null)
        if (!TextUtils.isEmpty(title)) {
            titleView.text = title
        } else {
            titleView.visibility = View.GONE
        }

        val message: String? = arguments?.getString("taxi.dialog.extra.MESSAGE", "")
        if (!TextUtils.isEmpty(message)) {
            messageView.text = message
        } else {
            messageView.visibility = View.GONE
        }

        val positiveText = arguments?.getString("taxi.dialog.extra.POSITIVE_TEXT", null)
        if (!TextUtils.isEmpty(positiveText)) {
            positiveButton.text = positiveText
        } else {
            positiveButton.visibility = View.GONE
        }

        val negativeText = arguments?.getString("taxi.dialog.extra.NEGATIVE_TEXT", null)
        if (!TextUtils.isEmpty(negativeText)) {
            negativeButton.text = negativeText
        } else {
            negativeButton.visibility = View.GONE
        }

        // getBoolean returns false when the key is absent, so the true fallback applies only when
        // there are no arguments at all.
        val isCancelable = arguments?.getBoolean("taxi.dialog.extra.CANCELABLE") ?: true
        val builder = AlertDialog.Builder(requireContext(), R.style.tx_dialog)
        builder.setView(v).setCancelable(isCancelable)
        return builder.create()
    }

    object Factory {
        fun newInstance(
            fragmentManager: FragmentManager,
            positiveText: String,
            negativeText: String?,
            message: String?,
            title: String?,
            isCancelable: Boolean?,
            listener: Listener?
        ): TxSimpleDialog {
            val args = Bundle()
            args.putString("taxi.dialog.extra.TITLE", title)
            args.putString("taxi.dialog.extra.MESSAGE", message)
            args.putString("taxi.dialog.extra.POSITIVE_TEXT", positiveText)
            args.putString("taxi.dialog.extra.NEGATIVE_TEXT", negativeText)
            // A null isCancelable is stored as false, so the dialog can be cancelled only when
            // true is passed explicitly.
            args.putBoolean("taxi.dialog.extra.CANCELABLE", isCancelable ?: false)

            val dialog = TxSimpleDialog()
            dialog.arguments = args
            dialog.listener = listener
            // The dialog is shown at once under the class name as its tag, so callers get back a
            // dialog that is already showing.
            dialog.show(fragmentManager, TxSimpleDialog::class.java.name)
            return dialog
        }

        fun show(
            fragmentManager: FragmentManager,
            title: String,
            positiveText: String,
            listener: Listener?
        ) {
            // Title and positive button only: there is no message, no negative button, and the
            // dialog cannot be cancelled, so the listener's positive callback is the only way the
            // user can respond.
            newInstance(
                fragmentManager,
                positiveText = positiveText,
                negativeText = null,
                message = null,
                title = title,
                isCancelable = false,
                listener = listener
            )
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
