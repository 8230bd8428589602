/*
 * Shows order history as a three-page pager of ongoing, completed and canceled lists, with an
 * optional horizontal filter bar and either a toolbar search icon or a messenger search box, as
 * the navigation arguments choose. onCreateView binds the views, builds the pages and wires the
 * tab, page and LiveData listeners. onStart republishes the current filters and records a screen
 * view. A filter tap goes through onFilterClick into the activity-scoped OrderListViewModel;
 * refreshOrderList then compares the selection with the snapshot stored for the current page and,
 * only when it changed, updates the adapter and emits update and tab-switch events.
 */
package com.elmedex.linemanshared.feature.main.page.order.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.elmedex.linemanshared.common.base.BaseFragment
import canceled.HistoryOrdersCanceledFragment
import clickbinding.ButtonClickBinder
import clicklisteners.FragmentClickListener
import com.google.android.material.tabs.TabLayout
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.model.analytics.SharedTSParams
import com.linecorp.linemanth.android.base.data.model.analytics.TSClickTarget
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen
import com.linecorp.linemanth.android.base.ui.linemandls.toolbar.PrimaryIconMenuToolbarOption
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexActionTextInput
import com.elmedex.linemanshared.common.view.linemandls.ElmedexCenteredTitleToolbar
import com.elmedex.linemanshared.databinding.FragmentOrderBinding
import com.elmedex.linemanshared.feature.order.list.base.presentation.OrderListSection
import completed.HistoryOrdersCompletedFragment
import drawableloading.DrawableLoader
import com.elmedex.base.presentation.event.Event
import filteradapter.FilterAdapter
import kotlin.jvm.internal.Ref
import lifecycleobserve.LiveDataObservers
import androidx.navigation.NavArgsLazy
import ongoing.OrdersOnGoingFragment
import orderanalytics.FilterClickTracker
import orderanalytics.ScreenViewTracker
import orderanalytics.TabClickTracker
import orderpager.OrderPagerAdapter
import orderviewmodel.OrderViewModel
import tabclick.TabViewClickListener
import typemapping.OrderTypeMapper

