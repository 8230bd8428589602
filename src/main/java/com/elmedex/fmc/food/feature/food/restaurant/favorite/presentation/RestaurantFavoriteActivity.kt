/*
 * Shows a paged list of favorite restaurants and opens the one the user taps. onCreate inflates
 * the layout, wires the toolbar and list, then subscribes to the view model's streams. onStart
 * asks the view model to load favorites, so the list is reloaded each time the screen becomes
 * visible again. A full result replaces the adapter's contents, later pages are appended as the
 * user scrolls, and an empty event swaps the list for the empty view. Each tap is tracked, then
 * opened either as a deep link or as a page URL, depending on a remote config value.
 */
package com.elmedex.fmc.food.feature.food.restaurant.favorite.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmedex.base.presentation.extension.addLoadMoreListener
import com.elmedex.base.presentation.extension.hide
import com.elmedex.base.presentation.extension.show
import com.elmedex.fmc.R
import com.elmedex.fmc.databinding.ActivityRestaurantFavoriteBinding
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.model.RestaurantItem
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.recycler.binder.RestaurantsContentItemPresenter
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.recycler.binder.RestaurantsContentItemStore
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.recycler.binder.RestaurantsContentItemViewBinder
import com.elmedex.linemanshared.common.base.BaseActivity
import com.elmedex.linemanshared.common.common.library.remoteconfig.RemoteConfigTools as RemoteConfig
import com.elmedex.linemanshared.data.deeplink.FoodRestaurantDetailDeepLinkData
import com.elmedex.linemanshared.extensions.observe as observer
import com.elmedex.linemanshared.extensions.observeNotNull as observerNotNull
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class RestaurantFavoriteActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, RestaurantFavoriteActivity::class.java)
    }

    /**
     * Assigned in onCreate before any view setup or observer runs; touching it earlier throws.
     */
    private lateinit var binding: ActivityRestaurantFavoriteBinding

    private val viewModel: RestaurantFavoriteViewModel by viewModel()

    private val itemStore: RestaurantsContentItemViewBinder by inject()
    private val recyclerPresenter: RestaurantsContentItemPresenter by inject()
    private val favoritesStore: RestaurantsContentItemStore by inject()
    private val config: RemoteConfig by inject()

    /**
     * Lazy, so the adapter is first built in setupRecycler, after the injected collaborators it
     * needs are resolved.
     */
    private val adapter: RestaurantFavoriteAdapter by lazy {
        RestaurantFavoriteAdapter(itemStore, recyclerPresenter, favoritesStore)
    }

    /**
     * The tap is always tracked before navigation. Items with a cloud kitchen go through
     * navigateToDetail, which may still fall back to the page URL; all other items open their page
     * URL directly.
     */
    private val onItemClick: (View, RestaurantItem, Int) -> Unit = { _, item, position ->
        viewModel.trackItemClick(item.pageUrl, item.name, position)
        if (item.cloudKitchen != null) {
            navigateToDetail(
                restaurantId = item.cloudKitchen.restaurantId,
                pageUrl = item.pageUrl,
                menuGroupName = item.menuGroupName
            )
        } else {
            navigateToPage(item.pageUrl)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRestaurantFavoriteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
        // Runs after setupViews so the adapter is already attached to the list when the first
        // items arrive.
        observeViewModel()
    }

    override fun onStart() {
        super.onStart()
        viewModel.loadFavorites()
    }

    private fun setupViews() {
        setupToolbar()
        setupRecycler()
    }

    private fun observeViewModel() {
        subscribeToBaseObservables(viewModel)

        observerNotNull(viewModel.moreItems) { items ->
            adapter.addItems(items)
        }

        observerNotNull(viewModel.favoriteItems) {
            submitItems(it)
        }

        // Looks up the progress bar by id on every change instead of going through binding.
        observer(viewModel.isLoadingMore) { isLoading ->
            findViewById<View>(R.id.pbLoadMore).visibility = if (isLoading) View.VISIBLE else View.GONE
        }

        observer(viewModel.emptyEvent) {
            toggleEmptyState()
        }
    }

    /**
     * Only switches to the empty state. The list is shown again only when submitItems receives a
     * non-empty list.
     */
    private fun toggleEmptyState() {
        binding.emptyView.show()
        binding.rvFavorite.hide()
    }

    /**
     * A full result replaces the adapter's current items, unlike moreItems, which appends. An
     * empty list leaves the visibility of the list and the empty view unchanged.
     */
    private fun submitItems(items: List<RestaurantItem>) {
        adapter.setItems(items)
        // The click listener is set again on every submission, after the items are replaced.
        adapter.setOnItemClickListener(onItemClick)
        if (items.isNotEmpty()) {
            binding.rvFavorite.show()
            binding.emptyView.hide()
        }
    }

    private fun setupToolbar() {
        binding.toolbar.run {
            title = getString(R.string.restaurant_favorite_title)
            setOnNavigationClickListener { onBackPressed() }
            bindRecyclerView(binding.rvFavorite)
        }
    }

    private fun setupRecycler() {
        val layoutManager = LinearLayoutManager(this)
        binding.rvFavorite.run {
            this.layoutManager = layoutManager
            adapter = this@RestaurantFavoriteActivity.adapter
            // Reaching the end of the list asks the view model for the next page, whose items
            // arrive through moreItems.
            addLoadMoreListener(layoutManager) {
                this@RestaurantFavoriteActivity.viewModel.loadMore()
            }
        }
    }

    private fun navigateToDetail(restaurantId: String, pageUrl: String, menuGroupName: String) {
        // For example, the value "cloudkitchen" opens the restaurant detail deep link built from
        // restaurantId and menuGroupName. Any other value opens pageUrl, the same as an item
        // without a cloud kitchen.
        when (config.get(RemoteConfig.RemoteConfigKey.FOOD_CLOUD_KITCHEN_NAVIGATION).stringValue) {
            "cloudkitchen" -> {
                navigationController.openDeepLink(
                    this,
                    FoodRestaurantDetailDeepLinkData(
                        restaurantId = restaurantId,
                        menuGroupName = menuGroupName
                    )
                )
            }
            else -> navigationController.openPage(this, pageUrl)
        }
    }

    private fun navigateToPage(pageUrl: String) {
        navigationController.openPage(this, pageUrl)
    }

}
