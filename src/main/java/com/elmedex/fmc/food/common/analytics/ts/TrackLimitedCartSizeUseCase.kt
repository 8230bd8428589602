/*
 * Sends an IMPL event, not a CLICK, named CART_SIZE_EXCEED, carrying the caller's screen,
 * restaurant id and basket price. The id and the price are turned into strings first and sent
 * alike to all six destinations.
 */
package com.elmedex.fmc.food.common.analytics.ts

import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams.TSParamKey
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSEvent
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSImplEventName
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSScreen
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.TsEventSender

/** Tracks an addition refused by the cart's size limit: the screen, the restaurant and the basket price it would have reached. */
class TrackLimitedCartSizeUseCase(private val sender: TsEventSender) {

    class Param(val screen: TSScreen, val restaurantId: String?, val basketPrice: Int)

    fun track(param: Param) {
        val name = TSImplEventName.CART_SIZE_EXCEED
        val screen = param.screen
        /**
         * The price goes out as its decimal text with no currency or formatting added; for
         * example, 1250 becomes "1250".
         */
        val price = param.basketPrice.toString()
        /**
         * A null restaurant id is sent as an empty string, so the RESTAURANT_ID key is always
         * present in the map.
         */
        val restaurantId = param.restaurantId.orEmpty()
        sender.send(TSEvent.IMPL, mapOf(
            TSParamKey.EVENT_NAME to TsEventSender.value(name.default, name.ts, name.leanplum, name.firebase, name.default, name.facebook),
            TSParamKey.SCREEN to TsEventSender.value(screen.default, screen.ts, screen.leanplum, screen.firebase, screen.wongnai, screen.facebook),
            TSParamKey.RESTAURANT_ID to TsEventSender.value(restaurantId, restaurantId, restaurantId, restaurantId, restaurantId, restaurantId),
            TSParamKey.CURRENT_BASKET_PRICE_SIZE to TsEventSender.value(price, price, price, price, price, price),
        ))
    }
}
