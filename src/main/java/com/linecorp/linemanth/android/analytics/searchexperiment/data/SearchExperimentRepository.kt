package com.linecorp.linemanth.android.analytics.searchexperiment.data

import com.linecorp.linemanth.android.analytics.adsinfo.data.AttributionDao
import com.linecorp.linemanth.android.analytics.searchexperiment.data.model.SearchExperiment

/** One search experiment at a time, set when a restaurant is reached and read for that restaurant's order. */
class SearchExperimentRepository(private val dao: AttributionDao) {

    fun setTempExperiment(searchExperiment: SearchExperiment) {
        dao.searchExperiment = searchExperiment
    }

    fun getSearchExperiment(restaurantId: String?): SearchExperiment? =
        dao.searchExperiment?.takeIf { it.restaurantId == restaurantId }

    fun clear() {
        dao.searchExperiment = null
    }
}
