package com.elmedex.linemanshared.common.common.library.analytics.tracking

/** Names of the taxi trip analytics events, their params, and the trip states pushes carry. */
object AnalyticsConstants {

    enum class Event(val value: String) {
        TAXI_PAYMENT_COMPLETE("taxi_payment_complete"),
        REQUEST_TAXI_COMPLETE("request_taxi_complete"),
        TAXI_PICKUP("taxi_pickup"),
        TAXI_ARRIVED("taxi_arrived"),
    }

    enum class Param(val value: String) {
        DURATION("duration"),
    }

    /** The trip states as a push's "commandType" / "tripStatus" names them. */
    enum class TaxiState(val value: String) {
        DRIVER_MATCHED("DRIVER_MATCHED"),
        MATCHING_EXPIRED("MATCHING_EXPIRED"),
        ONGOING("ONGOING"),
        ARRIVED("ARRIVED"),
    }
}
