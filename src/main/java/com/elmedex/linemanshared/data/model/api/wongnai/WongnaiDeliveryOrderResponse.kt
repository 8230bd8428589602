/*
 * Gson response wrapper whose data field holds the parsed WongnaiDeliveryOrder, or null when
 * absent.
 */
package com.elmedex.linemanshared.data.model.api.wongnai

import com.google.gson.annotations.SerializedName

class WongnaiDeliveryOrderResponse(@SerializedName("data") var data: WongnaiDeliveryOrder? = null) {

}
