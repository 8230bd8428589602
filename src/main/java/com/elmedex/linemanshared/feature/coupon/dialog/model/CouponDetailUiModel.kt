package com.elmedex.linemanshared.feature.coupon.dialog.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the coupon detail dialog shows: the coupon, the link to the restaurants it is good at, and the button the link asked for. */
@Parcelize
data class CouponDetailUiModel(
    val title: String,
    val description: String?,
    val deepLink: String,
    val actionType: ActionType,
) : Parcelable {

    enum class ActionType {
        /** The dialog offers to take the coupon off. */
        REMOVE,
        /** The dialog only closes. */
        DISMISS;

        companion object {
            /** The link's action; a missing or unknown one only closes. */
            fun fromAction(action: String?): ActionType = values().firstOrNull { it.name.equals(action, ignoreCase = true) } ?: DISMISS
        }
    }
}
