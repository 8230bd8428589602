package com.elmedex.linemanshared.feature.payment.domain.model

/** The payment picker's callers: the screen it is opened from decides its toolbar and what a choice does. */
class PaymentSelectionModel {
    enum class Screen {
        FOOD_SUMMARY, FOOD_ORDER_TRACKING, MESSENGER_SUMMARY, MART_SUMMARY, MART_ORDER_TRACKING, RATING_RIDER_TIP, SETTING
    }
}
