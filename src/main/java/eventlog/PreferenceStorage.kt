package eventlog

import android.content.SharedPreferences

/** The event log's storage in shared preferences. */
class PreferenceStorage(val preferences: SharedPreferences) : EventStorage
