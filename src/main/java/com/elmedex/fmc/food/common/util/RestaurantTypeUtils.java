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

    public static boolean isEmenu(String type) {
        return RestaurantType.Companion.getRestaurantType(type) == RestaurantType.EMENU;
    }

    /** A car-mart shop; the backend names its type CARMART, which RestaurantType has no constant for. */
    public static boolean isCarmart(String type) {
        return "CARMART".equals(type);
    }

    public static boolean isFranchise(String type) {
        return RestaurantType.Companion.getRestaurantType(type) == RestaurantType.FRANCHISE;
    }

    public static boolean isRmsRestaurant(String type) {
        return RestaurantType.Companion.getRestaurantType(type) == RestaurantType.RMS;
    }

    /** Food delivered from a restaurant (EMENU, RMS or FRANCHISE). */
    public static boolean isRestaurantDelivery(String type) {
        return isRestaurantType(type) || isFranchise(type);
    }

    /** A shop of the place search that the driver buys at (named SOCIAL). */
    public static boolean isPlaceRestaurant(String type) {
        return RestaurantType.SOCIAL.name().equals(type);
    }

    /** A messenger order names no shop. */
    public static boolean isMessenger(String type) {
        return type == null || type.isEmpty();
    }

    /** The shop takes the order itself (a franchise) before a driver is searched for. */
    public static boolean isOrdering(String type) {
        return isFranchise(type);
    }

    /** A franchise order goes through the chain's own system; the other shops take calls. */
    public static boolean canCallRestaurant(String type) {
        return RestaurantType.Companion.getRestaurantType(type) != RestaurantType.FRANCHISE;
    }
}
