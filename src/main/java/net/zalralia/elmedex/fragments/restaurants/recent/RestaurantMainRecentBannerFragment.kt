/*
 * Shows a titled horizontal list of recent restaurant items and sends a tap to the matching
 * screen. The view model owns the data: onActivityCreated asks it to load, and its items LiveData
 * drives itemsObserver. Adapter clicks go back to the view model through onItemClicked and return
 * as the item click event, which itemClickEvent handles. setupRecyclerView and observeData run in
 * onViewCreated, so the adapter and both observers are in place before loadRecent is called. The
 * whole section hides itself when there is nothing to show.
 */
package net.zalralia.elmedex.fragments.restaurants.recent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.elmedex.base.presentation.observer.ObserverWrapper
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common.EventKey
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common.GraphEventTracker
import com.elmedex.linemanshared.common.base.BaseFragment
import com.elmedex.linemanshared.data.model.api.enumerable.RestaurantType
import com.linecorp.linemanth.R
import net.zalralia.elmedex.fragments.restaurants.recent.presenter.RecentAdapter
import net.zalralia.elmedex.fragments.restaurants.recent.presenter.RecentItemModel
import net.zalralia.elmedex.fragments.restaurants.recent.presenter.RestaurantMainRecentBannerViewModel
import net.zalralia.elmedex.view.food.franchise.FranchiseMapActivity
import net.zalralia.elmedex.view.food.franchise.FranchiseMapNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel

class RestaurantMainRecentBannerFragment : BaseFragment() {

    companion object {
        fun newInstance() = RestaurantMainRecentBannerFragment()
    }

    @BindView(R.id.textview_restaurant_recent_fragment_title) lateinit var title: TextView
    @BindView(R.id.recyclerview_restaurants_recent) lateinit var recyclerView: RecyclerView

    private lateinit var unbinder: Unbinder

    /**
     * Created on first use in setupRecyclerView; context!! throws if the fragment is not attached
     * at that moment.
     */
    private val adapter by lazy { RecentAdapter(context!!) }
    private val viewModel by viewModel<RestaurantMainRecentBannerViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_recent_section, container, false)
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.loadRecent()
    }

    private fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter

        // Clicks are not handled here but handed to the view model, which decides what to emit on
        // its click event.
        adapter.setPositionClickListener { position, model ->
            viewModel.onItemClicked(position, model)
        }
    }

    private fun observeData() {
        val data = viewModel.getItems()
        data.observe(this, itemsObserver)
        viewModel.getItemClickEvent().observe(this, itemClickEvent)
    }

    /**
     * A null or empty list hides both the title and the list, so the section takes no space;
     * otherwise both are shown and the new items replace the adapter's contents.
     */
    private val itemsObserver = Observer<List<RecentItemModel>> { items: List<RecentItemModel>? ->
        if (items.isNullOrEmpty()) {
            title.visibility = View.GONE
            recyclerView.visibility = View.GONE
        }else{
            title.visibility = View.VISIBLE
            recyclerView.visibility = View.VISIBLE
            adapter.setItems(items)
            // The whole adapter is refreshed after each new list rather than only the changed
            // items.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Every click is tracked first, and the destination is chosen afterwards.
     */
    private val itemClickEvent = ObserverWrapper { item: RecentItemModel ->
        GraphEventTracker.track(EventKey.FOOD_PORTAL_EXPLORATION_RECENT_ORDER.value)
        // A non-empty deep link wins over the restaurant type; it is opened only while the
        // fragment has an activity.
        if (item.deepLink.isNotEmpty()) {
            activity?.let { navigator.open(it, item.deepLink) }
        } else {
            // Without a deep link, RMS, EMENU and SOCIAL open the restaurant by id, FRANCHISE
            // opens the franchise map in picker mode for that id, and any type not listed leads to
            // no navigation.
            when (item.type) {
                RestaurantType.RMS,
                RestaurantType.EMENU,
                RestaurantType.SOCIAL -> {
                    navigator.open(activity, item.restaurantId)
                }
                RestaurantType.FRANCHISE -> {
                    FranchiseMapNavigator.from(this)
                        .open(FranchiseMapActivity.MapMode.PICKER_BASE, item.restaurantId)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // unbinder is lateinit and is set in onCreateView, which must have run before this call.
        unbinder.unbind()
    }
}
