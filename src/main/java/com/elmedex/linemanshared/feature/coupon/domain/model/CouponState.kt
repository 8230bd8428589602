package com.elmedex.linemanshared.feature.coupon.domain.model

/** The coupon on an order: its code (none = no coupon) and how it applies. */
data class CouponState(val code: String?, val status: Status?) {
    /** SUCCESS: applied; WARN: kept but not applying now; REMOVE: being taken off. */
    enum class Status { SUCCESS, WARN, REMOVE }
}
