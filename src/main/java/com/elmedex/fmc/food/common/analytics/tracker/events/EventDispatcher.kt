package com.elmedex.fmc.food.common.analytics.tracker.events

import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSClickTarget
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.TsEventSender

/** Tracks taps on the food home's categories: the category and its position. */
class EventDispatcher(private val sender: TsEventSender) {

    class CategoryClickEvent(val name: String?, val id: String?, val position: Int)

    fun track(event: CategoryClickEvent) =
        AnalyticsTracker.send(sender, TSClickTarget("category_${event.name}_${event.position}"))
}
