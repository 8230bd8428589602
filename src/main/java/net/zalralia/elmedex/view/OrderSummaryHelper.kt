package net.zalralia.elmedex.view

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.elmedex.linemanshared.data.model.api.order.OrderData
import com.linecorp.linemanth.R
import net.zalralia.elmedex.view.common.dialog.CartDialogFragment

/** Shared pieces of the order screens. */
class OrderSummaryHelper {
    companion object {
        /** The wait dialog of the cart screens. */
        fun newCartDialog(): CartDialogFragment = createCartDialog()

        /** A new loading dialog, not yet shown. */
        @JvmStatic
        fun createCartDialog(): CartDialogFragment = CartDialogFragment()

        /** The same loading dialog; [message] is not shown by the spinner. */
        fun createCartDialog(message: String?): CartDialogFragment = createCartDialog()

        /** The phone numbers of an order's stops, pick-up first, each once. */
        fun getContacts(orderData: OrderData?): Array<String> {
            if (orderData == null) return emptyArray()
            val phones = listOfNotNull(orderData.fromAddress.phone) + orderData.toAddresses.mapNotNull { it.phone }
            return phones.filter { it.isNotBlank() }.distinct().toTypedArray()
        }

        /** The number to call about an order: its pick-up's phone. */
        @JvmStatic
        fun getPhoneNumber(orderData: OrderData?): String? = orderData?.fromAddress?.phone

        /** Lets the user pick one of [contacts]. */
        fun showContactChooser(activity: Activity, contacts: Array<String>, onSelected: (String) -> Unit) {
            AlertDialog.Builder(activity)
                .setTitle(R.string.choose_phone)
                .setItems(contacts) { _, which -> onSelected(contacts[which]) }
                .show()
        }
    }
}
