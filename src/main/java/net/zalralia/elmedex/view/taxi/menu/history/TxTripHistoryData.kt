package net.zalralia.elmedex.view.taxi.menu.history

import android.app.Activity
import com.elmedex.linemanshared.common.utils.loader.StateChangeContract
import net.zalralia.elmedex.view.taxi.menu.history.data.TripHistoryData

/**
 * The trip history screen's data: the trips loaded so far and the cursor of the next page. Opened
 * from the customer-support form (extra "TxOrderInquiriesFragment"), it lists trips to choose from.
 */
class TxTripHistoryData {

    val trips: MutableList<TripHistoryData.TripHistoryItem> = mutableListOf()
    var nextCursor: String? = null
        private set
    val hasNextPage: Boolean get() = !nextCursor.isNullOrEmpty()
    var isCsHistory = false
        private set
    private var listener: StateChangeContract.StateChangeListener<Any>? = null

    fun attach(activity: Activity) {
        isCsHistory = activity.intent.getBooleanExtra("TxOrderInquiriesFragment", false)
    }

    fun setStateChangeListener(listener: StateChangeContract.StateChangeListener<Any>) {
        this.listener = listener
    }

    fun addPage(page: TripHistoryData?) {
        trips += page?.trips.orEmpty()
        nextCursor = page?.nextCursor
        listener?.onEvent(trips, EVENT_PAGE_ADDED)
    }

    companion object {
        const val EVENT_PAGE_ADDED = 1
    }
}
