package net.zalralia.elmedex.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.elmedex.linemanshared.data.model.realms.RecentAddrRealm
import io.realm.Realm

/** Lists the recent addresses (most used first) to pick one from, or to clear the chosen one. */
class AddressDialog : DialogFragment() {

    interface AddressDialogListener {
        fun onRecentAddressSelected(dialog: AddressDialog, address: RecentAddrRealm)
        fun onClearAddress(dialog: AddressDialog)
        fun onDismissed(dialog: AddressDialog)
    }

    private var listener: AddressDialogListener? = null

    private var realm: Realm? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Recreated by the system (e.g. after a rotation): the listener the creator set is gone, so
        // the dialog closes and the recent addresses can be opened again.
        if (listener == null) dismiss()
        realm?.close()
        val addresses = Realm.getDefaultInstance().also { realm = it }.where(RecentAddrRealm::class.java).findAll().sortedByDescending { it.useCount ?: 0 }
        return AlertDialog.Builder(requireContext())
            .setItems(addresses.map { it.address.orEmpty() }.toTypedArray()) { _, which -> listener?.onRecentAddressSelected(this, addresses[which]) }
            .setNeutralButton(android.R.string.cut) { _, _ -> listener?.onClearAddress(this) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> listener?.onDismissed(this) }
            .create()
    }

    override fun onDestroy() {
        super.onDestroy()
        realm?.close()
        realm = null
    }

    object Creator {
        @JvmStatic
        fun create(listener: AddressDialogListener): AddressDialog = AddressDialog().also { it.listener = listener }
    }
}
