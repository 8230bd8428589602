package foodsummaryerror

import android.os.Bundle
import androidx.navigation.NavArgs

/** The empty-menu page's arguments: the cart's restaurant and the texts to show (defaults when null). */
data class FoodSummaryEmptyMenuFragmentArgs(
    val restaurantId: String? = null,
    val filterTitle: String? = null,
    val title: String? = null,
    val message: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = FoodSummaryEmptyMenuFragmentArgs(
            bundle.getString("restaurantId"), bundle.getString("filterTitle"), bundle.getString("title"), bundle.getString("message"),
        )
    }
}
