/*
 * One origin path, with value holding its string form.
 */
package com.elmedex.linemanshared.common.common.library.analytics.visitsource.data.model

enum class VISOriginPath(val value: String) {
    DEEPLINK("deeplink")
}
