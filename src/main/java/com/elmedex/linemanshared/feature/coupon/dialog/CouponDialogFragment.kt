package com.elmedex.linemanshared.feature.coupon.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.elmedex.linemanshared.feature.coupon.dialog.model.CouponDetailUiModel
import com.linecorp.linemanth.R

/**
 * A coupon's dialog: its message, a confirm button (the coupon's action), cancel, and its details;
 * or, made from a CouponDetailUiModel, the held coupon's detail: see its restaurants, close, and
 * remove it when the model asks for that.
 */
class CouponDialogFragment : DialogFragment() {
    private var onConfirm: () -> Unit = {}
    private var onCancel: () -> Unit = {}
    private var onDetail: () -> Unit = {}

    fun setOnConfirm(action: () -> Unit) { onConfirm = action }

    fun setOnCancel(action: () -> Unit) { onCancel = action }

    fun setOnDetail(action: () -> Unit) { onDetail = action }

    private var onSeeAll: () -> Unit = {}
    private var onRemove: () -> Unit = {}
    private var onDismiss: () -> Unit = {}

    fun onSeeAllClick(action: () -> Unit) { onSeeAll = action }

    fun onRemoveClick(action: () -> Unit) { onRemove = action }

    fun onDismissClick(action: () -> Unit) { onDismiss = action }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Recreated by the system (e.g. after a rotation): the actions the caller set are gone, so
        // the dialog closes and the caller can open it again.
        if (savedInstanceState != null) dismiss()
        return requireArguments().getParcelable<CouponDetailUiModel>(ARG_DETAIL)?.let { detail ->
            AlertDialog.Builder(requireContext())
                .setTitle(detail.title)
                .setMessage(detail.description)
                .setPositiveButton(R.string.coupon_detail_see_restaurants) { _, _ -> onSeeAll() }
                .setNeutralButton(R.string.coupon_detail_close) { _, _ -> onDismiss() }
                .apply {
                    if (detail.actionType == CouponDetailUiModel.ActionType.REMOVE) {
                        setNegativeButton(R.string.coupon_detail_remove) { _, _ -> onRemove() }
                    }
                }
                .create()
        } ?: AlertDialog.Builder(requireContext())
            .setMessage(requireArguments().getString(ARG_MESSAGE))
            .setPositiveButton(R.string.coupon_dialog_confirm) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.coupon_dialog_cancel) { _, _ -> onCancel() }
            .setNeutralButton(R.string.coupon_dialog_detail) { _, _ -> onDetail() }
            .create()
    }

    companion object {
        private const val ARG_MESSAGE = "message"
        private const val ARG_DETAIL = "detail"
        const val TAG = "CouponDialogFragment"

        fun newInstance(message: String?) = CouponDialogFragment().apply {
            arguments = Bundle().apply { putString(ARG_MESSAGE, message) }
        }

        fun newInstance(detail: CouponDetailUiModel) = CouponDialogFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_DETAIL, detail) }
        }
    }
}
