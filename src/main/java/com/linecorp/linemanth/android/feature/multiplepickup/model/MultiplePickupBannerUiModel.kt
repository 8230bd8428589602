/*
 * Describes a parcelable banner model that can be built with no arguments, since every field has a
 * default; its banner content, pickup data and display options are nested parcelable types, all
 * fields null by default except the two flags.
 */
package com.linecorp.linemanth.android.feature.multiplepickup.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class MultiplePickupBannerUiModel(
    val banner: Banner? = null,
    val data: MultiplePickupData? = null,
    val additional: Additional? = null,
    val isUserClaimEnable: Boolean = false,
) : Parcelable {

    @Parcelize
    data class Banner(
        val imageURL: String? = null,
        val title: String? = null,
        val description: String? = null,
        val deeplink: String? = null,
    ) : Parcelable

    /**
     * Unlike the other fields, isCloseable defaults to true, so an Additional built without
     * arguments reads as closeable even though null is allowed.
     */
    @Parcelize
    data class Additional(
        val tooltip: String? = null,
        val isCloseable: Boolean? = true
    ) : Parcelable

    @Parcelize
    data class MultiplePickupData(
        val expiredAt: Date? = null,
        val mpId: String? = null,
        val mpPoiId: String? = null,
        val mpAtrId: String? = null,
    ) : Parcelable
}
