package com.elmedex.taxi.common.model

/** Which end of the trip a place is for: the pick-up or the destination. */
enum class TxLocationMode(val value: String) {
    TAXI_FROM("from"),
    TAXI_TO("to");

    companion object {
        /** The mode whose value is [value]; anything else is the pick-up. */
        @JvmStatic
        fun getType(value: String?): TxLocationMode = values().firstOrNull { it.value == value } ?: TAXI_FROM
    }
}
