package net.zalralia.elmedex.view.postal.neworder.component.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.elmedex.parcel.features.common.data.CodOption
import com.elmedex.parcel.features.neworder.data.PsInit
import com.linecorp.linemanth.R

/**
 * Courier picker of the new-order form: lists the couriers of the pickup place that can take the
 * order's COD option; with more than one package several couriers may be picked, up to one per
 * package. [getCouriers] gives the list with the picked ones selected.
 */
class PsDlgSelectCourier : DialogFragment() {

    interface SelectionListener {
        fun onConfirm(dialog: PsDlgSelectCourier?)
        fun onCancel(dialog: PsDlgSelectCourier?)
    }

    private var couriers = ArrayList<PsInit.Courier>()
    private var offered = listOf<PsInit.Courier>()
    private var maxCount = 1
    private var listener: SelectionListener? = null

    fun getCouriers(): ArrayList<PsInit.Courier> = couriers

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val names = offered.map { it.handleLabel ?: it.courierLabel.orEmpty() }.toTypedArray()
        val checked = offered.map { it.isSelected }.toBooleanArray()
        val builder = AlertDialog.Builder(requireContext(), R.style.PsDlgForCenter)
            .setNegativeButton(android.R.string.cancel) { _, _ -> listener?.onCancel(this) }
            .setPositiveButton(android.R.string.ok) { _, _ -> listener?.onConfirm(this) }
        // Recreated by the system (e.g. after a rotation): the couriers and listener the factory set
        // are gone, so the dialog closes and the row can be tapped again.
        if (listener == null) {
            dismiss()
            return builder.create()
        }
        if (maxCount > 1) {
            builder.setMultiChoiceItems(names, checked) { dialog, which, isChecked ->
                if (isChecked && offered.count { it.isSelected } >= maxCount) {
                    (dialog as AlertDialog).listView.setItemChecked(which, false)
                } else {
                    offered[which].isSelected = isChecked
                }
            }
        } else {
            builder.setSingleChoiceItems(names, checked.indexOf(true)) { _, which ->
                offered.forEachIndexed { i, courier -> courier.isSelected = i == which }
            }
        }
        return builder.create()
    }

    companion object {
        fun showCourierDialog(
            context: Context, couriers: ArrayList<PsInit.Courier>, selectedCount: Int, codOption: CodOption?,
            selectedCouriers: ArrayList<PsInit.Courier>, listener: SelectionListener,
        ): PsDlgSelectCourier {
            val dialog = PsDlgSelectCourier()
            dialog.couriers = couriers
            dialog.offered = couriers.filter { it.isValid && (codOption == null || it.hasCodOption(codOption)) }
            couriers.filter { it !in dialog.offered }.forEach { it.isSelected = false }
            selectedCouriers.addAll(couriers.filter { it.isSelected })
            dialog.maxCount = selectedCount.coerceAtLeast(1)
            dialog.listener = listener
            dialog.show((context as FragmentActivity).supportFragmentManager, null)
            return dialog
        }
    }
}
