/*
 * Rebuilds the restaurant screen's arguments from a navigation Bundle, filling in a default
 * wherever a key is missing, so the screen's arguments can be read back from a Bundle.
 */
package restaurantdetail

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import com.linecorp.linemanth.android.base.presentation.food.restaurant.NavigationSource

/** The restaurant screen's start arguments; the property names are the argument keys of navgraph_restaurant_detail. */
class RestaurantDetailArgs(
    val restaurantId: String,
    val branchId: String?,
    val menuGroupName: String?,
    val kitchenId: String?,
    val navigationSource: NavigationSource,
    val mpPoiId: String?,
    val scrollToMenu: String?,
    val isFromCollection: Boolean,
    val seeMoreOutlet: Boolean,
    val finishOnBack: Boolean = false,
    val referrer: String? = null,
    val searchKeyword: String? = null,
    val deliveryMode: String? = null,
    val reorderId: String? = null,
    val isGroupOrder: Boolean = false,
) : NavArgs {
    /**
     * A missing restaurantId becomes an empty string and a missing navigationSource becomes
     * UNKNOWN. Missing boolean keys read as false, which matches the constructor defaults for
     * finishOnBack and isGroupOrder. Missing string keys give null, as the nullable properties
     * allow.
     */
    companion object {
        /**
         * JvmStatic lets Java callers write RestaurantDetailArgs.fromBundle without going through
         * Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = RestaurantDetailArgs(
            bundle.getString("restaurantId").orEmpty(),
            bundle.getString("branchId"),
            bundle.getString("menuGroupName"),
            bundle.getString("kitchenId"),
            BundleCompat.getSerializable(bundle, "navigationSource", NavigationSource::class.java) ?: NavigationSource.UNKNOWN,
            bundle.getString("mpPoiId"),
            bundle.getString("scrollToMenu"),
            bundle.getBoolean("isFromCollection"),
            bundle.getBoolean("seeMoreOutlet"),
            bundle.getBoolean("finishOnBack"),
            bundle.getString("referrer"),
            bundle.getString("searchKeyword"),
            bundle.getString("deliveryMode"),
            bundle.getString("reorderId"),
            bundle.getBoolean("isGroupOrder"),
        )
    }
}
