package com.elmedex.linemanshared.feature.payment.presentation.select

import android.os.Bundle
import androidx.navigation.NavArgs
import com.elmedex.linemanshared.feature.payment.data.SelectPaymentDataModel

/** The payment picker's arguments (navgraph_payment): what the calling screen checks out with. */
data class SelectPaymentFragmentArgs(val checkoutData: SelectPaymentDataModel) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = SelectPaymentFragmentArgs(
            requireNotNull(bundle.getParcelable<SelectPaymentDataModel>("checkoutData")) { "checkoutData is required" }
        )
    }
}
