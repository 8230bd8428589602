package net.zalralia.elmedex.view.taxi.common

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.elmedex.taxi.common.TaxiLocalStorage
import com.elmedex.taxi.common.model.TxStatusData
import com.elmedex.taxi.complete.presentation.TaxiCompleteTripActivity
import com.linecorp.linemanth.R
import net.zalralia.elmedex.view.taxi.common.loader.TxStatusLoader
import net.zalralia.elmedex.view.taxi.connecting.TxConnectingActivity
import net.zalralia.elmedex.view.taxi.ongoing.TxOngoingActivity

/**
 * The taxi screens' shared names: the extras places travel under, how a place is written, the
 * trip states and the service types.
 */
class TaxiDialogs private constructor() {

    /** A trip's state as the taxi API names it; UNKNOWN for a name it does not know. */
    enum class TripStatus {
        MATCHING_DRIVER, MATCHING_EXPIRED, DRIVER_MATCHED, ON_GOING, ARRIVED, COMPLETED, CANCELED_BY_DRIVER, CANCELED_BY_USER, UNKNOWN;

        companion object {
            @JvmStatic
            fun getStatus(name: String?): TripStatus = values().firstOrNull { it.name == name } ?: UNKNOWN
        }
    }

    enum class TxServiceType { STANDARD }

    /** Reads the user's taxi state from the taxi API and opens its screen in place of this one. */
    fun navigate(activity: Activity) = navigate(activity, true)

    /**
     * As navigate(activity); unless quiet, no trip left (the driver search cancelled) ends this
     * screen as the trip screen's own cancel does (promptLocation).
     */
    fun navigate(activity: Activity, quiet: Boolean) = load(activity) {
        if (!quiet && it?.trip?.tripId.isNullOrEmpty()) promptLocation(activity, true) else navigate(activity, it, false, true)
    }

    /**
     * Home stays under the taxi screen this opens for the user's state; a taxi link's screen
     * (TxSchemeActivity) only under the request form, until the request is sent: the driver
     * search, the trip or the finished trip (whose id navigate keeps) takes its place.
     */
    fun attach(activity: Activity) = load(activity) {
        navigate(activity, it, false, false)
        if (activity is TxSchemeActivity && TaxiLocalStorage.hasTrip()) activity.finish()
    }

    private fun load(activity: Activity, then: (TxStatusData?) -> Unit) {
        val loader = TxStatusLoader()
        loader.listener = {
            if (!activity.isFinishing && !activity.isDestroyed) then(loader.status)
        }
        loader.load()
    }

    /**
     * Opens the screen for the given state: the driver search, the trip, the finished trip, or the
     * taxi request screen when there is no trip. The trip's id is kept in TaxiLocalStorage.
     */
    fun navigate(activity: Activity, status: TxStatusData?, clearTop: Boolean, finishCaller: Boolean) {
        val trip = status?.trip?.takeIf { it.tripId.isNotEmpty() } ?: status?.lastCompletedTrip?.takeIf { it.tripId == TaxiLocalStorage.getTripId() && it.tripId.isNotEmpty() }
        val intent = when (trip?.let { TripStatus.getStatus(it.tripStatus) }) {
            TripStatus.MATCHING_DRIVER, TripStatus.MATCHING_EXPIRED -> Intent(activity, TxConnectingActivity::class.java)
            TripStatus.DRIVER_MATCHED, TripStatus.ON_GOING -> Intent(activity, TxOngoingActivity::class.java)
            TripStatus.ARRIVED, TripStatus.COMPLETED -> Intent(activity, TaxiCompleteTripActivity::class.java).putExtra("extra.TRIP.ID", trip.tripId)
            else -> null
        }
        if (intent == null) {
            TaxiLocalStorage.clear()
            openMakeOrder(activity, clearTop, status?.notice)
        } else {
            TaxiLocalStorage.saveTrip(trip!!.tripId)
            intent.putExtra(EXTRA_ORIGIN, trip.origin).putExtra(EXTRA_DESTINATION, trip.destination)
            if (clearTop) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(intent)
        }
        if (finishCaller) activity.finish()
    }

    /** The trip is over without a ride: back to choosing a pickup, saying so when showMessage. */
    fun promptLocation(activity: Activity, showMessage: Boolean) {
        TaxiLocalStorage.clear()
        if (showMessage) Toast.makeText(activity, R.string.tx_trip_cancelled_toast, Toast.LENGTH_SHORT).show()
        openMakeOrder(activity, true)
        activity.finish()
    }

    private fun openMakeOrder(activity: Activity, clearTop: Boolean, notice: TxStatusData.TxNotice? = null) {
        val intent = Intent().setClassName(activity, MAKE_ORDER)
        notice?.let { intent.putExtra(TxStatusData.TxNotice.content, it) }
        if (clearTop) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)
    }

    companion object {
        const val EXTRA_ORIGIN = "taxi.extra.ORIGIN"
        /** The pickup is the trip's origin: one extra under both names. */
        const val EXTRA_PICKUP = EXTRA_ORIGIN
        const val EXTRA_DESTINATION = "taxi.extra.DESTINATION"

        private const val MAKE_ORDER = "net.zalralia.elmedex.view.taxi.makeorder.TxMakeOrderActivity"

        private val instance = TaxiDialogs()

        @JvmStatic
        fun getInstance(): TaxiDialogs = instance

        /** "title, address"; just the one that is there when the other is blank or the same. */
        @JvmStatic
        fun formatAddress(title: String?, address: String?): String = when {
            title.isNullOrBlank() -> address.orEmpty()
            address.isNullOrBlank() || address == title -> title
            else -> "$title, $address"
        }

        @JvmStatic
        fun formatPlace(title: String?, address: String?): String = formatAddress(title, address)

        /** The name of a place, or its address when it has no name. */
        @JvmStatic
        fun formatLocationTitle(name: String?, address: String?): String? = if (name.isNullOrBlank()) address else name
    }
}
