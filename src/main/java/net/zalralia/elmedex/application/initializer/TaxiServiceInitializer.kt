/*
 * App Startup initializer that stores the application context in ContextHolder. On the first run
 * only, it copies a saved trip id into TaxiPreferences under taxi_trip_id.
 */
package net.zalralia.elmedex.application.initializer

import android.content.Context
import android.preference.PreferenceManager
import androidx.startup.Initializer
import prefs.TaxiPreferences
import taxicontext.ContextHolder

class TaxiServiceInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // This must be set first, because the copy below reads the trip id through
        // ContextHolder.context.
        ContextHolder.context = context
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val migratedFromRealmKey = "taxi_migrated_from_realm"
        // One-time migration of the saved trip id
        if (!sharedPreferences.getBoolean(migratedFromRealmKey, false)) {
            TaxiPreferences.putString(context, "taxi_trip_id", TaxiPreferences.readRealmTripId(ContextHolder.context))
            // The flag is written after the trip id. If the copy throws, the flag stays false and
            // the copy runs again on the next start.
            TaxiPreferences.putBoolean(context, migratedFromRealmKey, true)
        }
    }

    /**
     * Returns an empty list, so this initializer waits on no other initializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        val dependencies: MutableList<Class<out Initializer<*>>> = ArrayList()
        return dependencies
    }
}
