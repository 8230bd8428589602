package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.menuoption.presentation

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.elmedex.base.presentation.event.Event
import com.elmedex.fmc.food.common.data.restaurants.remote.RestaurantInfo
import com.elmedex.fmc.food.feature.food.cart.data.dao.CartMenuItemOptionEntity
import com.elmedex.fmc.food.feature.food.cart.data.dao.CartMenuItemOptionValueEntity
import com.linecorp.linemanth.R
import optionselector.OptionSelector
import restaurantbase.RestaurantDetailBaseFragment
import restaurantviewmodel.RestaurantDetailViewModel

/** The menu option page's arguments (the navigation graph's bundle of [menuoption.MenuOptionArgs]). */
class RestaurantDetailMenuOptionArgs(val menuItemId: String?, val restaurantId: String?, val branchId: String?, val itemKeyword: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = RestaurantDetailMenuOptionArgs(
            bundle.getString("menuItemId"), bundle.getString("restaurantId"), bundle.getString("branchId"), bundle.getString("itemKeyword")
        )
    }
}

object RestaurantDetailMenuOptionFragmentDirections {
    fun actionToRestaurantMenuImagePickerGraph(uuid: String): NavDirections = object : NavDirections {
        override fun getActionId() = R.id.restaurant_menu_image_picker_graph
        override fun getArguments() = Bundle().apply { putString("uuid", uuid) }
    }
}

/** The shown menu item. */
class DisplayMenuOption(val uuid: String, val name: String?, val price: Double)

/** A row of the option list: an option's title ([value] null), or one of its values, [checked] when chosen. */
class MenuOptionRow(val text: String, val option: Int, val value: Int?, val checked: Boolean)

/** One menu item of the restaurant with its count and chosen options: the title, the total and the way into the cart. */
class RestaurantDetailMenuOptionViewModel : ViewModel(), RestaurantDetailBaseFragment.Bound {
    override lateinit var restaurantDetailViewModel: RestaurantDetailViewModel

    private var menuOption: DisplayMenuOption? = null
    private var options: List<RestaurantInfo.Option> = emptyList()
    /** The chosen values of each option (by index), in the order they were chosen. */
    private val chosen = mutableMapOf<Int, MutableList<Int>>()
    private var restaurantObserver: Observer<RestaurantInfo>? = null

    val menuTitle = MutableLiveData<String?>()
    val menuDescription = MutableLiveData<String?>()
    val coverImageUrl = MutableLiveData<String?>()
    val menuOptionItems = MutableLiveData<List<MenuOptionRow>>()
    val totalPrice = MutableLiveData<Double>()
    val itemCount = MutableLiveData(1)
    val isEditMode = MutableLiveData(false)
    val isPlusEnabled = MutableLiveData(true)
    val isMinusEnabled = MutableLiveData(false)
    val ussdRedeemCard = MutableLiveData<String?>()
    val addToCartEnabled = MutableLiveData(false)
    val toolbarTitle = MutableLiveData<String?>()
    val scrollPosition = MutableLiveData<Int?>()
    val showRequiredOptionEvent = MutableLiveData<Event<Int>>()
    val addToCartEvent = MutableLiveData<Event<Int>>()
    val updateCartEvent = MutableLiveData<Event<Int>>()
    val deleteItemEvent = MutableLiveData<Event<Unit>>()
    val showErrorEvent = MutableLiveData<Event<String>>()
    val showDialogEvent = MutableLiveData<Event<String>>()
    val navigateBackEvent = MutableLiveData<Event<Unit>>()
    val openImageEvent = MutableLiveData<Event<String>>()

    fun startLoading() = Unit

    fun startObserving() = Unit

    fun getDisplayMenuOption(): DisplayMenuOption? = menuOption

    override fun onCleared() {
        restaurantObserver?.let { restaurantDetailViewModel.detailState.removeObserver(it) }
        restaurantObserver = null
        super.onCleared()
    }

