/*
 * Declares one operation that removes the taxi push token and reports completion through a
 * no-argument callback.
 */
package com.elmedex.linemanshared.data.repository.api

interface UserRepository {
    fun removeTaxiPushToken(callback: () -> Unit)
}
