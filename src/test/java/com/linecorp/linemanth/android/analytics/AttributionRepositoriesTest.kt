/*
 * Checks the ad attribution repositories over an AttributionDao built on the Robolectric
 * application context. Ads info is stored per restaurant and read back through a second DAO, and
 * each non-empty batch of ad events replaces the restaurant's earlier batch. A search experiment
 * is returned only for the restaurant it was set for.
 */
package com.linecorp.linemanth.android.analytics

import androidx.test.core.app.ApplicationProvider
import com.linecorp.linemanth.android.analytics.adsevent.data.AdsEventRepository
import com.linecorp.linemanth.android.analytics.adsinfo.data.AdsInfoRepository
import com.linecorp.linemanth.android.analytics.adsinfo.data.AttributionDao
import com.linecorp.linemanth.android.analytics.searchexperiment.data.SearchExperimentRepository
import com.linecorp.linemanth.android.analytics.searchexperiment.data.model.SearchExperiment
import com.linecorp.linemanth.android.base.data.model.analytics.AdsEvent
import com.linecorp.linemanth.android.base.data.model.analytics.AdsInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AttributionRepositoriesTest {

    /**
     * JUnit creates a new class instance per test method, so each test gets its own DAO object.
     */
    private val dao = AttributionDao(ApplicationProvider.getApplicationContext())

    @Test
    fun theLinkedAdIsKeptPerRestaurantForItsOrder() {
        AdsInfoRepository(dao).addCustomAdsInfo(AdsInfo.from(featuredId = "f9", restaurantId = "r1"))
        // Reading through a second DAO on the same context shows the stored info is visible beyond
        // the instance that wrote it.
        val stored = AdsInfoRepository(AttributionDao(ApplicationProvider.getApplicationContext())).getLastAdsInfo("r1")!!
        assertEquals("f9", stored.adId)
        assertEquals("ads", stored.componentType)
        // A restaurant with no stored info gets null. The default built for it carries the generic
        // component type rather than ads.
        assertNull(AdsInfoRepository(dao).getLastAdsInfo("r2"))
        assertEquals("generic", AdsInfo.createDefault("r2").componentType)
    }

    @Test
    fun aNewBatchOfAdEventsReplacesTheRestaurantsOldOne() {
        val repository = AdsEventRepository(dao)
        repository.addAdsEvents(listOf(AdsEvent("r1", "a1", null, "banner", 1L)))
        repository.addAdsEvents(listOf(AdsEvent("r1", null, "f2", "listing", 2L)))
        // An empty batch does not clear the stored events. The last non-empty batch, with featured
        // id f2, is still returned.
        repository.addAdsEvents(emptyList())
        assertEquals(listOf("f2"), repository.getLatestAdsEvents("r1").map { it.featuredId })
    }

    @Test
    fun theSearchExperimentCountsOnlyForItsRestaurant() {
        val repository = SearchExperimentRepository(dao)
        repository.setTempExperiment(SearchExperiment("r1", null))
        assertNull(repository.getSearchExperiment("r2"))
        assertEquals("r1", repository.getSearchExperiment("r1")!!.restaurantId)
    }
}
