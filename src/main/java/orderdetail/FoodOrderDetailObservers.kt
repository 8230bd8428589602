/*
 * Connects the food order detail fragment to its view models. Each Observer wraps one fragment
 * and, on a new value, updates a view, shows a message, starts an activity or navigates, mostly
 * through the fragment's own members. The callback classes at the end go the other way and turn a
 * row's taps into view model calls. None of these classes keeps state of its own. The only shared
 * state is the fragment's tipDialog: ShowTipSheetObserver sets it, TipOptionsObserver fills it and
 * DismissTipSheetObserver clears it.
 */
package orderdetail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.elmedex.base.presentation.event.Event
import com.elmedex.fmc.food.feature.food.cart.summarygraph.common.presentation.CartSummaryActivity
import com.elmedex.fmc.food.feature.food.order.detail.presentation.FoodOrderDetailFragment
import com.elmedex.fmc.food.feature.food.order.detail.presentation.price.PriceDetailsActivity
import com.elmedex.fmc.food.feature.food.order.detail.presentation.uimodel.FoodOrderDetailUiModel
import com.elmedex.linemanshared.data.repository.api.ApiClient
import com.elmedex.linemanshared.feature.cs.CustomerSupportChatLauncher
import com.google.android.material.snackbar.Snackbar
import com.linecorp.linemanth.R
import items.FoodOrderDetailItem
import kotlinx.coroutines.launch
import orderdetailmodel.OrderDetailItem
import rows.SetDataUpdate
import tip.TipBottomSheet
import timber.log.Timber
import util.openDeeplink

/* What the food order detail screen does with each state and event of FoodOrderDetailViewModel and TipViewModel. */

private fun FoodOrderDetailFragment.message(text: String) {
    // The OK button has a null listener, so tapping it only closes the dialog; ShowErrorObserver
    // and TipErrorObserver both use this helper.
    AlertDialog.Builder(requireContext()).setMessage(text).setPositiveButton(R.string.btn_ok, null).show()
}

/**
 * A single shared instance works here because it holds no fragment; it only writes the order state
 * to Timber's debug log.
 */
object OrderStateObserver : Observer<String> {
    override fun onChanged(value: String) {
        Timber.d("food order detail: order is %s", value)
    }
}

class DetailItemsObserver(private val fragment: FoodOrderDetailFragment) : Observer<List<FoodOrderDetailItem>> {
    override fun onChanged(value: List<FoodOrderDetailItem>) = fragment.cycler.cycler.update(SetDataUpdate(value))
}

class ToolbarStateObserver(private val fragment: FoodOrderDetailFragment) : Observer<String> {
    /**
     * The order id fills the order_detail_order_id format string, so the title's wording comes
     * from that resource.
     */
    override fun onChanged(value: String) = fragment.toolBar.setTitle(fragment.getString(R.string.order_detail_order_id, value))
}

class BottomButtonObserver(private val fragment: FoodOrderDetailFragment) : Observer<BottomButtonState?> {
    override fun onChanged(value: BottomButtonState?) {
        // Visibility is set before the null check so that a null state hides the button. Otherwise
        // the button's text and click action are replaced by the new state's, and a tap passes
        // actionUrl to handleAction.
        fragment.bottomButton.isVisible = value != null
        value ?: return
        fragment.bottomButton.setText(value.text)
        fragment.bottomButton.setOnClickListener { fragment.viewModel.handleAction(null, value.actionUrl) }
    }
}

/** While the tip tooltip shows, a tap anywhere closes it. */
class TooltipObserver(private val fragment: FoodOrderDetailFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.tooltipBlockerOverlay.isVisible = value
        // A hidden overlay is GONE and receives no taps, so the listener set on every change only
        // matters while the overlay shows.
        fragment.tooltipBlockerOverlay.setOnClickListener { fragment.viewModel.dismissTooltip() }
    }
}

