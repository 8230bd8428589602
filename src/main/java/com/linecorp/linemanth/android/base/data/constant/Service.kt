/*
 * Each constant carries its backend string, and fromValue maps such a string back.
 */
package com.linecorp.linemanth.android.base.data.constant

/** The app's services, as the backend names them. */
enum class Service(val value: String) {
    FOOD("food"),
    MESSENGER("messenger"),
    TRANSPORTATION("transportation"),
    TAXI("taxi"),
    MART("mart"),
    ALL("all");

    companion object {
        /**
         * Case-insensitive: "Food" gives FOOD, while null or unmatched strings give null.
         */
        @JvmStatic
        fun fromValue(value: String?): Service? = values().firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
