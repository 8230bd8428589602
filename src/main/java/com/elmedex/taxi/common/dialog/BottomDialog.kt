/*
 * Shows a phone number and passes the user's tap on call or cancel to a listener. show puts the
 * number in the fragment arguments, attaches the listener and shows the dialog. onCreateView then
 * writes the number into the summary text and wires both buttons to the listener. Neither button
 * dismisses the dialog here, so the listener has to.
 */
package com.elmedex.taxi.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.elmedex.taxi.databinding.TxDlgTaxiUnionCallCenterBinding
import com.linecorp.linemanth.R

/** Asks whether to call the taxi call center at a phone number: call or cancel. */
class BottomDialog : DialogFragment() {

    /** The call button is onCallClicked (or onConfirm), the other onCancelClicked (or onCancel). */
    interface CallCenterDialogListener {
        /**
         * The default methods chain to onConfirm and onCancel, so an implementer may override
         * either name; overriding onCallClicked itself bypasses onConfirm.
         */
        fun onCallClicked(sender: BottomDialog) = onConfirm(sender)
        fun onCancelClicked(sender: BottomDialog) = onCancel(sender)
        fun onConfirm(sender: BottomDialog) {}
        fun onCancel(sender: BottomDialog) {}
    }

    /**
     * Held only in this instance, not in the arguments. A dialog that the fragment manager
     * recreates has a null listener, and its taps then do nothing.
     */
    private var listener: CallCenterDialogListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = TxDlgTaxiUnionCallCenterBinding.inflate(inflater).root
        // A null phone leaves the summary blank.
        root.findViewById<TextView>(R.id.tx_dlg_call_center_summary).text = arguments?.getString(ARG_PHONE)
        root.findViewById<View>(R.id.tx_dlg_call_center_button_yes).setOnClickListener { listener?.onCallClicked(this) }
        root.findViewById<View>(R.id.tx_dlg_call_center_button_no).setOnClickListener { listener?.onCancelClicked(this) }
        return root
    }

    companion object {
        private const val ARG_PHONE = "phone"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, phone: String?, listener: CallCenterDialogListener): BottomDialog =
            BottomDialog().apply {
                // The arguments are set before show so that onCreateView can read the number.
                arguments = Bundle().apply { putString(ARG_PHONE, phone) }
                this.listener = listener
                show(fragmentManager, "BottomDialog")
            }
    }
}
