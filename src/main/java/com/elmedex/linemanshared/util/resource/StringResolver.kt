package com.elmedex.linemanshared.util.resource

import android.content.Context
import org.koin.java.KoinJavaComponent

/**
 * Resolves a string key (see StringKeys) to the app's string of that name, or to the given default
 * when the app has none. initialize() binds it to the app's resources.
 */
class StringResolver private constructor() {

    private var context: Context? = null

    fun getString(key: String, defaultValue: String): String {
        val ctx = context ?: return defaultValue
        val id = ctx.resources.getIdentifier(key, "string", ctx.packageName)
        return if (id != 0) ctx.getString(id) else defaultValue
    }

    fun format(key: String, vararg args: Any?): String = String.format(getString(key, key), *args)

    companion object {
        @JvmField
        val INSTANCE = StringResolver()

        @JvmField
        val shared = INSTANCE

        fun initialize() {
            INSTANCE.context = KoinJavaComponent.get(Context::class.java)
        }
    }
}
