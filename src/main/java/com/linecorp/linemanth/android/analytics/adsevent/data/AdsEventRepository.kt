package com.linecorp.linemanth.android.analytics.adsevent.data

import com.linecorp.linemanth.android.analytics.adsinfo.data.AttributionDao
import com.linecorp.linemanth.android.base.data.model.analytics.AdsEvent

/** The ad events last added for each restaurant; a new batch for a restaurant replaces its old one. */
class AdsEventRepository(private val dao: AttributionDao) {

    fun addAdsEvents(adsEvents: List<AdsEvent>) {
        val byRestaurant = adsEvents.filter { it.restaurantId != null }.groupBy { it.restaurantId!! }
        if (byRestaurant.isNotEmpty()) dao.adsEvents = dao.adsEvents + byRestaurant
    }

    fun getLatestAdsEvents(restaurantId: String?): List<AdsEvent> = dao.adsEvents[restaurantId].orEmpty()
}
