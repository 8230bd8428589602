package com.linecorp.linemanth.android.base.config

import android.content.Context
import com.linecorp.linemanth.R

/**
 * The build's settings: its flavor, the backend environment and the API base URL. The base URL
 * is the system property "lineman.api.baseUrl" when set, else the string resource default.
 */
class AppConfiguration(private val context: Context) {

    enum class BuildFlavor { DEV, BETA, PROD }

    enum class Environment { dev, betaMock, beta, rc, prod }

    val buildFlavor: BuildFlavor
        get() = BuildFlavor.valueOf(context.getString(R.string.build_flavor))

    fun getEnvironment(): Environment = when (buildFlavor) {
        BuildFlavor.DEV -> Environment.dev
        BuildFlavor.BETA -> Environment.beta
        BuildFlavor.PROD -> Environment.prod
    }

    val baseUrl: String
        get() = baseUrl(context)

    companion object {
        const val BASE_URL_PROPERTY = "lineman.api.baseUrl"

        @JvmStatic
        fun baseUrl(context: Context?): String =
            System.getProperty(BASE_URL_PROPERTY)
                ?: context?.getString(R.string.api_base_url)
                ?: "http://127.0.0.1/"
    }
}
