package ordercancel

import com.elmedex.linemanshared.feature.messenger.data.model.CancellationReasonsResult.CancelOrderResult
import com.google.gson.annotations.SerializedName

/** Reply of the courier order cancel call: the reasons to choose from. */
class CancelOrderResponse(
    @SerializedName("reasons") val reasons: List<CancelOrderResult?>? = null,
)
