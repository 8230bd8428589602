package com.elmedex.linemanshared.data.model.api

import android.os.Parcelable
import com.elmedex.linemanshared.data.model.api.items.GoodsItemData
import kotlinx.parcelize.Parcelize

/** What the user entered for one stop of a delivery: contact, address and where it is. */
@Parcelize
class FormData(
    var name: String? = null,
    var phone: String? = null,
    var address: String? = null,
    var addressDetail: String? = null,
    var orderMemo: String? = null,
    var lineName: String? = null,
    var lineId: String? = null,
    var restaurantId: String? = null,
    var region: String? = null,
    var placeId: String? = null,
    var lat: Double = 0.0,
    var lng: Double = 0.0,
    /** Grocery: the shopping list of the shop's stop. */
    var orderItems: ArrayList<GoodsItemData>? = null,
    /** Round trip when above 0. */
    var orderOptions: Int = 0,
) : Parcelable
