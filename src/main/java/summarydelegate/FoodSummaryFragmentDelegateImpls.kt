/*
 * Wires the food summary screen to its view models with one delegate per feature, each subscribed
 * with the fragment and a lifecycle owner. Most delegates use onDestination, which collects the
 * view model's navigation flow in the owner's lifecycleScope and reacts to a single Destination
 * subtype by starting an activity, opening a dialog or navigating. Results come back into a view
 * model: the coupon book's code goes to onCouponApplied, a picked payment to onPaymentSelected,
 * and the high-demand sheet's actions to onHighDemandAction. The dialog delegate keeps the
 * fragment from its subscribe until the owner is destroyed. Outside that span, or while the
 * fragment is not added, its show methods do nothing.
 */
package summarydelegate

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.lifecycleScope
import com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation.orderconfirmed.OrderConfirmedActivity
import com.elmedex.fmc.food.feature.food.couponbook.presentation.CouponBookActivity
import com.elmedex.linemanshared.feature.payment.presentation.select.title
import com.elmedex.fmc.food.feature.food.shared.dialog.BottomSheetDialogMobileBankingHighDemandFragment
import com.elmedex.fmc.food.feature.food.summary.presentation.FoodSummaryFragment
import com.elmedex.fmc.food.feature.food.summary.presentation.VerifyOtpBottomSheet
import com.elmedex.fmc.food.feature.food.summary.presentation.delegate.fragment.FoodSummaryAddressFragmentDelegate
import com.elmedex.fmc.food.feature.food.summary.presentation.delegate.fragment.FoodSummaryContentFragmentDelegate
import com.elmedex.fmc.food.feature.food.summary.presentation.delegate.fragment.FoodSummaryCouponFragmentDelegate
import com.elmedex.fmc.food.feature.food.summary.presentation.delegate.fragment.FoodSummaryCreateOrderFragmentDelegate
import com.elmedex.fmc.food.feature.food.summary.presentation.delegate.fragment.FoodSummaryDialogFragmentDelegate
import com.elmedex.fmc.food.feature.food.summary.presentation.delegate.fragment.FoodSummaryGovernmentCampaignFragmentDelegate
import com.elmedex.fmc.food.feature.food.summary.presentation.delegate.fragment.FoodSummaryGroupOrderingFragmentDelegate
import com.elmedex.fmc.food.feature.food.summary.presentation.delegate.fragment.FoodSummaryMenuItemFragmentDelegate
import com.elmedex.fmc.food.feature.food.summary.presentation.delegate.fragment.FoodSummaryMobileBankingFragmentDelegate
import com.elmedex.fmc.food.feature.food.summary.presentation.delegate.fragment.FoodSummaryMultiplePickupFragmentDelegate
import com.elmedex.fmc.food.feature.food.summary.presentation.delegate.fragment.FoodSummaryPaymentFragmentDelegate
import com.elmedex.fmc.food.feature.food.summary.presentation.delegate.fragment.FoodSummaryRlpLinePointsFragmentDelegate
import com.elmedex.linemanshared.common.base.ButtonAction
import com.linecorp.linemanth.android.base.data.constant.Service
import com.elmedex.linemanshared.feature.addressbook.selection.presenter.AddressBookSelectActivity
import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog
import com.elmedex.linemanshared.feature.rlp.register.RlpErrorDialogCompositionFeature
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.model.deeplink.FoodRestaurantDetailDeepLinkData
import com.linecorp.linemanth.android.coreui.v3.component.dialog.ElmeDexContentDialog
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import multiplepickup.MultiplePickupViewModel
import summary.FoodSummaryViewModel
import summary.FoodSummaryViewModel.Destination

/** Runs [action] for each [T] the summary navigates to, while [owner] lives. */
private inline fun <reified T : Destination> LifecycleOwner.onDestination(viewModel: FoodSummaryViewModel, crossinline action: (T) -> Unit) {
    // Each call starts its own collector. It keeps running while the owner is stopped and is
    // cancelled only when the owner's lifecycle is destroyed. filterIsInstance passes T and its
    // subtypes and skips every other destination.
    lifecycleScope.launch { viewModel.sharedDelegate.navigate.filterIsInstance<T>().collect { action(it) } }
}

