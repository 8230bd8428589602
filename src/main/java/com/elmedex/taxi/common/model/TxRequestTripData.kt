package com.elmedex.taxi.common.model

import com.google.gson.annotations.SerializedName

/** The trip a trip request created. */
class TxRequestTripData(@SerializedName("tripId") val tripId: String? = null)
