/*
 * Backs Kotpref models with SharedPreferences whose keys and values are both encrypted. Each
 * subclass hands KotprefModel one shared provider. Whenever Kotpref opens a preferences file by
 * name, the provider gets or creates an AES-256-GCM master key and wraps that named file in
 * EncryptedSharedPreferences.
 */
package com.elmedex.linemanshared.data

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.chibatching.kotpref.KotprefModel
import com.chibatching.kotpref.PreferencesProvider

abstract class EncryptionKotPrefs(context: Context) : KotprefModel(context, encryptedPrefsFactory) {

    companion object {
        private val encryptedPrefsFactory = object : PreferencesProvider {
            override fun get(
                context: Context,
                name: String,
                modeAsInt: Int
            ): SharedPreferences {
                // modeAsInt is not passed on; the file is opened only by name, master key and the
                // two encryption schemes.
                val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
                return EncryptedSharedPreferences.create(
                    name,
                    masterKeyAlias,
                    context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
            }
        }
    }
}