/** Picking the delivery address: the address book, whose pick comes back to the summary. */
class FoodSummaryAddressFragmentDelegateImpl : FoodSummaryAddressFragmentDelegate {
    override fun subscribeToAddressFeatureObserver(fragment: FoodSummaryFragment, owner: LifecycleOwner, viewModel: FoodSummaryViewModel) {
        owner.onDestination<Destination.AddressBook>(viewModel) {
            // The address the user picks comes back through the fragment's addressBookLauncher.
            // The extra tells the address book which service is asking.
            fragment.addressBookLauncher.launch(Intent(fragment.requireContext(), AddressBookSelectActivity::class.java)
                .putExtra("extra_service", Service.FOOD))
        }
    }
}

/** The coupon: the coupon book of the quote, whose applied coupon comes back to the summary. */
class FoodSummaryCouponFragmentDelegateImpl : FoodSummaryCouponFragmentDelegate {
    override fun subscribeToCouponFeatureObserver(fragment: FoodSummaryFragment, owner: LifecycleOwner, viewModel: FoodSummaryViewModel, couponViewModel: FoodSummaryViewModel) {
        // Registering with an owner unregisters the launcher when that owner is destroyed. The
        // registry throws if the owner is already started at this point, so this subscribe must
        // run before then.
        val couponBook = fragment.requireActivity().activityResultRegistry.register("food_summary_coupon_book", owner,
            ActivityResultContracts.StartActivityForResult()) { result ->
            val code = result.data?.getStringExtra(CouponBookActivity.EXTRA_COUPON_CODE)
            // Only an OK result that carries a code applies a coupon. A cancel, or OK without a
            // code, leaves the coupon unchanged.
            if (result.resultCode == Activity.RESULT_OK && code != null) couponViewModel.onCouponApplied(code)
        }
        owner.onDestination<Destination.CouponBook>(couponViewModel) {
            // Passes the current quote's id, or null when there is no current quote.
            couponBook.launch(CouponBookActivity.newIntent(fragment.requireContext(), couponViewModel.quoteDelegate.getCurrentQuote()?.id))
        }
    }
}

/** The rows' own settings: contactless delivery is confirmed by a message. */
class FoodSummaryContentFragmentDelegateImpl : FoodSummaryContentFragmentDelegate {
    override fun subscribeToContentFeatureObserver(fragment: FoodSummaryFragment, owner: LifecycleOwner, viewModel: FoodSummaryViewModel) {
        owner.lifecycleScope.launch {
            // The first value is the state at subscribe time, so it shows nothing; each later
            // value shows a message. For example, the values false, true, false show the "on"
            // message and then the "off" message.
            var first = true
            viewModel.isContactless.collect { on ->
                if (!first) fragment.showSnackbarMessage(fragment.getString(if (on) R.string.food_summary_contactless_on else R.string.food_summary_contactless_off))
                first = false
            }
        }
    }
}

/** The payment: picked from the ways the order can be paid. */
class FoodSummaryPaymentFragmentDelegateImpl : FoodSummaryPaymentFragmentDelegate {
    override fun subscribeToPaymentFeatureObserver(fragment: FoodSummaryFragment, owner: LifecycleOwner, viewModel: FoodSummaryViewModel, rlpErrorDialogFeature: RlpErrorDialogCompositionFeature) {
        owner.onDestination<Destination.SelectPayment>(viewModel) {
            // Choices are read when the destination arrives. The picked index maps back into this
            // same list, because the titles are built from it in the same order.
            val methods = viewModel.paymentChoices()
            fragment.showChoiceDialog(fragment.getString(R.string.food_summary_payment_title), methods.map { it.title(fragment.requireContext()) }) {
                // Picking a choice whose paymentId is null selects nothing.
                methods[it].paymentId?.let(viewModel::onPaymentSelected)
            }
        }
    }
}

/** A government campaign's notice shows only while the quote has a campaign; the stand-in quotes none. */
class FoodSummaryGovernmentCampaignFragmentDelegateImpl : FoodSummaryGovernmentCampaignFragmentDelegate {
    override fun subscribeToGovernmentCampaignFeatureObserver(fragment: FoodSummaryFragment, owner: LifecycleOwner, viewModel: FoodSummaryViewModel, campaignViewModel: FoodSummaryViewModel) {
        // Hidden once at subscribe, and nothing in this delegate shows it again.
        fragment.governmentCampaignNoticeLayout.visibility = View.GONE
    }
}

