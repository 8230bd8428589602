/* Stand-in for Kotpref's gson-support module (com.chibatching.kotpref:gson-support), which is not
 * served here: preferences that store an object as Gson JSON text. Only the members the app calls. */
package com.chibatching.kotpref.gsonpref

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.chibatching.kotpref.KotprefModel
import com.chibatching.kotpref.pref.AbstractPref
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.reflect.KProperty

/**
 * Kotpref's gson support serializes with the Gson assigned to Kotpref.gson, while this stub always
 * uses its own default Gson, so any Gson set up there is not used here.
 */
private val gson = Gson()

class GsonNullablePref<T : Any>(
    private val targetType: Type,
    private val default: T?,
    override val key: String?,
    private val commitByDefault: Boolean,
) : AbstractPref<T?>() {
    override fun getFromPreference(property: KProperty<*>, preference: SharedPreferences): T? =
        preference.getString(preferenceKey, null)?.let { gson.fromJson<T>(it, targetType) } ?: default

    @SuppressLint("CommitPrefEdits")
    override fun setToPreference(property: KProperty<*>, value: T?, preference: SharedPreferences) {
        val editor = preference.edit().putString(preferenceKey, value?.let { gson.toJson(it, targetType) })
        if (commitByDefault) editor.commit() else editor.apply()
    }

    override fun setToEditor(property: KProperty<*>, value: T?, editor: SharedPreferences.Editor) {
        editor.putString(preferenceKey, value?.let { gson.toJson(it, targetType) })
    }
}

class GsonPref<T : Any>(
    private val targetType: Type,
    private val default: T,
    override val key: String?,
    private val commitByDefault: Boolean,
) : AbstractPref<T>() {
    override fun getFromPreference(property: KProperty<*>, preference: SharedPreferences): T =
        preference.getString(preferenceKey, null)?.let { gson.fromJson<T>(it, targetType) } ?: default

    @SuppressLint("CommitPrefEdits")
    override fun setToPreference(property: KProperty<*>, value: T, preference: SharedPreferences) {
        val editor = preference.edit().putString(preferenceKey, gson.toJson(value, targetType))
        if (commitByDefault) editor.commit() else editor.apply()
    }

    override fun setToEditor(property: KProperty<*>, value: T, editor: SharedPreferences.Editor) {
        editor.putString(preferenceKey, gson.toJson(value, targetType))
    }
}

inline fun <reified T : Any> KotprefModel.gsonNullablePref(
    default: T? = null,
    key: String? = null,
    commitByDefault: Boolean = commitAllPropertiesByDefault,
): AbstractPref<T?> = GsonNullablePref(object : TypeToken<T>() {}.type, default, key, commitByDefault)
