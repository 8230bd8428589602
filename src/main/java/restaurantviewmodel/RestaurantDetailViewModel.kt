package restaurantviewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmedex.fmc.food.common.data.restaurants.remote.RestaurantInfo
import com.elmedex.fmc.food.feature.food.cart.data.FoodCartRepository
import com.elmedex.fmc.food.feature.food.cart.data.model.FoodMenuItemDomainModel
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common.domain.GetRestaurantDetailUseCase
import com.elmedex.linemanshared.common.base.BaseObservables
import com.elmedex.linemanshared.data.DataResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import optionselector.OptionSelector

/** The restaurant the screen shows ([detailState]) and the number of items in its cart ([menuState]). */
class RestaurantDetailViewModel(
    private val getRestaurantDetail: GetRestaurantDetailUseCase,
    private val cartRepository: FoodCartRepository,
) : ViewModel(), BaseObservables {

    var restaurantId: String = ""

    override val loading = MutableStateFlow(false)
    override val messages = MutableSharedFlow<String>(extraBufferCapacity = 1)

    private val mutableDetailState = MutableLiveData<RestaurantInfo>()
    val detailState: LiveData<RestaurantInfo> get() = mutableDetailState

    private val mutableMenuState = MutableLiveData<Int>()
    val menuState: LiveData<Int> get() = mutableMenuState

    private var loadJob: Job? = null

    /** Loads the restaurant (whether it is open, its limits and menu) unless a load is running. */
    fun fetchRestaurantState() {
        if (loadJob?.isActive != true) refresh(null)
    }

    /** Reloads [restaurantId], or the screen's restaurant when null. */
    fun refresh(restaurantId: String?) {
        val id = restaurantId ?: this.restaurantId
        if (id.isEmpty()) return
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            loading.value = true
            when (val result = getRestaurantDetail.execute(GetRestaurantDetailUseCase.Param(id, null))) {
                is DataResult.Success -> mutableDetailState.value = result.data
                is DataResult.Error -> result.error.code?.let { messages.tryEmit(it) }
            }
            loading.value = false
            reset()
        }
    }

    /** Shows the cart's item count as it is stored now. */
    fun reset() {
        mutableMenuState.value = cartRepository.totalCount
    }

    /** Puts one of [menuItem] into the cart of the shown restaurant (a cart of another restaurant is replaced). */
    fun addMenuItem(menuItem: OptionSelector.MenuItem, menuGroupName: String?, menuGroupIndex: Int) {
        val restaurant = mutableDetailState.value
        cartRepository.createCart(restaurantId, restaurant?.referenceId ?: restaurantId, restaurant?.name, restaurant?.type)
        cartRepository.insertMenu(FoodMenuItemDomainModel(displayName = menuItem.name, keyName = menuItem.itemId, quantity = 1, basePrice = menuItem.price))
        reset()
    }
}
