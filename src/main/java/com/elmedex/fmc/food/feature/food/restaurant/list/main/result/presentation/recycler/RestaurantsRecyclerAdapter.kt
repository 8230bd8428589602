/*
 * Adapts a mixed list of restaurant results, referral cards and icon rows into RecyclerView rows,
 * choosing a layout and view holder from each item's type code. Data enters through setItems.
 * getItemViewType maps each position to an integer, onCreateViewHolder turns that integer into a
 * binding plus holder, and onBindViewHolder passes the item, listeners, view models and rank to
 * the holder. The listeners, the search flag and the optional view models are adapter state read
 * at bind time, so setters called after a row is bound only reach rows bound later. Attach and
 * detach callbacks report rows to an injected impression helper, and the nested adapters fill
 * small property and deal lists.
 */
package com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.base.presentation.view.viewholder.ViewCreator
import com.elmedex.fmc.databinding.SmallCoverPhotoRestaurantItemBinding
import com.elmedex.fmc.databinding.LargeCoverPhotoRestaurantItemTypeBBinding
import com.elmedex.fmc.databinding.LargeCoverPhotoRestaurantItemBinding
import com.elmedex.fmc.databinding.LargeCoverPhotoRestaurantItemTypeCBinding
import com.elmedex.fmc.databinding.LargeCoverPhotoRestaurantItemTypeDBinding
import com.elmedex.fmc.databinding.UserReferralItemBinding
import com.elmedex.fmc.databinding.WongnaiIconBinding
import com.elmedex.fmc.databinding.ListItemRestaurantDealsBinding
import com.elmedex.fmc.databinding.ListItemRestaurantPropertyBinding
import com.elmedex.fmc.food.common.data.restaurants.remote.RestaurantsRemoteResponse
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.model.RestaurantItem
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.model.RestaurantListItem
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.model.UserReferralResultItem
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.recycler.viewbinder.RestaurantsContentItemViewBCBinder
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.recycler.viewbinder.RestaurantsContentItemViewBinder
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.recycler.viewbinder.RestaurantsContentItemViewDBinder
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.recycler.viewholder.LargeCoverPhotoTypeBViewHolder
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.recycler.viewholder.LargeCoverPhotoTypeCViewHolder
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.recycler.viewholder.LargeCoverPhotoTypeDViewHolder
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.recycler.viewholder.LargeCoverPhotoViewHolder
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.recycler.viewholder.SmallCoverPhotoViewHolder
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.recycler.viewholder.UserReferralViewHolder
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.viewmodel.RestaurantsResultViewModel
import com.elmedex.fmc.food.feature.food.restaurant.list.search.presentation.viewmodel.RestaurantsSearchResultViewModel
import com.elmedex.linemanshared.utils.ImageLoader2
import com.elmedex.linemanshared.utils.ViewImpressionHelper
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Four restaurant layouts share three binders: the default binder draws the large and small cover
 * layouts, the BC binder draws types B and C, and the D binder draws type D.
 */
