package paymentdetail

import android.os.Bundle
import androidx.navigation.NavArgs

/** The payment detail's argument (navgraph_payment): the payment method shown. */
data class PaymentDetailFragmentArgs(val paymentId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = PaymentDetailFragmentArgs(requireNotNull(bundle.getString("paymentId")) { "paymentId is required" })
    }
}
