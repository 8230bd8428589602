package canceled

import com.elmedex.linemanshared.feature.order.list.base.presentation.OrderListSection
import orderpager.OrderHistoryPageFragment

/** The order history's canceled tab. */
class HistoryOrdersCanceledFragment : OrderHistoryPageFragment(OrderListSection.Status.UNCOMPLETED, "CANCELED,EXPIRED")
