/*
 * Persists order attribution in the Kotpref preference file named attribution. Each property is
 * stored as a Gson-serialized value, read from and written to the preference on every access.
 */
package com.linecorp.linemanth.android.analytics.adsinfo.data

import android.content.Context
import com.chibatching.kotpref.KotprefModel
import com.chibatching.kotpref.gsonpref.GsonNullablePref
import com.chibatching.kotpref.gsonpref.GsonPref
import com.google.gson.reflect.TypeToken
import com.linecorp.linemanth.android.analytics.searchexperiment.data.model.SearchExperiment
import com.linecorp.linemanth.android.base.data.model.analytics.AdsEvent
import com.linecorp.linemanth.android.base.data.model.analytics.AdsInfo

/** Where a food order came from, kept per restaurant until the order is made: ads info, ad events, search experiment. */
class AttributionDao(context: Context) : KotprefModel(context) {
    override val kotprefName: String = "attribution"

    /**
     * The whole map is serialized on each write, so callers assign an updated copy instead of
     * changing the returned map. Reads give an empty map when nothing is stored.
     */
    var adsInfos: Map<String, AdsInfo> by GsonPref(object : TypeToken<Map<String, AdsInfo>>() {}.type, emptyMap(), null, true)

    var adsEvents: Map<String, List<AdsEvent>> by GsonPref(object : TypeToken<Map<String, List<AdsEvent>>>() {}.type, emptyMap(), null, true)

    /**
     * Only one search experiment is kept at a time; null means none is stored.
     */
    var searchExperiment: SearchExperiment? by GsonNullablePref(object : TypeToken<SearchExperiment>() {}.type, null, null, true)
}
