/*
 * Holds the multiple-pickup restaurant list and turns a tap into a one-time navigation or message
 * event; the bottom-sheet fragment wires the listener and observers here to the list's events and
 * the sheet. NavigationObserver opens a restaurant's detail or the food home and then dismisses
 * the sheet. MessageObserver shows a string resource as a toast, CloseClickListener dismisses the
 * sheet, and ShowListener expands the sheet once it shows.
 */
package extendrestaurantlist

import android.content.DialogInterface
import android.view.View
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.elmedex.base.presentation.event.Event
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.model.deeplink.FoodRestaurantDetailDeepLinkData
import com.linecorp.linemanth.android.feature.multiplepickup.model.FoodSummaryMultiplePickupDynamicListingUiModel.MpRestaurantList
import com.linecorp.linemanth.android.feature.multiplepickup.presentation.bottomsheet.ExtendRestaurantListBottomSheetFragment
import com.linecorp.linemanth.android.functional.navigation.NavigationController
import livedata.sendEvent
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/** The restaurants that can join a multiple-pickup order: a tap opens one (or, on "more", the food home); a closed one says so. */
class ExtendRestaurantListViewModel : ViewModel() {
    /**
     * This field and the next two are read only by trackScreen, so they must be set before it
     * runs.
     */
    var trackingTimestamp = 0L
    var quoteId = ""
    var restaurantId = ""
    val restaurantItems = MutableLiveData<List<MpRestaurantList>>()
    /** The restaurant to open; null opens the food home. */
    val navigationEvent = MutableLiveData<Event<String?>>()
    val messageEvent = MutableLiveData<Event<Int>>()

    fun trackScreen() {
        // A list that was never set is logged as 0 entries.
        Timber.i("multiple pickup restaurants shown at %d for quote %s of restaurant %s (%d entries)", trackingTimestamp, quoteId, restaurantId,
            restaurantItems.value?.size ?: 0)
    }

    fun onClickRestaurant(restaurant: MpRestaurantList) {
        // A closed restaurant raises only the message and no navigation; "more" raises a null id,
        // which opens the food home.
        when (restaurant) {
            is MpRestaurantList.Restaurant ->
                if (restaurant.isRestaurantClosed) sendEvent(R.string.mp_closed_message, messageEvent)
                else navigationEvent.value = Event(restaurant.restaurantId)
            is MpRestaurantList.MoreRestaurant -> navigationEvent.value = Event(null)
        }
    }
}

class CloseClickListener(private val fragment: ExtendRestaurantListBottomSheetFragment) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.dismiss()
}

class NavigationObserver(private val fragment: ExtendRestaurantListBottomSheetFragment) : Observer<Event<String?>> {
    override fun onChanged(value: Event<String?>) {
        // An event that was already consumed is skipped, so observing the same value again does
        // not navigate a second time.
        if (value.hasBeenHandled) return
        val restaurantId = value.getContentIfNotHandled()
        // The NavigationController is fetched from Koin each time an event arrives.
        val navigation = KoinJavaComponent.get<NavigationController>(NavigationController::class.java)
        if (restaurantId != null) navigation.openRestaurantDetail(fragment.activity, FoodRestaurantDetailDeepLinkData(restaurantId = restaurantId))
        else navigation.openFoodHome(fragment.activity)
        // The sheet is dismissed after either navigation.
        fragment.dismiss()
    }
}

class MessageObserver(private val fragment: ExtendRestaurantListBottomSheetFragment) : Observer<Int> {
    override fun onChanged(value: Int) = Toast.makeText(fragment.requireContext(), value, Toast.LENGTH_SHORT).show()
}

/** Once shown, the sheet opens fully, so the whole list is in view. */
class ShowListener(
    private val fragment: ExtendRestaurantListBottomSheetFragment,
    private val dialog: BottomSheetDialog,
    private val host: DialogInterface,
) : DialogInterface.OnShowListener {
    override fun onShow(shown: DialogInterface?) {
        // A show of another dialog, or one after the fragment is detached, is ignored.
        if (shown !== host || !fragment.isAdded) return
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // When dragged down, the sheet hides instead of stopping at its collapsed height.
        dialog.behavior.skipCollapsed = true
    }
}
