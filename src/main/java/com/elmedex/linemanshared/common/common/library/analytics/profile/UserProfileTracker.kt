package com.elmedex.linemanshared.common.common.library.analytics.profile

import com.appsflyer.AppsFlyerLib

/**
 * What the user has used and when (food, messenger, convenience, postal), kept as user attributes
 * that AppsFlyer attaches to the events it sends (its additional data).
 */
object UserProfileTracker {

    enum class Attribute(val key: String) {
        KEY_FOOD("food"),
        KEY_FOOD_RECENCY("food_recency"),
        KEY_MESSENGER("messenger"),
        KEY_MESSENGER_RECENCY("messenger_recency"),
        KEY_CONVENIENCE_RECENCY("convenience_recency"),
    }

    enum class Is(val key: String) {
        KEY_POSTAL("postal"),
        KEY_POSTAL_RECENCY("postal_recency"),
    }

    private val attributes = linkedMapOf<String, Any>()

    val currentTime: Long get() = System.currentTimeMillis()

    fun setAttribute(attribute: Attribute, value: Any) = put(attribute.key, value)

    fun setFlag(key: Is, value: Boolean) = put(key.key, value)

    fun setValue(key: Is, value: Any) = put(key.key, value)

    @Synchronized
    private fun put(key: String, value: Any) {
        attributes[key] = value
        AppsFlyerLib.getInstance().setAdditionalData(HashMap(attributes))
    }
}
