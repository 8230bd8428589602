/*
 * Declares a single internal suspending operation that takes a user id.
 */
package com.linecorp.linemanth.android.analytics.pdpa

internal interface PDPAHelper {
    suspend fun setAndCheckTrackingEnabled(userId: String)
}
