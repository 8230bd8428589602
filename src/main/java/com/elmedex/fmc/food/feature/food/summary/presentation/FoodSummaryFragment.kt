/*
 * Shows the order-summary screen for the food cart and passes each user action and each returned
 * screen result to FoodSummaryViewModel. The class splits its work across interface delegates, a
 * list adapter, activity-result launchers and EventBus handlers. In the view lifecycle,
 * onCreateView binds the layout's views to lateinit fields. onViewCreated then builds the adapter,
 * subscribes every delegate to the view model, starts collecting the shared state and event flows,
 * and only then asks for the first quote. onStart re-checks coupon, campaign, menu and group state
 * once a quote job has finished. onPause and onResume stop and restart the multiple-pickup
 * countdown as a pair.
 */
package com.elmedex.fmc.food.feature.food.summary.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import basefragment.BaseFoodFragment

import com.elmedex.base.presentation.util.DimensUtils
import com.linecorp.linemanth.android.base.data.model.analytics.SharedTSParams
import com.linecorp.linemanth.android.base.data.model.analytics.TSClickTarget
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSClickTargetType
import com.elmedex.linemanshared.data.error.BaseErrorModel
import com.linecorp.linemanth.android.base.presentation.food.summary.FoodCartSummaryMode
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexCartButton
import com.linecorp.linemanth.android.coreui.v3.component.snackbar.ElmeDexSnackbarUiModel
import com.linecorp.linemanth.android.coreui.v3.component.snackbar.showElmeDexSnackbar
import com.linecorp.linemanth.android.coreui.element.Typography
import com.linecorp.linemanth.android.feature.multiplepickup.presentation.MultiplePickupBanner
import com.elmedex.fmc.databinding.FragmentFoodSummaryBinding
import com.elmedex.fmc.food.feature.common.deletemenuItem.DeleteMenuItemOnRecycleViewHelper
import com.elmedex.fmc.food.feature.food.summary.data.util.FoodSummaryListener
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
import com.elmedex.fmc.food.feature.food.summary.presentation.view.LinePointView
import com.elmedex.linemanshared.common.view.linemandls.ElmedexCreditBalanceNoticeLayout
import com.elmedex.linemanshared.common.view.linemandls.ElmedexNoticeLayout
import com.elmedex.linemanshared.common.view.linemandls.banner.government.GovernmentCampaignSummaryNoticeLayout
import com.elmedex.linemanshared.data.model.api.GeoAddress
import com.elmedex.linemanshared.feature.addressbook.data.AddressBookData
import com.elmedex.linemanshared.feature.addressbook.data.UserAddressResponse
import com.elmedex.linemanshared.feature.rlp.register.RlpErrorDialogCompositionFeature
import com.elmedex.linemanshared.feature.rlp.register.RlpRegisterConstants
import com.elmedex.linemanshared.utils.PhoneDialFeature
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.OnBalloonDismissListener

import de.greenrobot.event.EventBus

import deeplinkevent.DeepLinkEvent

import deliverymode.DeliveryModeInfo

import deliverytype.DeliveryType

import flowcollect.collectEventLaunchInViewLifecycleOwner
import flowcollect.collectLatestLaunchInViewLifecycleOwner

import java.util.Locale

import multiplepickup.MultiplePickupViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.createScope
import org.koin.core.component.inject
import org.koin.core.scope.Scope

import phone.PhoneDialDelegate

import summary.BaseErrorCollector
import summary.ConfirmOrderClickListener
import summary.ConnectLinePointRedirectCollector
import summary.ContentStateCollector
import summary.DeliveryOptionsDialogCollector
import summary.DialogLoadingCollector
import summary.FoodSummaryAdapterCallback
import summary.FoodSummaryFragmentArgs
import summary.FoodSummaryFragmentProvider
import summary.FoodSummaryUiModelMapper
import summary.FoodSummaryViewModel
import summary.FraudErrorFullPageCollector
import summary.HideEmptyStateCollector
import summary.InvalidCashPaymentDialogCollector
import summary.NavigateToDeepLinkCollector
import summary.NavigateToEmptyMenuCollector
import summary.OrderNowButtonStateCollector
import summary.PickParticipantAction
import summary.ShowEmptyStateCollector
import summary.ShowSwipeHintAction
import summary.ToastMessageCollector
import summary.ToolbarStateCollector

import summaryadapter.FoodSummaryAdapter

import summarydelegate.FoodSummaryAddressFragmentDelegateImpl
import summarydelegate.FoodSummaryContentFragmentDelegateImpl
import summarydelegate.FoodSummaryCouponFragmentDelegateImpl
import summarydelegate.FoodSummaryCreateOrderFragmentDelegateImpl
import summarydelegate.FoodSummaryDialogFragmentDelegateImpl
import summarydelegate.FoodSummaryGovernmentCampaignFragmentDelegateImpl
import summarydelegate.FoodSummaryGroupOrderingFragmentDelegateImpl
import summarydelegate.FoodSummaryMenuItemFragmentDelegateImpl
import summarydelegate.FoodSummaryMobileBankingFragmentDelegateImpl
import summarydelegate.FoodSummaryMultiplePickupFragmentDelegateImpl
import summarydelegate.FoodSummaryPaymentFragmentDelegateImpl
import summarydelegate.FoodSummaryRlpLinePointsFragmentDelegateImpl

