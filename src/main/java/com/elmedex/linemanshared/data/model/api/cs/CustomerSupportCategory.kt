package com.elmedex.linemanshared.data.model.api.cs

import com.google.gson.annotations.SerializedName

/** A customer-support inquiry category; its sub-categories sit under it (up to three levels). The reply's root holds the top level. */
class CustomerSupportCategory(
    @SerializedName("name") val name: String? = null,
    @SerializedName("categories") val categorys: List<CustomerSupportCategory>? = null,
)
