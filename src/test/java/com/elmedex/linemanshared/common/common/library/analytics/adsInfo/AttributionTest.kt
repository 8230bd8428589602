/*
 * Checks AdsInfo and AdsInfoDao. A value written by one DAO is read back by a fresh DAO on the
 * same context. toJsonString emits only the ad fields, with fallbacks for nulls. A null timestamp
 * survives writing to and reading from a Parcel.
 */
package com.elmedex.linemanshared.common.common.library.analytics.adsInfo

import android.os.Parcel
import androidx.test.core.app.ApplicationProvider
import com.elmedex.linemanshared.common.common.library.analytics.adsInfo.data.AdsInfoDao
import com.elmedex.linemanshared.common.common.library.analytics.adsInfo.data.model.AdsInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AttributionTest {

    @Test
    fun adClickIsKeptAcrossDaoInstances() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        AdsInfoDao(context).setAdsInfo(AdsInfo("r1", "ad7", "ads"))
        val stored = AdsInfoDao(context).getAdsInfo()!!
        assertEquals("ad7", stored.adId)
        assertEquals("r1", stored.restaurantId)
    }

    @Test
    fun jsonSendsOnlyAdFieldsWithDefaults() {
        // With adId and componentType null, the JSON carries an empty adId and componentType
        // "generic", and restaurantId is left out.
        assertEquals("{\"adId\":\"\",\"componentType\":\"generic\"}", AdsInfo("r1", null, null).toJsonString())
    }

    @Test
    fun missingTimestampSurvivesAParcel() {
        val parcel = Parcel.obtain()
        AdsInfo("r1", "ad7", "ads", null).writeToParcel(parcel, 0)
        // Rewinds to the start; otherwise createFromParcel would read from the end of the written
        // data.
        parcel.setDataPosition(0)
        assertNull(AdsInfo.CREATOR.createFromParcel(parcel).timestamp)
        parcel.recycle()
    }
}