class OrderFragment : BaseFragment() {
    /**
     * These view references are assigned in onCreateView; reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var toolBar: ElmedexCenteredTitleToolbar
    lateinit var viewPager: ViewPager
    lateinit var tabLayout: TabLayout
    lateinit var orderPagerAdapter: OrderPagerAdapter
    lateinit var recyclerViewFilters: RecyclerView
    lateinit var messengerSearchBox: ElmeDexActionTextInput
    lateinit var messengerSearchBoxHitArea: View
    lateinit var messengerTooltipAnchor: ImageView

    /**
     * Resolved on first access from this fragment's own ViewModelStore, so it lives only as long
     * as the fragment; NONE skips locking, so every access must stay on one thread.
     */
    private val analyticsVm: AnalyticsViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        AnalyticsViewModelProvider(this, FragmentProvider(this))
    )
    /**
     * Both list ViewModels come from the host activity's store through requireActivity, so they
     * outlive this fragment and are shared with other fragments of that activity; first access
     * before the fragment is attached throws.
     */
    private val orderVm: OrderViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ListViewModelProvider(this, ActivityProvider(this))
    )
    /**
     * Holds the selected filters, the per-page snapshots that refreshOrderList compares against,
     * and the first-load flag.
     */
    private val orderListVm: OrderListViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        OrderListViewModelProvider(this, ActivityProvider2(this))
    )
    /**
     * Parsed from the arguments Bundle on first read; ArgumentsProvider throws if the fragment was
     * created without arguments.
     */
    private val args: OrderFragmentArgs by NavArgsLazy(OrderFragmentArgs::class, ArgumentsProvider(this))

    /**
     * Receives the tapped filter, whether it is being selected or unselected, and its adapter
     * position; a null item skips the model update and tracking but the list is still refreshed.
     */
    private val onFilterClick: (FilterData.OrderFilter?, Boolean, Int) -> Unit = { item: FilterData.OrderFilter?, isSelectAction, position ->
        when (isSelectAction) {
            // Both branches convert through toFilter, and a null result leaves filter.items
            // untouched.
            true -> item?.let {
                OrderListViewModel.toFilter(it)?.let {
                    orderListVm.filter.items.add(
                        it
                    )
                }
            }

            false -> item?.let { OrderListViewModel.toFilter(it)?.let { orderListVm.filter.items.remove(it) } }
        }
        if (orderListVm.isFirstLoad) {
            // Any filter tap ends the first-load state that onStart sets.
            orderListVm.isFirstLoad = false
        }
        item?.name?.let {
            // Only named filters are reported; orderType stays null when no initial order type was
            // passed in the arguments.
            val orderType = args.initialOrderType?.let { type -> OrderTypeMapper.fromKey(type) }
            val currentItem = viewPager.currentItem
            // The report carries the service, the select or unselect action, the filter name, its
            // position, the default click target for the current page and the page index.
            analyticsVm.filterClickTracker.track(
                FilterClickTracker.Params(
                    analyticsVm.toService(orderType),
                    when (isSelectAction) {
                        true -> SharedTSParams.FilterActionType.SELECT
                        false -> SharedTSParams.FilterActionType.UNSELECT
                    },
                    it,
                    position,
                    analyticsVm.toClickTarget(currentItem).default,
                    currentItem
                )
            )
        }
        refreshOrderList(viewPager.currentItem)
    }

    /**
     * Must stay declared after onFilterClick: property initializers run in declaration order, so
     * moving it above would hand the adapter a callback that is not yet set.
     */
    private val filterAdapter = FilterAdapter(onFilterClick)

    /**
     * Does nothing unless isSelectAction is true; otherwise reports a tab click for the page at
     * index and then records an order-history click on orderVm.
     */
    fun trackFilterClick(index: Int, isSelectAction: Boolean) {
        if (isSelectAction) {
            val orderType = args.initialOrderType?.let { OrderTypeMapper.fromKey(it) }
            val clickSourceDao = analyticsVm.clickSourceDao
            // When no click source was recorded, the target falls back to ORDER and the screen to
            // HOME_SERVICE_SELECTION.
            analyticsVm.tabClickTracker.track(
                TabClickTracker.Params(
                    analyticsVm.toService(orderType),
                    index,
                    analyticsVm.toClickTarget(index),
                    clickSourceDao.clickTarget ?: TSClickTarget.ORDER,
                    clickSourceDao.clickSourceScreen ?: TSScreen.HOME_SERVICE_SELECTION,
                    clickSourceDao.clickSourceId
                )
            )
            orderVm.trackClick(TSScreen.ORDER_HISTORY, analyticsVm.toClickTarget(index))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated without attaching to container; the framework attaches the
        // returned root.
        val binding = FragmentOrderBinding.bind(layoutInflater.inflate(R.layout.fragment_order, container, false))
        toolBar = binding.tbOrder
        tabLayout = binding.tabOrder
        viewPager = binding.vpgOrder
        messengerSearchBox = binding.messengerSearchBox
        messengerSearchBoxHitArea = binding.messengerSearchBoxHitArea
        messengerTooltipAnchor = binding.messengerAnchorView
        recyclerViewFilters = binding.rvListFilters
        // Without filters the bar is removed from the layout; with them it becomes a horizontal
        // list driven by filterAdapter.
        if (!args.useFilter) {
            recyclerViewFilters.visibility = View.GONE
        } else {
            recyclerViewFilters.apply {
                adapter = filterAdapter
                layoutManager = LinearLayoutManager(context,
                    LinearLayoutManager.HORIZONTAL, false)
            }
        }
        val rootView = binding.root

        ButtonClickBinder.bind(rootView)
        context?.let {
            toolBar.title = it.getString(R.string.orderlist_history_title)
            // The back arrow appears only when the host is OrdersActivity; any other host hides
            // the navigation icon.
            if (activity is OrdersActivity) {
                toolBar.navigationIcon = DrawableLoader.Impl.getDrawable(toolBar.context, R.drawable.ic_back)
                toolBar.setOnNavigationClickListener(FragmentClickListener(this, 7))
            } else {
                toolBar.hideNavigationIcon()
            }
        }
        // useSearchBox picks one of two search entry points: false puts a search icon in the
        // toolbar's primary menu, and true hides that menu and shows the messenger search box
        // instead.
        if (args.useSearchBox) {
            toolBar.hidePrimaryIconMenu()
        } else {
            // Raised in the toolbar's z-order so the icon button is drawn above, and touched
            // before, the toolbar's other children.
            toolBar.bringChildToFront(toolBar.btnPrimaryIconMenu)
            toolBar.setupPrimaryIconMenuAttribute(null, R.drawable.ic_search, 0)
            toolBar.setOnPrimaryIconMenuClickListener(FragmentClickListener(this, 5))
        }
        if (args.useSearchBox) {
            messengerSearchBox.visibility = View.VISIBLE
            messengerSearchBoxHitArea.visibility = View.VISIBLE
            messengerTooltipAnchor.visibility = View.VISIBLE
            messengerSearchBox.hint = getString(R.string.order_history_search_placeholder_messenger)
            // The hit area is lifted above the search box so taps reach
            // MessengerSearchClickListener instead of the text input.
            messengerSearchBoxHitArea.bringToFront()
            ButtonClickBinder.bind(messengerSearchBoxHitArea, MessengerSearchClickListener(this))
        } else {
            messengerSearchBox.visibility = View.GONE
            messengerSearchBoxHitArea.visibility = View.GONE
            messengerTooltipAnchor.visibility = View.GONE
        }

        // Page order fixes the indices that refreshOrderList maps to statuses: 0 is ongoing, 1 is
        // completed and 2 is canceled (UNCOMPLETED). Each page gets its own Bundle that copies the
        // three navigation arguments under the same keys.
        context?.let {
            // The child fragment manager ties the page fragments to this fragment rather than to
            // the activity.
            orderPagerAdapter = OrderPagerAdapter(childFragmentManager)
            val onGoingTitle = getString(R.string.cs_order_ongoing)
            val onGoingFragment = OrdersOnGoingFragment()
            onGoingFragment.arguments = Bundle().apply {
                putBoolean("useFilter", args.useFilter)
                putBoolean("useSearchBox", args.useSearchBox)
                putString("initialOrderType", args.initialOrderType)
            }
            orderPagerAdapter.addFragment(
                onGoingFragment,
                onGoingTitle
            )

            val completedTitle = getString(R.string.orderlist_tab_completed)
            val completedFragment = HistoryOrdersCompletedFragment()
            completedFragment.arguments = Bundle().apply {
                putBoolean("useFilter", args.useFilter)
                putBoolean("useSearchBox", args.useSearchBox)
                putString("initialOrderType", args.initialOrderType)
            }
            orderPagerAdapter.addFragment(
                completedFragment,
                completedTitle
            )

            val canceledTitle = getString(R.string.orderlist_tab_canceled)
            val canceledFragment = HistoryOrdersCanceledFragment()
            canceledFragment.arguments = Bundle().apply {
                putBoolean("useFilter", args.useFilter)
                putBoolean("useSearchBox", args.useSearchBox)
                putString("initialOrderType", args.initialOrderType)
            }
            orderPagerAdapter.addFragment(
                canceledFragment,
                canceledTitle
            )
            viewPager.apply {
                adapter = orderPagerAdapter
                // With three pages this keeps every page alive while any one is shown, so
                // switching tabs does not recreate page fragments.
                offscreenPageLimit = orderPagerAdapter.fragments.size
            }
            // Tabs are created here from the adapter titles, so the per-tab click listeners below
            // can only be attached after this call.
            tabLayout.setupWithViewPager(viewPager)
            val tabListener = OrderHistoryTabSelectionHandler(this)
            // Shared between the tab view click listeners and the tab selection listener
            val selectedTabRef = Ref.ObjectRef<TabLayout.Tab>()
            // Each tab view gets its own click listener, and all of them share selectedTabRef with
            // the selection listener added next.
            with(tabLayout) {
                (0 until tabCount).forEach { index ->
                    this.getTabAt(index)?.let { tab ->
                        tab.view?.setOnClickListener(TabViewClickListener(selectedTabRef, 2, tab))
                    }
                }
            }

            tabLayout.addOnTabSelectedListener(OrderTabSelectedListener(selectedTabRef, tabListener))
        }
        // Each coach mark fires at most once: the trigger is set only while its flag is false, and
        // the flag is then set to true. The messenger and regular variants keep separate flags.
        orderVm.run {
            orderHistoryToolTipDao.run {
                if (args.useSearchBox) {
                    if ((!isEverShowMessengerOrderHistory)) {
                        messengerCoachMarkTrigger.value = Event(Unit)
                        isEverShowMessengerOrderHistory = true
                    }
                } else {
                    if ((!isEverShowOrderHistory)) {
                        coachMarkTrigger.value = Event(Unit)
                        isEverShowOrderHistory = true
                    }
                }
            }
            // Observers are bound to this fragment's view lifecycle.
            LiveDataObservers.observeEvent(viewLifecycleOwner, filterState, ObserveFilterState(this@OrderFragment))
            LiveDataObservers.observeEvent(viewLifecycleOwner, searchState, ObserveSearchState(this@OrderFragment))
            LiveDataObservers.observeEvent(viewLifecycleOwner, tabState, ObserveTabState(this@OrderFragment))
            LiveDataObservers.observeEvent(viewLifecycleOwner, listState, ObserveListState(this@OrderFragment))
            LiveDataObservers.observe(viewLifecycleOwner, errorState, ObserveErrorState(this@OrderFragment))
        }

        viewPager.addOnPageChangeListener(OrderPageChangeListener(this))
        return rootView
    }

    /**
     * Keeps the filter bar and the page lists in step with the selection for the page at index,
     * using orderListVm.itemsByTab as the last snapshot pushed for each page.
     */
    fun refreshOrderList(index: Int) {
        val currentFilters = orderListVm.currentItems
        val fragmentState = orderListVm.itemsByTab.getOrDefault(index, emptyList())
        // For example, stored [A off, B off] against current [A on, B off] is a change at index 0.
        // Without a snapshot the stored list is empty, so any non-empty current list counts as
        // changed and an empty one does not. Entries whose names differ at the same index are not
        // counted. The size test short-circuits, so fragmentState[idx] is read only when both
        // lists have the same length.
        val listChange = (currentFilters.size != fragmentState.size) || (currentFilters.indices.any { idx ->
            currentFilters[idx].name == fragmentState[idx].name && currentFilters[idx].isSelected != fragmentState[idx].isSelected
        })

        // Nothing to refresh when no filter's selection changed for this tab
        if (!listChange) return

        filterAdapter.submitList(currentFilters)

        // Indices outside 0..2 emit no events, but the snapshot below is still stored.
        when (index) {
            0 -> OrderListSection.Status.ON_GOING
            1 -> OrderListSection.Status.COMPLETED
            2 -> OrderListSection.Status.UNCOMPLETED
            else -> null
        }.let { mode ->
            mode?.let {
                // Both events carry the same status; the data update is emitted before the tab
                // switch.
                orderListVm.updateDataFilterEvent.value = Event(it)
                orderListVm.switchTabEvent.value = Event(it)
            }
        }

        // Storing the snapshot after emitting means the next call for this page compares against
        // what was just pushed.
        orderListVm.itemsByTab[index] = currentFilters
    }

    /**
     * Runs on every start, including returns from the background: it republishes filters, triggers
     * a list load through listItem and records a screen view.
     */
    override fun onStart() {
        super.onStart()
        if (!args.useFilter) {
            // Both branches emit listItem; only the filter branch first resubmits the current
            // filters, so the bar shows selections held in the shared ViewModel.
            orderListVm.listItem.value = Event(Unit)
        } else {
            val currentFilters = orderListVm.currentItems
            filterAdapter.submitList(currentFilters)
            orderListVm.listItem.value = Event(Unit)
        }
        val orderType = args.initialOrderType?.let { OrderTypeMapper.fromKey(it) }
        val clickSourceDao = analyticsVm.clickSourceDao
        // Uses the same ORDER and HOME_SERVICE_SELECTION fallbacks as tab click tracking when no
        // click source is recorded.
        analyticsVm.screenViewTracker.track(
            ScreenViewTracker.Params(
                analyticsVm.toService(orderType),
                clickSourceDao.clickTarget ?: TSClickTarget.ORDER,
                clickSourceDao.clickSourceScreen ?: TSScreen.HOME_SERVICE_SELECTION,
                clickSourceDao.clickSourceId
            )
        )
        // Set after the load is triggered; the next filter tap in onFilterClick clears it.
        orderListVm.isFirstLoad = true
    }

    /**
     * Base for tab listeners that ignore unselection and implement only onTabSelected and
     * onTabReselected.
     */
    abstract class EmptyTabSelectedListener : OrderFragment.OrderHistoryTabSelectedListener {
        override fun onTabUnselected(tab: TabLayout.Tab) {
        }
    }

    /**
     * Mirrors TabLayout's selection callbacks, with the selected and reselected callbacks also
     * receiving an isTotalOrder flag.
     */
    interface OrderHistoryTabSelectedListener {
        fun onTabUnselected(tab: TabLayout.Tab)

        fun onTabSelected(tab: TabLayout.Tab, isTotalOrder: Boolean)

        fun onTabReselected(tab: TabLayout.Tab, isTotalOrder: Boolean)
    }
}
