/*
 * Drives the map-based address picker. It decodes navigation arguments into an AddressBookMapData
 * and resets the shared AddressMapViewModel on a fresh start. It prepares the Google map and wires
 * the toolbar, pin and confirm controls, whose labels and icons depend on the service and delivery
 * mode. User actions and map callbacks are forwarded to the presenter as coroutines on its
 * viewModelScope, and the observer and handler objects it creates receive this fragment. The map
 * is requested only when Google Play services report success, so googleMap can stay null. All
 * observers are attached before the Init event is posted.
 */
package com.elmedex.linemanshared.feature.addressbook.selection.map.presenter.addressmap

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.SupportMapFragment
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.constant.Service
import com.elmedex.linemanshared.databinding.FragmentAddressBookMapV2Binding
import com.elmedex.linemanshared.feature.addressbook.selection.model.AddressSearchResultModel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.elmedex.base.presentation.extension.hide
import com.elmedex.base.presentation.extension.show
import com.elmedex.linemanshared.extensions.observe
import com.elmedex.linemanshared.extensions.observeEvent
import geocode.DeliveryMode
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.elmedex.linemanshared.common.base.BaseFragment
import skeleton.SkeletonScreen as SkeletonDialog
import u90.AddressMapArgs
import u90.AddressMapViewModel
import u90.AddressObserver
import u90.CameraIdleHandler
import u90.CameraMoveStartedHandler
import u90.ErrorObserver
import u90.CameraTargetObserver
import u90.ConfirmedAddressObserver
import u90.OpenSearchObserver
import u90.LoadingObserver
import u90.MapTouchHandler
import u90.loadCurrentLocation
import com.elmedex.linemanshared.feature.addressbook.selection.map.presenter.addressmap.model.AddressBookMapDataModel as AddressBookMapData
import v90.AddressMapEvent