class ShowTooltipObserver(private val fragment: FoodOrderDetailFragment) : Observer<Int> {
    /**
     * value is a string resource id, shown for the long toast duration.
     */
    override fun onChanged(value: Int) = Toast.makeText(fragment.requireContext(), value, Toast.LENGTH_LONG).show()
}

/** The tip row was tapped: the tip sheet opens for this order. */
class TipSectionObserver(private val fragment: FoodOrderDetailFragment) : Observer<Event<String>> {
    override fun onChanged(value: Event<String>) {
        // getContentIfNotHandled returns null once the event has been handled, so a value
        // delivered again to a new observer does not open the tip sheet twice.
        value.getContentIfNotHandled() ?: return
        fragment.viewModel.dismissTooltip()
        fragment.detailViewModel.openTipSheet()
    }
}

class OpenDeepLinkObserver(private val fragment: FoodOrderDetailFragment) : Observer<String> {
    override fun onChanged(value: String) = openDeeplink(fragment.requireContext(), value)
}

class OpenWebViewObserver(private val fragment: FoodOrderDetailFragment) : Observer<String> {
    /**
     * The link goes out as ACTION_VIEW, so whichever installed app handles that URL shows it.
     */
    override fun onChanged(value: String) = fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value)))
}

class OpenChatObserver(private val fragment: FoodOrderDetailFragment) : Observer<String> {
    /**
     * ACTION_SENDTO with an smsto: URI opens a messaging app addressed to value.
     */
    override fun onChanged(value: String) = fragment.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$value")))
}

class CallPhoneObserver(private val fragment: FoodOrderDetailFragment) : Observer<String> {
    override fun onChanged(value: String) = fragment.startPhoneDialWithSinglePhoneNumber(fragment.requireContext(), value)
}

class PhoneNumbersObserver(private val fragment: FoodOrderDetailFragment) : Observer<List<String>> {
    /**
     * Unlike CallPhoneObserver, which dials one number, this hands the whole list to the
     * fragment's multi-number dial helper.
     */
    override fun onChanged(value: List<String>) = fragment.startPhoneDialWithMultiplePhoneNumber(fragment.requireContext(), value)
}

class ShowErrorObserver(private val fragment: FoodOrderDetailFragment) : Observer<String> {
    override fun onChanged(value: String) = fragment.message(value)
}

/** The order's fees, one row each, on their own page. */
class PriceDetailsObserver(private val fragment: FoodOrderDetailFragment) : Observer<FoodOrderDetailUiModel.Summary> {
    override fun onChanged(value: FoodOrderDetailUiModel.Summary) = fragment.startActivity(PriceDetailsActivity.newIntent(fragment.requireContext(), value))
}

class ShowToastObserver(private val fragment: FoodOrderDetailFragment) : Observer<Int> {
    override fun onChanged(value: Int) = Toast.makeText(fragment.requireContext(), value, Toast.LENGTH_SHORT).show()
}

class ShowSnackbarObserver(private val fragment: FoodOrderDetailFragment) : Observer<Int> {
    override fun onChanged(value: Int) = Snackbar.make(fragment.rootLayout, value, Snackbar.LENGTH_SHORT).show()
}

/** Asks to confirm, then the backend cancels the order (the cancel flow set up in onViewCreated). */
class CancelOrderObserver(private val fragment: FoodOrderDetailFragment) : Observer<String> {
    /**
     * value is the order id; the status, restaurant and tracking arguments are all passed as null.
     */
    override fun onChanged(value: String) = fragment.loadCancelCompensation(value, null, null, null, null, null)
}

/** A cancelled order: customer support can take it up. */
class CancelCompensationObserver(private val fragment: FoodOrderDetailFragment) : Observer<String> {
    override fun onChanged(value: String) {
        // Cancel only closes the dialog, while the help button hands the order id to
        // onCustomerSupportRequiredToCancelOrder.
        AlertDialog.Builder(fragment.requireContext()).setMessage(R.string.order_detail_compensation)
            .setNegativeButton(R.string.btn_cancel, null)
            .setPositiveButton(R.string.order_detail_help) { _, _ -> fragment.onCustomerSupportRequiredToCancelOrder(value) }
            .show()
    }
}

