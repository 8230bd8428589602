package net.zalralia.elmedex.view.taxi.ongoing.loader

import com.google.gson.annotations.SerializedName
import net.zalralia.elmedex.view.taxi.common.loader.TxBaseLoader

/** Sends one of the preset messages to the trip's driver. */
class SendMessageLoader : TxBaseLoader() {

    class SendMessageRequest(
        @SerializedName("tripId") val tripId: String?,
        @SerializedName("messageTemplateId") val messageTemplateId: String?,
    )
}
