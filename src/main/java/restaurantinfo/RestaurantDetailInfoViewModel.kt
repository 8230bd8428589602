/*
 * Carries the info page's navigation arguments and loads the restaurant shown on that page. The
 * page reads its arguments from a Bundle through fromBundle. It then calls loadRestaurantInfo,
 * which fetches the restaurant detail in viewModelScope and fills the LiveData fields the page
 * observes. The loading indicator is dismissed whether the fetch succeeds or fails. The other
 * LiveData fields are channels that code outside this view model sets and observes, and
 * sessionExpired is the one required by SessionExpiredSource.
 */
package restaurantinfo

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import analytics.TrackAnalyticsUseCase
import com.elmedex.base.presentation.event.Event
import com.elmedex.fmc.food.common.data.restaurants.remote.RestaurantInfo
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common.domain.GetRestaurantDetailUseCase
import com.elmedex.linemanshared.data.DataResult
import com.elmedex.linemanshared.feature.main.page.home.data.local.ClickSourceDao
import foodbase.SessionExpiredSource
import kotlinx.coroutines.launch
import reviewstat.ReviewStatUiModel

/** The info page's arguments (see restaurantdetail.DetailInfoArgs). */
class RestaurantDetailInfoFragmentArgs(
    val restaurantId: String,
    val displayAllReviews: Boolean,
    val showPhoto: Boolean,
    val navigateTo: String?,
) : NavArgs {
    /**
     * If restaurantId is missing from the bundle it becomes an empty string, and missing flags
     * read as false. navigateTo stays null when it is absent.
     */
    companion object {
        /**
         * Lets Java callers reach fromBundle as a static method on the class.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = RestaurantDetailInfoFragmentArgs(
            bundle.getString("restaurantId").orEmpty(),
            bundle.getBoolean("displayAllReviews"),
            bundle.getBoolean("showPhoto"),
            bundle.getString("navigateTo"),
        )
    }
}

/** The restaurant's info page: the restaurant from the detail endpoint and its review stats. */
class RestaurantDetailInfoViewModel(
    private val getRestaurantDetail: GetRestaurantDetailUseCase,
    val clickSourceDao: ClickSourceDao,
    val sendAnalyticsUseCase: TrackAnalyticsUseCase,
) : ViewModel(), SessionExpiredSource {
    /**
     * Set at the start of loadRestaurantInfo, before the request returns, so it is the empty
     * string only until the first load.
     */
    var restaurantId: String = ""
    /**
     * Holds the name from the last successful load and is left unchanged when a load fails.
     */
    var restaurantName: String? = null

    override val sessionExpired = MutableLiveData<Event<Unit>>()
    val dismissLoading = MutableLiveData<Boolean>()
    val showErrorPage = MutableLiveData<Boolean>()
    val hideHeader = MutableLiveData<Boolean>()
    val getAllRestaurantData = MutableLiveData<RestaurantInfo>()
    val allReviewStats = MutableLiveData<ReviewStatUiModel>()
    val navHome = MutableLiveData<Boolean>()
    val toReportRestaurant = MutableLiveData<Event<String>>()
    val selectFoodCategory = MutableLiveData<Event<String>>()
    val toReviewPhotoImages = MutableLiveData<Event<String>>()
    val reloadWithNewReviewImages = MutableLiveData<Event<String>>()
    val scrollToPosition = MutableLiveData<Event<Int>>()

    /**
     * Uses postValue so it can be called from any thread. The value arrives on the main thread
     * later, and a later set on the main thread can override it.
     */
    fun postDismissLoading() = dismissLoading.postValue(true)

    /** Loads the restaurant; the header (photo) shows only when [showPhoto]; an unknown restaurant shows the error page. */
    fun loadRestaurantInfo(displayAllReviews: Boolean, restaurantId: String, showPhoto: Boolean) {
        this.restaurantId = restaurantId
        // Runs in viewModelScope, so the request is cancelled when the view model is cleared and
        // no LiveData is updated after that.
        viewModelScope.launch {
            // The detail is requested for this id alone, with the Param's second argument passed
            // as null.
            when (val result = getRestaurantDetail.execute(GetRestaurantDetailUseCase.Param(restaurantId, null))) {
                is DataResult.Success -> {
                    restaurantName = result.data.name
                    // Inverts the argument: showPhoto false gives hideHeader true, which hides the
                    // photo header.
                    hideHeader.value = !showPhoto
                    getAllRestaurantData.value = result.data
                    // Review stats are posted only when the restaurant has a rating. Without one,
                    // allReviewStats keeps whatever value it already had.
                    result.data.rating?.let { allReviewStats.value = ReviewStatUiModel(it, displayAllReviews) }
                }
                is DataResult.Error -> showErrorPage.value = true
            }
            // Runs after either branch, so the loading indicator goes on success and on error
            // alike. It is skipped only if the coroutine is cancelled first.
            dismissLoading.value = true
        }
    }
}
