package summaryitem

import androidx.annotation.DrawableRes
import com.elmedex.fmc.food.feature.food.cart.data.model.FoodMenuItemDomainModel

/** A row of the group order cart summary. */
sealed class SummaryItemUiModel {
    /** A member of the group order; expanded, the row shows the member's menus. */
    data class Participant(
        val cartId: String,
        val name: String,
        val isHost: Boolean,
        val priceText: String,
        val menus: List<FoodMenuItemDomainModel>,
        val isExpanded: Boolean,
        @DrawableRes val expandIconRes: Int,
    ) : SummaryItemUiModel()

    /** The row that takes the user back to the restaurant's menu to add more. */
    object AddMenu : SummaryItemUiModel()
}
