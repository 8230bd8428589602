package net.zalralia.elmedex.view.taxi.summary.loader

import com.elmedex.taxi.common.model.TxContactInfoData
import com.google.gson.annotations.SerializedName
import net.zalralia.elmedex.view.taxi.common.loader.TxBaseLoader

/** Requests a trip for a quotation. */
class TripLoader : TxBaseLoader() {

    class RequestTripRequest(
        @SerializedName("quotationId") val quotationId: String?,
        @SerializedName("note") val note: String?,
        @SerializedName("contactInfo") val contactInfo: TxContactInfoData?,
    )
}
