/*
 * Hosts a search screen for past orders: a text toolbar feeds debounced queries to
 * OrderSearchViewModel, a horizontal chip row toggles order-type filters, and an OrderListFragment
 * below shows the results. Chip taps change the view model's selectedOrderTypes, rebuild the chip
 * list through updateFilters and call refresh. The intent extras "initialOrderType", "useFilter"
 * and "useSearchBox" set the hint, limit the view model's orderTypes and are passed on to the
 * fragment. Observers built with this activity react to the view model's uiState and uiEvent.
 */
package com.elmedex.linemanshared.feature.main.page.order.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.elmedex.linemanshared.common.base.BaseActivity
import com.linecorp.linemanth.R
import com.elmedex.linemanshared.common.view.ElmedexTextFieldToolbar
import com.elmedex.linemanshared.databinding.ActivityOrderSearchBinding
import filteradapter.FilterChipAdapter
import filtermodel.FilterModel
import com.elmedex.linemanshared.extensions.observe as observeLiveData
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.elmedex.linemanshared.feature.order.list.base.data.OrderType
import selection.SelectionType
import textwatcher.DebounceTextWatcher
import typemapping.OrderTypeMapper
import viewmodel.OrderSearchViewModel

class OrderSearchActivity : BaseActivity() {
    private lateinit var binding: ActivityOrderSearchBinding

    private lateinit var inputTextToolbar: ElmedexTextFieldToolbar

    private lateinit var recyclerViewFilters: RecyclerView

    private val viewModel: OrderSearchViewModel by viewModel()

    /**
     * Selecting a chip adds its mapped OrderType, and only when toOrderType gives a non-null
     * value. Deselecting removes it. Either way, even when data is null, the chips are rebuilt,
     * the filter is marked as changed and the list is refreshed.
     */
    private val filterAdapter: FilterChipAdapter = FilterChipAdapter { data, isSelected, _ ->
        if (data != null) {
            viewModel.selectedOrderTypes.apply {
                if (isSelected) {
                    OrderSearchViewModel.toOrderType(data)?.let { add(it) }
                } else {
                    remove(OrderSearchViewModel.toOrderType(data))
                }
            }
        }

        updateFilters()

        viewModel.hasChangedFilter = true

        viewModel.refresh()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOrderSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        inputTextToolbar = binding.toolbarOrderSearch

        recyclerViewFilters = binding.rvListFilters

        // Change animations are turned off, so chips whose selection changes on resubmission
        // update in place instead of cross-fading.
        recyclerViewFilters.apply {
            adapter = filterAdapter
            layoutManager = LinearLayoutManager(this@OrderSearchActivity, LinearLayoutManager.HORIZONTAL, false)
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        // The first chip list takes its selection from selectedOrderTypes, which may already hold
        // entries when the view model outlives a recreated activity.
        updateFilters()

        inputTextToolbar.getNavigationButton().setOnClickListener {
            finish()
        }

        val initialOrderType = intent.getStringExtra("initialOrderType")
        // Only the MESSENGER key gets the messenger-specific hint. A missing or different extra
        // gets the general one.
        val placeHolder = if (initialOrderType == OrderType.MESSENGER.value) {
            getString(R.string.order_history_search_placeholder_messenger)
        } else {
            getString(R.string.order_history_search_bar_placeholder)
        }
        inputTextToolbar.setHint(placeHolder)

        inputTextToolbar.getTextInput().apply {
            // Queries are capped at 50 characters. The listener runs only after typing pauses for
            // 500 ms, so each keystroke does not start a search.
            setMaxLength(50)
            setOnEditorActionListener(SearchEditorActionListener(this))
            addTextWatcher(
                DebounceTextWatcher(
                    ms = 500,
                    handler = SearchQueryChangedListener(this@OrderSearchActivity),
                ),
            )

            requestFocus()
        }

        // A key that OrderTypeMapper resolves limits the search to that single type. A missing
        // extra, or a key that maps to null, falls back to every OrderType.
        val orderType = intent.getStringExtra("initialOrderType")?.let { OrderTypeMapper.fromKey(it) }
        if (orderType != null) {
            val listOrderType = listOf(orderType)

            viewModel.orderTypes = listOrderType
        } else {
            viewModel.orderTypes = OrderType.values().toList()
        }

        observeLiveData(viewModel.uiState, OrderSearchStateObserver(this))
        observeLiveData(viewModel.uiEvent, OrderSearchEventObserver(this))

        // This runs only on first creation. After recreation the fragment manager restores the
        // existing fragment, and replacing it would reset its state.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                // Missing boolean extras default to false. The order-type key is passed unchanged,
                // and may be null.
                val useFilter = intent.getBooleanExtra("useFilter", false)
                val useSearchBox = intent.getBooleanExtra("useSearchBox", false)
                val orderTypeFilter = intent.getStringExtra("initialOrderType")
                val fragment: Fragment = OrderListFragment()
                fragment.arguments = Bundle().apply {
                    putBoolean("useFilter", useFilter)
                    putBoolean("useSearchBox", useSearchBox)
                    putString("initialOrderType", orderTypeFilter)
                }
                replace(binding.fragmentContainer.id, fragment)
            }
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        if (!isChangingConfigurations) {
            finish()
        }
    }

    /**
     * Builds one single-toggle option per OrderType, marked selected when selectedOrderTypes
     * contains it. Taxi and transportation options are then dropped when their flags are off. With
     * neither key set, the taxi chip shows and the transportation chip is hidden.
     */
    private fun updateFilters() {
        val filterText = viewModel.selectedOrderTypes

        // Config keys 121 and 122 toggle the taxi and transportation filters
        val isEnableToolTipTaxi = viewModel.configStorage.getBoolean(121, true) ?: true
        val isEnableTransportation = viewModel.configStorage.getBoolean(122, false) ?: false

        val listFilters = OrderType.values().toList().map { orderType ->
            val displayText = when (orderType.value) {
                OrderType.FOOD.value -> viewModel.context.getString(R.string.order_history_filter_food)
                OrderType.MART.value -> viewModel.context.getString(R.string.order_history_filter_mart)
                OrderType.MESSENGER.value -> viewModel.context.getString(R.string.order_history_filter_messenger)
                OrderType.TAXI.value -> viewModel.context.getString(R.string.order_history_filter_taxi)
                OrderType.TRANSPORTATION.value -> ("Transportation")
                else -> ""
            }

            FilterModel.Option(
                value = orderType.value,
                text = displayText,
                type = SelectionType.SINGLE_TOGGLE,
                isSelected = filterText.contains(orderType),
            )
        }.filterNot {
            !isEnableToolTipTaxi && it.value == OrderType.TAXI.value
        }.filterNot {
            !isEnableTransportation && it.value == OrderType.TRANSPORTATION.value
        }
        filterAdapter.submitList(listFilters)
    }
}
