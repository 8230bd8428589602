package payload

import com.google.gson.annotations.SerializedName

/** Payload of a DEEPLINK component: the link it opens. */
data class DeeplinkPayload(@SerializedName("deeplink") val deeplink: String?)
