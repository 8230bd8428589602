/*
 * Binds FoodSummaryFragment to its view model. Each collector receives one kind of emitted state
 * or event and writes it into the fragment's views, dialogs or navigation, while the listener and
 * action classes send taps back to fragment.viewModel. They touch views, so their flows must be
 * collected on the main thread. price() formats money with Locale.US and a baht sign, so 120.5
 * becomes "฿120.50" whatever the device locale. The error page viewGroupErrorEmpty is shared by
 * the empty-state, fraud and hide collectors.
 */
package summary

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.elmedex.fmc.food.feature.food.summary.presentation.FoodSummaryFragment
import com.elmedex.linemanshared.feature.rlp.register.RlpErrorDialogCompositionFeature
import com.elmedex.linemanshared.feature.rlp.register.RlpRegisterConstants
import com.linecorp.linemanth.R
import com.elmedex.linemanshared.feature.payment.presentation.select.title
import deliverymode.DeliveryModeInfo
import deliverytype.DeliveryType
import kotlinx.coroutines.flow.FlowCollector
import summaryuimodel.FoodSummaryUiModel
import java.util.Locale

/* The food summary's collectors and actions: each hands one kind of state or event to the screen. */

private fun price(amount: Double) = String.format(Locale.US, "฿%.2f", amount)

class ToolbarStateCollector(private val fragment: FoodSummaryFragment) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        fragment.toolBar.title = value
    }
}

class ContentStateCollector(private val fragment: FoodSummaryFragment) : FlowCollector<List<FoodSummaryUiModel>> {
    override suspend fun emit(value: List<FoodSummaryUiModel>) {
        // Does nothing once FoodSummaryAdapterCallback has set adapter to null.
        fragment.adapter?.submitList(value)
    }
}

/** The button says how many items it orders and for how much; it works once the order is quoted. */
class OrderNowButtonStateCollector(private val fragment: FoodSummaryFragment) : FlowCollector<FoodSummaryViewModel.OrderNowButtonState> {
    override suspend fun emit(value: FoodSummaryViewModel.OrderNowButtonState) {
        // The label is always the same string; leadingText holds the item count, and trailingText
        // holds the priced total or nothing when total is null (250.0 shows "฿250.00").
        fragment.btnConfirmOrder.apply {
            isEnabled = value.isEnabled
            text = fragment.getString(R.string.cart_summary_place_order)
            leadingText = value.itemCount.toString()
            trailingText = value.total?.let { price(it) }
        }
    }
}

class InvalidCashPaymentDialogCollector(private val fragment: FoodSummaryFragment) : FlowCollector<String> {
    /**
     * The dialog gets no title, only the message.
     */
    override suspend fun emit(value: String) = fragment.showAlertDialog(null, value)
}

/** The error page over the list: what went wrong, and a retry that quotes again. */
class ShowEmptyStateCollector(private val fragment: FoodSummaryFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.viewGroupErrorEmpty.visibility = View.VISIBLE
        fragment.viewGroupErrorEmpty.findViewById<TextView>(R.id.textview_food_summary_error).text = value
        // The retry listener is set again on each emission, replacing the previous one, and asks
        // for a new quote with true.
        fragment.viewGroupErrorEmpty.findViewById<View>(R.id.button_food_summary_retry).setOnClickListener {
            fragment.viewModel.createOrUpdateQuote(true)
        }
    }
}

class HideEmptyStateCollector(private val fragment: FoodSummaryFragment) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Hides the whole error page, whichever collector filled it.
        fragment.viewGroupErrorEmpty.visibility = View.GONE
    }
}

class NavigateToDeepLinkCollector(private val fragment: FoodSummaryFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) = fragment.deepLinkLauncher.launch(fragment.activity, value)
}

/** Nothing left in the cart: the empty-menu page takes the summary's place. */
class NavigateToEmptyMenuCollector(private val fragment: FoodSummaryFragment) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // popUpTo with inclusive true removes the summary from the back stack, so back does not
        // return to it; the restaurant id may be null.
        fragment.findNavController().navigate(R.id.foodSummaryEmptyMenuFragment, bundleOf("restaurantId" to value),
            NavOptions.Builder().setPopUpTo(R.id.foodSummaryFragment, true).build())
    }
}

class DialogLoadingCollector(private val fragment: FoodSummaryFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = fragment.showLoadingDialog(value)
}

class ToastMessageCollector(private val fragment: FoodSummaryFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) = fragment.showSnackbarMessage(value)
}

class BaseErrorCollector(private val fragment: FoodSummaryFragment) : FlowCollector<FoodSummaryViewModel.ErrorDialog> {
    /**
     * The view model's title and message go into one alert.
     */
    override suspend fun emit(value: FoodSummaryViewModel.ErrorDialog) = fragment.showAlertDialog(value.title, value.message)
}

