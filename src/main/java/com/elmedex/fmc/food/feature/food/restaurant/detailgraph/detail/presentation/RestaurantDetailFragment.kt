/*
 * Runs the restaurant detail screen: a menu list with review cards, coupon and photo-menu strips,
 * a cart footer, a group-basket bar and a minimum-basket promotion. onViewCreated wires
 * everything: it registers LiveData observers on three view models, builds the adapters around
 * handler lambdas, launches the prefetch and load coroutines and sets the click listeners. The
 * main view model and the feature-details view model are scoped to the activity, so their state
 * and jobs outlive this view, while the promotion view model belongs to this fragment. onResume
 * reloads and restarts a refresh job that onPause cancels, and onDestroyView saves the motion
 * transition state so a recreated view can restore it. renderState merges the group-basket and
 * cart-summary states into the bottom container and then recomputes the list's bottom padding.
 */
package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.detail.presentation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.linecorp.linemanth.android.coreui.v3.component.snackbar.showElmeDexSnackbar
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.doOnLayout
import androidx.core.view.updatePadding
import com.elmedex.linemanshared.common.utils.PriceFormatter
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cart.CartSummaryUiModel
import cartevent.CartChangedEvent
import clickext.setOnSafeClickListener
import com.facebook.shimmer.Shimmer
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.model.analytics.TSClickSource
import com.linecorp.linemanth.android.base.data.model.analytics.TSClickTarget
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen
import com.linecorp.linemanth.android.base.data.model.order.group.GroupOrderMember
import com.linecorp.linemanth.android.coreui.v3.component.snackbar.ElmeDexSnackbarUiModel
import com.linecorp.linemanth.android.feature.review.reviewbanner.domain.tracking.ReviewMenuItemIdentifier
import com.elmedex.fmc.databinding.FragmentRestaurantDetailBinding
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.detail.presentation.adapter.RestaurantDetailMenuAdapter
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.detail.review.presentation.BottomSheetDialogReviewPreviewFragment
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.detail.review.presentation.model.MenuItemReviewUiModel
import com.elmedex.linemanshared.common.view.bottomsheet.featuredetails.FeatureDetailsViewModel
import dialog.ErrorDialog
import com.elmedex.base.presentation.event.Event
import foodbase.BaseFragment
import groupbasket.GroupBasketUiModel
import groupmember.GroupOrderMemberItem
import groupmember.GroupOrderMemberListUiModel
import groupmemberdialog.GroupOrderMemberListDialog
import kotlinx.coroutines.launch
import lifecycleext.listenFragmentResult
import com.elmedex.linemanshared.extensions.observe
import com.elmedex.linemanshared.extensions.observeEvent
import com.elmedex.linemanshared.extensions.observeNotNull as observeNonNull
import menu.MenuUiModel
import menuaction.AddMenuItemCoroutine
import menuheader.SectionHeaderUiModel
import menutracking.MenuTrackingEvent
import minbasket.MinBasketProgressInfo
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.elmedex.linemanshared.common.utils.DecimalMode as PriceFormat
import promotion.PromotionViewModel
import restaurantadapter.RestaurantCouponAdapter
import restaurantadapter.RestaurantPhotoAdapter
import restaurantdetail.*
import restaurantviewmodel.RestaurantDetailViewModel
import de.greenrobot.event.EventBus
import reviewprovider.HandlerProvider
import reviewtracking.ReviewTrackingEvent
import skeleton.SkeletonScreen
import textext.applyHtml
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.detail.presentation.UserPrefsResolver

class RestaurantDetailFragment : BaseFragment() {

    /**
     * Scoped to the activity through ownerProducer, so the same instance and the jobs it holds
     * (load, prefetch, refresh) survive view recreation; this is why every launch below cancels
     * the previously stored job first.
     */
    val viewModel: RestaurantDetailViewModel by viewModel(ownerProducer = { requireActivity() })
    val featureDetailsViewModel: FeatureDetailsViewModel by viewModel(ownerProducer = { requireActivity() })
    /**
     * Scoped to this fragment, unlike the two view models above; onPause stops its countdown
     * timer.
     */
    val promotionViewModel: PromotionViewModel by viewModel()
    val args: RestaurantDetailArgs by navArgs()
    val userPrefs: UserPrefsResolver by inject()

    /**
     * Assigned in onCreateView, so anything that touches binding (isCartVisible,
     * updateListPadding, renderState, onStart) must run after it or throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentRestaurantDetailBinding

    /**
     * Nullable because it is only built in onViewCreated; later code reaches it with safe calls.
     */
    var menuAdapter: RestaurantDetailMenuAdapter? = null
    var layoutManager: LinearLayoutManager? = null
    var photoAdapter: RestaurantPhotoAdapter? = null
    /**
     * Set in onViewCreated; reading it earlier throws.
     */
    lateinit var restaurantCouponAdapter: RestaurantCouponAdapter
    var skeletonLoader: SkeletonScreen? = null
    var reviewPreviewSheet: BottomSheetDialogReviewPreviewFragment? = null
    var errorDialog: ErrorDialog? = null
    var scrollOffset: Double = 0.0
    var isScrollLocked: Boolean = false
    var wasShownBefore: Boolean = false
    var selectedIndex: Int = -1
    var pendingIndex: Int = -1
    var dialogState: String = ""
    /**
     * Set to true in onCreate and to false right after the first load launch in onViewCreated, so
     * a view recreated on the same fragment instance passes false to LoadRestaurantCoroutine.
     */
    var isInitialLoad: Boolean = true

