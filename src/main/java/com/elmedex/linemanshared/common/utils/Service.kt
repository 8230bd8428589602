/*
 * Maps lowercase service strings to the three Service constants.
 */
package com.elmedex.linemanshared.common.utils

enum class Service(val value: String) {
    FOOD("food"),
    MESSENGER("messenger"),
    MART("mart");

    companion object{
        /**
         * Matching is exact and case-sensitive. Null or any other string returns null instead of
         * throwing.
         */
        fun fromValue(value: String?) = when(value){
            MESSENGER.value -> Service.MESSENGER
            FOOD.value -> Service.FOOD
            MART.value -> Service.MART
            else -> null
        }
    }
}