/** Changing the menu: back to the restaurant's page. */
class FoodSummaryMenuItemFragmentDelegateImpl : FoodSummaryMenuItemFragmentDelegate {
    override fun subscribeToMenuItemFeatureObserver(fragment: FoodSummaryFragment, owner: LifecycleOwner, viewModel: FoodSummaryViewModel) {
        owner.onDestination<Destination.Restaurant>(viewModel) {
            // The restaurant comes from the destination's id. fragment.activity is null once the
            // fragment is detached, and it is passed on as it is.
            fragment.navigationController.openRestaurantDetail(fragment.activity, FoodRestaurantDetailDeepLinkData(restaurantId = it.restaurantId))
        }
    }
}

/** A placed order: the confirmed screen, and the summary closes. */
class FoodSummaryCreateOrderFragmentDelegateImpl : FoodSummaryCreateOrderFragmentDelegate {
    override var bottomSheetVerifyOtp: VerifyOtpBottomSheet? = null

    override fun subscribeToCreateOrderFeatureObserver(fragment: FoodSummaryFragment, owner: LifecycleOwner, viewModel: FoodSummaryViewModel, orderViewModel: FoodSummaryViewModel) {
        owner.onDestination<Destination.OrderConfirmed>(orderViewModel) {
            val order = it.order
            // The confirmed screen gets the order's id, redirect payment URL, payment provider and
            // restaurant.
            fragment.startActivity(OrderConfirmedActivity.newIntent(fragment.requireContext(), order.orderId, order.redirectPaymentUrl, order.paymentProvider, order.restaurantId))
            // Finishing the host activity closes the summary, so going back does not return to it.
            // If the fragment has no activity, nothing is finished.
            fragment.activity?.finish()
        }
        owner.onDestination<Destination.VerifyPhone>(orderViewModel) {
            // Navigates within the fragment's navigation graph to the error screen, passing the
            // code under the key errorCode.
            fragment.findNavController().navigate(R.id.errorVerifiedPhoneNumberFragment, bundleOf("errorCode" to it.errorCode))
        }
    }
}

/** The summary's dialogs: alerts, choices and the busy indicator. */
class FoodSummaryDialogFragmentDelegateImpl : FoodSummaryDialogFragmentDelegate {
    /**
     * Held from subscribe until the owner is destroyed, then cleared, so the delegate does not
     * keep a destroyed fragment.
     */
    private var fragment: FoodSummaryFragment? = null
    /**
     * At most one busy indicator exists at a time, because showLoadingDialog always dismisses the
     * previous one first.
     */
    private var loading: ProgressDialog? = null
    override var modalDialogFragment: ElmedexDialog? = null
    override var currentAlertDialog: ElmedexDialog? = null
    override var elmeDexContentDialog: ElmeDexContentDialog? = null
    override var popupDetailErrorBottomSheet: ElmedexDialog? = null

    override fun subscribeToDialogFeatureObserver(fragment: FoodSummaryFragment, owner: LifecycleOwner, viewModel: FoodSummaryViewModel, rlpErrorDialogFeature: RlpErrorDialogCompositionFeature) {
        this.fragment = fragment
        owner.lifecycle.addObserver(object : androidx.lifecycle.DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Dismisses a busy indicator that is still showing. It does not need the fragment,
                // so it works whatever the field holds.
                showLoadingDialog(false)
                this@FoodSummaryDialogFragmentDelegateImpl.fragment = null
            }
        })
    }

    override fun showAlertDialog(title: String?, message: String) {
        // Returns without showing anything when the fragment is unset or not added. A shown dialog
        // is kept in currentAlertDialog.
        val host = fragment?.takeIf { it.isAdded } ?: return
        currentAlertDialog = ElmedexDialog.Builder(host.requireContext()).setTitle(title).setMessage(message)
            .setPositiveButton(host.getString(android.R.string.ok)).show(host.childFragmentManager)
    }

    override fun showChoiceDialog(title: String, items: List<String>, onPicked: (Int) -> Unit) {
        val host = fragment?.takeIf { it.isAdded } ?: return
        // The picked row's index is passed to onPicked. The dialog is not stored, so nothing here
        // can dismiss it.
        com.google.android.material.dialog.MaterialAlertDialogBuilder(host.requireContext()).setTitle(title)
            .setItems(items.toTypedArray()) { _, which -> onPicked(which) }.show()
    }

    override fun showLoadingDialog(isLoading: Boolean) {
        // For example, the calls true, true, false show one indicator, replace it with a new one,
        // and then leave none. A true call while no fragment is added also leaves none showing.
        loading?.dismiss()
        // Shows an indeterminate indicator with no title and no message.
        loading = if (isLoading) fragment?.takeIf { it.isAdded }?.let { ProgressDialog.show(it.requireContext(), null, null, true) } else null
    }
}

