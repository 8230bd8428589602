package com.elmedex.parcel.features.neworder.data

import com.google.gson.annotations.SerializedName

/** Where the COD bank-account form lives (GET misc/bank-account-url). */
class BankAccountUrl(@SerializedName("url") val url: String? = null)
