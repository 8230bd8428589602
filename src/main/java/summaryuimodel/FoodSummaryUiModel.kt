package summaryuimodel

import com.elmedex.linemanshared.feature.payment.domain.model.PaymentDomainModel.PaymentInfo
import deliverytype.DeliveryType

/** One row of the food summary's list; [viewType] tells the rows apart (3 = a menu line, the swipeable one). */
sealed class FoodSummaryUiModel(val viewType: Int) {
    data class DeliveryAddress(val address: String?, val name: String?) : FoodSummaryUiModel(1)
    object AddMenu : FoodSummaryUiModel(2)
    /** A menu line of the cart; [generateMenuItemId] is its place in the cart. */
    data class MenuItem(val generateMenuItemId: String, val name: String, val quantity: Int, val price: Double) : FoodSummaryUiModel(3)
    data class PriceLine(val label: String, val amount: Double, val isTotal: Boolean) : FoodSummaryUiModel(4)
    /** The payment's id, and the method it is when the summary knows it (its name comes from it). */
    data class Payment(val method: String?, val info: PaymentInfo? = null) : FoodSummaryUiModel(5)
    data class Coupon(val code: String?) : FoodSummaryUiModel(6)
    data class GroupMenuItemHeader(val title: String) : FoodSummaryUiModel(7)
    data class GroupMenuItem(val name: String, val isExpanded: Boolean) : FoodSummaryUiModel(8)
    data class MobileBankingNotice(val tooltip: Tooltip) : FoodSummaryUiModel(9) {
        data class Tooltip(val title: String?, val message: String?)
    }
    /** Delivery or self pick-up; a tap switches to the other. */
    data class DeliveryMode(val type: DeliveryType) : FoodSummaryUiModel(10)
}
