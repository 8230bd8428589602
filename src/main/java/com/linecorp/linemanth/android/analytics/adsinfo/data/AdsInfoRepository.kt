package com.linecorp.linemanth.android.analytics.adsinfo.data

import com.linecorp.linemanth.android.base.data.model.analytics.AdsInfo

/** The last ads info of each restaurant; an ads info without a restaurant is not kept. */
class AdsInfoRepository(private val dao: AttributionDao) {

    fun addCustomAdsInfo(adsInfo: AdsInfo) {
        val restaurantId = adsInfo.restaurantId ?: return
        dao.adsInfos = dao.adsInfos + (restaurantId to adsInfo)
    }

    fun getLastAdsInfo(restaurantId: String?): AdsInfo? = dao.adsInfos[restaurantId]
}
