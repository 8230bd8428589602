package com.elmedex.linemanshared.feature.order.list.base.data

import com.google.gson.annotations.SerializedName

/** The states an order moves through, as the backend names them. */
class OrderStatusModel {
    enum class OrderStatus {
        @SerializedName("UNSPECIFIED") UNSPECIFIED,
        @SerializedName("ONGOING") ONGOING,
        @SerializedName("COMPLETED") COMPLETED,
        @SerializedName("CANCELED") CANCELED,
        @SerializedName("EXPIRED") EXPIRED,
    }
}
