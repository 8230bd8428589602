/*
 * Each class observes one stream of FoodOrderTrackingVm and pushes the value into the
 * FoodOrderTrackingFragment's views, into dialogs or into intents. The observers keep no state of
 * their own; the state lives in the fragment and the view model. The private helpers do three
 * things: format prices to two decimals, re-run loadOrder for the id in the fragment's arguments,
 * and show a plain OK dialog. Some observers feed back into the view model. reload restarts the
 * fetch, and also the polling for ongoing orders. The cancel confirmation writes
 * setOrderCancelEvent.
 */
package tracking

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.elmedex.fmc.food.feature.food.order.common.reorder.presentation.FoodReorderable
import com.elmedex.fmc.food.feature.food.order.tracking.FoodOrderTrackingGraphActivity
import com.elmedex.fmc.food.feature.food.order.tracking.main.presentation.FoodOrderTrackingFragment
import com.elmedex.linemanshared.bff.uicomponent.data.model.base.BaseUiComponent
import com.elmedex.linemanshared.bff.uicomponent.data.response.OrderStatusDataResponse
import com.elmedex.linemanshared.databinding.FragmentOrderTrackingBinding
import com.elmedex.linemanshared.feature.order.list.base.data.OrderStatusModel.OrderStatus
import com.elmedex.linemanshared.feature.order.tracking.rating.presentation.ElmedexOrderRatingView
import com.elmedex.linemanshared.feature.order.tracking.state.OrderTrackingState
import com.elmedex.linemanshared.feature.order.updatestatus.presentation.uimodel.FeeChangeDialogUiModel
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.constant.Service
import com.linecorp.linemanth.android.base.data.model.bff.component.TextComponent
import com.linecorp.linemanth.android.base.data.model.deeplink.ClickSourceDeeplinkData
import util.openDeeplink

/* What the food order tracking screen does with each state and event of FoodOrderTrackingVm. */

private fun FoodOrderTrackingFragment.price(value: Double) = getString(R.string.common_price, String.format("%.2f", value))

/**
 * Uses the orderId from the screen's arguments, not the last status read; loadOrder returns at
 * once when that id is null.
 */
private fun FoodOrderTrackingFragment.reload() = orderTrackingViewModel.loadOrder(orderArgs.orderId)

private fun FoodOrderTrackingFragment.message(text: String, title: String? = null) {
    // The OK button has no listener, so it only closes the dialog.
    AlertDialog.Builder(requireContext()).setTitle(title).setMessage(text).setPositiveButton(R.string.btn_ok, null).show()
}

/** After a rating is sent the panel goes and the order is read again. */
class PostSubmitRatingObserver(private val fragment: FoodOrderTrackingFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The emitted value is ignored; any emission hides the panel and reads the order again.
        fragment.ratingView.isVisible = false
        fragment.reload()
    }
}

/** The overlay's picture follows the order: a rider sought, found, the order delivered or cancelled. */
class OrderUiStateObserver(private val fragment: FoodOrderTrackingFragment) : Observer<OrderStatus?> {
    override fun onChanged(value: OrderStatus?) {
        // Whether a rider exists is read from the view model's last status, not from value. A
        // non-empty driverMobile means DRIVER_FOUND, so ONGOING with no phones gives
        // DRIVER_FINDING.
        val hasRider = !fragment.orderTrackingViewModel.orderStatus?.driverMobile.isNullOrEmpty()
        val state = when (value) {
            OrderStatus.ONGOING -> if (hasRider) OrderTrackingState.DRIVER_FOUND else OrderTrackingState.DRIVER_FINDING
            OrderStatus.COMPLETED -> OrderTrackingState.DELIVERED
            // EXPIRED is also shown as a rider cancellation; null and every other status map to
            // NONE.
            OrderStatus.CANCELED, OrderStatus.EXPIRED -> OrderTrackingState.DRIVER_CANCELLED
            else -> OrderTrackingState.NONE
        }
        // With NONE the overlay is hidden and updateState is skipped, so it keeps its previous
        // state until it is shown again.
        fragment.overlayView.isVisible = state != OrderTrackingState.NONE
        if (state != OrderTrackingState.NONE) fragment.overlayView.updateState(state, Service.FOOD)
        // The action button exists only for ongoing orders; LoadingObserver separately enables or
        // disables it.
        fragment.actionButton.isVisible = value == OrderStatus.ONGOING
    }
}

