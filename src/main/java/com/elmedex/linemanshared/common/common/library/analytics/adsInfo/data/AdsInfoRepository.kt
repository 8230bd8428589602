package com.elmedex.linemanshared.common.common.library.analytics.adsInfo.data

import com.elmedex.linemanshared.common.common.library.analytics.adsInfo.data.model.AdsInfo

/** The ads info of the restaurant the user last opened from a listing. */
class AdsInfoRepository(private val adsInfoDao: AdsInfoDao) {

    fun addAdsInfo(adsInfo: AdsInfo) = adsInfoDao.setAdsInfo(adsInfo)
}
