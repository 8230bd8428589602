/*
 * Restaurant kinds, each with an integer code and a name string.
 */
package com.elmedex.linemanshared.data.model.api.enumerable

enum class RestaurantType(val intValue: Int, val nameValue: String) {
    SOCIAL(0, "SOCIAL"),
    EMENU(1, "EMENU"),
    RMS(2, "RMS"),
    FRANCHISE(3, "FRANCHISE");

    companion object {
        /**
         * Both lookups fall back to SOCIAL when nothing matches, null included; for example, 3
         * gives FRANCHISE and 7 gives SOCIAL.
         */
        fun getRestaurantType(value: Int?): RestaurantType = values().find {
            it.intValue == value
        } ?: SOCIAL

        fun getRestaurantType(value: String?): RestaurantType = values().find {
            it.nameValue == value
        } ?: SOCIAL

    }
}
