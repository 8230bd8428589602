/*
 * Builds a plain name list from uiModel when the dialog is created, so uiModel has to be set
 * beforehand.
 */
package groupmemberdialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import groupmember.GroupOrderMemberListUiModel

/** Lists the group members of [uiModel] by name. */
class GroupOrderMemberListDialog : DialogFragment() {

    var uiModel: GroupOrderMemberListUiModel? = null

    /**
     * Null items give an empty list; a member without a name shows as an empty row.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(uiModel?.title)
            .setItems(uiModel?.items.orEmpty().map { it.name.orEmpty() }.toTypedArray(), null)
            .create()
}
