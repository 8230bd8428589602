package com.elmedex.linemanshared.data

import android.content.Context
import android.content.SharedPreferences
import com.a.a.d_2
import com.a.a.f_2

abstract class EncryptionKotPrefs(context: Context) : d_2(context, encryptedPrefsFactory) {

    companion object {
        /**
         * Kept in the companion because an argument to the superclass constructor cannot use
         * instance members.
         */
        private val encryptedPrefsFactory = object : f_2 {
            override fun a(
                context: Context,
                name: String,
                modeAsInt: Int
            ): SharedPreferences {
                val masterKeyAlias = androidx.j.a.b_2.a(androidx.j.a.b_2.a)
                // AES256_SIV is deterministic, so equal inputs give equal output; AES256_GCM is
                // not.
                return androidx.j.a.a_2.a(
                    name,
                    masterKeyAlias,
                    context,
                    androidx.j.a.a_2.c_2.AES256_SIV,
                    androidx.j.a.a_2.d_2.AES256_GCM
                )
            }
        }
    }
}
