/*
 * Stores at most one AdsInfo as Gson JSON in the "ads_info" preferences file, through a Kotpref
 * delegate that the public getter and setter read and write.
 */
package com.elmedex.linemanshared.common.common.library.analytics.adsInfo.data

import android.content.Context
import com.chibatching.kotpref.gsonpref.GsonNullablePref
import com.chibatching.kotpref.KotprefModel
import com.google.gson.reflect.TypeToken
import com.elmedex.linemanshared.common.common.library.analytics.adsInfo.data.model.AdsInfo

class AdsInfoDao(context: Context) : KotprefModel(context) {

    override val kotprefName: String = "ads_info"

    /**
     * The TypeToken supplies the type Gson needs to rebuild AdsInfo; reading gives null when
     * nothing has been stored.
     */
    private var _adsInfo: AdsInfo? by GsonNullablePref<AdsInfo>(object : TypeToken<AdsInfo>() {}.type, null, null, true)

    fun getAdsInfo() = loadAdsInfo()

    fun setAdsInfo(adsInfo: AdsInfo?) = storeAdsInfo(adsInfo)

    private fun storeAdsInfo(adsInfo: AdsInfo?) {
        _adsInfo = adsInfo
    }

    private fun loadAdsInfo() = _adsInfo
}
