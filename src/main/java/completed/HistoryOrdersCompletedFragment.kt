package completed

import com.elmedex.linemanshared.feature.order.list.base.presentation.OrderListSection
import orderpager.OrderHistoryPageFragment

/** The order history's completed tab. */
class HistoryOrdersCompletedFragment : OrderHistoryPageFragment(OrderListSection.Status.COMPLETED, "COMPLETED")
