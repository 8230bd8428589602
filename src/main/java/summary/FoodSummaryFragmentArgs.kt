/*
 * Builds the food summary's arguments from a Bundle and derives the group ordering id from the
 * mode.
 */
package summary

import android.os.Bundle
import androidx.navigation.NavArgs
import com.linecorp.linemanth.android.base.presentation.food.summary.FoodCartSummaryMode
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder

/**
 * The food summary's arguments, read from FoodSummaryActivity's intent: the cart's restaurant, why
 * the summary was opened, and for a held order its id and payment.
 */
data class FoodSummaryFragmentArgs(
    val restaurantId: String? = null,
    val mode: FoodCartSummaryMode? = null,
    val orderId: String? = null,
    val paymentMethodId: String? = null,
) : NavArgs {
    /**
     * Only Reorder and Retry modes carry a group ordering id; every other mode and a null mode
     * give null.
     */
    val groupOrderingId: String?
        get() = when (mode) {
            is FoodCartSummaryMode.Reorder -> mode.groupOrderingId
            is FoodCartSummaryMode.Retry -> mode.groupOrderingId
            else -> null
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FoodSummaryFragmentArgs {
            // Sets the class loader so the Parcelable mode extra can be unmarshalled.
            bundle.classLoader = FoodCartSummaryMode::class.java.classLoader
            @Suppress("DEPRECATION")
            val mode = bundle.getParcelable<FoodCartSummaryMode>("EXTRA_MODE_DATA")
            // An explicit restaurantId extra wins; otherwise it comes from a Reorder or Retry
            // mode, and any other or missing mode leaves it null.
            val restaurantId = bundle.getString("restaurantId") ?: when (mode) {
                is FoodCartSummaryMode.Reorder -> mode.restaurantId
                is FoodCartSummaryMode.Retry -> mode.restaurantId
                else -> null
            }
            return FoodSummaryFragmentArgs(restaurantId, mode, bundle.getString(NavigationBuilder.EXTRA_ORDER_ID),
                bundle.getString(NavigationBuilder.EXTRA_PAYMENT_METHOD_ID))
        }
    }
}
