/*
 * Mutable holder of a pager position, an order id and a flag defaulting to true.
 */
package com.elmedex.linemanshared.data.model.api.buses

class ActiveOrderBus @JvmOverloads constructor(var pagerPosition: Int, var orderId: String?, var validateDeliveryInfoView: Boolean = true)
