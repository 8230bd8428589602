package com.elmedex.taxi.police.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.elmedex.taxi.police.widget.PoliceAlertConfirmDialog

/** Asks the rider to confirm calling the police for their trip (the police alert confirmation). */
class PoliceDialog {

    interface PoliceDialogListener {
        fun onConfirm(view: View)
    }

    fun show(activity: FragmentActivity, listener: PoliceDialogListener) {
        val dialog = PoliceAlertConfirmDialog()
        dialog.buttonClickListener = object : PoliceAlertConfirmDialog.OnButtonClickListener {
            override fun onPositiveClick(view: View) = listener.onConfirm(view)
        }
        dialog.show(activity.supportFragmentManager, "PoliceDialog")
    }
}
