package listpicker

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.core.os.BundleCompat
import com.elmedex.linemanshared.common.view.linemandls.list.ListPickerItem

/**
 * A list to pick one entry from (the items under "extra_item_list", the checked one marked);
 * a pick reports its text and position, then closes the list.
 */
class ListPickerDialogFragment : DialogFragment() {

    var onItemClickListener: ((title: String, position: Int) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val items = arguments?.let { BundleCompat.getParcelableArrayList(it, "extra_item_list", ListPickerItem::class.java) }.orEmpty()
        val titles = items.map { it.text.orEmpty() }.toTypedArray()
        return AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(titles, items.indexOfFirst { it.isChecked }) { dialog, which ->
                onItemClickListener?.invoke(titles[which], which)
                dialog.dismiss()
            }
            .create()
    }
}
