/*
 * Runs the home screen: a RecyclerView whose single ConcatAdapter is rebuilt from the section
 * adapters that HomeViewModel publishes, plus an ongoing-order card updated in place. The view
 * model is started and refreshed in onStart and stopped in onStop. The card is cleared on each
 * stop. Address choices come back through onActivityResult (request codes 101 and 102) and through
 * EventBus events. Each of these is passed on to the view model.
 */
package com.elmedex.linemanshared.feature.main.page.home.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager

import com.elmedex.linemanshared.common.base.BaseFragment
import com.elmedex.linemanshared.common.common.data.model.type.ClickCategory
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSClickSource
import com.linecorp.linemanth.android.base.data.constant.Service
import com.elmedex.linemanshared.common.view.scrollToTop
import com.elmedex.linemanshared.data.model.api.GeoAddress
import com.elmedex.linemanshared.databinding.FragmentHomeBinding
import com.elmedex.linemanshared.extensions.observe
import com.elmedex.linemanshared.extensions.observeEvent
import com.elmedex.linemanshared.feature.addressbook.data.AddressBookData
import com.elmedex.linemanshared.feature.addressbook.event.AddressBookEvent
import com.elmedex.linemanshared.feature.addressbook.event.AddressBookUpdatedEvent
import com.elmedex.linemanshared.feature.main.page.home.model.HomeOrderState
import com.elmedex.linemanshared.feature.main.page.home.presentation.adapter.OrderOnGoingAdapter
import com.elmedex.linemanshared.feature.main.viewmodel.MainViewModel
import de.greenrobot.event.EventBus
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : BaseFragment() {

    /**
     * Scoped to this fragment, while mainViewModel is shared through the hosting activity and
     * supplies the scroll-to-top signal.
     */
    private val homeViewModel: HomeViewModel by viewModel()
    private val mainViewModel by sharedViewModel<MainViewModel>()

    /**
     * Created once per fragment instance, so it outlives view recreation; its child adapters are
     * replaced whenever sections emit.
     */
    private val concatAdapter = ConcatAdapter()
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate and unregistering in onDestroy lets bus events reach the view
        // model even while the fragment is stopped.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeViewModel()
    }

    private fun refreshHome(isForceRefresh: Boolean = false) {
        homeViewModel.refresh(isForceRefresh)
    }

    private fun setupRecyclerView() = with(binding.rvHome) {
        layoutManager = LinearLayoutManager(context)
        adapter = concatAdapter
    }

    override fun onStart() {
        super.onStart()
        homeViewModel.onStart()
        // Uses the default isForceRefresh = false, so each start asks for a non-forced refresh.
        refreshHome()
    }

    override fun onStop() {
        super.onStop()
        // Passing null empties the card before the view model stops.
        updateOrderOnGoingCard(null)
        homeViewModel.onStop()
    }

    private fun observeViewModel() = with(homeViewModel) {
        observe(sections) { section ->
            concatAdapter.adapters.forEach { concatAdapter.removeAdapter(it) }
            section.entries.forEach { concatAdapter.addAdapter(it.value) }
        }
        observeEvent(orderOnGoingState) { orderOnGoing ->
            updateOrderOnGoingCard(orderOnGoing)
        }
        observeEvent(openAddressBookEvent) {
            // Request code 102 is matched by the address-book branch of onActivityResult.
            navigationController.openAddressBook(this@HomeFragment, 102, TSClickSource.DELIVER_TO_ADDRESS_BAR, Service.FOOD, ClickCategory.FOOD)
        }
        observeEvent(openAddressSearchEvent) {
            // Request code 101 is matched by the address-search branch of onActivityResult.
            navigationController.openAddressSearch(this@HomeFragment, 101, TSClickSource.DELIVER_TO_ADDRESS_BAR, ClickCategory.FOOD, service = Service.FOOD)
        }
        observeEvent(openDeepLinkEvent) { deepLink ->
            activity?.let { deepLinkRouter.openDeepLink(it, deepLink) }
        }
        observeEvent(mainViewModel.scrollToTopEvent) {
            binding.rvHome.scrollToTop()
        }
    }

    private fun updateOrderOnGoingCard(orderOnGoing: HomeOrderState?) {
        // Nothing happens if sectionAdapters is null, the key is absent or the entry is not an
        // OrderOnGoingAdapter.
        val orderOnGoingCard = homeViewModel.sectionAdapters?.get("orderOnGoingCardId")

        if (orderOnGoingCard is OrderOnGoingAdapter) {
            orderOnGoingCard.updateOrder(orderOnGoing)
            // Uses the child adapter's index within concatAdapter as the changed position.
            concatAdapter.notifyItemChanged(concatAdapter.adapters.indexOf(orderOnGoingCard))
        }
    }

    // 101: address search result, 102: address book selection
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                // A cancelled result, null data or a missing extra leaves the address unchanged.
                val address: GeoAddress? = data?.getParcelableExtra("extra_geo_address")
                address?.let {
                    homeViewModel.updateAddress(it)
                    // After the address is set, the view model receives the same update event as
                    // one arriving from the bus.
                    homeViewModel.onEventBus(AddressBookUpdatedEvent())
                }
            }
        } else if (requestCode == 102) {
            if (resultCode == Activity.RESULT_OK) {
                val address: AddressBookData? = data?.getParcelableExtra("extraAddressBookData")
                address?.let {
                    homeViewModel.updateAddress(it)
                    homeViewModel.onEventBus(AddressBookUpdatedEvent())
                }
            }
        }
    }

    /**
     * Called by EventBus on the main thread; both overloads forward the event unchanged.
     */
    fun onEventMainThread(event: AddressBookEvent) {
        homeViewModel.onEventBus(event)
    }

    fun onEventMainThread(event: AddressBookUpdatedEvent) {
        homeViewModel.onEventBus(event)
    }

    companion object {
        private val TAG: String = HomeFragment::class.java.simpleName
        /**
         * Read-only public access to the private TAG.
         */
        val logTag: String get() = TAG
    }
}
