/*
 * Describes a searched parcel as seventeen mutable, nullable properties, with its parent order
 * nested as order_info.
 */
package com.elmedex.parcel.features.common.data

/**
 * As a data class, its equals, hashCode and copy cover all properties, including the nested
 * order_info.
 */
data class PsSearchedParcel (
    var tracking_id: String?,
    var courier_tracking_id: String?,
    var highlight_courier_tracking_id: String?,
    var order_id: Int?,
    var user_id: String?,
    var parcel_status: String?,
    var parcel_type: String?,
    var weight_type: String?,
    var recipient_area: String?,
    var delivery_courier_id: String?,
    var recipient_name: String?,
    var icon_type: String?,
    var recipient_address: String?,
    var recipient_address_detail: String?,
    var package_info_text: String?,
    var display_tracking_id: String?,
    var order_info: PsOrder?
)