/** The screen's component tree: its status line titles the overlay, its origin and destination fill the location row; a tap on the order's info row runs its action. */
class UiOrderObserver(private val fragment: FoodOrderTrackingFragment) : Observer<BaseUiComponent?> {
    override fun onChanged(value: BaseUiComponent?) {
        // With a null tree every payload is null, and the TextComponents are still built from
        // those nulls.
        fragment.overlayView.setTitle(TextComponent(value?.getPayload<String>("statusText")))
        fragment.orderInfoView.binding.ordertrackinglocationviewOrderTrackingInfo.run {
            setOrigin(TextComponent(value?.getPayload<String>("origin")))
            setDestination(TextComponent(value?.getPayload<String>("destination")))
        }
        // The listener is replaced on each emission, so a tap acts on the newest tree; it is set
        // even when value is null.
        fragment.orderInfoView.setOnClickListener { fragment.handleComponentAction(value) }
    }
}

class LiveTrackingEtaObserver(private val fragment: FoodOrderTrackingFragment) : Observer<String?> {
    /**
     * A null ETA is passed on as a TextComponent built from null.
     */
    override fun onChanged(value: String?) = fragment.orderInfoView.setDeliveryTime(TextComponent(value))
}

/** Once a rider has the order, the rider's row offers a call and a chat (a message to the rider, as the order's detail chats). */
class DriverInfoObserver(private val fragment: FoodOrderTrackingFragment) : Observer<List<String>> {
    override fun onChanged(value: List<String>) {
        // An empty list hides the driver section and leaves its earlier listeners as they were.
        fragment.contactView.binding.driverSection.isVisible = value.isNotEmpty()
        if (value.isEmpty()) return
        // All numbers show as one comma-separated description, so two phones a and b become "a,
        // b".
        fragment.contactView.setDriverDescription(TextComponent(value.joinToString()))
        fragment.contactView.setOnClickDriverPhone { fragment.startPhoneDialWithMultiplePhoneNumber(fragment.requireContext(), value) }
        // The chat goes to the first number only, while the call button offers every number.
        fragment.contactView.setOnClickDriverChat { fragment.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:${value.first()}"))) }
    }
}

class OrderHintObserver(private val fragment: FoodOrderTrackingFragment) : Observer<String?> {
    /**
     * The view model fills this from contactDialogTitle; null is passed on as a TextComponent of
     * null.
     */
    override fun onChanged(value: String?) = fragment.overlayView.setMessage(TextComponent(value))
}

class OrderStatusTextObserver(private val fragment: FoodOrderTrackingFragment) : Observer<String> {
    /**
     * The view model emits this only when the tree carries a statusText payload, so otherwise the
     * status row keeps its last text.
     */
    override fun onChanged(value: String) = fragment.orderInfoView.setStatus(TextComponent(value))
}

/** The restaurant names the screen and the info row; the order's total is its price. */
class OrderDetailObserver(private val fragment: FoodOrderTrackingFragment) : Observer<OrderStatusDataResponse> {
    override fun onChanged(value: OrderStatusDataResponse) {
        fragment.toolBar.setTitle(value.placeName)
        fragment.orderInfoView.setTitle(TextComponent(value.placeName))
        // A null totalPrice gives a null price text. Otherwise the price is formatted to two
        // decimals inside the common price string, so 125.5 goes in as 125.50.
        fragment.orderInfoView.setPrice(TextComponent(value.totalPrice?.let { fragment.price(it) }))
        fragment.contactView.setRestaurantName(TextComponent(value.placeName))
        // The restaurant call listener is set only when phones exist; for a null or empty list,
        // any earlier listener stays.
        value.restaurantMobile?.takeIf { it.isNotEmpty() }?.let { phones ->
            fragment.contactView.setOnClickRestaurantPhone { fragment.startPhoneDialWithMultiplePhoneNumber(fragment.requireContext(), phones) }
        }
    }
}

class OrderInfoObserver(private val fragment: FoodOrderTrackingFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // fetch sets this to true after every successful read, so the row appears once the first
        // answer arrives.
        fragment.orderInfoView.isVisible = value
    }
}

