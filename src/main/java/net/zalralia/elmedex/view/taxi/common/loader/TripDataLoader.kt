package net.zalralia.elmedex.view.taxi.common.loader

import com.google.gson.annotations.SerializedName

/** Loads one taxi trip by its id. */
open class TripDataLoader : TxBaseLoader() {

    class TripIdRequest(@SerializedName("tripId") val tripId: String?)
}
