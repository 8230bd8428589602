package di

import org.koin.core.qualifier.named

/** Koin names of definitions that a type alone doesn't tell apart. */
object Qualifiers {
    /** The mart coupon book's view model. */
    val viewModelQualifier = named("martCouponBookViewModel")
}
