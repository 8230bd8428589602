package dialogmanager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** The dialogs one screen shows: closes them all at once. */
class DialogManager(private val fragmentManager: FragmentManager) {
    fun dismissAll() {
        fragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
    }
}