    // Hides the menu tooltip as soon as the list scrolls.
    val scrollListener = object : RecyclerView.OnScrollListener() {
        // RecyclerView also calls onScrolled with dx and dy of 0 after a layout pass changes the
        // visible range, so the tooltip can hide without a user scroll.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // A new Event is built on every call, so each scroll step emits a fresh value even
            // when false was already posted.
            viewModel.mutableTooltipVisibility.value = Event(false)
        }
    }

    /**
     * Opens the menu with no review identifier, then launches AddMenuItemCoroutine with the
     * RESTAURANT_DETAILS screen. Because it runs in the view model's scope, the coroutine is not
     * tied to this fragment's view lifecycle.
     */
    val menuClickHandler: (MenuUiModel) -> Unit = { menu ->
        val menuViewModel = menuActionViewModel
        menuViewModel.openMenu(menu, args.restaurantId, args.branchId, null)
        val restaurantId = args.restaurantId
        val screen = TSScreen.RESTAURANT_DETAILS
        val menuName = menu.name
        menuViewModel.viewModelScope.launch(
            block = AddMenuItemCoroutine(menuViewModel, menuName, restaurantId, screen, menu, null),
        )
    }

    /**
     * Shows who ordered a menu item. The count falls back to 0 when orderedMembers is null, so a
     * menu with 3 members gets a title formatted with 3. When the fragment has no context the
     * title is null and the dialog still opens.
     */
    val groupOrderClickHandler: (MenuUiModel) -> Unit = { menu ->
        val members = menu.orderedMembers
        val participantsCount = members?.size ?: 0
        showGroupOrderMembers(
            this,
            context?.resources?.getString(
                R.string.group_ordering_member_list_dialog_title_ordered_by,
                participantsCount,
            ),
            members,
        )
    }

    /**
     * Runs ReviewActionCoroutine in the activity-scoped view model, so it keeps running if this
     * view goes away.
     */
    val reviewActionHandler: (MenuItemReviewUiModel, HandlerProvider) -> Unit = { reviewData, handlerProvider ->
        val viewModel = viewModel
        viewModel.viewModelScope.launch(
            block = ReviewActionCoroutine(reviewData, viewModel, handlerProvider, null),
        )
    }

    /**
     * Writes the dismissed flag straight to the DAO; nothing here posts a LiveData update, so the
     * visible tooltip is not hidden by this call.
     */
    val menuTooltipDismissHandler: () -> Unit = {
        val useCase = viewModel.reviewTooltipUseCase
        useCase.tooltipDao.isTooltipDismissed = true
    }

    /**
     * Opens a menu from a review card. reviewId is null unless the card is ReviewData, and
     * hasBadges is false for both a null and an empty badge list. Tracking happens only for
     * ReviewData; SeeAll and other cards just open the menu.
     */
    val reviewItemActionHandler: (Int, MenuUiModel, MenuItemReviewUiModel) -> Unit = { cardIndex, menu, reviewData ->
        val menuViewModel = menuActionViewModel
        val isReviewData = reviewData is MenuItemReviewUiModel.ReviewData
        val reviewId = (reviewData as? MenuItemReviewUiModel.ReviewData)?.reviewId
        val sessionId = viewModel.getTrackingSessionId()
        val badges = menu.badges
        val hasBadges = badges != null && badges.isNotEmpty()
        val identifier = ReviewMenuItemIdentifier(reviewId, menu.id, hasBadges, sessionId)
        menuViewModel.openMenu(menu, args.restaurantId, args.branchId, identifier)

        val viewModel = viewModel
        if (isReviewData) {
            // The cast cannot fail because isReviewData tested the same subtype above.
            val data = reviewData as MenuItemReviewUiModel.ReviewData
            // The event carries two card indexes: the review's own cardIndex and the cardIndex
            // handed to this lambda. The badge flag is recomputed with isNullOrEmpty, which gives
            // the same result as hasBadges.
            val event = ReviewTrackingEvent.MenuReviewClick(
                menu.position,
                data.reviewId,
                data.cardIndex,
                cardIndex,
                data.restaurantId,
                menu.id,
                data.rating,
                !badges.isNullOrEmpty(),
                viewModel.getTrackingSessionId(),
            )
            viewModel.reviewTracker.track(event)
        }
    }

    /**
     * ReviewData opens a preview bottom sheet, SeeAll jumps to tab index 1, and any other subtype
     * is ignored.
     */
    val reviewItemClickHandler: (MenuItemReviewUiModel) -> Unit = { data ->
        when (data) {
            is MenuItemReviewUiModel.ReviewData -> {
                // The sheet is identified by restaurant, branch and review id only; the rating and
                // card index are not passed.
                val uiModel = BottomSheetDialogReviewPreviewFragment.UiModel(
                    data.restaurantId,
                    data.branchId,
                    data.reviewId,
                )
                this.viewModel.trackReviewItemClick(data)
                val sheet = BottomSheetDialogReviewPreviewFragment()
                // bundleOf throws IllegalArgumentException if the UiModel type is not supported by
                // Bundle.
                sheet.arguments = bundleOf("ARGS_UI_MODEL" to uiModel)
                // Kept so that showSnackbarOverTop can skip snackbars while this sheet is visible.
                reviewPreviewSheet = sheet
                sheet.show(childFragmentManager, "BottomSheetDialogReviewPreviewFragment")
            }

            is MenuItemReviewUiModel.SeeAll -> {
                this.viewModel.trackReviewItemClick(data)
                // Index 1 is the same tab that seeAllClickHandler selects.
                this.viewModel.selectTab(1)
            }

            else -> Unit
        }
    }

    /**
     * Tracks a SEE_ALL click carrying only the section name and id plus the session id, then
     * switches to tab index 1.
     */
    val seeAllClickHandler: (SectionHeaderUiModel) -> Unit = { sectionHeader ->
        val viewModel = viewModel
        val event = MenuTrackingEvent.Click(
            TSClickTarget.SEE_ALL,
            null,
            sectionHeader.sectionName,
            null,
            null,
            sectionHeader.sectionId,
            null,
            viewModel.getTrackingSessionId(),
        )
        viewModel.menuTracker.track(event)
        this.viewModel.selectTab(1)
    }

    /**
     * Navigates with ToRestaurantInfoAction, passing RESTAURANT_DETAILS as the click source and
     * the restaurant and branch ids from the nav args.
     */
    val cartClickHandler: () -> Unit = {
        val restaurantId = args.restaurantId
        val branchId = args.branchId
        findNavController().navigate(
            ToRestaurantInfoAction(TSClickSource.RESTAURANT_DETAILS, restaurantId, branchId),
        )
    }

    /**
     * Only opens the menu; unlike menuClickHandler it does not launch AddMenuItemCoroutine.
     */
    val menuAddClickHandler: (MenuUiModel) -> Unit = { menu ->
        menuActionViewModel.openMenu(menu, args.restaurantId, args.branchId, null)
    }

    fun setupMotionTransition() {
        // Defines the expand-to-collapse transition between the two constraint sets; the 100 ms
        // duration applies to the animated transitionToStart below.
        binding.motionContainer.setTransition(R.id.restaurant_detail_expand, R.id.restaurant_detail_collapse)
        binding.motionContainer.setTransitionDuration(100)
        binding.motionContainer.transitionToStart()
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE are both treated as hidden.
     */
    fun isCartVisible(): Boolean = binding.btnCart.visibility == View.VISIBLE

    fun isMinBasketPromotionVisible(): Boolean =
        binding.layoutMinimumBasketPromotion.root.visibility == View.VISIBLE

    fun navigateBack(deepLink: String?) {
        // A true finishOnBack ends the whole activity; otherwise the deep link, which may be null,
        // is handed to the launcher.
        if (args.finishOnBack) {
            activity?.finish()
        } else {
            deepLinkLauncher.launch(activity, deepLink)
        }
    }

    /**
     * Repeats the initial load with the current nav args, but passes null for reorderId and false
     * for the group-order flag.
     */
    fun reloadRestaurant() {
        val viewModel = viewModel
        val restaurantId = args.restaurantId
        val branchId = args.branchId
        // Reads the field at call time, which is false once onViewCreated has run.
        val isInitialLoad = isInitialLoad
        val referrer = args.referrer
        val searchKeyword = args.searchKeyword
        val deliveryMode = args.deliveryMode
        // Cancels the stored job first so that an older load does not keep running alongside the
        // new one.
        viewModel.restaurantLoadJob?.cancel()
        viewModel.restaurantLoadJob = viewModel.viewModelScope.launch(
            block = LoadRestaurantCoroutine(
                viewModel,
                restaurantId,
                branchId,
                null,
                false,
                deliveryMode,
                isInitialLoad,
                searchKeyword,
                referrer,
                null,
            ),
        )
    }

    /**
     * Shows a message unless the review preview sheet is on screen. A null message does nothing.
     * The snackbar is anchored to the bottom container when it is visible, so it sits above the
     * cart footer; otherwise it goes on the motion container.
     */
    fun showSnackbarOverTop(message: String?) {
        val sheet = reviewPreviewSheet
        if (sheet != null && sheet.isVisible) {
            return
        }
        if (message != null) {
            if (binding.bottomContainer.visibility == View.VISIBLE) {
                // doOnLayout runs right away when the container is already laid out and has no
                // pending layout request; otherwise it waits for the next layout, so the snackbar
                // sees the final size.
                binding.bottomContainer.doOnLayout {
                    (it as ViewGroup).showElmeDexSnackbar(ElmeDexSnackbarUiModel(description = message))
                }
            } else {
                binding.motionContainer.showElmeDexSnackbar(ElmeDexSnackbarUiModel(description = message))
            }
        }
    }

    fun trackPendingScreenView() {
        // The flag is cleared before anything is launched, so repeated calls track the screen and
        // the min-basket state only once per pending flag.
        if (viewModel.isScreenTrackingPending) {
            viewModel.isScreenTrackingPending = false
            val viewModel = viewModel
            val screenName = TSScreen.RESTAURANT_DETAILS.default
            viewModel.viewModelScope.launch(block = TrackScreenCoroutine(viewModel, screenName, null))

            val minBasketViewModel = this.viewModel
            // The progress bar's current text, status, node count, label and payment methods are
            // read right now, so the tracked info is a snapshot of what is on screen at this call.
            val progressBar = binding.layoutMinimumBasketPromotion.minBasketProgressBar
            val info = MinBasketProgressInfo(
                progressBar.currentStatusText,
                progressBar.progressStatus,
                progressBar.nodeSize,
                progressBar.getLabelAt(progressBar.currentIndex),
                progressBar.getPaymentMethodsAt(progressBar.currentIndex),
            )
            minBasketViewModel.viewModelScope.launch(
                block = TrackMinBasketCoroutine(minBasketViewModel, info, null),
            )
        }
    }

    fun updateListPadding() {
        // When none of the six bottom views is visible, the list needs no padding. setPadding
        // clears all four sides here, while the branch below changes only the bottom.
        if (!isCartVisible() &&
            binding.elmedexNotice.visibility != View.VISIBLE &&
            !isMinBasketPromotionVisible() &&
            binding.llGroupBasket.visibility != View.VISIBLE &&
            binding.btnGroupCart.visibility != View.VISIBLE &&
            binding.layoutDeliveryMinimumBasketBonusBanner.root.visibility != View.VISIBLE
        ) {
            binding.rcvMenu.setPadding(0, 0, 0, 0)
            return
        }
        // Waits for layout so that the container's measured height is known; the list's bottom
        // padding then equals that height, which keeps the last menu rows from being hidden behind
        // the footer.
        binding.bottomContainer.doOnLayout {
            binding.rcvMenu.updatePadding(bottom = it.height)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs once per fragment instance, not on view recreation, so only a new instance
        // resets this to true.
        isInitialLoad = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is inflated without a parent container.
        binding = FragmentRestaurantDetailBinding.inflate(inflater)

        val shimmerBuilder = Shimmer.AlphaHighlightBuilder()
        shimmerBuilder.setIntensity(0f)
        // An intensity of 0 with a base alpha of 0.8 and a highlight alpha of 1.0 pulses the
        // skeleton between 80% and full opacity.
        val shimmer = shimmerBuilder.setBaseAlpha(0.8f).setHighlightAlpha(1.0f).build()

        // The skeleton overlays the viewSkeleton root using the skeleton_restaurant_detail layout
        // and the shimmer built above.
        val skeletonBuilder = SkeletonScreen.Builder(binding.viewSkeleton.root)
        skeletonBuilder.enabled = true
        skeletonBuilder.layout = R.layout.skeleton_restaurant_detail
        skeletonBuilder.showShimmer = shimmer
        skeletonLoader = SkeletonScreen(skeletonBuilder)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Paired with unregister in onDestroyView; greenrobot EventBus throws if the same
        // subscriber is registered twice, so these two calls must stay balanced per view.
        EventBus.getDefault().register(this)
        val viewModel = viewModel
        observeBaseViewModel(viewModel)
        // Each observer object gets this fragment so that it can update the binding when its
        // LiveData emits; observeEvent is used for one-shot events and observe for state.
        observe(viewModel.widgetState, WidgetStateObserver(this))
        observe(viewModel.restaurantDetail, RestaurantDetailObserver(this, viewModel))
        observeEvent(viewModel.restoreTransitionState, RestoreTransitionStateObserver(this))
        observe(viewModel.couponSection, CouponSectionObserver(this))
        observe(viewModel.couponItems, CouponItemsObserver(this))
        observe(viewModel.photoMenus, PhotoMenusObserver(this))
        observe(viewModel.favoriteState, FavoriteStateObserver(this))
        observe(viewModel.cartSummary, CartSummaryObserver(this))
        observe(viewModel.groupBasketState, GroupBasketStateObserver(this))
        // observeNonNull is the aliased observeNotNull extension, used for the streams that are
        // only rendered when a value is present.
        observeNonNull(viewModel.menuSections, MenuSectionsObserver(this))
        observeNonNull(viewModel.menuTabs, MenuTabsObserver(this))
        observeEvent(viewModel.scrollToMenuEvent, ScrollToMenuEventObserver(this))
        observeEvent(viewModel.openMenuEvent, OpenMenuEventObserver(this))
        observeEvent(viewModel.shareUrlEvent, ShareUrlEventObserver(this))
        observeEvent(viewModel.snackbarMessageEvent, SnackbarMessageEventObserver(this))
        observeEvent(viewModel.errorMessageEvent, ErrorMessageEventObserver(this))
        observeEvent(viewModel.navigateEvent, NavigateEventObserver(this))
        observeEvent(viewModel.groupMembersEvent, GroupMembersEventObserver(this))
        observeEvent(viewModel.tooltipVisibility, TooltipVisibilityObserver(this))
        observeEvent(viewModel.deepLinkEvent, DeepLinkEventObserver(this))
        observeEvent(viewModel.loginRequiredEvent, LoginRequiredEventObserver(this))
        observe(viewModel.restaurantNotice, RestaurantNoticeObserver(this))
        observeNonNull(viewModel.deliveryInfo, DeliveryInfoObserver(this))
        observeNonNull(viewModel.operatingHours, OperatingHoursObserver(this))
        observe(viewModel.minBasketPromotion, MinBasketPromotionObserver(this))
        observe(viewModel.loadingState, LoadingStateObserver(this))
        observe(viewModel.headerImage, HeaderImageObserver(this))
        observe(viewModel.reviewBanner, ReviewBannerObserver(this))
        observe(viewModel.reviewSummary, ReviewSummaryObserver(this))
        observeNonNull(viewModel.ratingInfo, RatingInfoObserver(this))
        observeNonNull(viewModel.badges, BadgesObserver(this))
        observeNonNull(viewModel.promotionBanner, PromotionBannerObserver(this))
        observeNonNull(viewModel.deliveryFee, DeliveryFeeObserver(this))
        observeNonNull(viewModel.distanceInfo, DistanceInfoObserver(this))
        observeEvent(viewModel.selectTabEvent, SelectTabEventObserver(this))
        observeEvent(viewModel.scrollPositionEvent, ScrollPositionEventObserver(this))
        observeEvent(viewModel.addToCartEvent, AddToCartEventObserver(this))
        observeEvent(viewModel.closeScreenEvent, CloseScreenEventObserver(this))
        observeEvent(viewModel.minBasketBonusEvent, MinBasketBonusEventObserver(this))
        observeEvent(viewModel.groupOrderEvent, GroupOrderEventObserver(this))
        observeEvent(viewModel.favoriteToggleEvent, FavoriteToggleEventObserver(this))
        observeEvent(viewModel.couponClaimEvent, CouponClaimEventObserver(this))
        observeEvent(viewModel.couponDetailEvent, CouponDetailEventObserver(this))
        observeEvent(viewModel.dialogEvent, DialogEventObserver(this))
        observeEvent(viewModel.bottomSheetEvent, BottomSheetEventObserver(this))
        observeEvent(viewModel.featureDetailsEvent, FeatureDetailsEventObserver(this))
        observeEvent(viewModel.reviewPreviewEvent, ReviewPreviewEventObserver(this))
        observeEvent(viewModel.trackingEvent, TrackingEventObserver(this))
        observeEvent(viewModel.reorderEvent, ReorderEventObserver(this))
        observe(viewModel.reorderState, ReorderStateObserver(this))

        val promotionViewModel = promotionViewModel
        // The promotion view model drives its own state, dialogs, countdown, expiry, messages and
        // navigation through these six observers.
        observe(promotionViewModel.promotionState, PromotionStateObserver(this))
        observeEvent(promotionViewModel.promotionDialogEvent, PromotionDialogEventObserver(this))
        observeEvent(promotionViewModel.countdownEvent, CountdownEventObserver(this))
        observeEvent(promotionViewModel.promotionExpiredEvent, PromotionExpiredEventObserver(this))
        observeEvent(promotionViewModel.promotionMessageEvent, PromotionMessageEventObserver(this))
        observeEvent(promotionViewModel.promotionNavigateEvent, PromotionNavigateEventObserver(this))

        // menuActionViewModel is provided by the base fragment; the menu handler lambdas above
        // call openMenu on the same instance that these observers watch.
        val detailViewModel = menuActionViewModel
        observe(detailViewModel.menuActionState, MenuActionStateObserver(this))
        observeEvent(detailViewModel.menuAddedEvent, MenuAddedEventObserver(this))
        observeEvent(detailViewModel.menuErrorEvent, MenuErrorEventObserver(this))
        observeEvent(detailViewModel.menuNavigateEvent, MenuNavigateEventObserver(this))
        observeEvent(detailViewModel.menuDialogEvent, MenuDialogEventObserver(this))

        val featureDetailsViewModel = featureDetailsViewModel
        observe(featureDetailsViewModel.featureDetails, FeatureDetailsObserver(this))
        observe(featureDetailsViewModel.featureDetailsError, FeatureDetailsErrorObserver(this))

        // Results sent under these two keys from edit and delete flows are routed to listener
        // objects that hold this fragment.
        listenFragmentResult("KEY_EDIT_MENU_ITEM", EditMenuItemResultListener(this))
        listenFragmentResult("KEY_DELETE_MENU_ITEM", DeleteMenuItemResultListener(this))

        // The eight handlers are passed by position, so their order must match the adapter
        // constructor's parameter order.
        val menuAdapter = RestaurantDetailMenuAdapter(
            menuClickHandler,
            cartClickHandler,
            groupOrderClickHandler,
            seeAllClickHandler,
            reviewItemActionHandler,
            reviewItemClickHandler,
            reviewActionHandler,
            menuTooltipDismissHandler,
        )
        this.menuAdapter = menuAdapter
        val menuRecyclerView = binding.rcvMenu
        menuRecyclerView.adapter = menuAdapter
        // The same LinearLayoutManager is kept in the field so scroll-position code can reach it
        // after setup.
        menuRecyclerView.layoutManager = LinearLayoutManager(requireContext()).also {
            layoutManager = it
        }
        // Impression callbacks for menu rows are only attached when the adapter field is set,
        // which it just was.
        this.menuAdapter?.impressionHelper?.setCallBack(MenuImpressionCallback(this))

        val couponRecyclerView = binding.layoutCoupon.rcvCoupon
        restaurantCouponAdapter = RestaurantCouponAdapter(
            CouponClickCallback(this),
            CouponCollectCallback(this),
            CouponDetailCallback(this),
        )
        couponRecyclerView.adapter = restaurantCouponAdapter
        // Coupon impressions go to their own callback, separate from the menu impressions.
        restaurantCouponAdapter.impressionHelper.setCallBack(CouponImpressionCallback(this))

        val photoRecyclerView = binding.layoutPhotoMenu.rcvPhotoMenu
        // A bound reference to the activity-scoped view model, so photo taps go straight to
        // onClickPhotoMenu.
        val photoAdapter = RestaurantPhotoAdapter(this.viewModel::onClickPhotoMenu)
        this.photoAdapter = photoAdapter
        photoRecyclerView.adapter = photoAdapter

        val prefetchViewModel = this.viewModel
        val prefetchRestaurantId = args.restaurantId
        // Cancels any prefetch still running from an earlier view, since the job lives in the
        // activity-scoped view model.
        prefetchViewModel.restaurantPrefetchJob?.cancel()
        prefetchViewModel.restaurantPrefetchJob = prefetchViewModel.viewModelScope.launch(
            block = PrefetchRestaurantCoroutine(prefetchViewModel, prefetchRestaurantId, null),
        )

        val requestViewModel = this.viewModel
        // The registration result is stored on the view model, and the callback is attached after
        // registering.
        requestViewModel.requestRegistration = requestViewModel.requestHelper.register(134)
        requestViewModel.requestHelper.callback = RequestCallback(requestViewModel)

        val loadViewModel = this.viewModel
        val restaurantId = args.restaurantId
        val branchId = args.branchId
        val isInitialLoad = isInitialLoad
        val referrer = args.referrer
        val searchKeyword = args.searchKeyword
        val deliveryMode = args.deliveryMode
        val reorderId = args.reorderId
        val isGroupOrder = args.isGroupOrder
        // Cancels any load still running from an earlier view before starting the new one; unlike
        // reloadRestaurant this passes the reorder id and group-order flag from the args.
        loadViewModel.restaurantLoadJob?.cancel()
        loadViewModel.restaurantLoadJob = loadViewModel.viewModelScope.launch(
            block = LoadRestaurantCoroutine(
                loadViewModel,
                restaurantId,
                branchId,
                reorderId,
                isGroupOrder,
                deliveryMode,
                isInitialLoad,
                searchKeyword,
                referrer,
                null,
            ),
        )
        // The coroutine already captured the old value, so clearing the field here only affects
        // later loads on this instance.
        this.isInitialLoad = false
        // Initializes the menu action view model with a null argument after the restaurant load
        // has started.
        menuActionViewModel.initialize(null)

        // Clears the stored current-use expiry before the promotion observers above receive data.
        this.promotionViewModel.expiryStore.clearCurrentUseExpiredAt()

        // ── Header / navigation buttons ──────────────────────────────────────
        binding.imgHeaderCover.setOnSafeClickListener(HeaderCoverClickListener(this))
        // setOnSafeClickListener is used for every button here instead of a plain click listener.
        binding.headerContainer.setOnSafeClickListener(HeaderContainerClickListener(this))
        binding.imgToolbarNavigation.setOnSafeClickListener(NavigationClickListener(this))
        binding.skeletonBack.setOnSafeClickListener(SkeletonBackClickListener(this))
        binding.imgToolbarShare.setOnSafeClickListener(ShareClickListener(this))
        binding.imgToolbarFavorite.setOnSafeClickListener(FavoriteClickListener(this))
        binding.btnCart.setOnSafeClickListener(CartClickListener(this))

        // ── Group order ──────────────────────────────────────────────────────
        binding.btnGroupCart.setOnSafeClickListener(GroupCartClickListener(this))

        // ── Inline search ────────────────────────────────────────────────────
        binding.menuTabIconSearch.setOnSafeClickListener(SearchClickListener(this))

        binding.menuTabIconMenuGroup.setOnSafeClickListener(MenuGroupClickListener(this))

        // Transition callbacks from the collapsing header go to a listener that holds this
        // fragment.
        binding.motionContainer.setTransitionListener(MotionTransitionListener(this))

        // Window insets for the motion container are handled by a listener that holds this
        // fragment.
        ViewCompat.setOnApplyWindowInsetsListener(binding.motionContainer, MotionInsetsListener(this))

        // Because these listeners are on childFragmentManager, only dialogs shown through it
        // deliver results. With this as the lifecycle owner, results arrive once the fragment is
        // started, and the listener is removed when it is destroyed.
        childFragmentManager.setFragmentResultListener("MPIntroducingDialog", this) { requestKey, bundle ->
            when (requestKey) {
                "MPIntroducingDialog" -> {
                    // Confirms the zero-payment intro dialog on the menu action view model.
                    detailViewModel.clickZeroPaymentDoneInfo()
                }
            }
        }

        childFragmentManager.setFragmentResultListener("MPHowToOrderDialog", this) { requestKey, bundle ->
            when (requestKey) {
                "MPHowToOrderDialog" -> {
                    // Confirms the zero-payment how-to dialog on the menu action view model.
                    detailViewModel.clickZeroPaymentHowToDone()
                }
            }
        }

        childFragmentManager.setFragmentResultListener("MPTimeOutDialog", this) { requestKey, bundle ->
            when (requestKey) {
                "MPTimeOutDialog" -> {
                    // Besides redirecting after the timeout, this turns the promotion info button
                    // back on.
                    detailViewModel.clickYesTimeOutRedirect()
                    promotionViewModel.showInfoButton.set(newValue = true)
                }
            }
        }
    }

    /**
     * greenrobot EventBus calls methods named onEventMainThread on the main thread; any cart
     * change reloads the cart, passing true.
     */
    fun onEventMainThread(event: CartChangedEvent) {
        val viewModel = viewModel
        // Runs in the activity-scoped view model, so the reload continues even if this view is
        // torn down mid-way.
        viewModel.viewModelScope.launch(block = ReloadCartCoroutine(viewModel, null, true))
    }

    /**
     * Tracks the screen and the min-basket snapshot on every start, including a return from the
     * background, not just the first display.
     */
    override fun onStart() {
        super.onStart()
        val viewModel = viewModel
        val screenName = TSScreen.RESTAURANT_DETAILS.default
        viewModel.viewModelScope.launch(block = TrackScreenCoroutine(viewModel, screenName, null))

        val minBasketViewModel = this.viewModel
        // Reads the progress bar through the binding, so this depends on onCreateView having
        // already run, which it has by onStart.
        val progressBar = binding.layoutMinimumBasketPromotion.minBasketProgressBar
        val info = MinBasketProgressInfo(
            progressBar.currentStatusText,
            progressBar.progressStatus,
            progressBar.nodeSize,
            progressBar.getLabelAt(progressBar.currentIndex),
            progressBar.getPaymentMethodsAt(progressBar.currentIndex),
        )
        minBasketViewModel.viewModelScope.launch(
            block = TrackMinBasketCoroutine(minBasketViewModel, info, null),
        )
    }

    override fun onPause() {
        super.onPause()
        // Stops the periodic refresh while the screen is not in the foreground; onResume starts a
        // new one.
        viewModel.restaurantRefreshJob?.cancel()
        val promotionViewModel = promotionViewModel
        promotionViewModel.countDownTimer?.cancel()
        // Nulled after cancelling so that later code sees that no timer is running.
        promotionViewModel.countDownTimer = null
    }

    /**
     * Checks whether this restaurant id is in the pending set and removes it, so the see-all
     * header refresh happens once. With pending {r1, r2} and restaurant r1, the first resume calls
     * reload(true) and leaves {r2}; the next resume calls reload(false).
     */
    override fun onResume() {
        super.onResume()
        val userPrefs = userPrefs
        val restaurantId = args.restaurantId
        val pendingIds = userPrefs.pendingRestaurantIds
        val refreshSeeAllHeader = pendingIds.contains(restaurantId)
        pendingIds.remove(restaurantId)
        viewModel.reload(refreshSeeAllHeader)

        val viewModel = viewModel
        val refreshRestaurantId = args.restaurantId
        // Cancels any leftover refresh job before a new one is launched, so a single refresh job
        // is kept per resume.
        viewModel.restaurantRefreshJob?.cancel()
        viewModel.restaurantRefreshJob = viewModel.viewModelScope.launch(
            block = RefreshRestaurantCoroutine(viewModel, refreshRestaurantId, null),
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The cart session lives on the activity-scoped view model, so its listeners are cleared
        // here to stop them pointing at this destroyed fragment.
        val listeners = viewModel.cartSession.listeners
        listeners.primary = null
        listeners.secondary = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Balances the register call in onViewCreated so the same instance can register again when
        // its view is recreated.
        EventBus.getDefault().unregister(this)
        val viewModel = viewModel
        // binding is still assigned after super.onDestroyView, so the final transition state can
        // be read and posted; RestoreTransitionStateObserver gets it when a new view observes.
        val transitionState = binding.motionContainer.transitionState
        viewModel.mutableRestoreTransitionState.value = Event(transitionState)
    }

    override fun showErrorDialog(
        title: String?,
        subTitle: String?,
        positiveLabel: String?,
        negativeAction: (() -> Unit)?,
    ) {
        // In the ERROR_MAINTENANCE_DIALOG state, the caller's action is replaced with
        // clickPositiveErrorMaintenanceDialog; in every other state the given action passes
        // through unchanged.
        super.showErrorDialog(
            title,
            subTitle,
            positiveLabel,
            if (viewModel.widgetState.value == WidgetState.ERROR_MAINTENANCE_DIALOG) {
                viewModel::clickPositiveErrorMaintenanceDialog
            } else {
                negativeAction
            },
        )
    }

    override fun navigateToErrorLanding() {
        // Navigates with a bare action id and no arguments.
        val action = ActionOnlyNavDirections(R.id.to_errorEmptyLandingFragment)
        findNavController().navigate(action)
    }

    override fun showMessage(msg: String?) {
        // Base-class messages go through the same path as the snackbar events, so they are also
        // suppressed while the review preview is visible.
        showSnackbarOverTop(msg)
    }

    /**
     * The helpers are static and take the fragment explicitly, so the observer and listener
     * objects can call them.
     */
    companion object {
        @JvmStatic
        fun renderState(
            fragment: RestaurantDetailFragment,
            cartSummary: CartSummaryUiModel? = null,
            groupBasket: GroupBasketUiModel? = null,
        ) {
            // An explicit argument wins; otherwise the view model's latest value is used. A caller
            // that passes only a cart summary still renders with the current group-basket state.
            val headerState = groupBasket ?: fragment.viewModel.groupBasketState.value
            val footerState = cartSummary ?: fragment.viewModel.cartSummary.value

            if (headerState != null) {
                val binding = fragment.binding
                binding.llGroupBasket.isVisible = headerState.showGroupBasket
                binding.btnGroupCart.isVisible = headerState.showGroupCart
                val noticeView = binding.tvGroupBasketNotice
                val notice = headerState.notice
                // The notice view is hidden when there is no notice, and its text is set either
                // way; applyHtml is applied after the text is set.
                noticeView.isVisible = notice != null
                noticeView.text = notice
                noticeView.applyHtml()
                binding.tvGroupBasketTitle.text = headerState.title
            }
            if (footerState != null) {
                val binding = fragment.binding
                // The cart button follows footerState.isVisible. Its texts are refreshed only when
                // it is shown, so a hidden button keeps its last texts.
                val isCartShown = footerState.isVisible
                binding.btnCart.isVisible = isCartShown
                if (isCartShown) {
                    binding.btnCart.isVisible = true
                    binding.btnCart.text = fragment.getString(R.string.food_restaurant_cart_mycart)
                    // The leading text is the item count as plain digits, for example 3 for three
                    // items.
                    binding.btnCart.leadingText = footerState.itemCount.toString()

                    val formatType = PriceFormat.ANY_OR_DECIMAL_2_PLACES
                    // Each price is formatted with ANY_OR_DECIMAL_2_PLACES; a null price gives a
                    // null text, so that part of the button is cleared.
                    val subTotalText = footerState.totalPrice?.let { PriceFormatter.format(it, fragment.requireContext(), formatType) }
                    val priceText = footerState.originalPrice?.let { PriceFormatter.format(it, fragment.requireContext(), formatType) }
                    binding.btnCart.trailingText = subTotalText
                    binding.btnCart.slashText = priceText
                }
                // The promotion info row is shown only while the cart button is hidden.
                binding.layoutMinimumBasketPromotion.layoutPromotionInfo.isVisible = !isCartShown
            }

            // update minbasket promotion state
            val binding = fragment.binding
            // Since && binds tighter than ||, the last term reads showGroupCart OR (a footer state
            // exists and is visible). With the promotion visible, the group basket shown, the
            // group cart hidden and the cart visible, the spacer shows.
            binding.viewMinBasketSpace.isVisible =
                fragment.isMinBasketPromotionVisible() &&
                    headerState != null &&
                    headerState.showGroupBasket &&
                    (headerState.showGroupCart || footerState != null && footerState.isVisible)
            // The shadow shows when any one of four things is visible: the min-basket promotion,
            // the group basket, the group cart or the cart footer.
            binding.viewBottomShadow.isVisible =
                fragment.isMinBasketPromotionVisible() ||
                    headerState != null && headerState.showGroupBasket ||
                    headerState != null && headerState.showGroupCart ||
                    footerState != null && footerState.isVisible

            // Runs last so it reads the visibilities set above when choosing between zero padding
            // and the container height.
            fragment.updateListPadding()
        }

        @JvmStatic
        fun shareUrl(fragment: RestaurantDetailFragment, url: String?) {
            // Builds a plain-text ACTION_SEND intent wrapped in a chooser; a null url puts a null
            // text extra.
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, url)
            intent.type = "text/plain"
            fragment.startActivity(Intent.createChooser(intent, "Share URL"))
        }

        @JvmStatic
        fun showGroupOrderMembers(
            fragment: RestaurantDetailFragment,
            title: String?,
            items: List<GroupOrderMember>?,
        ) {
            // Only the profile image URL and name of each member are kept; a null list gives null
            // items rather than an empty list.
            val memberItems = items?.map {
                GroupOrderMemberItem(it.profileImageUrl, it.name)
            }
            val uiModel = GroupOrderMemberListUiModel(title, memberItems)
            val dialog = GroupOrderMemberListDialog()
            dialog.uiModel = uiModel
            // Shown on childFragmentManager under the tag "e".
            dialog.show(fragment.childFragmentManager, "e")
        }
    }
}
