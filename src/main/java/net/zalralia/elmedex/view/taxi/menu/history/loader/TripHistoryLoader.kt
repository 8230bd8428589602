package net.zalralia.elmedex.view.taxi.menu.history.loader

import com.google.gson.annotations.SerializedName
import net.zalralia.elmedex.view.taxi.common.loader.TxBaseLoader

/** Loads one page of the user's taxi trips. */
class TripHistoryLoader : TxBaseLoader() {

    class TripHistoryRequest {
        @SerializedName("cursor")
        var cursor: String? = null
    }
}
