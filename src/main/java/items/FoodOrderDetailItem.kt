package items

import com.elmedex.linemanshared.feature.payment.domain.model.PaymentDomainModel.PaymentInfo
import orderdetailmodel.OrderDetailItem
import orderdetailstatus.StatusItem

/** One row of the food order detail list, in the order the screen shows them. */
sealed class FoodOrderDetailItem(val key: String) {
    class Header(val orderId: String, val restaurantName: String) : FoodOrderDetailItem("header")
    class Status(val status: StatusItem) : FoodOrderDetailItem("status")
    class Merchant(val name: String, val restaurantId: String) : FoodOrderDetailItem("merchant")
    class Driver(val phoneNumbers: List<String>) : FoodOrderDetailItem("driver")
    class Address(val address: String) : FoodOrderDetailItem("address")
    class Items(val entries: List<OrderDetailItem.EntryItem>) : FoodOrderDetailItem("items")
    class Summary(val lines: List<OrderDetailItem.InfoItem>) : FoodOrderDetailItem("summary")
    /** [info]: the method among cash, mobile banking and the user's registered ones, named as the summary names it; null for another. */
    class Payment(val method: String, val info: PaymentInfo? = null) : FoodOrderDetailItem("payment")
    class Tip(val amount: Double?, val canTip: Boolean) : FoodOrderDetailItem("tip")
    class Note(val text: String) : FoodOrderDetailItem("note")
    class Help(val actionUrl: String) : FoodOrderDetailItem("help")
    class Footer(val orderId: String) : FoodOrderDetailItem("footer")
}
