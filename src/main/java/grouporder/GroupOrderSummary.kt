package grouporder

import com.elmedex.fmc.food.feature.food.cart.data.model.FoodMenuItemDomainModel

/**
 * Every member's cart of a group order, priced by the backend: [total] is what the group pays,
 * [fullPrice] the price before any discount.
 */
class GroupOrderSummary(
    val participants: List<Participant>,
    val total: Double,
    val fullPrice: Double,
) {
    /** One member's cart; [subtotal] is the sum of its menus. */
    class Participant(
        val cartId: String,
        val name: String,
        val isHost: Boolean,
        val menus: List<FoodMenuItemDomainModel>,
        val subtotal: Double,
    )
}
