package net.zalralia.elmedex.view.taxi.common.loader

import com.google.gson.annotations.SerializedName

/** The push token the taxi service sends trip updates to. */
class FcmPushToken {

    class FcmPushTokenRequest(@SerializedName("pushToken") val token: String?)
}
