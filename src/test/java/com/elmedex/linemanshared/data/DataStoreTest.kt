/*
 * Tests of local storage and config. A user profile with an address is saved and read back through
 * RealmHelper. A credential is saved and then cleared through ElmeDexCredentialDao.
 * RemoteConfigTools answers defaults until values fetched from the server are activated. The
 * config test puts a value in SharedRoutes.remoteConfig before fetching and clears that map at the
 * end so that later tests see the defaults.
 */
package com.elmedex.linemanshared.data

import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.SharedRoutes
import com.elmedex.linemanshared.common.common.library.remoteconfig.RemoteConfigTools
import com.elmedex.linemanshared.common.common.library.remoteconfig.RemoteConfigTools.RemoteConfigKey
import com.elmedex.linemanshared.data.model.api.location.LocationData
import com.elmedex.linemanshared.data.model.api.user.UserAddress
import com.elmedex.linemanshared.data.model.api.user.UserProfile
import com.elmedex.linemanshared.data.model.realms.RealmHelper
import com.linecorp.linemanth.android.base.data.model.auth.LineManCredential
import com.linecorp.linemanth.android.base.local.preference.user.ElmeDexCredentialDao
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class DataStoreTest {

    /**
     * A getter, so each use reads the application context of the test that is running.
     */
    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    @Test
    fun savedUserProfileIsReadBackWithItsAddresses() {
        val profile = UserProfile().apply {
            userId = "u-42"
            displayName = "Somchai"
            address = arrayListOf(UserAddress().apply {
                name = "Home"
                phone = "0812345678"
                location = LocationData("13.75", "100.50")
            })
        }
        RealmHelper.save(profile)

        // The profile is read back through the helper, not from the object that was saved.
        val read = RealmHelper.getUserProfile()!!
        assertEquals("u-42", RealmHelper.getUserId())
        assertEquals("Somchai", read.displayName)
        assertEquals("Home", read.address[0].name)
        // The longitude is stored as the string "100.50", so its trailing zero is kept.
        assertEquals("100.50", read.address[0].location.lng)
    }

    @Test
    fun credentialIsStoredAndClearedTogether() {
        // The reads use new DAO instances, which shows the values come from storage and not from
        // the instance that wrote them.
        val dao = ElmeDexCredentialDao(context)
        dao.save(LineManCredential(userId = "u-1", accessToken = "tok", tokenType = "Bearer", expiresIn = 3600))
        assertEquals("tok", ElmeDexCredentialDao(context).accessToken)
        assertEquals(3600, ElmeDexCredentialDao(context).expiresIn)

        // Saving null clears every field together, so the token reads null and expiresIn reads 0.
        dao.save(null)
        assertNull(ElmeDexCredentialDao(context).accessToken)
        assertEquals(0, ElmeDexCredentialDao(context).expiresIn)
    }

    @Test
    fun remoteConfigAnswersDefaultsUntilBackendValuesAreActivated() {
        val tools = RemoteConfigTools(context)
        // Before any fetch, every key answers its default: false, the given fallback, or 0.
        assertFalse(tools.isEnabled(RemoteConfigKey.ALL_GROCERY_FEATURE_ENABLED))
        assertEquals("Nearby", tools.getStringOrDefault(RemoteConfigKey.FOOD_RECOMMENDED_SECTION_NEARBY_TAB_TITLE, "Nearby"))
        assertEquals(0L, tools.getLong(RemoteConfigKey.MAIN_CUSTOMER_SUPPORT_MAXIMUM_REQUEST_SIZE))

        // The config map is shared and static, so a value put here stays until it is cleared.
        SharedRoutes.remoteConfig["main_customer_support_maximum_request_size"] = "5242880"
        var fetched: String? = null
        // forceFetch reports through a callback with a string, and the wait ends once that
        // callback has run.
        tools.forceFetch { fetched = it }
        waitFor { fetched != null }
        // Fetched values are read only once activated.
        assertFalse(tools.isEnabled(RemoteConfigKey.ALL_GROCERY_FEATURE_ENABLED))
        // activateFetched returns true here, and only after that call do the reads below see the
        // fetched values.
        assertTrue(tools.activateFetched())
        assertTrue(tools.isEnabled(RemoteConfigKey.ALL_GROCERY_FEATURE_ENABLED))
        // The value served as the string "5242880" is read back as a Long.
        assertEquals(5242880L, tools.getLong(RemoteConfigKey.MAIN_CUSTOMER_SUPPORT_MAXIMUM_REQUEST_SIZE))
        SharedRoutes.remoteConfig.clear()
    }
}