/** In silence mode the overlay stops animating. */
class SilenceModeObserver(private val fragment: FoodOrderTrackingFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // False does nothing, so a released overlay is not restarted here.
        if (value) fragment.overlayView.release()
    }
}

/** Tells the user the delivery fee changed: the old fee struck through beside the new one. */
class FeeChangeDialogObserver(private val fragment: FoodOrderTrackingFragment) : Observer<Pair<Double, Double>> {
    override fun onChanged(value: Pair<Double, Double>) {
        // Inflated with a null parent; the dialog built below takes the view through setView.
        val view = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.layout_delivery_fee_changed, null)
        // value is (before, now) from the view model, and the model receives the new fee's text
        // ahead of the old. So (30.0, 40.0) passes price(40.0), then price(30.0).
        fragment.bindFeeChangeDialog(view, FeeChangeDialogUiModel(
            fragment.getString(R.string.fee_changed_message), fragment.getString(R.string.fee_changed_title),
            fragment.price(value.second), fragment.price(value.first),
        ))
        AlertDialog.Builder(fragment.requireContext()).setView(view).setPositiveButton(R.string.btn_ok, null).show()
    }
}

/** The user confirmed: the cancel flow starts with what the cancel would give back. */
class OrderCancelObserver(private val fragment: FoodOrderTrackingFragment) : Observer<String> {
    /**
     * Only the order id is known here; the other five arguments of loadCancelCompensation are
     * null.
     */
    override fun onChanged(value: String) = fragment.loadCancelCompensation(value, null, null, null, null, null)
}

class OrderCancelErrorObserver(private val fragment: FoodOrderTrackingFragment) : Observer<String> {
    override fun onChanged(value: String) {
        // fetch also writes orderCancelError when reading the status fails. A failed load
        // therefore shows here too, as the exception's message or its string form.
        Toast.makeText(fragment.requireContext(), value, Toast.LENGTH_SHORT).show()
    }
}

class ViewOrderDetailObserver(private val fragment: FoodOrderTrackingFragment) : Observer<String> {
    override fun onChanged(value: String) = fragment.startActivity(
        FoodOrderTrackingGraphActivity.newIntent(fragment.requireContext(), value, FoodOrderTrackingGraphActivity.TrackingMode.DETAIL)
    )
}

class DirectionMapObserver(private val fragment: FoodOrderTrackingFragment) : Observer<String> {
    /**
     * value is parsed as a URI and handed to whichever app views it.
     */
    override fun onChanged(value: String) = fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value)))
}

/** Places the order again: the re-order link of the order (in its landing mode) refills the cart from it and opens the summary. */
class RetryOrderObserver(private val fragment: FoodOrderTrackingFragment) : Observer<FoodReorderable.Params> {
    override fun onChanged(value: FoodReorderable.Params) =
        openDeeplink(fragment.requireContext(), "lineman://app/food/reorder/${value.orderId}?mode=${value.landingMode.nameValue}")
}

/** While the order is read the refresh button waits. */
class LoadingObserver(private val fragment: FoodOrderTrackingFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // loadOrder raises and clears the loading event around its first fetch only, so polls
        // never disable the button.
        fragment.actionButton.isEnabled = !value
    }
}

class ClickSourceDeeplinkObserver(private val fragment: FoodOrderTrackingFragment) : Observer<ClickSourceDeeplinkData> {
    override fun onChanged(value: ClickSourceDeeplinkData) {
        // A null deeplinkUrl is ignored.
        value.deeplinkUrl?.let { openDeeplink(fragment.requireContext(), it) }
    }
}

class CallEventObserver(private val fragment: FoodOrderTrackingFragment) : Observer<List<String>> {
    /**
     * The whole list is passed to the fragment's multi-number dial helper.
     */
    override fun onChanged(value: List<String>) = fragment.startPhoneDialWithMultiplePhoneNumber(fragment.requireContext(), value)
}

