package com.elmedex.fmc.food.feature.food.order.updatestatus

import com.elmedex.fmc.food.feature.food.order.tracking.FoodOrderTrackingGraphActivity
import com.elmedex.linemanshared.common.base.BaseActivity
import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog
import com.elmedex.linemanshared.feature.food.orderupdate.FoodOrderUpdatedDialogCompositionFeature
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.constant.Service
import com.linecorp.linemanth.android.base.data.model.order.ongoing.BaseOrderStatusResponse
import com.linecorp.linemanth.android.base.data.model.voip.DriverContactUiModel

/**
 * The order-updated dialog of one activity: an update of the order open in the tracking screen (or
 * a forced one) shows it, and its button opens that order's tracking.
 */
class FoodOrderUpdatedDialogFeature : FoodOrderUpdatedDialogCompositionFeature {
    private var activity: BaseActivity? = null
    private var trackingOrderId: String? = null
    private var dialog: ElmedexDialog? = null

    override fun startFeatureOrderUpdatedDialog(activity: BaseActivity) {
        this.activity = activity
    }

    override fun stopFeatureOrderUpdatedDialog(activity: BaseActivity) {
        dismissAllDialog()
        this.activity = null
    }

    override fun onFoodOrderTrackingPageStart(orderId: String?) {
        trackingOrderId = orderId
    }

    override fun checkForFoodUpdateDialog(orderId: String, orderType: String, serviceType: Service, forceShow: Boolean) {
        if (forceShow || orderId == trackingOrderId) showOrderUpdatedDialog(orderId, orderType)
    }

    override fun checkForFoodUpdateDialogFromGetOrderStatusDomainModel(
        getOrderStatusDomainModel: BaseOrderStatusResponse,
        driverContactUiModel: DriverContactUiModel?,
        orderId: String?,
        action: String,
        serviceType: Service,
    ) {
        val id = orderId ?: getOrderStatusDomainModel.orderId ?: return
        checkForFoodUpdateDialog(id, action, serviceType)
    }

    override fun setOnClickCancelOrderPositiveDialog(cancelOrderClickListener: ((String) -> Unit)?) {}

    override fun dismissAllDialog() {
        dialog?.dismissSafely()
        dialog = null
    }

    override fun showOrderUpdatedDialog(orderId: String?, entryPoint: String?) {
        val host = activity ?: return
        if (orderId == null) return
        dialog?.dismissSafely()
        dialog = ElmedexDialog.Builder(host)
            .title(R.string.p4b_order_updated_title)
            .positiveButton(R.string.p4b_order_updated_view) {
                host.startActivity(
                    FoodOrderTrackingGraphActivity.newIntent(host, orderId, FoodOrderTrackingGraphActivity.TrackingMode.TRACKING)
                )
            }
            .show(host.supportFragmentManager)
    }
}
