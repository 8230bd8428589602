package orderviewmodel

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elmedex.base.presentation.event.Event
import com.elmedex.linemanshared.feature.main.page.order.data.OrderHistoryToolTipDao
import com.linecorp.linemanth.android.base.data.model.analytics.TSClickTarget
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen

/** The order history screen's state (scoped to the activity): its coach marks, the search it opens and its errors. */
class OrderViewModel(val orderHistoryToolTipDao: OrderHistoryToolTipDao, private val analyticsTracker: AnalyticsTracker) : ViewModel() {

    val coachMarkTrigger = MutableLiveData<Event<Unit>>()
    val messengerCoachMarkTrigger = MutableLiveData<Event<Unit>>()

    /** The filters changed: the shown tab reloads. */
    val filterState = MutableLiveData<Event<Unit>>()

    /** The user asked for the order search. */
    val searchState = MutableLiveData<Event<Unit>>()

    /** The tab (position) to show. */
    val tabState = MutableLiveData<Event<Int>>()

    /** A tab's list loaded; carries how many orders it shows, by tab position. */
    val listState = MutableLiveData<Event<Pair<Int, Int>>>()

    /** The last load error's message. */
    val errorState = MutableLiveData<String>()

    fun openSearch() {
        searchState.value = Event(Unit)
    }

    fun trackClick(screen: TSScreen, target: TSClickTarget) = analyticsTracker.trackClick(screen, target)
}
