/*
 * Lists saved addresses and lets the user add, edit or pick one, driven by intent extras that
 * createIntent writes and the mode, service and clickSource getters read back. onCreate asks
 * AddressBookViewModel to load, binds a cycler-backed RecyclerView with address, skeleton and
 * header rows, and observes the view model to update the list, show snackbars, set the result and
 * finish. Row clicks reach the AddressBookCycler.Listener, which opens the add or edit screens
 * under request codes whose results mark hasChanged and refresh. Back and toolbar navigation only
 * hand hasChanged to the view model, so closing waits for its closeEvent.
 */
package com.elmedex.linemanshared.feature.addressbook.addressbook.presentation

import addressmode.AddressBookMode
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmedex.linemanshared.common.base.BaseActivity
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.constant.Service
import com.linecorp.linemanth.android.base.data.model.analytics.TSClickSource
import com.linecorp.linemanth.android.base.data.model.analytics.TSClickTarget
import com.elmedex.linemanshared.databinding.ActivityAddressBookBinding
import com.elmedex.linemanshared.feature.addressbook.addressbook.presentation.AddressBookModels.AddressItem
import com.elmedex.linemanshared.feature.addressbook.data.AddressBookData
import com.squareup.cycler.Recycler
import com.squareup.cycler.toDataSource
import geocode.DeliveryMode
import com.elmedex.linemanshared.extensions.observe
import org.koin.androidx.viewmodel.ext.android.viewModel
import tracking.AddressTrackingPayload

class AddressBookActivity : BaseActivity() {

    companion object {

        /**
         * mode is stored by its string value so the mode getter can map it back to an enum entry;
         * click source is read back as Parcelable, while delivery mode and service are read back
         * as Serializable.
         */
        fun createIntent(
            context: Context,
            mode: AddressBookMode,
            clickSource: TSClickSource?,
            deliveryMode: DeliveryMode?,
            serviceType: Service,
            tripRefId: String?
        ): Intent {
            val intent = Intent(context, AddressBookActivity::class.java)
            intent.putExtra(EXTRA_MODE, mode.value)
            intent.putExtra(EXTRA_CLICK_SOURCE, clickSource)
            intent.putExtra(EXTRA_GEO_CODE_SERVICE, deliveryMode)
            intent.putExtra(EXTRA_SERVICE, serviceType)
            intent.putExtra(EXTRA_TRIP_REF_ID, tripRefId)
            return intent
        }

        private const val EXTRA_MODE = "mode"
        private const val EXTRA_CLICK_SOURCE = "extra_click_source"
        private const val EXTRA_GEO_CODE_SERVICE = "extra_geo_code_service"
        private const val EXTRA_SERVICE = "extra_service"
        private const val EXTRA_TRIP_REF_ID = "EXTRA_TRIP_REF_ID"
        /**
         * Only these two request codes are accepted in onActivityResult.
         */
        private const val REQUEST_CODE_EDIT = 101
        private const val REQUEST_CODE_ADD = 103
        /**
         * Expected actions on the returned intent; each one sets hasChanged and shows a snackbar.
         */
        private const val ACTION_ADDED = "added"
        private const val ACTION_UPDATED = "updated"
        private const val ACTION_DELETED = "deleted"
    }

    /**
     * Tracking payload for edit and select clicks; latitude and longitude are null when the item
     * has no geoLocation.
     */
    private val AddressItem.toAddressPayload: AddressTrackingPayload
        get() = AddressTrackingPayload(
            address,
            geoLocation?.lat,
            geoLocation?.lng,
            addressId,
            addressName,
            addressMemo
        )

    // <editor-fold defaultstate="collapsed" desc="LIFECYCLE">

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before loadAddresses, which receives clickSource; otherwise it would get null.
        clickSource = intent.getParcelableExtra(EXTRA_CLICK_SOURCE)

        // Init view model
        viewModel.loadAddresses(mode, clickSource, service)

        // Init view binding + Global toolbar
        binding = ActivityAddressBookBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Toolbar navigation goes through onBackPressed, so it takes the same hasChanged result
        // path as the system back button.
        binding.toolbar.setOnNavigationClickListener { onBackPressed() }

        binding.rcvAddressBook.layoutManager = LinearLayoutManager(this)
        binding.rcvAddressBook.apply {
            // Colors live on the shared cycler so each AddressItemView can read them when bound.
            cycler.activeColor = context.getColor(R.color.lm_cony_400)
            cycler.inactiveColor = context.getColor(R.color.lm_grey_700)
            // Maps each AddressBookModels subtype to its own row view; skeleton rows have no bind
            // step and only show placeholders.
            cycler.adapter = Recycler.adopt<AddressBookModels>(this) {
                row<AddressItem, AddressItemView> {
                    create { context ->
                        view = AddressItemView(context)
                        // Passing the shared cycler lets each row reach the listener and colors.
                        bind { _, item -> view.bind(item, cycler) }
                    }
                }
                row<AddressBookModels.Skeleton, AddressSkeletonView> {
                    create { context -> view = AddressSkeletonView(context) }
                }
                row<AddressBookModels.Header, AddressHeaderView> {
                    create { context ->
                        view = AddressHeaderView(context)
                        // Tapping the header row starts the add flow.
                        view.setOnClickListener { cycler.listener.onClickAdd() }
                    }
                }
            }
        }

