package com.elmedex.taxi.common

import android.content.Context
import com.elmedex.linemanshared.data.PrefsStore
import org.koin.java.KoinJavaComponent

/**
 * The taxi trip this device requested last (its trip and order ids), kept in the app's preferences
 * so the taxi screens find it again after a restart. Cleared when the trip is over.
 */
object TaxiLocalStorage {
    private const val KEY_TRIP_ID = "taxi_trip_id"
    private const val KEY_ORDER_ID = "taxi_order_id"

    private val context: Context get() = KoinJavaComponent.get(Context::class.java)

    /** Stores the trip just requested; its order id is the trip id when the API gives none. */
    @JvmStatic
    fun saveTrip(tripId: String, orderId: String? = null) {
        PrefsStore.putString(context, KEY_TRIP_ID, tripId)
        PrefsStore.putString(context, KEY_ORDER_ID, orderId ?: tripId)
    }

    @JvmStatic
    fun getTripId(): String = PrefsStore.getString(context, KEY_TRIP_ID, null).orEmpty()

    @JvmStatic
    fun getOrderId(): String? = PrefsStore.getString(context, KEY_ORDER_ID, null)

    @JvmStatic
    fun hasTripId(): Boolean = getTripId().isNotEmpty()

    @JvmStatic
    fun hasTrip(): Boolean = hasTripId()

    @JvmStatic
    fun clearTrip() {
        PrefsStore.putString(context, KEY_TRIP_ID, null)
    }

    /** Forgets the trip and its order. */
    @JvmStatic
    fun clear() {
        clearTrip()
        PrefsStore.putString(context, KEY_ORDER_ID, null)
    }
}
