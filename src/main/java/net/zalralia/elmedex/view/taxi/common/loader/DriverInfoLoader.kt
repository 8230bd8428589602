package net.zalralia.elmedex.view.taxi.common.loader

import com.google.gson.annotations.SerializedName

/** Driver-side actions on a trip. */
class DriverInfoLoader : TxBaseLoader() {

    class TripCancelRequest(@SerializedName("tripId") val tripId: String?)
}
