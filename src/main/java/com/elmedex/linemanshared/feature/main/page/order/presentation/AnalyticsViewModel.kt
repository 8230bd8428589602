package com.elmedex.linemanshared.feature.main.page.order.presentation

import androidx.lifecycle.ViewModel
import com.elmedex.linemanshared.feature.main.page.home.data.local.ClickSourceDao
import com.elmedex.linemanshared.feature.order.list.base.data.OrderType
import com.linecorp.linemanth.android.base.data.model.analytics.TSClickTarget
import orderanalytics.FilterClickTracker
import orderanalytics.ScreenViewTracker
import orderanalytics.TabClickTracker

/** The order history's analytics: its trackers, where the user came from, and the names it sends. */
class AnalyticsViewModel(
    val filterClickTracker: FilterClickTracker,
    val tabClickTracker: TabClickTracker,
    val screenViewTracker: ScreenViewTracker,
    val clickSourceDao: ClickSourceDao,
) : ViewModel() {

    /** The service the history was opened for; "all" when it shows every service. */
    fun toService(orderType: OrderType?): String = orderType?.value ?: "all"

    /** The click target of a tab, by its position (0 ongoing, 1 completed, 2 canceled). */
    fun toClickTarget(index: Int): TSClickTarget = when (index) {
        0 -> TSClickTarget(default = "ongoing")
        1 -> TSClickTarget(default = "completed")
        else -> TSClickTarget(default = "canceled")
    }
}