/**
 * Mobile banking: the credit-balance notice shows only with a mobile-banking payment that lacks balance;
 * the backend's high-demand notice shows as a sheet whose actions go back to the summary.
 */
class FoodSummaryMobileBankingFragmentDelegateImpl : FoodSummaryMobileBankingFragmentDelegate {
    override var bottomSheetHighDemand: BottomSheetDialogMobileBankingHighDemandFragment? = null

    override fun subscribeToMobileBankingFeatureObserver(fragment: FoodSummaryFragment, owner: LifecycleOwner, viewModel: FoodSummaryViewModel, paymentViewModel: FoodSummaryViewModel) {
        // Hidden once at subscribe, and nothing in this delegate shows it again.
        fragment.elmedexCreditBalanceNoticeLayout.visibility = View.GONE
        owner.lifecycleScope.launch {
            // Each emitted model builds and shows a new sheet. The field keeps only the latest
            // one, and an earlier sheet stays open until it is dismissed itself.
            viewModel.showMobileBankingHighDemand.collect { model ->
                bottomSheetHighDemand = BottomSheetDialogMobileBankingHighDemandFragment().apply {
                    uiModel = model
                    listener = object : BottomSheetDialogMobileBankingHighDemandFragment.OnMobileBankingHighDemandListener {
                        // Both buttons close the sheet first and then pass their action to
                        // paymentViewModel.
                        override fun onPositiveClicked(action: ButtonAction) { dismiss(); paymentViewModel.onHighDemandAction(action) }
                        override fun onNegativeClicked(action: ButtonAction) { dismiss(); paymentViewModel.onHighDemandAction(action) }
                        // An empty remark is ignored. trySend does not suspend: when the text
                        // cannot be sent at once, it returns a failure instead of waiting.
                        override fun onRemarkClicked(text: String) { if (text.isNotEmpty()) viewModel.sharedDelegate.deepLink.trySend(text) }
                    }
                    show(fragment.childFragmentManager, "high_demand")
                }
            }
        }
    }
}

/** LINE points and Rabbit LINE Pay: the registration dialogs follow the screen's lifecycle. */
class FoodSummaryRlpLinePointsFragmentDelegateImpl : FoodSummaryRlpLinePointsFragmentDelegate {
    override fun subscribeToRlpLinePointsFeatureObserver(fragment: FoodSummaryFragment, owner: LifecycleOwner, viewModel: FoodSummaryViewModel, rlpErrorDialogFeature: RlpErrorDialogCompositionFeature) {
        // From now on, the feature receives this owner's lifecycle callbacks.
        owner.lifecycle.addObserver(rlpErrorDialogFeature)
    }
}

/** A group order's summary says whose group it is. */
class FoodSummaryGroupOrderingFragmentDelegateImpl : FoodSummaryGroupOrderingFragmentDelegate {
    override fun subscribeToGroupOrderingFeatureObserver(fragment: FoodSummaryFragment, owner: LifecycleOwner, viewModel: FoodSummaryViewModel, groupViewModel: FoodSummaryViewModel, contentViewModel: FoodSummaryViewModel) {
        // Runs once at subscribe. If the arguments hold a group ordering id, a snackbar shows the
        // message formatted with it; without one, nothing is shown.
        groupViewModel.sharedDelegate.getArgsGroupOrderingId()?.let { fragment.showSnackbarMessage(fragment.getString(R.string.food_summary_group_order, it)) }
    }
}

/** Multiple pickup: the banner shows the time left to add another restaurant's order. */
class FoodSummaryMultiplePickupFragmentDelegateImpl : FoodSummaryMultiplePickupFragmentDelegate {
    override fun subScribeToMultiplePickupFeatureObserver(fragment: FoodSummaryFragment, owner: LifecycleOwner, viewModel: FoodSummaryViewModel, contentViewModel: FoodSummaryViewModel, multiplePickupViewModel: MultiplePickupViewModel) {
        // LiveData delivers values only while the owner is at least started and stops at destroy.
        // Each delivered number of seconds is passed to the banner, including the latest value
        // when the owner becomes active.
        multiplePickupViewModel.secondsLeft.observe(owner) { seconds ->
            fragment.multiplePickupBanner.show(seconds)
        }
    }
}
