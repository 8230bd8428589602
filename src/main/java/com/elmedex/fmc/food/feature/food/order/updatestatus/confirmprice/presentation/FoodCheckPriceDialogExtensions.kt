package com.elmedex.fmc.food.feature.food.order.updatestatus.confirmprice.presentation

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.elmedex.fmc.R
import com.elmedex.linemanshared.common.base.BaseDialogFragment

/** Ties a lifecycle-aware view model to the dialog's view lifecycle. */
fun BaseDialogFragment.bindViewModel(viewModel: ViewModel) {
    (viewModel as? LifecycleObserver)?.let { viewLifecycleOwner.lifecycle.addObserver(it) }
}

/** The notice that the order's price changed and asks the customer to check it. */
@Suppress("DEPRECATION")
class PriceChangedNoticeFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(activity)
        .setMessage(R.string.check_price_changed)
        .setPositiveButton(R.string.btn_ok, null)
        .create()

    fun show(activity: Activity?): DialogFragment? {
        activity ?: return null
        show(activity.fragmentManager, "check_price_notice")
        return this
    }
}

@Suppress("UnusedReceiverParameter")
fun FoodCheckPriceDialogFragment.createDialog() = PriceChangedNoticeFragment()
