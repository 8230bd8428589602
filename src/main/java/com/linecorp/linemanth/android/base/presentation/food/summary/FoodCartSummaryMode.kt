package com.linecorp.linemanth.android.base.presentation.food.summary

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Why the food summary was opened: the cart as it is, a past order again, or a failed order retried. */
sealed class FoodCartSummaryMode : Parcelable {
    abstract val deepLink: Uri?

    @Parcelize
    data class Normal(override val deepLink: Uri? = null) : FoodCartSummaryMode()

    @Parcelize
    data class Reorder(val restaurantId: String?, val groupOrderingId: String?, override val deepLink: Uri? = null) : FoodCartSummaryMode()

    @Parcelize
    data class Retry(val restaurantId: String?, val groupOrderingId: String?, override val deepLink: Uri? = null) : FoodCartSummaryMode()
}
