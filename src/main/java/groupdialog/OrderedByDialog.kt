/*
 * Builds the orderers list from dialogData when the dialog is created, so set it first.
 */
package groupdialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import groupdialogmodel.OrderedByDialogData

/** Lists who of the group ordered an item, with how many each. */
class OrderedByDialog : DialogFragment() {

    var dialogData: OrderedByDialogData? = null

    /**
     * Rows read "Name x2"; a missing name leaves " x2", and null data gives an empty, untitled
     * list.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(dialogData?.title)
            .setItems(dialogData?.members.orEmpty().map { "${it.memberName.orEmpty()} x${it.order}" }.toTypedArray(), null)
            .create()
}