class CustomerSupportObserver(private val fragment: FoodOrderDetailFragment) : Observer<String> {
    override fun onChanged(value: String) {
        // launch runs inside the fragment's lifecycleScope, so the coroutine is cancelled if the
        // fragment's lifecycle is destroyed before it finishes.
        fragment.lifecycleScope.launch {
            fragment.chatLauncher.launch(fragment.requireActivity(), CustomerSupportChatLauncher.Destination.FoodOrderDetailCancelWithContinueToChat(value, null, null))
        }
    }
}

class HelpChatObserver(private val fragment: FoodOrderDetailFragment) : Observer<String> {
    override fun onChanged(value: String) {
        fragment.lifecycleScope.launch {
            // Works like CustomerSupportObserver but opens the contact-us chat destination instead
            // of the cancel one.
            fragment.chatLauncher.launch(fragment.requireActivity(), CustomerSupportChatLauncher.Destination.FoodOrderDetailContactUs(value, null, null))
        }
    }
}

/** Orders the same again: the re-order link of order [value] refills the cart from it and opens the summary. */
class ReorderObserver(private val fragment: FoodOrderDetailFragment) : Observer<String> {
    /**
     * The mode query carries RE_ORDER's nameValue; order "A1", for example, opens the reorder path
     * ending in "/reorder/A1?mode=" followed by that name.
     */
    override fun onChanged(value: String) =
        openDeeplink(fragment.requireContext(), "lineman://app/food/reorder/$value?mode=${CartSummaryActivity.Param.LandingMode.RE_ORDER.nameValue}")
}

/** The rating screen of the order, opened from its detail (tipping the rider is offered there too). */
class RateOrderObserver(private val fragment: FoodOrderDetailFragment) : Observer<String> {
    /**
     * Navigation goes through foodViewModel. The bundle marks the source as FOOD_ORDER_DETAIL with
     * service FOOD and tipping turned on.
     */
    override fun onChanged(value: String) = fragment.foodViewModel.navigate(R.id.orderRatingFragment,
        bundleOf("orderId" to value, "type" to "FOOD_ORDER_DETAIL", "serviceType" to "FOOD", "isTipEnabled" to true))
}

class NavigationEventObserver(private val fragment: FoodOrderDetailFragment) : Observer<Pair<Int, Bundle>> {
    /**
     * The pair holds the destination id first and its argument bundle second.
     */
    override fun onChanged(value: Pair<Int, Bundle>) = fragment.findNavController().navigate(value.first, value.second)
}

/** The backend's receipt page of the order. */
class OpenReceiptObserver(private val fragment: FoodOrderDetailFragment) : Observer<String> {
    override fun onChanged(value: String) = fragment.startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse(ApiClient.getInstance().retrofit().baseUrl().resolve("mobile/view/order/$value/receipt").toString()))
    )
}

class OpenMapObserver(private val fragment: FoodOrderDetailFragment) : Observer<String> {
    /**
     * The geo:0,0?q= form asks a map app to search for the address instead of showing fixed
     * coordinates, and Uri.encode keeps spaces and commas from breaking the query.
     */
    override fun onChanged(value: String) = fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(value))))
}

class OpenGalleryObserver(private val fragment: FoodOrderDetailFragment) : Observer<List<String>> {
    /**
     * Only the first URL is opened; an empty list makes first() throw.
     */
    override fun onChanged(value: List<String>) = fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value.first())))
}

class CopyTextObserver(private val fragment: FoodOrderDetailFragment) : Observer<String> {
    override fun onChanged(value: String) = fragment.orderDetailHelper.copy(fragment.requireContext(), value)
}

class ShareOrderObserver(private val fragment: FoodOrderDetailFragment) : Observer<String> {
    override fun onChanged(value: String) = fragment.startActivity(fragment.orderDetailHelper.shareIntent(value))
}

