/*
 * Cart kinds keyed by wire strings; getCartType maps unknown or null text to NONE.
 */
package com.elmedex.linemanshared.data.model.api.enumerable

enum class CartType(val value: String) {
    ITEM("item"),
    CURRENCY("currency"),
    NONE("none");

    companion object {
        fun getCartType(value: String?): CartType = values().find { it.value == value } ?: NONE
    }
}
