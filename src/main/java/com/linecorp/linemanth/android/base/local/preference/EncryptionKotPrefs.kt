/*
 * Gives Kotpref models a provider that opens EncryptedSharedPreferences instead of plain ones, so
 * every key and value is stored encrypted under a keystore master key created on first use.
 */
package com.linecorp.linemanth.android.base.local.preference

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.chibatching.kotpref.KotprefModel
import com.chibatching.kotpref.PreferencesProvider

/**
 * Kotpref model kept in encrypted preferences. Every DAO of one container shares its file prefix
 * and keeps its own preference name inside it.
 */
abstract class EncryptionKotPrefs(context: Context, containerName: String) :
    KotprefModel(context, EncryptedPrefsProvider(containerName)) {

    private class EncryptedPrefsProvider(private val containerName: String) : PreferencesProvider {
        /**
         * Each call builds a new instance and ignores the mode Kotpref passes; the file is the
         * container name, a dot and the model's name, e.g. container "c" and name "user" give
         * "c.user".
         */
        override fun get(context: Context, name: String, mode: Int): SharedPreferences =
            EncryptedSharedPreferences.create(
                "$containerName.$name",
                MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
    }

    companion object {
        /**
         * The prefix subclasses pass; a different value opens different files.
         */
        const val CONTAINER_NAME = "com.linecorp.linemanth.encrypted"
    }
}
