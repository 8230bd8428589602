/*
 * Shows live tracking for a single messenger order: a toolbar, order and driver cards, a map
 * sheet, a status overlay and a rating view, mostly driven by MessengerOrderTrackingViewModel
 * state. onCreateView binds the layout's views into the lateinit fields, onViewCreated wires
 * clicks and picks a map provider, onActivityCreated subscribes to the view model streams, and
 * onStart loads the order named by the navigation arguments. Each observed state calls one update
 * method that shows, hides or fills its views. Button actions come back through performAction into
 * the tracking or shared order view model, and onStop halts polling and the overlay animation.
 */
package com.elmedex.fmc.messenger.feature.order.tracking.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.elmedex.base.presentation.extension.gone
import com.elmedex.base.presentation.extension.visible
import com.elmedex.fmc.R
import com.elmedex.fmc.databinding.FragmentMessengerOrderTrackingBinding
import com.elmedex.fmc.messenger.feature.order.MessengerOrderViewModel
import com.elmedex.fmc.messenger.feature.order.tracking.presentation.view.MessengerOrderTrackingOverlayView
import com.linecorp.linemanth.android.base.data.model.bff.component.ButtonComponent
import com.linecorp.linemanth.android.base.data.model.bff.component.TextComponent
import com.linecorp.linemanth.android.base.data.model.bff.ComponentAction as UiAction
import com.elmedex.linemanshared.bff.uicomponent.extensions.bindComponent
import com.elmedex.linemanshared.common.base.BaseFragment
import com.elmedex.linemanshared.common.common.service.location.availability.MobileServicesChecker
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar
import com.elmedex.linemanshared.extensions.observe
import com.elmedex.linemanshared.extensions.observeEvent
import com.elmedex.linemanshared.feature.map.ui.BottomSheetFragment
import com.elmedex.linemanshared.feature.map.ui.MapFragmentListener
import com.elmedex.linemanshared.feature.map.ui.RouteModel
import com.elmedex.linemanshared.feature.map.ui.SecondaryBottomSheetFragment
import com.elmedex.linemanshared.feature.order.tracking.action.ViewOrderAction
import com.elmedex.linemanshared.feature.order.tracking.rating.presentation.ElmedexOrderRatingView
import com.elmedex.linemanshared.utils.EventTracker
import com.elmedex.linemanshared.utils.LinkHandler
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the map sheet's listener, passing map state and location back to the order view model,
 * and as a LinkHandler whose calls are delegated to messageHelper.
 */
