package com.elmedex.linemanshared.feature.order.tracking.rating.presentation

import ratingmodel.RatingInfo

/** What the rating panel lists. */
class RatingUiModel {
    /** A reason offered for the chosen stars, and whether the user picked it. */
    data class RatingReasonUiModel(val reason: RatingInfo.Reason, val status: Boolean)
}
