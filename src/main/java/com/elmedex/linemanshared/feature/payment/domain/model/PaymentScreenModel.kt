package com.elmedex.linemanshared.feature.payment.domain.model

/** Which service's order the payment selection is for. */
object PaymentScreenModel {
    enum class PaymentScreen { MESSENGER }
}
