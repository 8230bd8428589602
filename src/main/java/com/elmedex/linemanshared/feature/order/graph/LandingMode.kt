package com.elmedex.linemanshared.feature.order.graph

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Modes of the order landing page:
 * - [Detail]
 * - [Tracking]
 * - [Auto]
 */
sealed class LandingMode : Parcelable {
    @Parcelize object Detail   : LandingMode()
    @Parcelize object Tracking : LandingMode()
    @Parcelize object Auto     : LandingMode()
}