class RestaurantsRecyclerAdapter(
    private var isSearchMode: Boolean,
    private val restaurantsContentItemViewBinder: RestaurantsContentItemViewBinder,
    private val restaurantsContentItemViewBCBinder: RestaurantsContentItemViewBCBinder,
    private val restaurantsContentItemViewDBinder: RestaurantsContentItemViewDBinder
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {
    /**
     * Both click callbacks are handed to the large-cover holders, but the small-cover holder
     * receives only the click callback, never the long-click one.
     */
    private var onItemClick: ((view: View?, position: Int, item: RestaurantItem) -> Unit)? = null
    private var onItemLongClick: ((view: View?, position: Int, item: RestaurantItem) -> Unit)? = null
    /**
     * Invoked from a referral row's retry action; the field is read when the action fires, so a
     * listener set after binding is still used.
     */
    private var onRetryListener: (() -> Unit)? = null
    /**
     * Single source for item count, view types and restaurant ranks; it is changed only through
     * setItems.
     */
    private val items = mutableListOf<RestaurantListItem>()
    /**
     * Passed unchanged to every restaurant holder on each bind.
     */
    private var isDividerEnabled = true
    /**
     * Both view models may stay null; the holders then receive null, so any setter must run before
     * rows are bound.
     */
    private var resultViewModel: RestaurantsResultViewModel? = null
    private var searchResultViewModel: RestaurantsSearchResultViewModel? = null

    /**
     * Resolved lazily through Koin, but the init block touches it at construction, so a
     * ViewImpressionHelper definition must be registered before the adapter is created.
     */
    val impressionHelper: ViewImpressionHelper by inject()

    init {
        impressionHelper.setAdapter(this)
    }

    /**
     * Replaces the whole list; a null list leaves the adapter empty rather than keeping the old
     * items, and the items are copied into the adapter's own list.
     */
    fun setItems(list: List<RestaurantListItem>?) {
        items.clear()
        notifyDataSetChanged()
        list?.let {
            this.items.addAll(it)
            notifyDataSetChanged()
        }
    }

    fun setOnItemClick(listener: ((view: View?, position: Int, item: RestaurantItem) -> Unit)?) {
        this.onItemClick = listener
    }

    fun setOnItemLongClick(listener: ((view: View?, position: Int, item: RestaurantItem) -> Unit)?) {
        this.onItemLongClick = listener
    }

    fun setOnRetryListener(listener: (() -> Unit)?) {
        this.onRetryListener = listener
    }

    fun setResultViewModel(viewModelResult: RestaurantsResultViewModel) {
        resultViewModel = viewModelResult
    }

    fun setSearchResultViewModel(viewModelSearchResult: RestaurantsSearchResultViewModel) {
        searchResultViewModel = viewModelSearchResult
    }

    /**
     * The viewType is the integer produced by getItemViewType, so each branch must match an
     * ItemType intValue used there.
     */
    override fun onCreateViewHolder(viewgroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            RestaurantListItem.ItemType.LARGE_COVER_PHOTO_RESTAURANT_ITEM.intValue -> {
                val binding = LargeCoverPhotoRestaurantItemBinding.inflate(
                    LayoutInflater.from(viewgroup.context),
                    viewgroup,
                    false
                )
                LargeCoverPhotoViewHolder(binding, restaurantsContentItemViewBinder)
            }
            RestaurantListItem.ItemType.LARGE_COVER_PHOTO_RESTAURANT_ITEM_TYPE_B.intValue -> {
                val binding = LargeCoverPhotoRestaurantItemTypeBBinding.inflate(
                    LayoutInflater.from(viewgroup.context),
                    viewgroup,
                    false
                )
                LargeCoverPhotoTypeBViewHolder(binding, restaurantsContentItemViewBCBinder)
            }
            RestaurantListItem.ItemType.LARGE_COVER_PHOTO_RESTAURANT_ITEM_TYPE_C.intValue -> {
                val binding = LargeCoverPhotoRestaurantItemTypeCBinding.inflate(
                    LayoutInflater.from(viewgroup.context),
                    viewgroup,
                    false
                )
                LargeCoverPhotoTypeCViewHolder(binding, restaurantsContentItemViewBCBinder)
            }
            RestaurantListItem.ItemType.LARGE_COVER_PHOTO_RESTAURANT_ITEM_TYPE_D.intValue -> {
                val binding = LargeCoverPhotoRestaurantItemTypeDBinding.inflate(
                    LayoutInflater.from(viewgroup.context),
                    viewgroup,
                    false
                )
                LargeCoverPhotoTypeDViewHolder(binding, restaurantsContentItemViewDBinder)
            }
            RestaurantListItem.ItemType.SMALL_COVER_PHOTO_RESTAURANT_ITEM.intValue -> {
                val binding = SmallCoverPhotoRestaurantItemBinding.inflate(
                    LayoutInflater.from(viewgroup.context),
                    viewgroup,
                    false
                )
                SmallCoverPhotoViewHolder(binding, restaurantsContentItemViewBinder)
            }
            RestaurantListItem.ItemType.WONGNAI_ICON.intValue -> {
                val binding = WongnaiIconBinding.inflate(
                    LayoutInflater.from(viewgroup.context),
                    viewgroup,
                    false
                )
                // Only this branch passes the root view separately; the holder's base class is
                // built from it.
                val view = binding.root
                WongnaiIconViewHolder(binding, view)
            }
            RestaurantListItem.ItemType.USER_REFERRAL_ITEM.intValue -> {
                val binding = UserReferralItemBinding.inflate(
                    LayoutInflater.from(viewgroup.context),
                    viewgroup,
                    false
                )
                UserReferralViewHolder(binding)
            }
            // Unknown view types fall back to a generic view holder
            else -> ViewCreator.createView(viewgroup, 0)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders not listed here, such as the icon holder and the fallback view, are created but
        // never bound with data.
        when (holder) {
            is LargeCoverPhotoViewHolder -> {
                // The item is looked up by holder.adapterPosition instead of the position
                // argument; getOrNull and the safe cast turn an out-of-range position or an item
                // of another kind into null, which the holder must accept.
                val item = items.getOrNull(holder.adapterPosition) as? RestaurantItem
                holder.bind(
                    item,
                    isDividerEnabled,
                    onItemClick,
                    onItemLongClick,
                    isSearchMode,
                    resultViewModel,
                    searchResultViewModel,
                    indexOfResultItem(item)
                )
            }
            is LargeCoverPhotoTypeBViewHolder -> {
                val item = items.getOrNull(holder.adapterPosition) as? RestaurantItem
                holder.bind(
                    item,
                    isDividerEnabled,
                    onItemClick,
                    onItemLongClick,
                    isSearchMode,
                    resultViewModel,
                    searchResultViewModel,
                    indexOfResultItem(item)
                )
            }
            is LargeCoverPhotoTypeCViewHolder -> {
                val item = items.getOrNull(holder.adapterPosition) as? RestaurantItem
                holder.bind(
                    item,
                    isDividerEnabled,
                    onItemClick,
                    onItemLongClick,
                    isSearchMode,
                    resultViewModel,
                    searchResultViewModel,
                    indexOfResultItem(item)
                )
            }
            is LargeCoverPhotoTypeDViewHolder -> {
                val item = items.getOrNull(holder.adapterPosition) as? RestaurantItem
                holder.bind(
                    item,
                    isDividerEnabled,
                    onItemClick,
                    onItemLongClick,
                    isSearchMode,
                    resultViewModel,
                    searchResultViewModel,
                    indexOfResultItem(item)
                )
            }
            is SmallCoverPhotoViewHolder -> {
                val item = items.getOrNull(holder.adapterPosition) as? RestaurantItem
                holder.bind(
                    item,
                    isDividerEnabled,
                    onItemClick,
                    isSearchMode,
                    resultViewModel,
                    searchResultViewModel,
                    indexOfResultItem(item)
                )
            }
            is UserReferralViewHolder -> {
                // The retry lambda is created anew on each bind and forwards to whichever
                // onRetryListener is current when it fires.
                val item = items.getOrNull(holder.adapterPosition) as? UserReferralResultItem
                holder.bind(item) {
                    onRetryListener?.invoke()
                }
            }
        }
    }

    /**
     * Returns 0 when the position is outside the list or the item reports no type; that value
     * falls through to the fallback branch of onCreateViewHolder unless an ItemType uses it.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items.getOrNull(position)
        return item?.getItemType()?.intValue ?: 0
    }

    // Position of the item among restaurant items only, or -1 when there is no item
    private fun indexOfResultItem(item: RestaurantItem?): Int {
        return if (item != null) {
            items.filterIsInstance<RestaurantItem>().indexOf(item)
        } else {
            -1
        }
    }

    /**
     * The superclass runs first, then the row is reported with its current adapter position;
     * detach removes by position, so tracking is keyed by position, not by item.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        impressionHelper.trackImpression(holder.itemView, holder.adapterPosition)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        impressionHelper.removeImpressionsFor(holder.adapterPosition)
    }

    // Layout manager that never scrolls in either direction
    class UnscrollableLayoutManager(context: Context, orientation: Int, isReversed: Boolean) :
        LinearLayoutManager(context, orientation, isReversed) {
        override fun canScrollVertically(): Boolean = false
        override fun canScrollHorizontally(): Boolean = false
    }

    /**
     * The binding is kept only as a property; the holder does no binding of its own.
     */
    class WongnaiIconViewHolder(
        private val binding: WongnaiIconBinding,
        view: View
    ) :
        RecyclerView.ViewHolder(view)

    /**
     * Shows a flat list of summaries, each as an optional icon, a title and a divider.
     */
    class RestaurantPropertyAdapter :
        RecyclerView.Adapter<RestaurantPropertyAdapter.PropertyViewHolder>() {
        private var properties =
            listOf<RestaurantsRemoteResponse.RestaurantsData.RestaurantSummary>()

        /**
         * Stores the given list reference as is and does not call any notify method itself.
         */
        fun setProperties(list: List<RestaurantsRemoteResponse.RestaurantsData.RestaurantSummary>) {
            properties = list
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PropertyViewHolder {
            val binding = ListItemRestaurantPropertyBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return PropertyViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return properties.size
        }

        /**
         * Visibility is set on both branches because holders are recycled: without the VISIBLE
         * reset, a row that once had no image would stay hidden after being reused.
         */
        override fun onBindViewHolder(holder: PropertyViewHolder, position: Int) {
            val property = properties[holder.adapterPosition]
            if (property.imageUrl == null) {
                holder.imageView.visibility = View.GONE
            } else {
                holder.imageView.visibility = View.VISIBLE
                // The row's itemView is passed as the loader's first argument, and the image goes
                // into the icon view.
                ImageLoader2.load(holder.itemView, property.imageUrl)
                    .into(holder.imageView)
            }
            holder.textView.text = property.title
            // The divider shows on every row except the last, giving lines only between entries:
            // with three summaries, positions 0 and 1 show it and position 2 hides it.
            holder.dividerView.visibility =
                if (holder.adapterPosition < properties.size - 1) View.VISIBLE else View.GONE
        }

        /**
         * Caches the three views once at creation so each bind reads fields instead of querying
         * the binding again; as an inner class it keeps a reference to its adapter.
         */
        inner class PropertyViewHolder(binding: ListItemRestaurantPropertyBinding) :
            RecyclerView.ViewHolder(binding.root) {
            val imageView: ImageView = binding.imageviewRestaurantResultIcon
            val textView: TextView = binding.textviewRestaurantResultLabel
            val dividerView: View = binding.viewRestaurantResultDivider
        }
    }

    /**
     * Same structure as the property adapter but with the deals layout; it takes the same summary
     * type.
     */
    class RestaurantDealsAdapter :
        RecyclerView.Adapter<RestaurantDealsAdapter.DealsViewHolder>() {
        private var deals = listOf<RestaurantsRemoteResponse.RestaurantsData.RestaurantSummary>()

        fun setDeals(list: List<RestaurantsRemoteResponse.RestaurantsData.RestaurantSummary>) {
            deals = list
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealsViewHolder {
            val binding = ListItemRestaurantDealsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return DealsViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return deals.size
        }

        /**
         * The local is named property but holds a deal summary; a null imageUrl hides the icon,
         * otherwise it is shown and loaded.
         */
        override fun onBindViewHolder(holder: DealsViewHolder, position: Int) {
            val property = deals[holder.adapterPosition]
            if (property.imageUrl == null) {
                holder.imageView.visibility = View.GONE
            } else {
                holder.imageView.visibility = View.VISIBLE
                // Unlike the property adapter, the icon view itself is passed as the loader's
                // first argument.
                ImageLoader2.load(holder.imageView, property.imageUrl)
                    .into(holder.imageView)
            }
            holder.textView.text = property.title
            // As with properties, only the last deal hides its divider; a one-item list shows no
            // divider at all.
            holder.dividerView.visibility =
                if (holder.adapterPosition < deals.size - 1) View.VISIBLE else View.GONE
        }

        /**
         * Holds the same three view references as the property holder, taken from the deals
         * binding.
         */
        inner class DealsViewHolder(binding: ListItemRestaurantDealsBinding) :
            RecyclerView.ViewHolder(binding.root) {
            val imageView: ImageView = binding.imageviewRestaurantResultIcon
            val textView: TextView = binding.textviewRestaurantResultLabel
            val dividerView: View = binding.viewRestaurantResultDivider
        }
    }
}
