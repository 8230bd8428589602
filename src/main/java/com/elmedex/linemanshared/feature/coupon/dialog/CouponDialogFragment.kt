package com.elmedex.linemanshared.feature.coupon.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.linecorp.linemanth.R

/** A coupon's dialog: its message, a confirm button (the coupon's action), cancel, and its details. */
class CouponDialogFragment : DialogFragment() {
    private var onConfirm: () -> Unit = {}
    private var onCancel: () -> Unit = {}
    private var onDetail: () -> Unit = {}

    fun setOnConfirm(action: () -> Unit) { onConfirm = action }

    fun setOnCancel(action: () -> Unit) { onCancel = action }

    fun setOnDetail(action: () -> Unit) { onDetail = action }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(requireArguments().getString(ARG_MESSAGE))
            .setPositiveButton(R.string.p4c_coupon_dialog_confirm) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.p4c_coupon_dialog_cancel) { _, _ -> onCancel() }
            .setNeutralButton(R.string.p4c_coupon_dialog_detail) { _, _ -> onDetail() }
            .create()

    companion object {
        private const val ARG_MESSAGE = "message"

        fun newInstance(message: String?) = CouponDialogFragment().apply {
            arguments = Bundle().apply { putString(ARG_MESSAGE, message) }
        }
    }
}
