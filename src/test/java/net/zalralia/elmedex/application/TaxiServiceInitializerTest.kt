/*
 * Checks that TaxiServiceInitializer copies a trip id kept in Realm as TxDataRealm into
 * TaxiLocalStorage on the first start and leaves it alone on a later start. The default shared
 * preferences are cleared first so no state from an earlier test affects the first start. Realm
 * rows are deleted after each test because Realm data outlives the test's app.
 */
package net.zalralia.elmedex.application

import android.content.Context
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.elmedex.linemanshared.data.model.realms.TxDataRealm
import com.elmedex.taxi.common.TaxiLocalStorage
import io.realm.Realm
import net.zalralia.elmedex.application.initializer.TaxiServiceInitializer
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaxiServiceInitializerTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    /** Realm outlives the test's app here: the next app would migrate what stays. */
    @After
    fun tearDown() = Realm.getDefaultInstance().executeTransaction { it.delete(TxDataRealm::class.java) }

    /**
     * Leaves exactly one TxDataRealm row holding tripId: all rows are deleted before the insert,
     * inside one transaction.
     */
    private fun keepInRealm(tripId: String) = Realm.getDefaultInstance().executeTransaction { realm ->
        realm.delete(TxDataRealm::class.java)
        realm.insert(TxDataRealm().apply { setValue(tripId) })
    }

    @Test
    fun startMovesTheTripIdOlderVersionsKeptInRealmOnce() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit()
        keepInRealm("T9")

        TaxiServiceInitializer().create(app)
        assertEquals("T9", TaxiLocalStorage.getTripId())

        keepInRealm("T10")
        // On the second start Realm holds T10, yet the stored id stays T9, so the copy happens
        // only once.
        TaxiServiceInitializer().create(app)
        assertEquals("T9", TaxiLocalStorage.getTripId())
    }
}
