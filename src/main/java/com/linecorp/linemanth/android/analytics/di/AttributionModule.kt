/*
 * Koin singletons for order attribution: AttributionDao with the repositories built on it, the
 * visit-source repository, and the shared library's AdsInfoDao with its own AdsInfoRepository. The
 * shared repository is imported under an alias so both AdsInfoRepository classes can live in one
 * module.
 */
package com.linecorp.linemanth.android.analytics.di

import com.elmedex.linemanshared.common.common.library.analytics.adsInfo.data.AdsInfoDao
import com.linecorp.linemanth.android.analytics.adsevent.data.AdsEventRepository
import com.linecorp.linemanth.android.analytics.adsinfo.data.AdsInfoRepository
import com.linecorp.linemanth.android.analytics.adsinfo.data.AttributionDao
import com.linecorp.linemanth.android.analytics.searchexperiment.data.SearchExperimentRepository
import com.linecorp.linemanth.android.analytics.visitsource.shared.data.VisitSourceRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import com.elmedex.linemanshared.common.common.library.analytics.adsInfo.data.AdsInfoRepository as SharedAdsInfoRepository

/** Where a food order came from: ads info, ad events, search experiment, visit source (VisitSourceDao is in trackingModule). */
val attributionModule = module {
    single { AttributionDao(androidContext()) }
    // This get() resolves the AttributionDao singleton declared above, as do the next two.
    single { AdsInfoRepository(get()) }
    single { AdsEventRepository(get()) }
    single { SearchExperimentRepository(get()) }
    // Its get() resolves whatever type VisitSourceRepository's constructor asks for, which must be
    // provided by another loaded module.
    single { VisitSourceRepository(get()) }
    single { AdsInfoDao(androidContext()) }
    // The aliased shared repository is built separately from the local AdsInfoRepository; get()
    // resolves by its constructor's parameter type.
    single { SharedAdsInfoRepository(get()) }
}
