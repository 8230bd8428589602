package com.elmedex.parcel.features.neworder.data

import com.google.gson.annotations.SerializedName

/** Answer of the bank-account form's callback URL: the COD option now open to the user. */
class CallbackUrlResponse(@SerializedName("cod_option") val codOption: String? = null)