        // Observe ViewState
        observe(viewModel.addresses) { items -> cycler.adapter?.data = items.toDataSource() }
        observe(viewModel.snackbarMessage) { message -> showSnackbarMessage(message) }
        // The result pair is destructured into a result code and a data intent.
        observe(viewModel.result) { (code, data) -> setResult(code, data) }
        // The activity finishes only when the view model emits closeEvent, not on back press.
        observe(viewModel.closeEvent) { finish() }
    }

    override fun onStart() {
        super.onStart()
        // Fetches each time the screen starts, including after returning from the add or edit
        // screens.
        viewModel.fetchAddresses(mode)
    }


    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="EVENT HANDLER">

    override fun onBackPressed() {
        // Does not call super, so the screen stays open; the view model receives hasChanged and
        // decides the result and when to emit closeEvent.
        viewModel.resultEvent.value = viewModel.hasChanged
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and other request codes leave hasChanged and the list untouched.
        if (resultCode == RESULT_OK &&
            (requestCode == REQUEST_CODE_ADD ||
                    requestCode == REQUEST_CODE_EDIT)
        ) {
            // A null data intent gives a null action and falls to the no-op branch, but refresh
            // below still runs.
            when (data?.action) {
                ACTION_ADDED -> {
                    // update the model
                    viewModel.hasChanged = true
                    // Added and updated both show the same updated toast.
                    showSnackbarMessage(getString(R.string.my_address_toast_updated))
                }

                ACTION_UPDATED -> {
                    // update the model
                    viewModel.hasChanged = true
                    showSnackbarMessage(getString(R.string.my_address_toast_updated))
                }

                ACTION_DELETED -> {
                    viewModel.hasChanged = true
                    showSnackbarMessage(getString(R.string.my_address_toast_deleted))
                }

                else -> {
                    /* no op */
                }
            }
            // Runs for any OK add or edit result, even when the action is not recognised.
            viewModel.refresh()
        }
    }


    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="CYCLER">
    private val cycler = AddressBookCycler(object : AddressBookCycler.Listener {

        // The cycler is built during field initialisation, before onCreate, so the listener reads
        // the intent and view model only when a click happens. The add flow is launched with
        // REQUEST_CODE_ADD so its result returns to onActivityResult, and it is tracked with no
        // payload because no item exists yet.
        override fun onClickAdd() {
            navigationController.navigateToDeliveryInfoAddNewActivity(
                this@AddressBookActivity,
                REQUEST_CODE_ADD,
                deliveryMode = intent?.getSerializableExtra(EXTRA_GEO_CODE_SERVICE) as DeliveryMode?,
                serviceType = service,
                tripRefId = intent?.getStringExtra(EXTRA_TRIP_REF_ID)
            )
            // ## TRACKING ##
            viewModel.trackClick(
                mode = mode,
                target = TSClickTarget.ADD,
                source = clickSource,
                payload = null
            )
        }

        // Passes the item's fields to the edit screen with isEditing set to true; item.region is
        // sent as provinceId, and coordinates are null when geoLocation is missing.
        override fun onClickEdit(item: AddressItem) {
            navigationController.navigateToDeliveryInfoEditActivity(
                this@AddressBookActivity,
                REQUEST_CODE_EDIT,
                addressId = item.addressId,
                placeId = item.placeId,
                addressName = item.addressName,
                address = item.address,
                latitude = item.geoLocation?.lat,
                longitude = item.geoLocation?.lng,
                receiverName = item.name,
                receiverPhone = item.phone,
                provinceId = item.region,
                addressMemo = item.addressMemo,
                isEditing = true,
                deliveryMode = intent?.getSerializableExtra(EXTRA_GEO_CODE_SERVICE) as DeliveryMode?,
                selectedLabel = item.label,
                serviceType = service,
                tripRefId = intent?.getStringExtra(EXTRA_TRIP_REF_ID)
            )
            // ## TRACKING ##
            viewModel.trackClick(
                mode = mode,
                target = TSClickTarget.EDIT,
                source = clickSource,
                payload = item.toAddressPayload
            )
        }

        override fun onClickItem(item: AddressItem) {
            // Rows that are not selectable behave as edit taps, so only an EDIT click is tracked,
            // never SELECT.
            if (!item.selectable) {
                onClickEdit(item)
                return
            }
            // Set selected address.
            val latitude = item.geoLocation?.lat
            val longitude = item.geoLocation?.lng
            // Selection is published only when both coordinates exist; without them nothing is
            // selected, but the SELECT click is still tracked below.
            if (latitude != null && longitude != null) {
                // A null placeId is turned into an empty string; other fields are passed as they
                // are.
                viewModel.selectedAddress.value = AddressBookData(
                    item.address,
                    latitude,
                    longitude,
                    item.placeId.orEmpty(),
                    item.region,
                    item.addressMemo,
                    item.addressId,
                    item.addressName,
                    item.name,
                    item.phone,
                    item.label
                )
            }

            // ## TRACKING ##
            viewModel.trackClick(
                mode = mode,
                target = TSClickTarget.SELECT,
                source = clickSource,
                payload = item.toAddressPayload
            )
        }
    })

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="HUNDREDS GETTER">
    private lateinit var binding: ActivityAddressBookBinding
    /**
     * Assigned in onCreate and read by the listener when tracking clicks.
     */
    private var clickSource: TSClickSource? = null
    /**
     * Koin resolves the view model lazily, on first access.
     */
    private val viewModel: AddressBookViewModel by viewModel()
    /**
     * Re-read on each access. A missing or unmatched value falls back to VIEW; for example, "foo"
     * matches no entry and gives VIEW.
     */
    private val mode
        get() = intent.getStringExtra(EXTRA_MODE)
            .let { modeValue -> AddressBookMode.values().find { it.value == modeValue } }
            ?: AddressBookMode.VIEW

    /**
     * Falls back to Service.ALL when the extra is missing.
     */
    private val service
        get() = intent.getSerializableExtra(EXTRA_SERVICE) as Service? ?: Service.ALL

    // </editor-fold>
}
