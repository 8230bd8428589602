/*
 * Declares a lifecycle-observing contract for showing order-update dialogs. Implementations are
 * started and stopped against a BaseActivity and are asked to check an order by id and type, or by
 * an order-status response. The companion holds string keys whose values equal their own names.
 */
package com.elmedex.linemanshared.feature.food.orderupdate

import androidx.lifecycle.LifecycleObserver

import com.elmedex.linemanshared.common.base.BaseActivity

import com.linecorp.linemanth.android.base.data.constant.Service
import com.linecorp.linemanth.android.base.data.model.order.ongoing.BaseOrderStatusResponse
import com.linecorp.linemanth.android.base.data.model.voip.DriverContactUiModel

interface FoodOrderUpdatedDialogCompositionFeature : LifecycleObserver {

    fun startFeatureOrderUpdatedDialog(activity: BaseActivity)

    fun stopFeatureOrderUpdatedDialog(activity: BaseActivity)

    fun onFoodOrderTrackingPageStart(orderId: String?)

    /**
     * Callers that pass only an id and a type get Service.FOOD and forceShow false.
     */
    fun checkForFoodUpdateDialog(orderId: String, orderType: String,serviceType:Service = Service.FOOD,forceShow : Boolean = false)

    /**
     * Only the status response is required; action falls back to "CONFIRM_PRICE" and serviceType
     * to Service.FOOD.
     */
    fun checkForFoodUpdateDialogFromGetOrderStatusDomainModel(
        getOrderStatusDomainModel: BaseOrderStatusResponse,
        driverContactUiModel: DriverContactUiModel? = null,
        orderId: String? = null,
        action: String = "CONFIRM_PRICE",
        serviceType:Service = Service.FOOD
    )

    /**
     * Takes a nullable callback with one String argument.
     */
    fun setOnClickCancelOrderPositiveDialog(cancelOrderClickListener : ((String) -> Unit)?)

    fun dismissAllDialog()

    /** Tells that the order was updated (entryPoint says why) and offers to open it. */
    fun showOrderUpdatedDialog(orderId: String?, entryPoint: String?)

    companion object{
        // These keys are plain constants, so every side that uses them must refer to these same
        // values.
        const val INTENT_FILTER_CHECK_FOOD_UPDATE_DIALOG = "INTENT_FILTER_CHECK_FOOD_UPDATE_DIALOG"
        const val ARG_FOOD_UPDATE_DIALOG_ORDER_ID = "ARG_FOOD_UPDATE_DIALOG_ORDER_ID"
        const val ARG_FOOD_UPDATE_DIALOG_ORDER_TYPE = "ARG_FOOD_UPDATE_DIALOG_ORDER_TYPE"
        const val ARG_FOOD_UPDATE_DIALOG_ACTION = "ARG_FOOD_UPDATE_DIALOG_ACTION"
    }
}
