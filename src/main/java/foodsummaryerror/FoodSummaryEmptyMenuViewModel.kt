/*
 * Turns the empty-menu page's two buttons into one-shot navigation events that carry the cart's
 * restaurantId; the fragment observes the read-only LiveData views, while back is fired by writing
 * mutableBack directly, as no method here sets it.
 */
package foodsummaryerror

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elmedex.base.presentation.event.Event

/** The summary's empty-menu page of [restaurantId]'s cart: back to the restaurants, or to the summary, or back. */
class FoodSummaryEmptyMenuViewModel(val restaurantId: String?) : ViewModel() {
    private val mutableNavigateToRestaurantListLandingPage = MutableLiveData<Event<String?>>()
    private val mutableNavigateToFoodSummaryAtLandingPage = MutableLiveData<Event<String?>>()
    val mutableBack = MutableLiveData<Event<Unit>>()

    val navigateToRestaurantListLandingPage: LiveData<Event<String?>> = mutableNavigateToRestaurantListLandingPage
    val navigateToFoodSummaryAtLandingPage: LiveData<Event<String?>> = mutableNavigateToFoodSummaryAtLandingPage
    val back: LiveData<Event<Unit>> = mutableBack

    fun navigateToRestaurantLandingPage() {
        // A null restaurantId is passed on unchanged.
        mutableNavigateToRestaurantListLandingPage.value = Event(restaurantId)
    }

    fun navigateToFoodSummary() {
        mutableNavigateToFoodSummaryAtLandingPage.value = Event(restaurantId)
    }
}