import summaryevent.CouponChangedEvent
import summaryevent.GovernmentCampaignDeepLinkEvent
import couponevent.SnackbarMessageEvent

import summaryuimodel.FoodSummaryUiModel

import toolbar.ToolbarScrollListener

import viewext.setSafeOnClickListener

/**
 * Each delegated interface is forwarded to its own Impl instance, created when the fragment is
 * constructed. Members such as initOnAttach, getNavigation, bottomSheetHighDemand,
 * observeBaseViewModel and the subscribeTo...FeatureObserver calls are not declared in this class,
 * so they resolve to the base class, one of these delegates, or an extension. PhoneDialFeature is
 * delegated the same way.
 */
class FoodSummaryFragment :
    BaseFoodFragment(),
    KoinScopeComponent,
    PhoneDialFeature by PhoneDialDelegate(),
    FoodSummaryAddressFragmentDelegate by FoodSummaryAddressFragmentDelegateImpl(),
    FoodSummaryCouponFragmentDelegate by FoodSummaryCouponFragmentDelegateImpl(),
    FoodSummaryContentFragmentDelegate by FoodSummaryContentFragmentDelegateImpl(),
    FoodSummaryPaymentFragmentDelegate by FoodSummaryPaymentFragmentDelegateImpl(),
    FoodSummaryGovernmentCampaignFragmentDelegate by FoodSummaryGovernmentCampaignFragmentDelegateImpl(),
    FoodSummaryMenuItemFragmentDelegate by FoodSummaryMenuItemFragmentDelegateImpl(),
    FoodSummaryCreateOrderFragmentDelegate by FoodSummaryCreateOrderFragmentDelegateImpl(),
    FoodSummaryDialogFragmentDelegate by FoodSummaryDialogFragmentDelegateImpl(),
    FoodSummaryMobileBankingFragmentDelegate by FoodSummaryMobileBankingFragmentDelegateImpl(),
    FoodSummaryRlpLinePointsFragmentDelegate by FoodSummaryRlpLinePointsFragmentDelegateImpl(),
    FoodSummaryGroupOrderingFragmentDelegate by FoodSummaryGroupOrderingFragmentDelegateImpl(),
    FoodSummaryMultiplePickupFragmentDelegate by FoodSummaryMultiplePickupFragmentDelegateImpl() {

    /**
     * These view references are assigned only in onCreateView. Reading any of them earlier throws
     * UninitializedPropertyAccessException, and after the view is destroyed they still point at
     * the old views.
     */
    lateinit var rootLayout: ConstraintLayout
    lateinit var toolBar: ElmedexToolbar
    lateinit var multiplePickupBanner: MultiplePickupBanner
    lateinit var recyclerView: RecyclerView
    lateinit var bottomLayout: LinearLayout
    lateinit var elmedexNoticeLayout: ElmedexNoticeLayout
    lateinit var governmentCampaignNoticeLayout: GovernmentCampaignSummaryNoticeLayout
    lateinit var elmedexCreditBalanceNoticeLayout: ElmedexCreditBalanceNoticeLayout
    lateinit var btnConfirmOrder: ElmeDexCartButton
    lateinit var viewGroupErrorEmpty: ConstraintLayout
    /**
     * The adapter is nullable because it is created in onViewCreated, not at construction time.
     */
    var adapter: FoodSummaryAdapter? = null

    /**
     * The Koin scope is created on first access and is bound to this component. The inject()
     * properties below resolve from it. onDestroy closes it only if it is still open.
     */
    override val scope: Scope by lazy {
        createScope(this)
    }

    val deleteMenuItemHelper: DeleteMenuItemOnRecycleViewHelper by inject()
    val rlpErrorDialogFeature: RlpErrorDialogCompositionFeature by inject()

    /**
     * Generated navigation arguments. They are handed once to viewModel.initArgs in onViewCreated,
     * before any subscription is made.
     */
    val navArgs: FoodSummaryFragmentArgs by navArgs()

    val viewModel: FoodSummaryViewModel by viewModel()

    /**
     * This second view model owns the countdown timer that onPause and onResume stop and restart.
     */
    val multiplePickupViewModel: MultiplePickupViewModel by viewModel()

    /**
     * Every launcher is created in a property initializer. That puts the registerForActivityResult
     * call in the fragment's construction path, which AndroidX requires to happen before the
     * fragment is created. Moving a launcher into a click handler or a later callback would fail
     * at runtime. This launcher handles a RESULT_OK result carrying an AddressBookData extra.
     */
    val addressBookLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                val data: Intent? = activityResult.data
                // SELECT_ADDRESS from address book
                val addressBookData = data?.getParcelableExtra<AddressBookData>("extraAddressBookData")
                // A cancelled result, or a result without the extra, is ignored, so the view model
                // keeps its current address.
                if (addressBookData != null) {
                    viewModel.onBackFromAddressBookSelection(addressBookData)
                }
            }
        }
    /**
     * This launcher handles the edit-delivery-info return. The same pattern applies: it acts only
     * on RESULT_OK, reads a UserAddressResponse under its own key, and drops a missing extra.
     */
    val userAddressLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                val data: Intent? = activityResult.data
                // EDIT DELIVERY INFO from Address Book
                val userAddressResponse = data?.getParcelableExtra<UserAddressResponse>("user_address_response")
                if (userAddressResponse != null) {
                    viewModel.onBackFromEditDeliveryInfo(userAddressResponse)
                }
            }
        }

    /**
     * This launcher handles the map picker return. It forwards a non-null GeoAddress to the view
     * model and ignores anything else.
     */
    val geoAddressLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                val data: Intent? = activityResult.data
                val geoAddress = data?.getParcelableExtra<GeoAddress>("extra_geo_address")
                if (geoAddress != null) {
                    viewModel.onBackFromAddressBookMap(geoAddress)
                }
            }
        }

    /**
     * Unlike the other launchers, this one acts on every result code. RESULT_OK sends the order
     * id, which is null when the data or the extra is missing. The code 3 branch opens the failure
     * dialog. Every other code, including RESULT_CANCELED, counts as cancelled.
     */
    val threeDSecureLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
            when (activityResult.resultCode) {
                Activity.RESULT_OK -> {
                    val intent = activityResult.data
                    val orderId = intent?.getStringExtra("EXTRA_KEY_ORDER_ID")
                    viewModel.onProceed3dSecureSuccess(orderId)
                }

                // 3D Secure verification failed
                3 -> {
                    viewModel.onShowDialogCreditCard3dSecureFailed()
                }

                else -> {
                    viewModel.onProceed3dSecureCancelled()
                }
            }
        }

    val editGroupOrderLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                val data: Intent? = activityResult.data
                // The == true comparison turns missing data into false, so the quote is refreshed
                // only when the edit screen explicitly set the flag.
                val isUpdateQuote = data?.getBooleanExtra("UPDATE_QUOTE_EDIT_GROUP_ORDER", false) == true
                if (isUpdateQuote) viewModel.updateQuote(null)
            }
        }

    /**
     * This launcher forwards an error that another screen returned under the CREATE_ORDER_FAILED
     * key into the view model's cart-error handling.
     */
    val cartErrorLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                val data: Intent? = activityResult.data
                val baseErrorModel = data?.getParcelableExtra<BaseErrorModel>("CREATE_ORDER_FAILED")
                if (baseErrorModel != null) {
                    viewModel.handleCartErrorResponse(baseErrorModel)
                }
            }
        }

    /**
     * A null message gives a model whose description is null. showSnackbar then shows it only if
     * the model's descriptionId is non-null.
     */
    override fun showSnackbarMessage(message: String?) {
        showSnackbar(ElmeDexSnackbarUiModel(description = message))
    }

    /**
     * The snackbar is placed on the first surface that is showing, checked in this order: the
     * high-demand sheet, the verify sheet, the modal dialog, the alert dialog, the content dialog,
     * the error bottom sheet. If none is showing, it is placed on rootLayout and anchored above
     * the first visible bottom element. For example, if the credit-balance notice and the confirm
     * button are both visible, the notice becomes the anchor. A model with neither description nor
     * descriptionId shows nothing.
     */
    override fun showSnackbar(uiModel: ElmeDexSnackbarUiModel) {
        if (uiModel.description != null || uiModel.descriptionId != null) {
            when {
                bottomSheetHighDemand?.dialog?.isShowing == true -> bottomSheetHighDemand?.let { highDemandSheet ->
                    val cardView = highDemandSheet.binding.root
                    (cardView as? ViewGroup)?.showElmeDexSnackbar(uiModel)?.apply {
                        // The sheet's card gets a snackbar raised by 20dp of elevation so it draws
                        // above the sheet content, and it is shown explicitly.
                        view.elevation = DimensUtils.dpToPx(20).toFloat()
                        show()
                    }
                }

                bottomSheetVerifyOtp?.dialog?.isShowing == true -> bottomSheetVerifyOtp?.let { verifyOtpSheet ->
                    verifyOtpSheet.binding.viewSnackbarContainer.showElmeDexSnackbar(uiModel).apply {
                        view.elevation = DimensUtils.dpToPx(20).toFloat()
                        show()
                    }
                    // Besides the snackbar, the verify sheet hides its hint and turns its
                    // description text and card stroke red.
                    verifyOtpSheet.binding.textViewOtpHint.visibility = View.GONE
                    verifyOtpSheet.binding.textViewOtpDescription.setTextColor(
                        ContextCompat.getColor(verifyOtpSheet.requireContext(), com.linecorp.linemanth.R.color.lm_red_400),
                    )
                    verifyOtpSheet.binding.cardViewOtp.setStrokeColor(
                        ContextCompat.getColor(verifyOtpSheet.requireContext(), com.linecorp.linemanth.R.color.lm_red_400),
                    )
                }

                modalDialogFragment?.dialog?.isShowing == true -> modalDialogFragment?.view?.let {
                    (it as? ViewGroup)?.showElmeDexSnackbar(uiModel)
                }

                currentAlertDialog?.dialog?.isShowing == true -> currentAlertDialog?.view?.let {
                    (it as? ViewGroup)?.showElmeDexSnackbar(uiModel)
                }

                // These two branches also require a non-null view, because the snackbar needs a
                // ViewGroup to attach to.
                elmeDexContentDialog?.dialog?.isShowing == true && elmeDexContentDialog?.view != null -> {
                    elmeDexContentDialog?.view?.let { (it as? ViewGroup)?.showElmeDexSnackbar(uiModel) }
                }

                popupDetailErrorBottomSheet?.dialog?.isShowing == true && popupDetailErrorBottomSheet?.view != null -> {
                    popupDetailErrorBottomSheet?.view?.let { (it as? ViewGroup)?.showElmeDexSnackbar(uiModel) }
                }

                // The remaining branches check visibility in a fixed order, so only the
                // highest-listed visible element becomes the anchor.
                elmedexNoticeLayout.visibility == View.VISIBLE -> rootLayout.showElmeDexSnackbar(uiModel).setAnchorView(elmedexNoticeLayout)

                governmentCampaignNoticeLayout.visibility == View.VISIBLE -> rootLayout.showElmeDexSnackbar(uiModel).setAnchorView(governmentCampaignNoticeLayout)

                elmedexCreditBalanceNoticeLayout.isVisible -> rootLayout.showElmeDexSnackbar(uiModel).setAnchorView(elmedexCreditBalanceNoticeLayout)

                btnConfirmOrder.visibility == View.VISIBLE -> rootLayout.showElmeDexSnackbar(uiModel).setAnchorView(btnConfirmOrder)

                else -> rootLayout.showElmeDexSnackbar(uiModel)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // initOnAttach runs after super.onAttach, once the fragment has its context.
        initOnAttach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated without a parent. The view fields are copied out, and the root
        // is returned from inside let.
        FragmentFoodSummaryBinding.inflate(inflater).let {
            rootLayout = it.constraintlayoutCartSummary
            toolBar = it.toolbarCartSummary
            multiplePickupBanner = it.mpBanner
            recyclerView = it.recyclerviewCartSummary
            bottomLayout = it.bottomLayoutCartSummary
            elmedexNoticeLayout = it.noticeElmedexLayoutCartSummary
            governmentCampaignNoticeLayout = it.noticeGovernmentCampaignLayoutCartSummary
            elmedexCreditBalanceNoticeLayout = it.noticeElmedexCreditBalanceLayoutCartSummary
            btnConfirmOrder = it.cartButtonConfirmOrder
            viewGroupErrorEmpty = it.viewgroupCartSummaryErrorEmpty.root
            return it.root
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The registration here is paired with the unregister in onDestroy. Events are therefore
        // delivered from creation to destruction, not just while the view exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // The scope is closed only once. The closed check prevents a second close if it was
        // already closed.
        if (!scope.closed) {
            scope.close()
        }
    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread, choosing the method by
     * the event's type. The coupon message appears only when no quote exists yet. The
     * coupon-change check always runs.
     */
    fun onEventMainThread(event: CouponChangedEvent) {
        if (viewModel.quoteDelegate.getCurrentQuote() == null) {
            showSnackbarMessage(event.message)
        }
        viewModel.checkCouponIsChange()
    }

    fun onEventMainThread(event: SnackbarMessageEvent) {
        showSnackbarMessage(event.message)
    }

    fun onEventMainThread(event: GovernmentCampaignDeepLinkEvent) {
        viewModel.handleGovernmentCampaignDeepLink()
    }

    /**
     * Only deep links whose sourceScreen query value equals "order_summary" are passed to the Rlp
     * handler. The comparison is case-sensitive, so a value of ORDER_SUMMARY does not match. A
     * null URI makes from null, which also matches nothing.
     */
    fun onEventMainThread(event: DeepLinkEvent) {
        val deepLinkUri = event.uri
        val from = deepLinkUri?.getQueryParameter("sourceScreen")
        if (from == "ORDER_SUMMARY".lowercase(Locale.ROOT)) {
            rlpErrorDialogFeature.handleRlpDeeplink(
                deepLinkUri.toString(),
                RlpRegisterConstants.RlpRegisterScreens.RlpRegisterScreen.ORDER_SUMMARY,
            )
        }
    }

    /**
     * The timer is cancelled and cleared, so a stopped screen does not keep ticking. onResume
     * creates a new one.
     */
    override fun onPause() {
        super.onPause()
        multiplePickupViewModel.apply {
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }

    /**
     * The countdown restarts only when the cart has a POI id, reusing the view model's stored
     * countDownTarget.
     */
    override fun onResume() {
        super.onResume()
        multiplePickupViewModel.apply {
            cartRepository.getCartOrderPoiId()?.let { startCountDownTimer(it, countDownTarget) }
        }
    }

    /**
     * Tracking runs on every start. The change checks run only after the create-or-update quote
     * job has completed, so a start that arrives while that job is running does not re-check
     * against an unfinished quote.
     */
    override fun onStart() {
        super.onStart()
        viewModel.apply {
            trackViewAF()
            trackViewFoodSummary()
            if (quoteDelegate.isCreateOrUpdateQuoteJobCompleted()) {
                checkDuplicateOrder()
                checkCouponIsChange()
                checkGovernmentCampaignIsChange()
                checkMenuItemIsChange()
                checkGroupOrderingIsChange()
            }
            // The restaurant detail is refreshed only for a reorder or retry that also carries a
            // group-ordering id and a restaurant id.
            if ((sharedDelegate.getIsReorderFromArgs() || sharedDelegate.getIsRetryFromArgs()) &&
                sharedDelegate.getArgsGroupOrderingId() != null
            ) {
                sharedDelegate.getArgsRestaurantId()?.let { refreshRestaurantDetail(it) }
            }
        }

        // The Rlp feature is started and observed again on every onStart. A registration result of
        // 1 or 2 is handled here. Any other value is ignored.
        rlpErrorDialogFeature.apply {
            startFeature(this@FoodSummaryFragment)
            observeRlpRegistration(
                { registerRlpResponse: Int ->
                    when (registerRlpResponse) {
                        1 -> {
                            viewModel.onConnectToRlpSuccess()
                        }

                        2 -> {
                            viewModel.updateQuote(RlpRegisterRetryCallback(this@FoodSummaryFragment))
                        }

                        else -> {}
                    }
                },
                null,
            )
            observeRlpErrorPopup {
                viewModel.reloadPaymentMethod(true)
            }
        }
    }

    /**
     * The setup order here matters. The views and adapter come first. The arguments are set before
     * any subscription. All observers and collectors are attached before the first quote is
     * requested, which happens at the end of this method.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolBar.apply {
            setPrimaryIconMenuVisible(false)
            btnSecondaryIconMenu.isVisible = false
            setOnNavigationClickListener {
                finishOrRestart()
            }
        }

        // The toolbar watches the list's scroll position through this listener.
        recyclerView.addOnScrollListener(ToolbarScrollListener(toolBar))

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // The adapter's mapper, provider and actions are each built around this fragment. The
        // listener properties it receives are initialized during construction, so they are already
        // non-null here.
        adapter = FoodSummaryAdapter(
            FoodSummaryUiModelMapper(this),
            FoodSummaryFragmentProvider(this),
            PickParticipantAction(this),
            ShowSwipeHintAction(this),
        ).apply {
            foodSummaryListener = listener
            linePointClickListener = linePointListener
            lifecycleObserver.setCallBack(FoodSummaryAdapterCallback(this@FoodSummaryFragment))
            // The observer is added to the view's lifecycle, so it goes away with the view.
            viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        }
        recyclerView.adapter = adapter

        // Swipe-to-delete is limited to the view type passed to specificViewType, with a swipe
        // distance of 80dp. A completed swipe is routed to the same onClickDeleteMenuItem that the
        // listener exposes.
        deleteMenuItemHelper.apply {
            initEditItemHelper(recyclerView, DimensUtils.dpToPx(80))
            specificViewType(3)
            onSwipePositionListener(
                listener::onClickDeleteMenuItem,
            )
        }
        btnConfirmOrder.setSafeOnClickListener(ConfirmOrderClickListener(this))
        viewModel.apply {
            // The arguments must reach the view model before the subscriptions and quote calls
            // that follow.
            initArgs(navArgs)
            observeBaseViewModel(this)
            subscribeToAddressFeatureObserver(this@FoodSummaryFragment, viewLifecycleOwner, this)
            subscribeToCouponFeatureObserver(this@FoodSummaryFragment, viewLifecycleOwner, this, this)
            subscribeToPaymentFeatureObserver(this@FoodSummaryFragment, viewLifecycleOwner, this, rlpErrorDialogFeature)
            subscribeToContentFeatureObserver(this@FoodSummaryFragment, viewLifecycleOwner, this)
            subscribeToGovernmentCampaignFeatureObserver(this@FoodSummaryFragment, viewLifecycleOwner, this, this)
            subscribeToMenuItemFeatureObserver(this@FoodSummaryFragment, viewLifecycleOwner, this)
            subscribeToCreateOrderFeatureObserver(this@FoodSummaryFragment, viewLifecycleOwner, this, this)
            subscribeToDialogFeatureObserver(this@FoodSummaryFragment, viewLifecycleOwner, this, rlpErrorDialogFeature)
            subscribeToMobileBankingFeatureObserver(this@FoodSummaryFragment, viewLifecycleOwner, this, this)
            subscribeToRlpLinePointsFeatureObserver(this@FoodSummaryFragment, viewLifecycleOwner, this, rlpErrorDialogFeature)
            subscribeToGroupOrderingFeatureObserver(this@FoodSummaryFragment, viewLifecycleOwner, this, this, this)
            // This call differs from the others: it also receives multiplePickupViewModel, so the
            // multiple-pickup observers can use the countdown state.
            subScribeToMultiplePickupFeatureObserver(
                this@FoodSummaryFragment,
                viewLifecycleOwner,
                this,
                this,
                multiplePickupViewModel,
            )
        }
        // All collectors below are launched with the view's lifecycle owner and receive this
        // fragment, so each one can update the views bound in onCreateView.
        val sharedDelegate = viewModel.sharedDelegate
        // UI state
        collectLatestLaunchInViewLifecycleOwner(sharedDelegate.toolbar, ToolbarStateCollector(this))
        collectLatestLaunchInViewLifecycleOwner(sharedDelegate.content, ContentStateCollector(this))
        collectLatestLaunchInViewLifecycleOwner(sharedDelegate.orderNowButton, OrderNowButtonStateCollector(this))
        // Event state
        collectEventLaunchInViewLifecycleOwner(
            sharedDelegate.showInvalidCashPaymentDialog,
            InvalidCashPaymentDialogCollector(this),
        )
        collectEventLaunchInViewLifecycleOwner(sharedDelegate.showEmptyState, ShowEmptyStateCollector(this))
        collectEventLaunchInViewLifecycleOwner(sharedDelegate.hideEmptyState, HideEmptyStateCollector(this))
        collectEventLaunchInViewLifecycleOwner(sharedDelegate.navigateToDeepLink, NavigateToDeepLinkCollector(this))
        collectEventLaunchInViewLifecycleOwner(sharedDelegate.navigateToEmptyMenu, NavigateToEmptyMenuCollector(this))
        collectEventLaunchInViewLifecycleOwner(sharedDelegate.showDialogLoading, DialogLoadingCollector(this))
        collectEventLaunchInViewLifecycleOwner(sharedDelegate.showToastMessage, ToastMessageCollector(this))
        collectEventLaunchInViewLifecycleOwner(sharedDelegate.handleBaseError, BaseErrorCollector(this))
        collectEventLaunchInViewLifecycleOwner(
            sharedDelegate.navigateToFraudErrorFullPage,
            FraudErrorFullPageCollector(this),
        )
        // This flow comes from deliveryOptionDelegate rather than sharedDelegate.
        collectEventLaunchInViewLifecycleOwner(
            viewModel.deliveryOptionDelegate.showDeliveryOptionsDialog,
            DeliveryOptionsDialogCollector(this),
        )
        collectEventLaunchInViewLifecycleOwner(
            sharedDelegate.redirectToConnectLP,
            ConnectLinePointRedirectCollector(this),
        )
        // These three loads start only after every collector is attached.
        // createOrUpdateQuote(false) is the first quote request for this view.
        viewModel.getMobileBankingHighDemand()
        viewModel.getPromotePayment()
        viewModel.createOrUpdateQuote(false)
    }

    /**
     * The up action follows the same exit path as the toolbar's back icon.
     */
    override fun onNavigateUp() {
        finishOrRestart()
    }

    /**
     * Every FoodCartSummaryMode branch reads the same deepLink, so the when only narrows the
     * sealed type. A null intent or a missing mode extra does nothing. A null deepLink is passed
     * on as null.
     */
    override fun checkDeepLinkMode(intent: Intent?) {
        if (intent != null) {
            val modeData = intent.getParcelableExtra<FoodCartSummaryMode>("EXTRA_MODE_DATA")
            if (modeData != null) {
                val deeplink = when (modeData) {
                    is FoodCartSummaryMode.Normal -> {
                        modeData.deepLink
                    }
                    is FoodCartSummaryMode.Reorder -> {
                        modeData.deepLink
                    }
                    is FoodCartSummaryMode.Retry -> {
                        modeData.deepLink
                    }
                }
                viewModel.checkSelectPaymentFromDeepLinkIfNeed(deeplink?.toString())
            }
        }
    }

    /**
     * Receives the adapter's row callbacks and forwards each one to the view model. Several
     * callbacks drop their uiModel argument because the view model methods do not take it.
     */
    inner class FoodSummaryListenerImpl : FoodSummaryListener {
        override fun onClickDeleteCoupon() {
            viewModel.onClickRemoveCoupon()
        }

        override fun onClickApplyCoupon() {
            viewModel.onClickApplyCoupon()
        }

        override fun onClickCouponDetail() {
            viewModel.onClickCouponDetail()
        }

        override fun onClickDeleteMenuItem(
            adapterPosition: Int,
            clickTargetAction: SharedTSParams.DeleteActionType,
            isRemoveAllCart: Boolean,
        ) {
            // The swipe helper's state is reset before the whole cart is removed, so no row stays
            // half-swiped once the list changes.
            if (isRemoveAllCart) deleteMenuItemHelper.onResetState()
            viewModel.onClickDeleteMenuItem(adapterPosition, clickTargetAction, isRemoveAllCart)
        }

        override fun onClickEditMenuItem(generateMenuItemId: String) {
            viewModel.onClickEditMenuItem(generateMenuItemId)
        }

        override fun onClickEditContactInfo() {
            viewModel.onClickEditContactInfo()
        }

        override fun onClickEditAddress(uiModel: FoodSummaryUiModel.DeliveryAddress) {
            viewModel.onClickEditAddress()
        }

        override fun onClickTotalPriceDetail() {
            viewModel.onClickTotalPriceDetail()
        }

        override fun onClickDeliveryInfo(uiModel: FoodSummaryUiModel.DeliveryAddress) {
            viewModel.onClickDeliveryInfo()
        }

        override fun onClickSelectPayment() {
            viewModel.onClickSelectPaymentSection()
        }

        override fun onClickPickUp(oldDeliveryType: DeliveryType) {
            viewModel.onClickSelfPickUp(oldDeliveryType)
        }

        override fun onClickDelivery(oldDeliveryType: DeliveryType) {
            viewModel.onClickDelivery(oldDeliveryType)
        }

        override fun onClickAddMenu() {
            viewModel.onClickAddMoreMenuItem()
        }

        override fun onClickEditGroupMenuItem(uiModel: FoodSummaryUiModel.GroupMenuItemHeader) {
            viewModel.onClickEditGroupMenuItem()
        }

        override fun onToggleExpandGroupMenuItem(uiModel: FoodSummaryUiModel.GroupMenuItem) {
            viewModel.onToggleExpandGroupMenuItem(uiModel)
        }

        override fun onClickContactless() {
            viewModel.onClickContactless()
        }

        override fun onClickIntroBanner() {
            viewModel.onClickIntroBanner()
        }

        override fun onClickEco() {
            viewModel.onClickEco()
        }

        override fun onClickFoodSuggestion(index: Int) {
            viewModel.onClickSuggestedMenuItem(index)
        }

        override fun onClickAddressBookOverlay() {
            viewModel.onClickAddressBookOverlay()
        }

        override fun onClickLinePointUseNowTopBanner() {
            viewModel.onClickLinePointTopBannerUseNow()
        }

        override fun onClickLinePointCloseTopBanner() {
            viewModel.onClickLinePointTopBannerClose()
        }

        override fun onClickMobileBankingCreditBalanceNotice() {
            viewModel.onClickMobileBankingCreditBalanceNotice()
        }

        override fun onClickMobileBankingElmedexCreditNotice(tooltip: FoodSummaryUiModel.MobileBankingNotice.Tooltip) {
            viewModel.onClickMobileBankingElmedexCreditNotice(tooltip)
        }

        override fun onClickMobileBankingSuggestionNotice() {
            viewModel.onClickMobileBankingSuggestionNotice()
        }

        override fun onClickQRPromptPaySuggestion() {
            viewModel.onClickQRPromptPaySuggestion()
        }

        override fun onClickMultiplePickupDisplayToast(
            name: String,
            clickSection: TSClickTarget,
            clickTarget: TSClickTarget,
            orderNumber: Int?,
        ) {
            viewModel.onClickMultiplePickupDisplayToast(name, clickSection, clickTarget, orderNumber)
        }

        override fun onClickMultiplePickupDisplayBottomSheet(
            name: String,
            clickSection: TSClickTarget,
            clickTarget: TSClickTarget,
            orderNumber: Int?,
        ) {
            viewModel.onClickMultiplePickupDisplayBottomSheet(name, clickSection, clickTarget, orderNumber)
        }

        override fun onClickClaimMultiplePickup(
            clickTargetName: String,
            clickTargetType: TSClickTargetType,
            isAdded: Boolean,
        ) {
            viewModel.onClickClaimMultiplePickup(clickTargetName, clickTargetType, isAdded)
        }

        override fun onClickMultiplePickupDisplayHowToOrder(clickSection: TSClickTarget, showExample: Boolean) {
            viewModel.onClickMultiplePickupDisplayHowToOrder(clickSection, showExample)
        }

        override fun onClickDeliveryMode(leadTimeMin: String?, leadTimeMax: String?) {
            // Missing lead times become empty strings, because the view model method takes
            // non-null strings.
            viewModel.onClickDeliveryMode(leadTimeMin.orEmpty(), leadTimeMax.orEmpty())
        }

        override fun onClickDeliveryModeInfo(deliveryOptions: List<DeliveryModeInfo.Option>) {
            viewModel.onClickDeliveryModeInfo(deliveryOptions)
        }

        /**
         * Builds a tooltip below the anchor. The font file is chosen from the weight's numeric
         * value. The corner radius converts 8dp to pixels using the system display metrics.
         * Showing the tooltip is posted to the anchor so it runs after the anchor's pending
         * layout. Tapping the tooltip dismisses it, and any dismissal notifies the view model.
         */
        override fun onShowDeliveryOptionTooltips(
            anchor: View,
            parent: ViewGroup,
        ) {
            val context = requireContext()
            val weight: Typography.TextWeight = Typography.TextWeight.Bold
            val fontPath = when (weight.value) {
                500 -> "fonts/graphik_medium.otf"
                600 -> "fonts/graphik_semibold.otf"
                else -> "fonts/graphik_regular.otf"
            }
            val typeface = Typeface.createFromAsset(context.assets, fontPath) ?: return

            val balloonContext = requireContext()
            val builder = Balloon.Builder(balloonContext).apply {
                width = BalloonSizeSpec.WRAP
                text = requireContext().getString(com.linecorp.linemanth.R.string.food_summary_delivery_option_tooltip_title)
                textTypefaceObject = typeface
                textColor = ContextCompat.getColor(balloonContext, com.linecorp.linemanth.R.color.lmds_v3_white)
                textSize = 15f
                arrowPositionRules = ArrowPositionRules.ALIGN_ANCHOR
                setArrowDrawable(AppCompatResources.getDrawable(balloonContext, com.linecorp.linemanth.R.drawable.ic_tooltips_arrow_top_sq))
                setPaddingHorizontal(14)
                setPaddingVertical(14)
                elevation = 0f
                setDismissWhenClicked(true)
                cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics)
                backgroundColor = ContextCompat.getColor(balloonContext, com.linecorp.linemanth.R.color.lm_grey_700)
                // The fragment is set as the lifecycle owner so the library can dismiss the
                // balloon with this fragment's lifecycle.
                lifecycleOwner = this@FoodSummaryFragment
                onBalloonDismissListener = OnBalloonDismissListener {
                    viewModel.onDismissDeliveryOptionTooltips()
                }
            }
            val unobstructedTooltips = builder.build()
            anchor.post { unobstructedTooltips.showAlignBottom(anchor, 0, 0) }
        }
    }

    /**
     * Forwards clicks from the line-point view to the view model. The use-RLP and connect-RLP
     * buttons map to differently named view model methods.
     */
    inner class LinePointClickListenerImpl : LinePointView.LinePointViewClickListener {
        override fun onClickUseAllLinePoint() {
            viewModel.onClickUseAllLinePoint()
        }

        override fun onClickUseRlpPayment() {
            viewModel.onClickChangeToRlpPayment()
        }

        override fun onClickClearLinePoint() {
            viewModel.onClickClearLinePoint()
        }
        override fun onClickChangeLinePointAmount() {
            viewModel.onClickChangeLinePointAmount()
        }

        override fun onClickMoreInfo() {
            viewModel.onClickLinePointMoreInfo()
        }

        override fun onClickConnectRlpPayment() {
            viewModel.onClickConnectToRlpPayment()
        }
    }

    /**
     * These two instances are created when the fragment is constructed and are handed to the
     * adapter and the swipe helper in onViewCreated.
     */
    val listener: FoodSummaryListener = FoodSummaryListenerImpl()
    val linePointListener: LinePointView.LinePointViewClickListener = LinePointClickListenerImpl()

    /**
     * The activity is always finished. Only in retry mode, and only while the error or empty group
     * is visible, does it first start a fresh task stack: the main activity, with the food
     * activity on top. Back from the food screen then returns to main instead of leaving the app.
     */
    fun finishOrRestart() {
        if (viewModel.sharedDelegate.isRetry() && viewGroupErrorEmpty.isVisible) {
            val mainIntent = getNavigation().buildMainActivity()
            val menuListIntent = getNavigation().buildFoodActivity(null, null)
            val taskStackBuilder = TaskStackBuilder.create(requireContext())
            taskStackBuilder.apply {
                addNextIntent(mainIntent)
                addNextIntent(menuListIntent)
                startActivities()
            }
            requireActivity().finish()
        } else {
            requireActivity().finish()
        }
    }
}
