package com.linecorp.linemanth.android.base.data.repository.multiplepickup

import com.linecorp.linemanth.android.base.data.model.address.DeliveryAddressInfo
import orderdetail.OrderDetailResponse

/** The multiple-pickup order the user is adding to: its first order, where it goes, and the last order of it the user saw. */
class MultiplePickupRepository {

    class FirstOrder(val parentOrderId: String, val details: OrderDetailResponse.MultiplePickup?, val deliveryAddressInfo: DeliveryAddressInfo?)

    var lastSeeOrderId: String? = null
        private set
    var firstOrder: FirstOrder? = null
        private set

    fun setLastSeeOrderId(orderId: String) {
        lastSeeOrderId = orderId
    }

    fun createFirstOrderMultiplePickup(parentOrderId: String, multiplePickupDetails: OrderDetailResponse.MultiplePickup?, deliveryAddressInfo: DeliveryAddressInfo?) {
        firstOrder = FirstOrder(parentOrderId, multiplePickupDetails, deliveryAddressInfo)
    }
}
