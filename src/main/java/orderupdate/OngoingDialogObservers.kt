/*
 * Observers that turn an order-update model into a dialog or a snackbar. They show it in the
 * activity held by the shared feature object, which also supplies the fragment manager, the cache
 * of open dialogs and phone dialling. The base observer builds a standard dialog keyed by order id
 * and dialog code. Subclasses choose title, body and button text, and may change what the positive
 * button does. The order-update observer swaps in special dialogs for price checks and QR
 * PromptPay fee changes. The broadcast receiver at the end passes pushed updates to the feature's
 * update check.
 */
package orderupdate

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.linecorp.linemanth.android.feature.ongoing.common.presentation.dialog.QRPromptPayDeliveryFeeChangedRefundCreditDialog
import com.linecorp.linemanth.android.feature.ongoing.common.presentation.dialog.QRPromptPayFoodFeeChangedRefundCreditDialog
import com.linecorp.linemanth.android.feature.ongoing.common.presentation.dialog.QrPromptPayProceedToPaymentDialog
import com.elmedex.fmc.food.feature.food.promptpay.qrinfo.presentation.FoodOrderQRPromptPayActivity
import com.linecorp.linemanth.android.base.data.model.deeplink.FoodQRPromptPayInfoDeepLinkData
import com.elmedex.fmc.food.feature.food.order.updatestatus.FoodOrderDialogViewModel
import com.elmedex.fmc.food.feature.food.order.updatestatus.confirmprice.presentation.FoodCheckPriceDialogFragment
import com.elmedex.fmc.food.feature.food.order.tracking.FoodOrderTrackingGraphActivity
import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog
import com.elmedex.linemanshared.feature.food.orderupdate.FoodOrderUpdatedDialogCompositionFeature
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.constant.Service
import com.linecorp.linemanth.android.feature.ongoing.common.presentation.dialog.OngoingDialogUiModel
import com.linecorp.linemanth.android.feature.ongoing.common.presentation.dialog.OngoingUpdatedDialogCompositionFeatureImpl
import java.util.Locale

/**
 * Shows one kind of order-update dialog: its title, its text about the order (restaurant, total),
 * a button that runs [onPositive] and, while a rider is on the way, a button to call them. A newer
 * dialog of the same order and code replaces the one showing.
 */
abstract class OngoingDialogObserver(
    val feature: OngoingUpdatedDialogCompositionFeatureImpl,
    @StringRes private val title: Int,
    @StringRes private val body: Int,
    @StringRes private val positive: Int = R.string.ongoing_view_order,
) : Observer<OngoingDialogUiModel> {

    /**
     * Default action: opens the order in tracking mode.
     */
    open fun onPositive(model: OngoingDialogUiModel) {
        feature.activity.startActivity(
            FoodOrderTrackingGraphActivity.newIntent(feature.activity, model.orderId, FoodOrderTrackingGraphActivity.TrackingMode.TRACKING)
        )
    }

    override fun onChanged(value: OngoingDialogUiModel) {
        val activity = feature.activity
        // The key is both cache key and fragment tag. A second update with the same order and code
        // first dismisses the dialog already up, while different codes for one order each keep
        // their own dialog.
        val key = "${value.orderId}/${value.dialogCode}"
        feature.dialogCache.remove(key)?.dismissSafely()
        // US digits, two decimals, e.g. 89.5 gives "฿89.50"; with no total the slot gets an empty
        // string.
        val total = value.total?.let { String.format(Locale.US, "฿%.2f", it) }.orEmpty()
        // A message sent with the model wins. Otherwise the body string is filled with the
        // restaurant name, or an empty string, and the formatted total.
        val builder = ElmedexDialog.Builder(activity)
            .setTitle(activity.getString(title))
            .setMessage(value.message ?: activity.getString(body, value.restaurantName.orEmpty(), total))
            .setPositiveButton(activity.getString(positive)) { onPositive(value) }
        // The call button appears only when the model carries rider numbers. It opens a confirm
        // dialog rather than dialling directly.
        if (value.phones.isNotEmpty()) {
            builder.setNegativeButton(activity.getString(R.string.ongoing_call_rider)) { feature.showCallConfirmDialog(value.phones) }
        }
        // Stored as the feature's current dialog and in the cache, where the next update with this
        // key finds it.
        val dialog = builder.show(feature.fragmentManager, key)
        feature.dialog = dialog
        feature.dialogCache[key] = dialog
    }
}

