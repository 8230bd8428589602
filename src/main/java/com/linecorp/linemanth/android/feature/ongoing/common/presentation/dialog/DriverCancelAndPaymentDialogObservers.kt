package com.linecorp.linemanth.android.feature.ongoing.common.presentation.dialog

import com.linecorp.linemanth.R
import orderupdate.OngoingDialogObserver

/** The rider cancelled: the button hands the order to the screen's cancel handler. */
class DriverCancelOrderDialogObserver(feature: OngoingUpdatedDialogCompositionFeatureImpl) :
    OngoingDialogObserver(feature, R.string.ongoing_cancelled_title, R.string.ongoing_cancel_by_driver_body, R.string.ongoing_ok) {
    override fun onPositive(model: OngoingDialogUiModel) {
        feature.onCancelPositiveClick?.invoke(model.orderId)
    }
}

/** The order's payment method can't be used: the button opens the order, where another is picked. */
class ChangePaymentMethodDialogObserver(feature: OngoingUpdatedDialogCompositionFeatureImpl) :
    OngoingDialogObserver(feature, R.string.ongoing_payment_failed_title, R.string.ongoing_change_payment_body)
