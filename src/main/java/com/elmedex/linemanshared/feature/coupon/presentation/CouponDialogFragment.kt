/*
 * Builds an alert dialog from a CouponSheetState: newInstance copies the state's title and message
 * into the fragment arguments, and onCreateDialog reads them back when the dialog is made. The
 * single OK button calls whatever action was last passed to onDismiss. That action lives only in a
 * field, not in the arguments.
 */
package com.elmedex.linemanshared.feature.coupon.presentation

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.elmedex.linemanshared.feature.coupon.presentation.model.CouponSheetState

/** The coupon sheet of an order: its title and message; closing it runs [onDismiss]'s action. */
class CouponDialogFragment : DialogFragment() {
    /**
     * Defaults to doing nothing, so OK still closes the dialog without error when no action was
     * set, as after the system recreates the fragment with its no-argument constructor.
     */
    private var dismissAction: () -> Unit = {}

    fun onDismiss(action: () -> Unit) {
        dismissAction = action
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(requireArguments().getString(ARG_TITLE))
            .setMessage(requireArguments().getString(ARG_MESSAGE))
            .setPositiveButton(android.R.string.ok) { _, _ -> dismissAction() }
            .create()

    companion object {
        const val TAG = "CouponDialogFragment"
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"

        fun newInstance(state: CouponSheetState) = CouponDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, state.title)
                putString(ARG_MESSAGE, state.message)
            }
        }
    }
}
