package net.zalralia.elmedex.view.taxi.common.trip

import android.content.Context
import android.content.Intent
import com.elmedex.taxi.complete.presentation.TaxiCompleteTripActivity

/** Opens the trip-complete screen (fare and rating) of a trip that has just ended. */
class TripCompleter {

    fun onTripCompleted(context: Context, tripId: String) {
        context.startActivity(
            Intent(context, TaxiCompleteTripActivity::class.java)
                .putExtra("extra.TRIP.ID", tripId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