/**
 * A changed price is for the customer to check (the order's new prices, confirm or cancel); a lower
 * delivery fee or food price of a QR PromptPay order, paid already, comes back as credit (the food one
 * can call the restaurant); other updates say what changed.
 */
class OrderUpdateDialogObserver(feature: OngoingUpdatedDialogCompositionFeatureImpl) :
    OngoingDialogObserver(feature, R.string.ongoing_order_updated_title, R.string.ongoing_order_updated_body) {
    override fun onChanged(value: OngoingDialogUiModel) {
        // Same key shape as the base class, used here as the fragment tag of each special dialog.
        val tag = "${value.orderId}/${value.dialogCode}"
        when (value.dialogCode) {
            "CONFIRM_PRICE" -> {
                // Shows the check-price dialog, then asks the activity-scoped dialog view model to
                // check this order's price.
                FoodCheckPriceDialogFragment.newInstance(value.orderId).show(feature.fragmentManager, tag)
                ViewModelProvider(feature.activity)[FoodOrderDialogViewModel::class.java].checkPrice(value.orderId)
            }
            "QR_PROMPTPAY_DELIVERY_FEE_CHANGED_SUCCESS_WITHOUT_NEW_QR" -> {
                val activity = feature.activity
                // A missing new fee counts as 0.0.
                val fee = value.deliveryFee ?: 0.0
                val baht = { amount: Double -> String.format(Locale.US, "฿%.2f", amount) }
                // The refund is the old fee minus the new one, never below zero: 40.00 down to
                // 25.00 gives "฿15.00". With no previous fee, the new fee stands in for it, so the
                // refund reads "฿0.00" and the previous-fee slot is null.
                QRPromptPayDeliveryFeeChangedRefundCreditDialog().apply {
                    arguments = bundleOf("ARGS_UI_MODEL" to QRPromptPayDeliveryFeeChangedRefundCreditDialog.UiModel(
                        activity.getString(R.string.ongoing_delivery_fee_changed_title),
                        activity.getString(R.string.ongoing_delivery_fee_changed_body, value.restaurantName.orEmpty()),
                        activity.getString(R.string.ongoing_ok), activity.getString(R.string.ongoing_delivery_fee),
                        value.previousDeliveryFee?.let(baht), baht(fee), activity.getString(R.string.ongoing_refund_credit),
                        baht(((value.previousDeliveryFee ?: fee) - fee).coerceAtLeast(0.0)), null,
                    ))
                }.show(feature.fragmentManager, tag)
            }
            "QR_PROMPTPAY_FOOD_FEE_CHANGED_SUCCESS_WITHOUT_NEW_QR" -> {
                val activity = feature.activity
                val food = value.subtotal ?: 0.0
                val baht = { amount: Double -> String.format(Locale.US, "฿%.2f", amount) }
                // Listens on this result key for the activity's lifecycle; a newer registration on
                // the same key replaces this one. A secondary-click result dials the restaurant
                // numbers from the returned model, or an empty list when the model is missing.
                feature.fragmentManager.setFragmentResultListener("QRPromptPayFoodFeeChangedRefundCreditDialog", activity) { _, result ->
                    val model = result.getParcelable<QRPromptPayFoodFeeChangedRefundCreditDialog.UiModel>("CONTENT_UI_MODEL")
                    if (result.getBoolean("IS_SECONDARY_CLICK")) feature.startPhoneDialWithMultiplePhoneNumber(activity, model?.restaurantPhoneNumber.orEmpty())
                }
                // Same refund rule as the delivery-fee case applied to the food subtotal: 300.00
                // down to 260.00 gives "฿40.00". The restaurant numbers go into the model for the
                // call button.
                QRPromptPayFoodFeeChangedRefundCreditDialog().apply {
                    arguments = bundleOf("ARGS_UI_MODEL" to QRPromptPayFoodFeeChangedRefundCreditDialog.UiModel(
                        activity.getString(R.string.ongoing_food_fee_changed_title),
                        activity.getString(R.string.ongoing_food_fee_changed_body, value.restaurantName.orEmpty()),
                        activity.getString(R.string.ongoing_ok), activity.getString(R.string.ongoing_call_restaurant),
                        activity.getString(R.string.ongoing_previous_food_price), value.previousSubtotal?.let(baht),
                        activity.getString(R.string.ongoing_new_food_price), baht(food), activity.getString(R.string.ongoing_refund_credit),
                        baht(((value.previousSubtotal ?: food) - food).coerceAtLeast(0.0)), null, value.restaurantPhones,
                    ))
                }.show(feature.fragmentManager, tag)
            }
            "QR_PROMPTPAY_DELIVERY_FEE_CHANGED_SUCCESS_WITH_NEW_QR", "QR_PROMPTPAY_FOOD_FEE_CHANGED_SUCCESS_WITH_NEW_QR" -> {
                val activity = feature.activity
                // A primary click that carries an order id opens the QR PromptPay screen for that
                // order. Without the id, the result does nothing.
                feature.fragmentManager.setFragmentResultListener("ProceedToQrPromptPayDialog", activity) { _, result ->
                    val orderId = result.getString(ARG_ORDER_ID)
                    if (result.getBoolean("IS_PRIMARY_CLICK") && orderId != null) activity.startActivity(
                        Intent(activity, FoodOrderQRPromptPayActivity::class.java)
                            .putExtra("com.elmedex.fmc.food.feature.food.promptpay.qrinfo.presentation.DEEP_LINK_DATA", FoodQRPromptPayInfoDeepLinkData(orderId = orderId))
                    )
                }
                // Shared by both with-new-QR codes. The body names the restaurant and the new
                // total, "฿0.00" when there is none. The order id is written to the dialog's
                // resultExtras under ARG_ORDER_ID, the key the listener reads.
                QrPromptPayProceedToPaymentDialog().apply {
                    arguments = bundleOf("ARGS_UI_MODEL" to QrPromptPayProceedToPaymentDialog.UiModel(
                        activity.getString(R.string.ongoing_pay_new_qr_title),
                        activity.getString(R.string.ongoing_pay_new_qr_body, value.restaurantName.orEmpty(), String.format(Locale.US, "฿%.2f", value.total ?: 0.0)),
                        activity.getString(R.string.ongoing_pay_now), activity.getString(R.string.ongoing_later),
                    ))
                    resultExtras.putString(ARG_ORDER_ID, value.orderId)
                }.show(feature.fragmentManager, tag)
            }
            else -> super.onChanged(value)
        }
    }

    private companion object {
        /**
         * Key for the order id in the dialog's extras and in the fragment result.
         */
        const val ARG_ORDER_ID = "ORDER_ID"
    }
}

