package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.menuoption.presentation

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.elmedex.base.presentation.event.Event
import com.elmedex.fmc.food.common.data.restaurants.remote.RestaurantInfo
import com.linecorp.linemanth.R
import optionselector.OptionSelector
import restaurantbase.RestaurantDetailBaseFragment
import restaurantviewmodel.RestaurantDetailViewModel

/** The menu option page's arguments (the navigation graph's bundle of [menuoption.MenuOptionArgs]). */
class RestaurantDetailMenuOptionArgs(val menuItemId: String?, val restaurantId: String?, val branchId: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = RestaurantDetailMenuOptionArgs(
            bundle.getString("menuItemId"), bundle.getString("restaurantId"), bundle.getString("branchId")
        )
    }
}

object RestaurantDetailMenuOptionFragmentDirections {
    fun actionToRestaurantMenuImagePickerGraph(uuid: String): NavDirections = object : NavDirections {
        override fun getActionId() = R.id.p4a_restaurant_menu_image_picker_graph
        override fun getArguments() = Bundle().apply { putString("uuid", uuid) }
    }
}

/** The shown menu item. */
class DisplayMenuOption(val uuid: String, val name: String?, val price: Double)

/** One menu item of the restaurant with its count: the title, the total and the way into the cart. */
class RestaurantDetailMenuOptionViewModel : ViewModel(), RestaurantDetailBaseFragment.Bound {
    override lateinit var restaurantDetailViewModel: RestaurantDetailViewModel

    private var menuOption: DisplayMenuOption? = null

    val menuTitle = MutableLiveData<String?>()
    val menuDescription = MutableLiveData<String?>()
    val coverImageUrl = MutableLiveData<String?>()
    val menuOptionItems = MutableLiveData<List<String>>()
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

    /** Finds the argument's item in the activity's restaurant; an item it doesn't hold is an error. */
    fun loadMenuOption(args: RestaurantDetailMenuOptionArgs, isFirstLoad: Boolean) {
        if (!isFirstLoad && menuOption != null) return
        // A link can open this page before the activity's restaurant has loaded: the item is looked up once it is there.
        val restaurant = restaurantDetailViewModel.detailState
        if (restaurant.value == null) return restaurant.observeForever(object : Observer<RestaurantInfo> {
            override fun onChanged(value: RestaurantInfo) = restaurant.removeObserver(this).also { loadMenuOption(args, isFirstLoad) }
        })
        val item = restaurantDetailViewModel.detailState.value?.menuCategories.orEmpty()
            .flatMap { it.items.orEmpty() }.firstOrNull { it.id == args.menuItemId }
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
        menuOptionItems.value = item.options.orEmpty().flatMap { option ->
            listOf(option.displayName.orEmpty()) + option.values.orEmpty().map { value ->
                val extra = value.additionalPrice ?: 0.0
                if (extra > 0) "${value.displayName} +%.0f".format(extra) else value.displayName.orEmpty()
            }
        }
        addToCartEnabled.value = true
        updateTotal()
    }

    private fun updateTotal() {
        val count = itemCount.value ?: 1
        totalPrice.value = (menuOption?.price ?: 0.0) * count
        isMinusEnabled.value = count > 1
    }

    fun onIncreaseItemCountClick() {
        itemCount.value = (itemCount.value ?: 1) + 1
        updateTotal()
    }

    fun onDecreaseItemCountClick() {
        itemCount.value = ((itemCount.value ?: 1) - 1).coerceAtLeast(1)
        updateTotal()
    }

    /** Puts the item into the cart as many times as counted. */
    fun onAddToCartClick() {
        val option = menuOption ?: return
        val count = itemCount.value ?: 1
        repeat(count) {
            restaurantDetailViewModel.addMenuItem(OptionSelector.MenuItem(option.uuid, option.name, option.price), null, 0)
        }
        restaurantDetailViewModel.cartUpdatedEvent.value = Event(count)
        addToCartEvent.value = Event(count)
    }
}
