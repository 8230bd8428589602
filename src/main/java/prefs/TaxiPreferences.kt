package prefs

import android.content.Context
import com.elmedex.linemanshared.data.PrefsStore
import com.elmedex.linemanshared.data.model.realms.TxDataRealm
import io.realm.Realm

/** The taxi's saved values, in the app's default preferences (where TaxiLocalStorage reads them). */
object TaxiPreferences {
    fun putString(context: Context, key: String, value: String?) = PrefsStore.putString(context, key, value)

    fun putBoolean(context: Context, key: String, value: Boolean) = PrefsStore.putBoolean(context, key, value)

    /** The trip id older versions kept in Realm (TxDataRealm); null when there is none. */
    fun readRealmTripId(context: Context): String? =
        Realm.getDefaultInstance().use { it.where(TxDataRealm::class.java).findFirst()?.getValue() }
}
