/*
 * Returns API keys stored in the native library secure-constant. The key is chosen for the current
 * build environment by matching substrings of the environment name from AppConfiguration.
 */
package com.elmedex.linemanshared.common.utils

import com.linecorp.linemanth.android.base.config.AppConfiguration

class SecureConstantHelper(private val appConfiguration: AppConfiguration) {

    /**
     * The library loads in the companion's init, so it runs once when the class is first
     * initialized and before any external function is called.
     */
    companion object {
        init {
            System.loadLibrary("secure-constant")
        }
    }

    external fun getAppsFlyerKey(): String
    private external fun getWongnaiApiKeyDev(): String
    private external fun getWongnaiApiKeyBetaMock(): String
    private external fun getWongnaiApiKeyBeta(): String
    private external fun getWongnaiApiKeyRc(): String
    private external fun getWongnaiApiKeyProd(): String

    fun getApiKey(): String {
        // The environment is matched by its name; "betaMock" has to be checked before "beta"
        val environment = appConfiguration.getEnvironment()
        return when {
            // Checks run top to bottom and the first match wins, so any name containing dev gets
            // the dev key; a name matching none also falls back to it.
            environment.name.contains("dev", ignoreCase = true) -> getWongnaiApiKeyDev()
            environment.name.contains("betaMock", ignoreCase = true) -> getWongnaiApiKeyBetaMock()
            environment.name.contains("beta", ignoreCase = true) -> getWongnaiApiKeyBeta()
            environment.name.contains("rc", ignoreCase = true) -> getWongnaiApiKeyRc()
            environment.name.contains("prod", ignoreCase = true) -> getWongnaiApiKeyProd()
            else -> getWongnaiApiKeyDev()
        }
    }
}
