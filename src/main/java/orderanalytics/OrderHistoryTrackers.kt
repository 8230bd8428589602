/*
 * Sends analytics events for the order history screen. Each tracker turns its Params into a map of
 * TSParamKey entries and sends one CLICK or VIEW event through the shared TsEventSender. The
 * private helpers build each value with one text for each of the six analytics destinations.
 */
package orderanalytics

import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams.TSParamKey
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSEvent
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.TsEventSender
import com.linecorp.linemanth.android.base.data.model.analytics.SharedTSParams
import com.linecorp.linemanth.android.base.data.model.analytics.TSClickTarget
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen

/**
 * Puts the same text in all six destination slots, for values such as service names or indexes
 * that have no destination-specific names.
 */
private fun plain(value: String) = TsEventSender.value(value, value, value, value, value, value)

/**
 * Takes each destination's name from the click target, in the same slot order that plain fills.
 */
private fun target(t: TSClickTarget) = TsEventSender.value(t.default, t.ts, t.leanplum, t.firebase, t.wongnai, t.facebook)

private fun screen(s: TSScreen) = TsEventSender.value(s.default, s.ts, s.leanplum, s.firebase, s.wongnai, s.facebook)

/** A tap on one of the order history's service chips. */
class FilterClickTracker(private val sender: TsEventSender) {
    class Params(val service: String, val action: SharedTSParams.FilterActionType, val filterName: String, val position: Int, val tab: String, val tabIndex: Int)

    fun track(params: Params) {
        /**
         * Unlike the other trackers, this one always sends all seven keys. The tab name goes under
         * CLICK_TARGET, the chip's position under ITEM_INDEX and the tab's index under
         * SCROLL_INDEX. For example, chip 2 on tab index 1 sends ITEM_INDEX "2" and SCROLL_INDEX
         * "1".
         */
        sender.send(TSEvent.CLICK, mapOf(
            TSParamKey.SCREEN to screen(TSScreen.ORDER_HISTORY),
            TSParamKey.SERVICE to plain(params.service),
            TSParamKey.CLICK_TARGET to plain(params.tab),
            TSParamKey.CLICK_TARGET_NAME to plain(params.filterName),
            TSParamKey.CLICK_TARGET_ACTION to plain(params.action.value),
            TSParamKey.ITEM_INDEX to plain(params.position.toString()),
            TSParamKey.SCROLL_INDEX to plain(params.tabIndex.toString()),
        ))
    }
}

/** A tap on one of the order history's status tabs, with where the user came from. */
class TabClickTracker(private val sender: TsEventSender) {
    class Params(val service: String, val index: Int, val tab: TSClickTarget, val sourceTarget: TSClickTarget, val sourceScreen: TSScreen, val sourceId: String?)

    fun track(params: Params) {
        /**
         * listOfNotNull drops the CLICK_SOURCE_ID pair when sourceId is null, so the event then
         * carries six keys instead of seven.
         */
        sender.send(TSEvent.CLICK, listOfNotNull(
            TSParamKey.SCREEN to screen(TSScreen.ORDER_HISTORY),
            TSParamKey.SERVICE to plain(params.service),
            TSParamKey.CLICK_TARGET to target(params.tab),
            TSParamKey.ITEM_INDEX to plain(params.index.toString()),
            TSParamKey.CLICK_SOURCE to screen(params.sourceScreen),
            TSParamKey.CLICK_SOURCE_NAME to target(params.sourceTarget),
            params.sourceId?.let { TSParamKey.CLICK_SOURCE_ID to plain(it) },
        ).toMap())
    }
}

/** The order history being shown, with where the user came from. */
class ScreenViewTracker(private val sender: TsEventSender) {
    class Params(val service: String, val sourceTarget: TSClickTarget, val sourceScreen: TSScreen, val sourceId: String?)

    fun track(params: Params) {
        /**
         * Same keys as TabClickTracker without the tab and its index: five keys, or six when
         * sourceId is set.
         */
        sender.send(TSEvent.VIEW, listOfNotNull(
            TSParamKey.SCREEN to screen(TSScreen.ORDER_HISTORY),
            TSParamKey.SERVICE to plain(params.service),
            TSParamKey.CLICK_SOURCE to screen(params.sourceScreen),
            TSParamKey.CLICK_SOURCE_NAME to target(params.sourceTarget),
            params.sourceId?.let { TSParamKey.CLICK_SOURCE_ID to plain(it) },
        ).toMap())
    }
}