class AdsBannerObserver(private val fragment: FoodOrderTrackingFragment) : Observer<BaseUiComponent?> {
    override fun onChanged(value: BaseUiComponent?) {
        // Only the banner's visibility follows the event; its content is not bound here.
        // dismissAdsBanner hides the banner by sending null.
        fragment.binding.viewFoodOrderTrackingAdsBanner.root.isVisible = value != null
    }
}

class DialogEventObserver(private val fragment: FoodOrderTrackingFragment) : Observer<String> {
    /**
     * Shown in the plain OK dialog, without a title.
     */
    override fun onChanged(value: String) = fragment.message(value)
}

/** Asks before cancelling; a yes starts the cancel flow. */
class CancelOrderObserver(private val fragment: FoodOrderTrackingFragment) : Observer<String> {
    override fun onChanged(value: String) {
        AlertDialog.Builder(fragment.requireContext()).setMessage(R.string.cancel_order_confirm)
            .setNegativeButton(R.string.btn_cancel, null)
            .setPositiveButton(R.string.btn_ok) { _, _ -> fragment.orderTrackingViewModel.setOrderCancelEvent.value = com.elmedex.base.presentation.event.Event(value) }
            .show()
    }
}

class EtaPromptObserver(private val fragment: FoodOrderTrackingFragment) : Observer<String> {
    override fun onChanged(value: String) {
        // Shown as a long toast, so it needs no dismissal.
        Toast.makeText(fragment.requireContext(), value, Toast.LENGTH_LONG).show()
    }
}

/** A delivered order brings up the rating panel. */
class OrderRatingObserver(private val fragment: FoodOrderTrackingFragment) : Observer<String> {
    override fun onChanged(value: String) {
        // The order id must reach the view before start, which is given no extra data here.
        fragment.ratingView.setOrderId(value)
        ElmedexOrderRatingView.start(fragment.ratingView, null, Service.FOOD)
    }
}

class HelpAndHowItWorksObserver(private val fragment: FoodOrderTrackingFragment) : Observer<String> {
    override fun onChanged(value: String) = openDeeplink(fragment.requireContext(), value)
}

class RefreshOrderObserver(private val fragment: FoodOrderTrackingFragment) : Observer<Unit> {
    /**
     * Unit carries nothing; each emission re-runs loadOrder with the id from the arguments.
     */
    override fun onChanged(value: Unit) = fragment.reload()
}

class InAppStoryObserver(private val fragment: FoodOrderTrackingFragment) : Observer<String> {
    override fun onChanged(value: String) = openDeeplink(fragment.requireContext(), value)
}

class PartnerAddressObserver(private val fragment: FoodOrderTrackingFragment) : Observer<String> {
    /**
     * The partner's full address is shown in the same titleless OK dialog.
     */
    override fun onChanged(value: String) = fragment.message(value)
}

class PaymentEventObserver(private val fragment: FoodOrderTrackingFragment) : Observer<Pair<String, String?>> {
    /**
     * Both parts of the pair go to the navigation controller as they stand; the second may be
     * null.
     */
    override fun onChanged(value: Pair<String, String?>) =
        fragment.navigationController.openPaymentUrl(fragment.requireContext(), value.first, value.second)
}

/** A payment chosen on the payment screen changes the order: it is read again. */
class SelectPaymentResultHandler(private val fragment: FoodOrderTrackingFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A null result triggers no reload.
        if (value != null) fragment.reload()
    }
}

/** Keeps the map's markers clear of the order's panel: the map is padded by the panel's height. */
class TrackingLayoutChangeListener(
    private val binding: FragmentOrderTrackingBinding,
    private val fragment: FoodOrderTrackingFragment,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Only a height change matters. Equal old and new heights return early, so moves and width
        // changes do not re-pad.
        if (bottom - top == oldBottom - oldTop) return
        // The spacer takes the panel's height. A panel from top 600 to bottom 1000 makes it 400 px
        // tall and pads the map's bottom by 400.
        binding.viewOrderTrackingForCalcPadding.layoutParams = binding.viewOrderTrackingForCalcPadding.layoutParams.apply { height = bottom - top }
        // When the map fragment or its view is missing, the padding is skipped, but the spacer has
        // already been resized.
        fragment.mapFragment?.view?.setPadding(0, 0, 0, bottom - top)
    }
}
