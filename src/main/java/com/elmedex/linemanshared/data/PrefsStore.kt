/*
 * Keeps small settings in the file named after the package plus "_preferences", the name Android
 * gives the app's default shared preferences, so code reading the default preferences sees these
 * values. @JvmStatic lets Java call each method on PrefsStore directly.
 */
package com.elmedex.linemanshared.data

import android.content.Context

/** Small flags and settings kept in the app's default shared preferences. */
object PrefsStore {
    private fun prefs(context: Context) = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    @JvmStatic
    fun getBoolean(context: Context, key: String, default: Boolean): Boolean = prefs(context).getBoolean(key, default)

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) = prefs(context).edit().putBoolean(key, value).apply()

    @JvmStatic
    fun getLong(context: Context, key: String, default: Long): Long = prefs(context).getLong(key, default)

    /**
     * A null value removes the key rather than storing null.
     */
    @JvmStatic
    fun putString(context: Context, key: String, value: String?) = prefs(context).edit().putString(key, value).apply()

    @JvmStatic
    fun getString(context: Context, key: String, default: String?): String? = prefs(context).getString(key, default)
}
