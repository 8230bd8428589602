package com.elmedex.linemanshared.data.repository.api.platform

/** The platform the app tells web pages and the backend it runs on. */
object PlatformInfo {
    fun platformName(): String = "android"
}
