package com.elmedex.linemanshared.feature.order.cancel.presentation

import android.content.Context
import com.elmedex.linemanshared.data.model.api.order.KeyValueParamsResponse
import com.elmedex.linemanshared.common.base.BaseActivity
import com.elmedex.linemanshared.common.base.BaseFragment

/**
 * Order Cancel interface
 */
interface OrderCancelableView {

    /**
     * Initialize order cancel
     * @param context - Context
     * @param data - [BaseActivity] instance
     * @param onDone - On done callback
     * @param onError - On error callback
     */
    fun initOrderCancel(
        context: Context,
        data: BaseActivity,
        onDone: (() -> Unit)?,
        onError: ((String) -> Unit)?
    )
    /**
     * Initialize order cancel
     * @param context - Context
     * @param data - [BaseFragment] instance
     * @param onDone - On done callback
     * @param onError - On error callback
     */
    fun initOrderCancel(
        context: Context,
        data: BaseFragment,
        onDone: (() -> Unit)?,
        onError: ((String) -> Unit)?
    )

    /**
     * Load cancel compensation
     * @param orderId - Order orderId
     * @param orderStatus - Order orderStatus
     * @param restaurantId - Restaurant restaurantId
     * @param restaurantType - Restaurant type
     * @param isGp - isGp flag
     * @param cashbackTracking - Cashback tracking params
     */
    fun loadCancelCompensation(
        orderId: String,
        orderStatus: String? = null,
        restaurantId: String? = null,
        restaurantType: String? = null,
        isGp: Boolean? = null,
        cashbackTracking: List<KeyValueParamsResponse.KeyValue>? = null,
    )
}