/**
 * Payment-failure dialogs from here on pair a title with their own body and keep the default
 * button, which opens order tracking.
 */
class FailPaymentSameMethodTryAgainDialogObserver(feature: OngoingUpdatedDialogCompositionFeatureImpl) :
    OngoingDialogObserver(feature, R.string.ongoing_payment_failed_title, R.string.ongoing_payment_try_again_body)

class DifferentMethodDialogObserver(feature: OngoingUpdatedDialogCompositionFeatureImpl) :
    OngoingDialogObserver(feature, R.string.ongoing_payment_failed_title, R.string.ongoing_payment_other_method_body)

class QrEWalletFailPaymentDialogObserver(feature: OngoingUpdatedDialogCompositionFeatureImpl) :
    OngoingDialogObserver(feature, R.string.ongoing_payment_failed_title, R.string.ongoing_qr_wrong_amount_body)

class EPaymentFailPaymentDialogObserver(feature: OngoingUpdatedDialogCompositionFeatureImpl) :
    OngoingDialogObserver(feature, R.string.ongoing_payment_failed_title, R.string.ongoing_epayment_failed_body)

/**
 * Uses the order-updated title instead of the payment-failed one.
 */
class PaymentFailToCashDialogObserver(feature: OngoingUpdatedDialogCompositionFeatureImpl) :
    OngoingDialogObserver(feature, R.string.ongoing_order_updated_title, R.string.ongoing_to_cash_body)

