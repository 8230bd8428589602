package com.elmedex.fmc.messenger.feature.summary.presentation

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.elmedex.fmc.R
import com.elmedex.linemanshared.feature.payment.data.SelectPaymentDataModel

/** Start arguments of messenger_summary_navigation: the booking flow (retry/reorder, or none). */
data class MessengerSummaryArgs(val flow: String?) {
    fun toBundle(): Bundle = Bundle().apply { putString("flow", flow) }
}

/** The summary screen's arguments: the flow, and the order it repeats (none for a new booking). */
data class MessengerSummaryFragmentArgs(val flow: String? = null, val orderId: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = MessengerSummaryFragmentArgs(bundle.getString("flow"), bundle.getString("orderId"))
    }
}

object MessengerSummaryFragmentDirections {
    /** To the payment selection, with the payments to choose from. */
    fun actionMessengerSummaryFragmentToSelectPaymentFragment(model: SelectPaymentDataModel): NavDirections =
        object : NavDirections {
            override fun getActionId() = R.id.action_messengerSummaryFragment_to_selectPaymentFragment
            override fun getArguments() = Bundle().apply { putParcelable("selectPaymentDataModel", model) }
        }
}