internal class AddressBookMapV2Fragment :
    BaseFragment(),
    OnMapReadyCallback {

    private val argsHolder by navArgs<AddressMapArgs>()
    private val presenterLazy by viewModel<AddressMapViewModel>()

    /**
     * Built once from the nav arguments. An unknown service name maps to null. A coordinate that
     * is missing, unparsable or equal to Double.MIN_VALUE (the activity's placeholder for "none")
     * becomes null. For example, latitudeText "13.7" gives 13.7, while "abc" or the placeholder
     * text give null.
     */
    @get:JvmName("addressBookMapDataLazy")
    private val addressBookMapData: AddressBookMapData by lazy {
        AddressBookMapData(
            service = when (argsHolder.serviceName) {
                Service.MESSENGER.value -> Service.MESSENGER
                Service.FOOD.value -> Service.FOOD
                Service.MART.value -> Service.MART
                Service.TRANSPORTATION.value -> Service.TRANSPORTATION
                Service.ALL.value -> Service.ALL
                else -> null
            },
            lat = try { argsHolder.latitudeText?.toDouble()?.takeUnless { it == Double.MIN_VALUE } } catch (_: Exception) { null },
            lng = try { argsHolder.longitudeText?.toDouble()?.takeUnless { it == Double.MIN_VALUE } } catch (_: Exception) { null },
            tripRefId = argsHolder.tripRefId,
            deliveryMode = DeliveryMode.fromValue(argsHolder.deliveryModeValue),
            formatAddress = argsHolder.formatAddress,
            isFetchRealLocationNeeded = argsHolder.isFetchRealLocationNeeded,
            addressMemo = argsHolder.addressMemo,
        )
    }
    private val addressMapId: String by lazy { argsHolder.addressMapId }

    var isCameraMoving: Boolean = false
    var isLocationChanged: Boolean = false
    var loadingDialog: SkeletonDialog? = null

    /**
     * Set only in onMapReady and cleared in onDestroy. It stays null when Play services are
     * unavailable, so every use must tolerate null.
     */
    var googleMap: GoogleMap? = null
    lateinit var binding: FragmentAddressBookMapV2Binding

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is started. Non-OK results and results without an "extra_search_result" parcel are
     * ignored. Otherwise the search result is handed to the presenter together with this map's id.
     */
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult

        result.data?.extras?.getParcelable<AddressSearchResultModel>("extra_search_result")?.let {
            // Launched on the presenter's scope rather than the fragment's, so handling is not
            // tied to the fragment's lifecycle.
            getPresenter().viewModelScope.launch {
                getPresenter().handleSearchResult(
                    addressResult = it,
                    addressMapId = addressMapId,
                )
            }
        }
    }

    /**
     * Checked once per fragment instance. Any code other than SUCCESS counts as unavailable,
     * including codes that Play services could resolve with an update.
     */
    private val isGooglePlayAvailable: Boolean by lazy {
        when (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext())) {
            ConnectionResult.SUCCESS -> true
            else -> false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reset only on a first creation. After recreation the view model keeps its state and is
        // not overwritten with the original arguments.
        if (savedInstanceState == null) {
            getPresenter().reset(addressBookMapData = addressBookMapData)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAddressBookMapV2Binding.inflate(inflater)
        return binding.root
    }

    /**
     * Drops the map reference and clears the touch wrapper's handler, listener and gesture
     * detector. Pending handler messages are removed first, so none run after the fragment is
     * gone.
     */
    override fun onDestroy() {
        googleMap = null
        binding.wrapperView.apply {
            scrollHandler?.removeCallbacksAndMessages(null)
            scrollHandler = null
            mapListener = null
            gestureDetector = null
        }
        super.onDestroy()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        this.googleMap?.apply {
            uiSettings.isMyLocationButtonEnabled = false
            uiSettings.isCompassEnabled = false
            uiSettings.isCompassEnabled = false
            // The camera handlers and the touch handler all receive this fragment, so they can
            // call back into it on gestures and camera moves.
            setOnCameraMoveStartedListener(CameraMoveStartedHandler(this@AddressBookMapV2Fragment))
            setOnCameraIdleListener(CameraIdleHandler(googleMap, this@AddressBookMapV2Fragment))
        }
        binding.wrapperView.attachListener(MapTouchHandler(googleMap, this))

        // Map content is loaded only once the GoogleMap exists, using the delivery mode decoded
        // from the arguments.
        getPresenter().viewModelScope.launch {
            getPresenter().loadMap(
                addressMapId = addressMapId,
                deliveryMode = getAddressBookMapData().deliveryMode,
            )
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, including returns from other screens, not only the first.
        getPresenter().viewModelScope.launch {
            getPresenter().onStartLoad()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without Play services no map is requested, so onMapReady never runs and loadMap is never
        // triggered from this fragment.
        if (isGooglePlayAvailable) {
            (childFragmentManager.findFragmentById(R.id.addressBookMap) as? SupportMapFragment)?.getMapAsync(this)
        }

        binding.currentLocationImage.setOnClickListener {
            // Uses lifecycleScope, so the lookup is cancelled if the fragment is destroyed.
            lifecycleScope.launch { loadCurrentLocation(isEdit = false) }
        }

        // The skeleton layout is drawn over addressLayout while setLoading(true) is in effect.
        loadingDialog = SkeletonDialog(
            builder = SkeletonDialog.Builder(binding.addressLayout).apply {
                enabled = true
                layout = R.layout.item_address_book_map_address_v2_skeleton
            },
        )
        binding.toolbarBinding.etSearchBar.apply {
            // The hint, the confirm label and the title below all use the same three-way choice:
            // transportation pickup, transportation destination, or anything else, including a
            // null service.
            hint = when {
                getAddressBookMapData().service == Service.TRANSPORTATION &&
                    getAddressBookMapData().deliveryMode == DeliveryMode.TRANSPORTATION_PICKUP -> {
                    getString(R.string.search_pick_up_point)
                }
                getAddressBookMapData().service == Service.TRANSPORTATION &&
                    getAddressBookMapData().deliveryMode == DeliveryMode.TRANSPORTATION_DESTINATION -> {
                    getString(R.string.search_destination_point)
                }
                else -> {
                    getString(R.string.search_address_placeholder)
                }
            }
        }
        binding.toolbarBinding.btnBackNavigation.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.toolbarBinding.viewSearchBarClick.setOnClickListener {
            // Clears the presenter's data before leaving. Because the coroutine may finish after
            // the view is gone, navigation happens only while the fragment is still added and has
            // a view.
            getPresenter().viewModelScope.launch {
                getPresenter().clearAllData()
                if (isAdded && view != null) {
                    findNavController().navigateUp()
                }
            }
        }
        binding.confirmButton.setOnClickListener {
            getPresenter().viewModelScope.launch {
                getPresenter().confirm()
            }
        }
        binding.editImage.setOnClickListener { findNavController().navigate(R.id.action_addressBookMapV2Fragment_to_addressBookMapEditFragment) }

        val startText = context?.getText(R.string.edit_address_edited_label)?.let {
            it
        }
        // Wraps the edited label in parentheses, so a label "edited" displays as "(edited)".
        binding.editText.text = "($startText)"

        binding.confirmButton.text = when {
            getAddressBookMapData().service == Service.TRANSPORTATION &&
                getAddressBookMapData().deliveryMode == DeliveryMode.TRANSPORTATION_PICKUP -> {
                getString(R.string.confirm_pick_up_point)
            }
            getAddressBookMapData().service == Service.TRANSPORTATION &&
                getAddressBookMapData().deliveryMode == DeliveryMode.TRANSPORTATION_DESTINATION -> {
                getString(R.string.confirm_destination_point)
            }
            else -> getString(R.string.address_map_confirm_location_button)
        }
        binding.selectTitleText.text = when {
            getAddressBookMapData().service == Service.TRANSPORTATION &&
                getAddressBookMapData().deliveryMode == DeliveryMode.TRANSPORTATION_PICKUP -> {
                getString(R.string.transportation_pickup_point)
            }
            getAddressBookMapData().service == Service.TRANSPORTATION &&
                getAddressBookMapData().deliveryMode == DeliveryMode.TRANSPORTATION_DESTINATION -> {
                getString(R.string.transportation_destination_point)
            }
            else -> {
                getString(R.string.address_map_delivery_address_title)
            }
        }

        // Transportation hides the move-pin hint and colours the pin by mode: red for pickup,
        // green for any other mode. Other services keep the hint and use the hollow pin.
        if (getAddressBookMapData().service == Service.TRANSPORTATION) {
            binding.movePinText.hide()
            if (getAddressBookMapData().deliveryMode == DeliveryMode.TRANSPORTATION_PICKUP) {
                binding.pinImage.setImageResource(R.drawable.ic_pin_red_500)
            } else {
                binding.pinImage.setImageResource(R.drawable.ic_pin_green_600)
            }
        } else {
            binding.movePinText.show()
            binding.pinImage.setImageResource(R.drawable.ic_icon_map_pin_dot_hollow_green)
        }

        // Every LiveData observer is attached before Init is posted below. The current-location
        // lookup starts alongside on the fragment's lifecycleScope.
        getPresenter().run {
            attachPresenter(this)
            observe(addressLiveData, AddressObserver(this@AddressBookMapV2Fragment))
            observe(loadingLiveData, LoadingObserver(this@AddressBookMapV2Fragment))
            observe(errorLiveData, ErrorObserver(this@AddressBookMapV2Fragment))
            observeEvent(cameraTargetLiveData, CameraTargetObserver(this@AddressBookMapV2Fragment))
            observeEvent(confirmedAddressLiveData, ConfirmedAddressObserver(this@AddressBookMapV2Fragment))
            observeEvent(openSearchLiveData, OpenSearchObserver(this@AddressBookMapV2Fragment))
            lifecycleScope.launch {
                loadCurrentLocation(isEdit = false)
            }
        }
        getPresenter().events.value = AddressMapEvent.Init
    }

    fun getAddressBookMapData() = addressBookMapData

    fun getPresenter() = presenterLazy

    /**
     * While loading, confirm is disabled, the skeleton covers the address and the edited label is
     * hidden. When loading finishes, confirm is re-enabled and the skeleton hidden, but the edited
     * label is not shown again here.
     */
    override fun setLoading(isLoading: Boolean) {
        binding.confirmButton.isEnabled = !isLoading
        if (isLoading) {
            loadingDialog?.show()
            binding.editText.hide()
        } else {
            loadingDialog?.hide()
        }
    }
}