    /** Finds the argument's item (by id, else the first one a keyword names) in the activity's restaurant; an item it doesn't hold is an error. */
    fun loadMenuOption(args: RestaurantDetailMenuOptionArgs, isFirstLoad: Boolean) {
        if (!isFirstLoad && menuOption != null) return
        // A link can open this page before the activity's restaurant has loaded: the item is looked up once it is there.
        val restaurant = restaurantDetailViewModel.detailState
        restaurantObserver?.let { restaurant.removeObserver(it) }
        restaurantObserver = null
        if (restaurant.value == null) return restaurant.observeForever(object : Observer<RestaurantInfo> {
            override fun onChanged(value: RestaurantInfo) = restaurant.removeObserver(this).also { restaurantObserver = null; loadMenuOption(args, isFirstLoad) }
        }.also { restaurantObserver = it })
        val items = restaurantDetailViewModel.detailState.value?.menuCategories.orEmpty().flatMap { it.items.orEmpty() }
        // Keywords arrive joined by "||"
        val keywords = args.itemKeyword?.split("||").orEmpty().filter { it.isNotBlank() }
        val item = if (args.menuItemId != null) items.firstOrNull { it.id == args.menuItemId }
            else items.firstOrNull { menu -> keywords.any { menu.name.orEmpty().contains(it, true) } }
        if (item == null) {
            showErrorEvent.value = Event(args.menuItemId.orEmpty())
            return
        }
        show(item)
    }

    private fun show(item: RestaurantInfo.MenuItem) {
        menuOption = DisplayMenuOption(item.id.orEmpty(), item.name, item.price ?: 0.0)
        menuTitle.value = item.name
        toolbarTitle.value = item.name
        options = item.options.orEmpty()
        chosen.clear()
        addToCartEnabled.value = true
        updateTotal()
    }

    private fun updateTotal() {
        menuOptionItems.value = options.flatMapIndexed { o, option ->
            listOf(MenuOptionRow(option.displayName.orEmpty(), o, null, false)) + option.values.orEmpty().mapIndexed { v, value ->
                val extra = value.additionalPrice ?: 0.0
                val text = if (extra > 0) "${value.displayName} +${"%.0f".format(extra)}" else value.displayName.orEmpty()
                MenuOptionRow(text, o, v, chosen[o]?.contains(v) == true)
            }
        }
        val count = itemCount.value ?: 1
        val extras = chosenOptions().sumOf { option -> option.menuOptionValue.orEmpty().sumOf { it.additionalPrice } }
        totalPrice.value = ((menuOption?.price ?: 0.0) + extras) * count
        isMinusEnabled.value = count > 1
    }

    /** A tap on a value: an option of one value takes the tapped one instead; else the value is added (up to the option's most) or taken off. */
    fun onOptionValueClick(option: Int, value: Int) {
        val values = chosen.getOrPut(option) { mutableListOf() }
        val max = options[option].maxSelect ?: 1
        when {
            max <= 1 -> { values.clear(); values.add(value) }
            value in values -> values.remove(value)
            values.size < max -> values.add(value)
        }
        updateTotal()
    }

    /** The chosen values as the cart keeps them, option by option. */
    private fun chosenOptions() = ArrayList(options.mapIndexedNotNull { o, option ->
        val values = chosen[o].orEmpty().map { v -> option.values!![v] }
        if (values.isEmpty()) null else CartMenuItemOptionEntity(option.name, option.displayName,
            ArrayList(values.map { CartMenuItemOptionValueEntity(it.name, it.displayName, it.additionalPrice ?: 0.0) }))
    })

    fun onIncreaseItemCountClick() {
        itemCount.value = (itemCount.value ?: 1) + 1
        updateTotal()
    }

    fun onDecreaseItemCountClick() {
        itemCount.value = ((itemCount.value ?: 1) - 1).coerceAtLeast(1)
        updateTotal()
    }

    /** Puts the item with its chosen options into the cart as many times as counted; an option short of its least count is shown instead. */
    fun onAddToCartClick() {
        val option = menuOption ?: return
        val missing = options.indices.firstOrNull { chosen[it].orEmpty().size < (options[it].minSelect ?: 0) }
        if (missing != null) {
            showRequiredOptionEvent.value = Event(menuOptionItems.value.orEmpty().indexOfFirst { it.option == missing && it.value == null })
            return
        }
        val count = itemCount.value ?: 1
        repeat(count) {
            restaurantDetailViewModel.addMenuItem(OptionSelector.MenuItem(option.uuid, option.name, option.price, chosenOptions()), null, 0)
        }
        restaurantDetailViewModel.cartUpdatedEvent.value = Event(count)
        addToCartEvent.value = Event(count)
    }
}
