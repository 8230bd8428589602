package net.zalralia.elmedex.view.taxi.ongoing.loader

import com.google.gson.annotations.SerializedName
import net.zalralia.elmedex.view.taxi.common.loader.TxBaseLoader

/** Gets the message that shares a trip over LINE. */
class ShareTripLoader : TxBaseLoader() {

    class LineShareMessageRequest(@SerializedName("tripId") val tripId: String?)
}
