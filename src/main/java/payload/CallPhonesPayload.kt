package payload

import com.google.gson.annotations.SerializedName

/** Payload of a CALL_PHONES component: the numbers the dialer offers. */
data class CallPhonesPayload(@SerializedName("phoneNumbers") val phoneNumbers: List<String>?)
