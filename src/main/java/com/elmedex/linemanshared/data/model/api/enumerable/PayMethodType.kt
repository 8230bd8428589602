/*
 * Payment method constants, each built with a string argument.
 */
package com.elmedex.linemanshared.data.model.api.enumerable

enum class PayMethodType(value: String) {
    BALANCE("BALANCE"),
    CREDIT_CARD("BALANCE"),
    CASH("CASH")
}
