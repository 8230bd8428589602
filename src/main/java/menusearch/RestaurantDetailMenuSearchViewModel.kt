/*
 * Backs the restaurant menu search. MenuSearchArgs opens the page and rebuilds its arguments from
 * a Bundle. The Retrofit interface fetches matches by restaurant id and keyword, and the view
 * model turns them into a MenuSearchState with cart counts. The caller sets restaurantId and
 * searchKeyword before calling searchMenu. A failure goes out on uiEvent and leaves the state
 * unchanged, so the last results stay shown.
 */
package menusearch

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.elmedex.base.presentation.event.Event
import com.elmedex.fmc.food.feature.food.cart.data.FoodCartRepository
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.menusearch.ContentStatus
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.menusearch.EmptyMessage
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.menusearch.MenuSearchState
import com.linecorp.linemanth.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import restaurantviewmodel.RestaurantDetailViewModel
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** Opens the menu search of a restaurant (navgraph_restaurant_detail). */
class MenuSearchArgs(val restaurantId: String, val restaurantName: String?) : NavArgs, NavDirections {
    override fun getActionId(): Int = R.id.restaurantDetailMenuSearchFragment
    override fun getArguments(): Bundle = Bundle().apply {
        putString("restaurantId", restaurantId)
        putString("restaurantName", restaurantName)
    }

    companion object {
        /**
         * A missing restaurantId becomes an empty string; a missing restaurantName stays null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = MenuSearchArgs(bundle.getString("restaurantId").orEmpty(), bundle.getString("restaurantName"))
    }
}

/** A found menu item; [quantityInCart] of it are in the cart, [orderedMembers] of a group ordered it. */
class SearchMenuItem(val id: String?, val name: String?, val price: Double?, val quantityInCart: Int = 0, val orderedMembers: List<OrderedMember>? = null) {
    class OrderedMember(val memberName: String?, val order: Int)
}

/**
 * data may be null; searchMenu treats that the same as no matches.
 */
class MenuSearchResponse(val data: List<SearchMenuItem>?)

interface MenuSearchRemoteDataSource {
    @GET("/mobile/food/restaurants/{restaurantId}/menus/search")
    suspend fun searchMenus(@Path("restaurantId") restaurantId: String, @Query("keyword") keyword: String): MenuSearchResponse
}

/** Searches the restaurant's menu for a keyword; a blank keyword asks for one. */
class RestaurantDetailMenuSearchViewModel(
    private val app: Application,
    private val remote: MenuSearchRemoteDataSource,
    private val cartRepository: FoodCartRepository,
) : ViewModel() {
    var restaurantId: String = ""
    var searchKeyword: String = ""
    var registration: Int? = null
    val callbackRegistry = RestaurantDetailViewModel.RequestHelper()

    private val mutableSearchState = MutableLiveData<MenuSearchState>()
    val searchState: LiveData<MenuSearchState> get() = mutableSearchState

    /** A search that failed, with the reason. */
    val uiEvent = MutableSharedFlow<Event<String>>(extraBufferCapacity = 1)
    val searchTextChangedEvent = MutableLiveData<Event<Unit>>()

    suspend fun searchMenu(keyword: String) {
        // A blank keyword shows the hint texts with EMPTY status and sends no request.
        if (keyword.isBlank()) {
            mutableSearchState.value = MenuSearchState(emptyList(), EmptyMessage(
                app.getString(R.string.food_restaurant_detail_menu_search_hint_title),
                app.getString(R.string.food_restaurant_detail_menu_search_hint_description)), ContentStatus.EMPTY)
            return
        }
        val found = try {
            remote.searchMenus(restaurantId, keyword.trim()).data.orEmpty()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // tryEmit never suspends. The one extra buffer slot lets it succeed while a collector
            // is busy; with no collector at all, the event is lost.
            uiEvent.tryEmit(Event(e.message.orEmpty()))
            return
        }
        // A keyword typed since this search started wins.
        if (keyword != searchKeyword) return
        // Cart counts apply only when the cart belongs to this restaurant; for any other cart
        // every count is 0.
        val inCart = if (cartRepository.cartRestaurantId == restaurantId) cartRepository.getCartData()?.menus.orEmpty() else emptyList()
        // Sums the quantities of cart lines whose keyName equals the item id. For example, two
        // cart lines of one item with quantities 2 and 1 give quantityInCart 3.
        val menus = found.map { item -> SearchMenuItem(item.id, item.name, item.price, inCart.filter { it.keyName == item.id }.sumOf { it.quantity }) }
        // The empty texts, which include the keyword, are set even when items were found. The
        // status is EMPTY only for an empty list.
        mutableSearchState.value = MenuSearchState(menus, EmptyMessage(
            app.getString(R.string.food_restaurant_detail_menu_search_empty_title, keyword),
            app.getString(R.string.food_restaurant_detail_menu_search_empty_description)),
            if (menus.isEmpty()) ContentStatus.EMPTY else ContentStatus.AVAILABLE)
    }
}
