package bff

import com.elmedex.linemanshared.feature.addressbook.data.UserAddressResponse
import com.google.gson.annotations.SerializedName

/** The user's addresses as the BFF sends them for one service. */
data class BffAddressesResponse(@SerializedName("addresses") val addresses: List<UserAddressResponse>? = null)