class CashFailLessThan100DialogObserver(feature: OngoingUpdatedDialogCompositionFeatureImpl) :
    OngoingDialogObserver(feature, R.string.ongoing_payment_failed_title, R.string.ongoing_cash_less_than_100_body)

/** The rider could not take this order with another on one trip; the order goes on alone. */
class TwinTripDialogObserver(feature: OngoingUpdatedDialogCompositionFeatureImpl) :
    OngoingDialogObserver(feature, R.string.ongoing_order_updated_title, R.string.ongoing_twin_trip_body, R.string.ongoing_ok) {
    /**
     * The OK button starts no screen.
     */
    override fun onPositive(model: OngoingDialogUiModel) {}
}

/** The restaurant cancelled: the button hands the order to the screen's cancel handler. */
class CancelOrderDialogObserver(feature: OngoingUpdatedDialogCompositionFeatureImpl) :
    OngoingDialogObserver(feature, R.string.ongoing_cancelled_title, R.string.ongoing_cancel_by_restaurant_body, R.string.ongoing_ok) {
    override fun onPositive(model: OngoingDialogUiModel) {
        // Hands the order id to the screen's cancel handler; if the screen set none, nothing
        // happens.
        feature.onCancelPositiveClick?.invoke(model.orderId)
    }
}

/** Thanks the customer for paying; a short message, no dialog. */
class SnackbarV3EventObserver(private val feature: OngoingUpdatedDialogCompositionFeatureImpl) : Observer<OngoingDialogUiModel> {
    override fun onChanged(value: OngoingDialogUiModel) {
        // The restaurant name fills the message, and a missing name leaves that slot empty.
        feature.activity.showSnackbarMessage(feature.activity.getString(R.string.ongoing_paid_body, value.restaurantName.orEmpty()))
    }
}

/** A delivered order's rider can be tipped: the button opens the order's detail, where the tip is given. */
class TipDialogObserver(feature: OngoingUpdatedDialogCompositionFeatureImpl) :
    OngoingDialogObserver(feature, R.string.ongoing_tip_title, R.string.ongoing_tip_body) {
    /**
     * Opens the same activity in detail mode instead of tracking.
     */
    override fun onPositive(model: OngoingDialogUiModel) {
        feature.activity.startActivity(
            FoodOrderTrackingGraphActivity.newIntent(feature.activity, model.orderId, FoodOrderTrackingGraphActivity.TrackingMode.DETAIL)
        )
    }
}

/** The call-confirm dialog's button: dials the rider (several numbers offer a choice). */
class ConfirmCallClickListener(
    private val feature: OngoingUpdatedDialogCompositionFeatureImpl,
    private val phoneNumberList: List<String>,
) : (ElmedexDialog) -> Unit {
    override fun invoke(dialog: ElmedexDialog) {
        // Hands the whole number list to the feature's dialling.
        feature.startPhoneDialWithMultiplePhoneNumber(feature.activity, phoneNumberList)
    }
}

/** A pushed order update (order id, dialog code, service) sent inside the app as a local broadcast. */
class OrderUpdatedReceiver(private val feature: OngoingUpdatedDialogCompositionFeatureImpl) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // An intent without an order id or a dialog code is dropped.
        val orderId = intent?.getStringExtra(FoodOrderUpdatedDialogCompositionFeature.ARG_FOOD_UPDATE_DIALOG_ORDER_ID) ?: return
        val dialogCode = intent.getStringExtra(FoodOrderUpdatedDialogCompositionFeature.ARG_FOOD_UPDATE_DIALOG_ACTION) ?: return
        // A missing or unrecognised service falls back to food.
        val service = Service.fromValue(intent.getStringExtra(FoodOrderUpdatedDialogCompositionFeature.ARG_FOOD_UPDATE_DIALOG_ORDER_TYPE)) ?: Service.FOOD
        feature.checkForFoodUpdateDialog(orderId, dialogCode, service, false)
    }
}
