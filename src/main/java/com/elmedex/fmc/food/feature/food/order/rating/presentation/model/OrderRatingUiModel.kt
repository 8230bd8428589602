package com.elmedex.fmc.food.feature.food.order.rating.presentation.model

/** What the rating screen shows. */
class OrderRatingUiModel {
    /** Per rating 1 to 5 (index 0 = 1): the reasons one may pick (key = id, value = text), and the rating's label. */
    data class RatingUiModel(val reasonsByRating: List<LinkedHashMap<String, String>>, val ratingLabels: List<String>)
}

/** The rating picked and the ids of the reasons picked with it. */
data class RatingReasonSelection(val selectedRating: Int, val selectedReasonIds: List<String>)

/** One reason button: its text, its id, and whether it is picked. */
data class ReasonItem(val reasonThai: String?, val reasonEng: String?, var isSelected: Boolean = false)
