/*
 * Splits the food summary screen's observer wiring into feature interfaces: address, coupon,
 * content, payment, government campaign, menu items, order creation, dialogs, mobile banking, LINE
 * points, group ordering and multiple pickup. Each interface has a subscribe method that takes the
 * fragment, a LifecycleOwner and the main FoodSummaryViewModel. Some also take further view models
 * or the RLP error dialog feature. Some interfaces additionally expose, as nullable properties,
 * the dialog or sheet they may be showing, so other code can check for or dismiss it.
 */
package com.elmedex.fmc.food.feature.food.summary.presentation.delegate.fragment

import androidx.lifecycle.LifecycleOwner
import com.elmedex.fmc.food.feature.food.shared.dialog.BottomSheetDialogMobileBankingHighDemandFragment
import com.elmedex.fmc.food.feature.food.summary.presentation.FoodSummaryFragment
import com.elmedex.fmc.food.feature.food.summary.presentation.VerifyOtpBottomSheet
import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog
import com.elmedex.linemanshared.feature.rlp.register.RlpErrorDialogCompositionFeature
import com.linecorp.linemanth.android.coreui.v3.component.dialog.ElmeDexContentDialog
import multiplepickup.MultiplePickupViewModel
import summary.FoodSummaryViewModel

/*
 * The food summary's feature areas: each one follows its part of the view model on the screen
 * (FoodSummaryFragment implements them all, each by its own Impl in summarydelegate).
 */

interface FoodSummaryAddressFragmentDelegate {
    /**
     * Takes only the fragment, owner and main view model.
     */
    fun subscribeToAddressFeatureObserver(fragment: FoodSummaryFragment, owner: LifecycleOwner, viewModel: FoodSummaryViewModel)
}

interface FoodSummaryCouponFragmentDelegate {
    /**
     * couponViewModel has the same type as viewModel, so the compiler cannot catch the two being
     * passed in the wrong order.
     */
    fun subscribeToCouponFeatureObserver(fragment: FoodSummaryFragment, owner: LifecycleOwner, viewModel: FoodSummaryViewModel, couponViewModel: FoodSummaryViewModel)
}

interface FoodSummaryContentFragmentDelegate {
    fun subscribeToContentFeatureObserver(fragment: FoodSummaryFragment, owner: LifecycleOwner, viewModel: FoodSummaryViewModel)
}

interface FoodSummaryPaymentFragmentDelegate {
    /**
     * The payment, dialog and LINE points subscribe methods all receive the same
     * RlpErrorDialogCompositionFeature parameter type.
     */
    fun subscribeToPaymentFeatureObserver(fragment: FoodSummaryFragment, owner: LifecycleOwner, viewModel: FoodSummaryViewModel, rlpErrorDialogFeature: RlpErrorDialogCompositionFeature)
}

interface FoodSummaryGovernmentCampaignFragmentDelegate {
    /**
     * Like the coupon delegate, this takes a second FoodSummaryViewModel beside the main one.
     */
    fun subscribeToGovernmentCampaignFeatureObserver(fragment: FoodSummaryFragment, owner: LifecycleOwner, viewModel: FoodSummaryViewModel, campaignViewModel: FoodSummaryViewModel)
}

interface FoodSummaryMenuItemFragmentDelegate {
    /**
     * Takes only the fragment, owner and main view model.
     */
    fun subscribeToMenuItemFeatureObserver(fragment: FoodSummaryFragment, owner: LifecycleOwner, viewModel: FoodSummaryViewModel)
}

/**
 * Its nullable sheet property lets other code see whether the phone-number check sheet exists.
 */
interface FoodSummaryCreateOrderFragmentDelegate {
    /** The phone-number check sheet while it is open. */
    val bottomSheetVerifyOtp: VerifyOtpBottomSheet?
    fun subscribeToCreateOrderFeatureObserver(fragment: FoodSummaryFragment, owner: LifecycleOwner, viewModel: FoodSummaryViewModel, orderViewModel: FoodSummaryViewModel)
}

interface FoodSummaryDialogFragmentDelegate {
    /**
     * All four dialog properties are nullable, so callers must handle the case where no such
     * dialog exists.
     */
    val modalDialogFragment: ElmedexDialog?
    val currentAlertDialog: ElmedexDialog?
    val elmeDexContentDialog: ElmeDexContentDialog?
    val popupDetailErrorBottomSheet: ElmedexDialog?
    fun subscribeToDialogFeatureObserver(fragment: FoodSummaryFragment, owner: LifecycleOwner, viewModel: FoodSummaryViewModel, rlpErrorDialogFeature: RlpErrorDialogCompositionFeature)
    /** An alert with [title] and [message] and an OK button. */
    fun showAlertDialog(title: String?, message: String)
    /** A list to pick one of [items] from. */
    fun showChoiceDialog(title: String, items: List<String>, onPicked: (Int) -> Unit)
    /**
     * A single Boolean both shows (true) and hides (false) the loading dialog.
     */
    fun showLoadingDialog(isLoading: Boolean)
}

interface FoodSummaryMobileBankingFragmentDelegate {
    /**
     * Nullable, so callers check for the sheet before using it.
     */
    val bottomSheetHighDemand: BottomSheetDialogMobileBankingHighDemandFragment?
    fun subscribeToMobileBankingFeatureObserver(fragment: FoodSummaryFragment, owner: LifecycleOwner, viewModel: FoodSummaryViewModel, paymentViewModel: FoodSummaryViewModel)
}

interface FoodSummaryRlpLinePointsFragmentDelegate {
    /**
     * Receives the same RLP error dialog feature type as the payment and dialog delegates.
     */
    fun subscribeToRlpLinePointsFeatureObserver(fragment: FoodSummaryFragment, owner: LifecycleOwner, viewModel: FoodSummaryViewModel, rlpErrorDialogFeature: RlpErrorDialogCompositionFeature)
}

interface FoodSummaryGroupOrderingFragmentDelegate {
    /**
     * Takes three FoodSummaryViewModel arguments of one type, so only their order tells them
     * apart.
     */
    fun subscribeToGroupOrderingFeatureObserver(fragment: FoodSummaryFragment, owner: LifecycleOwner, viewModel: FoodSummaryViewModel, groupViewModel: FoodSummaryViewModel, contentViewModel: FoodSummaryViewModel)
}

interface FoodSummaryMultiplePickupFragmentDelegate {
    /**
     * Implementers must match this method name exactly as spelled here, including the capital S in
     * subScribe.
     */
    fun subScribeToMultiplePickupFeatureObserver(fragment: FoodSummaryFragment, owner: LifecycleOwner, viewModel: FoodSummaryViewModel, contentViewModel: FoodSummaryViewModel, multiplePickupViewModel: MultiplePickupViewModel)
}
