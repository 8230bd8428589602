package ongoing

import com.elmedex.linemanshared.feature.order.list.base.presentation.OrderListSection
import orderpager.OrderHistoryPageFragment

/** The order history's ongoing tab. */
class OrdersOnGoingFragment : OrderHistoryPageFragment(OrderListSection.Status.ON_GOING, "ONGOING")
