/*
 * Declares two suspending reads of experiment configuration, a remote set and a default set, each
 * returned as a string-keyed map.
 */
package com.elmedex.linemanshared.data.repository.api.experimentConfig

interface ExperimentConfigRepository {

    suspend fun getExperimentRemoteConfig(): Map<String, Any>

    suspend fun getExperimentDefaultConfig(): Map<String, Any>
}