public class MessengerOrderTrackingFragment : BaseFragment(),
    MapFragmentListener, LinkHandler {
    /**
     * Backs handleLink and showMessageList; the openRoute and messages events reach it through
     * those overrides.
     */
    private val messageHelper: EventTracker = EventTracker()

    private lateinit var toolBar: ElmedexToolbar

    private lateinit var infoView: ConstraintLayout

    private lateinit var tvOrderNo: TextView

    private lateinit var tvPrice: TextView

    private lateinit var tvStatus: TextView

    private lateinit var layoutInfoAddress: LinearLayout

    private lateinit var tvFromName: TextView

    private lateinit var tvToName: TextView

    private lateinit var driverInfoView: LinearLayout

    private lateinit var imgDriver: ImageView

    private lateinit var tvDriverName: TextView

    private lateinit var tvDriverDescription: TextView

    private lateinit var btnCallDriver: ImageView

    private lateinit var overlayView: MessengerOrderTrackingOverlayView

    private lateinit var ratingView: ElmedexOrderRatingView

    /**
     * Supplies orderId, which onStart passes to the tracking view model every time the fragment
     * starts.
     */
    private val navArgs: MessengerOrderTrackingFragmentArgs by navArgs()

    private var mapFragment: BottomSheetFragment? = null
    private var secondaryMapFragment: SecondaryBottomSheetFragment? = null

    private lateinit var imgCurrentLocation: ImageView

    /**
     * Koin scopes this to the host activity, so its tab, address, label, retry and navigation
     * state can be shared with other fragments in the same activity. trackingViewModel, by
     * contrast, belongs to this fragment alone.
     */
    private val orderViewModel: MessengerOrderViewModel by sharedViewModel()

    private val trackingViewModel: MessengerOrderTrackingViewModel by viewModel()

    private val navigationBuilder: NavigationBuilder by inject()

    /**
     * Set in onViewCreated before setupMapFragment reads them; both may be true at once.
     */
    private var useGoogleMaps: Boolean = false
    private var useHuaweiMaps: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = FragmentMessengerOrderTrackingBinding.inflate(inflater)
        // Every lateinit view field is assigned here, so the listeners and observers set up in
        // later lifecycle methods can rely on them.
        bindViews(binding)

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()

        // Must run before setupMapFragment, which chooses the sheet from these flags.
        useGoogleMaps = MobileServicesChecker.isGmsAvailable(requireContext())
        useHuaweiMaps = MobileServicesChecker.isHmsAvailable(requireContext())
        setupMapFragment()
    }

    private fun setupClickListeners() {
        toolBar.setOnNavigationClickListener {
            activity?.finish()
        }

        imgCurrentLocation.setOnClickListener {
            mapFragment?.onLocationClicked()
            secondaryMapFragment?.onLocationClicked()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs on each activity creation, so the shared order view model is told the tracking tab
        // is current before any of its streams are observed.
        orderViewModel.setTab(MessengerOrderViewModel.OrderTab.TRACKING)
        observeViewModels()
    }

    override fun onStart() {
        // Loading on every start, paired with stopPolling in onStop, means the order is fetched
        // again whenever the screen comes back to the foreground.
        trackingViewModel.load(navArgs.orderId)
        super.onStart()
    }

    override fun onStop() {
        trackingViewModel.stopPolling()
        overlayView.stopAnimation()
        super.onStop()
    }

    /**
     * Called once from onActivityCreated. Each state stream drives one update method with a value
     * that may be null, and each event is handled once through observeEvent. The rating view model
     * is read from ratingView only after initialize has received this fragment, and a submitted
     * rating leaves the flow through exitToMain.
     */
    private fun observeViewModels() = with(trackingViewModel) {
        bindViewModel(trackingViewModel)
        observe(orderId) {
            ratingView.setOrderId(it)
        }
        observe(toolbarState, ::updateToolbarState)
        observe(orderInfo, ::updateOrderInfo)
        observe(driverInfo, ::updateDriverInfo)
        observe(mapRoutes, ::updateMapRoutes)
        observe(overlayState, ::updateOverlayState)
        observe(ratingState, ::updateRating)
        observeEvent(navigateToRoute) { orderViewModel.navigateTo(it) }
        observeEvent(openRoute) { handleLink(context, it) }
        observeEvent(messages) { showMessageList(context, it) }
        observeEvent(routeEvent) { navigateToRoute(it) }

        bindViewModel(orderViewModel)
        observeEvent(orderViewModel.returnEvent) {
            // A return event from the shared order view model triggers a fresh load of the
            // tracking data.
            trackingViewModel.reload()
        }

        ratingView.initialize(this@MessengerOrderTrackingFragment)
        val ratingViewModel = ratingView.viewModel
        bindViewModel(ratingViewModel)
        observeEvent(ratingViewModel.postSubmitRatingEvent) {
            exitToMain()
        }
    }

    private fun setupMapFragment() {
        // Google Maps is preferred when both services are available. At most one of mapFragment
        // and secondaryMapFragment is ever set, and when neither service exists both stay null, so
        // every map call below does nothing. A sheet the system restored (rotation, process restart)
        // is kept: it holds the place it opened on, which the order view model may not have again yet.
        if (useGoogleMaps) {

            mapFragment = childFragmentManager.findFragmentById(R.id.framelayout_messenger_order_tracking_map) as? BottomSheetFragment
                ?: BottomSheetFragment.newInstance(
                listener = this,
                address = orderViewModel.address,
                label = orderViewModel.label
            )

            childFragmentManager
                .beginTransaction()
                .replace(R.id.framelayout_messenger_order_tracking_map, mapFragment!!)
                .commit()
        } else if (useHuaweiMaps) {

            secondaryMapFragment = childFragmentManager.findFragmentById(R.id.framelayout_messenger_order_tracking_map) as? SecondaryBottomSheetFragment
                ?: SecondaryBottomSheetFragment.newInstance(
                listener = this,
                address = orderViewModel.address,
                label = orderViewModel.label
            )

            childFragmentManager
                .beginTransaction()
                .replace(R.id.framelayout_messenger_order_tracking_map, secondaryMapFragment!!)
                .commit()
        }
    }

    /**
     * A null state clears both the title and the primary menu. A menu with no text style gets a
     * default style written into it before conversion, with colour #444444, size 14 and medium
     * weight. A style the server already set is left as is. The click listener is replaced on each
     * update, so it always acts on the latest menu action.
     */
    private fun updateToolbarState(state: TrackingViewModel.ToolbarState?) {
        toolBar.setTitle(state?.title)
        state?.primaryTextMenu?.let {
            if (it.textStyle == null) {
                it.textStyle = ButtonComponent.TextStyle(
                    textColor = "#444444",
                    textSize = 14,
                    fontWeight = TextComponent.FontWeight.MEDIUM
                )
            }
        }
        toolBar.setPrimaryTextMenu(state?.primaryTextMenu?.toTextComponent())
        toolBar.setOnMenuTextClickListener {
            performAction(state?.primaryTextMenu?.action)
        }
    }

    /**
     * A null info hides the whole card. With info present, the address row appears only when
     * hasAddress is true, and the from and to names are bound only then.
     */
    private fun updateOrderInfo(info: TrackingViewModel.OrderInfo?) {
        if (info != null) {
            infoView.visible()
            tvOrderNo.bindComponent(info.orderNo)
            tvPrice.bindComponent(info.price)
            tvStatus.bindComponent(info.status)
            if (info.hasAddress) {
                layoutInfoAddress.visible()
                tvFromName.bindComponent(info.fromName)
                tvToName.bindComponent(info.toName)
            } else {
                layoutInfoAddress.gone()
            }

        } else {
            infoView.gone()
        }
    }

    private fun updateDriverInfo(info: TrackingViewModel.DriverInfo?) {
        if (info != null) {
            driverInfoView.visible()
            imgDriver.bindComponent(info.image, R.drawable.img_driver_placeholder)
            tvDriverName.bindComponent(info.name)
            tvDriverDescription.bindComponent(info.description)

            // phoneAction decides both whether the call button is visible and what its click does.
            // With no phoneAction the button is hidden, so its old listener cannot be clicked.
            if (info.phoneAction != null) {
                btnCallDriver.visible()
                btnCallDriver.setOnClickListener {
                    performAction(info.phoneAction.action)
                }
            } else {
                btnCallDriver.gone()
            }
        } else {
            driverInfoView.gone()
        }
    }

    /**
     * A null routes value clears all three points on whichever sheet exists. Otherwise each point
     * is set or cleared on its own, so a point missing from this update does not linger from the
     * last one. For example, with origin present and destination and waypoint null, only the
     * origin is drawn.
     */
    private fun updateMapRoutes(routes: TrackingViewModel.MapRoutes?) {
        if (routes == null) {
            /** Reset */
            mapFragment?.apply {
                setOriginRoute(null)
                setDestinationRoute(null)
                setWaypoint(null)
            }
            secondaryMapFragment?.apply {
                setOriginRoute(null)
                setDestinationRoute(null)
                setWaypoint(null)
            }
            return
        }

        if (routes.origin != null) {
            val originRoute = RouteModel(routes.origin.lat, routes.origin.lng)
            mapFragment?.setOriginRoute(originRoute)
            secondaryMapFragment?.setOriginRoute(originRoute)
        } else {
            mapFragment?.setOriginRoute(null)
            secondaryMapFragment?.setOriginRoute(null)
        }
        if (routes.destination != null) {
            val destinationRoute = RouteModel(routes.destination.lat, routes.destination.lng)
            mapFragment?.setDestinationRoute(destinationRoute)
            secondaryMapFragment?.setDestinationRoute(destinationRoute)
        } else {
            mapFragment?.setDestinationRoute(null)
            secondaryMapFragment?.setDestinationRoute(null)
        }
        if (routes.waypoint != null) {
            val waypointRoute = RouteModel(routes.waypoint.lat, routes.waypoint.lng)
            mapFragment?.setWaypoint(waypointRoute)
            secondaryMapFragment?.setWaypoint(waypointRoute)
        } else {
            mapFragment?.setWaypoint(null)
            secondaryMapFragment?.setWaypoint(null)
        }
    }

    /**
     * The overlay and the current-location button take turns: showing the overlay hides the
     * button, and hiding the overlay shows the button again.
     */
    private fun updateOverlayState(state: TrackingViewModel.OverlayState?) {
        if (state != null) {
            showOverlay(state)
        } else {
            hideOverlay()
        }
    }

    private fun showOverlay(state: TrackingViewModel.OverlayState) {
        imgCurrentLocation.gone()
        overlayView.visible()
        overlayView.setTitle(state.title)
        overlayView.setMessage(state.message)
        overlayView.setState(state.type)
        // The button's click runs its own action through performAction; a button with no action
        // does nothing.
        overlayView.setButton(state.button) {
            performAction(state.button?.action)
        }
    }

    private fun hideOverlay() {
        overlayView.gone()
        imgCurrentLocation.visible()
        // Stopping the animation here, as well as in onStop, keeps it from running behind a hidden
        // overlay.
        overlayView.stopAnimation()
    }

    /**
     * When rating data is present, the rating view starts, polling stops and the location button
     * is hidden. Without data, only the rating view is hidden.
     */
    private fun updateRating(rating: TrackingViewModel.RatingState?) {
        if (rating?.data != null) {
            ElmedexOrderRatingView.start(ratingView)
            trackingViewModel.stopPolling()
            imgCurrentLocation.gone()
        } else {
            ratingView.gone()
        }
    }

    /**
     * Matches the action's value string against the ViewOrderAction values. Retry goes to the
     * shared order view model and the other three go to the tracking view model. A null action or
     * any other value falls through and does nothing.
     */
    private fun performAction(action: UiAction?) {
        when (action?.value) {
            ViewOrderAction.VIEW_ORDER_DETAIL.value -> trackingViewModel.viewOrderDetail()
            ViewOrderAction.CANCEL_ORDER.value -> trackingViewModel.cancelOrder()
            ViewOrderAction.RETRY_ORDER.value -> orderViewModel.retry()
            ViewOrderAction.CALL_DRIVER.value -> trackingViewModel.callDriver()
        }
    }

    /**
     * Navigates to the route screen with its back button hidden.
     */
    private fun navigateToRoute(route: String) {
        findNavController()
            .navigate(
                MessengerOrderTrackingFragmentDirections.toRoute(
                    route = route,
                    hideBackButton = true
                )
            )
    }

    /**
     * Starts the main activity with FLAG_ACTIVITY_CLEAR_TOP and then finishes the current
     * activity. If the fragment is no longer attached, activity is null and nothing happens.
     */
    private fun exitToMain() {
        activity?.also { activity ->
            val intent = navigationBuilder.buildMainActivity().apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            activity.startActivity(intent)
            activity.finish()
        }
    }

    /**
     * Map callbacks are forwarded unchanged to the shared order view model, and the location
     * triple is passed through as received.
     */
    override fun onMapStateChanged(state: Int) {
        orderViewModel.onMapStateChanged(state)
    }

    override fun onLocationChanged(tempLocation: Triple<Double, Double, Float>) {
        orderViewModel.onTempLocation(tempLocation)
    }

    private fun bindViews(binding: FragmentMessengerOrderTrackingBinding) {
        toolBar = binding.toolbarMessengerOrderTracking
        with(binding.includeMessengerOrderTrackingInfo) {
            infoView = rootviewMessengerOrderTrackingInfo
            tvOrderNo = textviewMessengerOrderTrackingInfoOrderNo
            tvPrice = textviewMessengerOrderTrackingInfoPrice
            tvStatus = textviewMessengerOrderTrackingInfoStatus
            layoutInfoAddress = layoutMessengerOrderTrackingInfoAddress
            tvFromName = textviewMessengerOrderTrackingLocationOrigin
            tvToName = textviewMessengerOrderTrackingLocationDestination
        }
        with(binding.includeMessengerOrderTrackingDriverInfo) {
            driverInfoView = rootviewMessengerOrderTrackingDriverInfo
            imgDriver = imageviewMessengerOrderTrackingDriverInfo
            tvDriverName = textviewMessengerOrderTrackingDriverInfoName
            tvDriverDescription = textviewMessengerOrderTrackingDriverInfoDescription
            btnCallDriver = imageviewMessengerOrderTrackingDriverInfoPhone
        }
        overlayView = binding.viewMessengerOrderTrackingOverlay
        ratingView = binding.linemanorderratingviewMessengerOrderTrackingRating
        imgCurrentLocation = binding.imageviewMessengerOrderTrackingCurrentLocation
    }

    /**
     * Both LinkHandler methods delegate directly to messageHelper.
     */
    override fun handleLink(context: Context?, link: String?, delimiter: String) {
        messageHelper.handleLink(context, link, delimiter)
    }

    override fun showMessageList(context: Context?, messages: List<String>) {
        messageHelper.showMessageList(context, messages)
    }
}
