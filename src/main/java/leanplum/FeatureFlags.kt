package leanplum

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParser

/** Remote settings the app reads by number: a flag, or a JSON list (from the remote config store). */
class FeatureFlags(context: Context) {

    private val store = context.getSharedPreferences("remote_config", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun isEnabled(id: Int): Boolean = store.getString(id.toString(), null).equals("true", ignoreCase = true)

    /** The list stored under id, each element read as cls; empty when there is none or it does not parse. */
    fun <T> getList(id: Int, cls: Class<T>): List<T> {
        val json = store.getString(id.toString(), null) ?: return emptyList()
        return runCatching { JsonParser.parseString(json).asJsonArray.map { gson.fromJson(it, cls) } }.getOrDefault(emptyList())
    }
}
