package summaryitem

import androidx.annotation.DrawableRes

/** A row of the group order cart summary. */
sealed class SummaryItemUiModel {
    /** A member of the group order; expanded, the row shows the member's menus. */
    data class Participant(
        val isExpanded: Boolean,
        @DrawableRes val expandIconRes: Int,
    ) : SummaryItemUiModel()
}
