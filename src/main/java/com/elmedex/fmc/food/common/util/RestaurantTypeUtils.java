package com.elmedex.fmc.food.common.util;

import com.elmedex.linemanshared.data.model.api.enumerable.RestaurantType;

/** What kind of shop an order comes from, by its restaurant type name. */
public final class RestaurantTypeUtils {
    private RestaurantTypeUtils() {
    }

    /** A restaurant that cooks the order (EMENU or RMS); SOCIAL, empty or unknown is not. */
    public static boolean isRestaurantType(String type) {
        RestaurantType restaurantType = RestaurantType.Companion.getRestaurantType(type);
        return restaurantType == RestaurantType.EMENU || restaurantType == RestaurantType.RMS;
    }

    /** A franchise order goes through the chain's own system; the other shops take calls. */
    public static boolean canCallRestaurant(String type) {
        return RestaurantType.Companion.getRestaurantType(type) != RestaurantType.FRANCHISE;
    }
}