/** An order refused as fraud: the error page says why, with no way on but back. */
class FraudErrorFullPageCollector(private val fragment: FoodSummaryFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.viewGroupErrorEmpty.visibility = View.VISIBLE
        fragment.viewGroupErrorEmpty.findViewById<TextView>(R.id.textview_food_summary_error).text = value
        // Only the retry button is hidden; the page and message are shown as in
        // ShowEmptyStateCollector.
        fragment.viewGroupErrorEmpty.findViewById<View>(R.id.button_food_summary_retry).visibility = View.GONE
    }
}

/** The delivery modes with their fee and lead time; picking one quotes for delivery. */
class DeliveryOptionsDialogCollector(private val fragment: FoodSummaryFragment) : FlowCollector<List<DeliveryModeInfo.Option>> {
    override suspend fun emit(value: List<DeliveryModeInfo.Option>) {
        fragment.showChoiceDialog(fragment.getString(R.string.food_summary_delivery_modes),
            value.map { "${it.name} +${price(it.fee)} (${it.leadTimeMin.orEmpty()}-${it.leadTimeMax.orEmpty()} min)" }) {
            // The tapped index picks the option, and its lead times go to the view model as
            // strings, empty when null.
            fragment.viewModel.onClickDeliveryMode(value[it].leadTimeMin.orEmpty(), value[it].leadTimeMax.orEmpty())
        }
    }
}

/** Connecting LINE points: the Rabbit LINE Pay registration. */
class ConnectLinePointRedirectCollector(private val fragment: FoodSummaryFragment) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) = fragment.rlpErrorDialogFeature.requestRlpRegister(
        RlpRegisterConstants.RlpRegisterScreens.RlpRegisterScreen.ORDER_SUMMARY, RlpErrorDialogCompositionFeature.REQUEST_CODE_CONNECT_TO_LINE_PAY)
}

class ConfirmOrderClickListener(private val fragment: FoodSummaryFragment) : (View) -> Unit {
    /**
     * The button is enabled or disabled by OrderNowButtonStateCollector, and a disabled view does
     * not deliver this click.
     */
    override fun invoke(view: View) = fragment.viewModel.onClickConfirmOrder()
}

/** The screen is gone: it lets go of its rows' adapter. */
class FoodSummaryAdapterCallback(private val fragment: FoodSummaryFragment) : () -> Unit {
    override fun invoke() {
        fragment.adapter = null
    }
}

class FoodSummaryFragmentProvider(private val fragment: FoodSummaryFragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}

/** A row's text, in the screen's words. */
class FoodSummaryUiModelMapper(private val fragment: FoodSummaryFragment) : (FoodSummaryUiModel) -> CharSequence {
    /**
     * The when has no else branch, so a new FoodSummaryUiModel subtype needs a case here. An
     * address joins the name with " · " only when an address exists, as in "Home · 12 Main Rd"; a
     * null name leaves the address alone, and a null address shows the choose-address prompt.
     */
    override fun invoke(item: FoodSummaryUiModel): CharSequence = when (item) {
        is FoodSummaryUiModel.DeliveryAddress -> item.address?.let { listOfNotNull(item.name, it).joinToString(" · ") }
            ?: fragment.getString(R.string.food_summary_choose_address)
        // A menu item reads like "2 × Pad Thai  ฿120.00", and a missing coupon code shows the
        // apply-coupon prompt.
        FoodSummaryUiModel.AddMenu -> fragment.getString(R.string.food_summary_add_more)
        is FoodSummaryUiModel.MenuItem -> "${item.quantity} × ${item.name}  ${price(item.price)}"
        is FoodSummaryUiModel.PriceLine -> "${item.label}  ${price(item.amount)}"
        is FoodSummaryUiModel.Payment -> fragment.getString(R.string.food_summary_payment, item.info?.title(fragment.requireContext()) ?: item.method)
        is FoodSummaryUiModel.Coupon -> item.code ?: fragment.getString(R.string.food_summary_apply_coupon)
        is FoodSummaryUiModel.GroupMenuItemHeader -> item.title
        is FoodSummaryUiModel.GroupMenuItem -> item.name
        is FoodSummaryUiModel.MobileBankingNotice -> item.tooltip.title.orEmpty()
        is FoodSummaryUiModel.DeliveryMode -> fragment.getString(
            if (item.type == DeliveryType.SELF_PICKUP) R.string.food_summary_self_pickup else R.string.food_summary_delivery)
    }
}

/** A group order's participant was picked: their items open. */
class PickParticipantAction(private val fragment: FoodSummaryFragment) : (FoodSummaryUiModel.GroupMenuItem) -> Unit {
    /**
     * Toggles the participant's expansion in the view model rather than opening anything here.
     */
    override fun invoke(item: FoodSummaryUiModel.GroupMenuItem) = fragment.viewModel.onToggleExpandGroupMenuItem(item)
}

/** Tells once that a menu line can be swiped away. */
class ShowSwipeHintAction(private val fragment: FoodSummaryFragment) : (View) -> Unit {
    /**
     * Shows the hint as a snackbar each time it is invoked.
     */
    override fun invoke(view: View) = fragment.showSnackbarMessage(fragment.getString(R.string.food_summary_swipe_hint))
}
