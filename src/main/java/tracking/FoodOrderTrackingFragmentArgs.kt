package tracking

import android.os.Bundle
import androidx.navigation.NavArgs

/** The tracking screen's arguments (food_order_tracking_graph): the order, and the payment page to open for it, if any. */
data class FoodOrderTrackingFragmentArgs(
    val orderId: String?,
    val paymentUrl: String? = null,
    val paymentProvider: String? = null,
    val trackingSource: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = FoodOrderTrackingFragmentArgs(
            bundle.getString("orderId"),
            bundle.getString("paymentUrl"),
            bundle.getString("paymentProvider"),
            bundle.getString("trackingSource"),
        )
    }
}
