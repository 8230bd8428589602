/*
 * Groups three marker annotations kept only in source: delivery type, order status and driver
 * status.
 */
package com.linecorp.linemanth.android.base.data.constant.legacy

object DeliveryConstants {

    @Retention(AnnotationRetention.SOURCE)
    annotation class DeliveryType

    @Retention(AnnotationRetention.SOURCE)
    annotation class OrderStatus

    @Retention(AnnotationRetention.SOURCE)
    annotation class DriverStatus
}
