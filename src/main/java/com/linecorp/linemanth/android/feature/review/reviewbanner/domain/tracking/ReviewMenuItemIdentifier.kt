/*
 * Parcelable holder for four review-tracking values; each is mutable and null by default, so it
 * can be filled in later.
 */
package com.linecorp.linemanth.android.feature.review.reviewbanner.domain.tracking

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ReviewMenuItemIdentifier(
    var reviewId: String? = null,
    var reviewMenuId: String? = null,
    var reviewRecommend: Boolean? = null,
    var reviewTsView: Long? = null,
) : Parcelable
