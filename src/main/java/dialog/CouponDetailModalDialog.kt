package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.linecorp.linemanth.R
import uimodel.CouponDetailUiModel

/** The held food coupon's detail: see its restaurants, close, and remove it when the link asked for that. */
class CouponDetailModalDialog : DialogFragment() {
    var onRestaurantClick: () -> Unit = {}
    var onCouponRemoved: () -> Unit = {}
    var onDismissed: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Recreated by the system (e.g. after a rotation): the actions the link set are gone, so the
        // dialog closes and the link can be tapped again.
        if (savedInstanceState != null) dismiss()
        val model = requireArguments().getParcelable<CouponDetailUiModel>(ARG_MODEL)!!
        val message = listOf(model.discountText, model.description, model.condition).filter { it.isNotEmpty() }.distinct()
            .plus(model.validUntil.takeIf { it.isNotEmpty() }?.let { getString(R.string.coupon_valid_until, it) })
            .filterNotNull().joinToString("\n")
        return AlertDialog.Builder(requireContext())
            .setTitle(model.title)
            .setMessage(message)
            .setPositiveButton(model.restaurantButtonText) { _, _ -> onRestaurantClick() }
            .setNeutralButton(R.string.coupon_detail_close) { _, _ -> onDismissed() }
            .apply {
                if (model.action == CouponDetailUiModel.Action.REMOVE) {
                    setNegativeButton(R.string.coupon_detail_remove) { _, _ -> onCouponRemoved() }
                }
            }
            .create()
    }

    companion object {
        private const val ARG_MODEL = "model"

        fun newInstance(model: CouponDetailUiModel) = CouponDetailModalDialog().apply {
            arguments = Bundle().apply { putParcelable(ARG_MODEL, model) }
        }
    }
}