class ClosePageObserver(private val fragment: FoodOrderDetailFragment) : Observer<Unit> {
    /**
     * Closing the page goes through onCancelOrderSuccess, the same path a successful cancel takes.
     */
    override fun onChanged(value: Unit) = fragment.onCancelOrderSuccess()
}

class SubmitTipObserver(private val fragment: FoodOrderDetailFragment) : Observer<Double> {
    /**
     * The amount goes to detailViewModel, not to viewModel, which handles the other tip events.
     */
    override fun onChanged(value: Double) = fragment.detailViewModel.submitTip(value)
}

class ShowTipSheetObserver(private val fragment: FoodOrderDetailFragment) : Observer<Unit> {
    override fun onChanged(value: Unit) {
        // The new sheet is kept in tipDialog so TipOptionsObserver can fill it and
        // DismissTipSheetObserver can close it, and a tip chosen in it goes to
        // viewModel.chooseTip.
        fragment.tipDialog = TipBottomSheet().apply { onTipChosen = { fragment.viewModel.chooseTip(it) } }
            .also { it.show(fragment.childFragmentManager, "tip") }
    }
}

class TipOptionsObserver(private val fragment: FoodOrderDetailFragment) : Observer<List<Double>> {
    override fun onChanged(value: List<Double>) {
        // Options that arrive while no sheet is open are dropped, because tipDialog is then null.
        fragment.tipDialog?.showOptions(value)
    }
}

class TipLoadingObserver(private val fragment: FoodOrderDetailFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.isLoading = value
        // true disables the bottom button and false enables it again, whatever its enabled state
        // was before.
        fragment.bottomButton.isEnabled = !value
    }
}

class TipSubmittedObserver(private val fragment: FoodOrderDetailFragment) : Observer<Double> {
    override fun onChanged(value: Double) {
        Toast.makeText(fragment.requireContext(), R.string.order_detail_tip_thanks, Toast.LENGTH_SHORT).show()
        fragment.viewModel.refresh()
    }
}

class TipErrorObserver(private val fragment: FoodOrderDetailFragment) : Observer<String> {
    override fun onChanged(value: String) = fragment.message(value)
}

class DismissTipSheetObserver(private val fragment: FoodOrderDetailFragment) : Observer<Unit> {
    override fun onChanged(value: Unit) {
        fragment.tipDialog?.dismiss()
        // Clearing tipDialog sends later option lists nowhere until ShowTipSheetObserver creates a
        // new sheet.
        fragment.tipDialog = null
    }
}

/* What the list's rows hand back to the screen. */

class ItemLongClickedCallback(private val fragment: FoodOrderDetailFragment) : (OrderDetailItem.EntryItem) -> Unit {
    /**
     * A long press on an entry row copies the entry's name through the same copyText that the
     * other copy callbacks use.
     */
    override fun invoke(entry: OrderDetailItem.EntryItem) = fragment.viewModel.copyText(entry.name)
}

class LongClickedCallback(private val fragment: FoodOrderDetailFragment) : (String) -> Unit {
    override fun invoke(text: String) = fragment.viewModel.copyText(text)
}

class CopyOrderIdCallback(private val fragment: FoodOrderDetailFragment) : (String) -> Unit {
    override fun invoke(orderId: String) = fragment.viewModel.copyText(orderId)
}

class OpenMapCallback(private val fragment: FoodOrderDetailFragment) : (String) -> Unit {
    override fun invoke(address: String) = fragment.viewModel.openMap(address)
}

class OpenGalleryCallback(private val fragment: FoodOrderDetailFragment) : (List<String>) -> Unit {
    override fun invoke(urls: List<String>) = fragment.viewModel.openGallery(urls)
}

class ClosePageCallback(private val fragment: FoodOrderDetailFragment) : () -> Unit {
    /**
     * "action:close" goes through the same handleAction as the bottom button's actionUrl, with a
     * null first argument.
     */
    override fun invoke() = fragment.viewModel.handleAction(null, "action:close")
}
