/* Stand-in for androidx.security:security-crypto's EncryptedSharedPreferences, which is not served
 * here: it hands out the app's plain private SharedPreferences of that name (no encryption). */
package androidx.security.crypto

import android.content.Context
import android.content.SharedPreferences

object EncryptedSharedPreferences {
    enum class PrefKeyEncryptionScheme { AES256_SIV }
    enum class PrefValueEncryptionScheme { AES256_GCM }

    @JvmStatic
    fun create(
        fileName: String,
        masterKeyAlias: String,
        context: Context,
        prefKeyEncryptionScheme: PrefKeyEncryptionScheme,
        prefValueEncryptionScheme: PrefValueEncryptionScheme,
    ): SharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
}
