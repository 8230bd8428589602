package net.zalralia.elmedex.view.common.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** The blocking "please wait" dialog a screen shows while a request of its runs. */
class CartDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext()).setView(ProgressBar(requireContext())).create()
    }

    companion object {
        @JvmStatic
        fun tag(): String = CartDialogFragment::class.java.simpleName
    }
}
