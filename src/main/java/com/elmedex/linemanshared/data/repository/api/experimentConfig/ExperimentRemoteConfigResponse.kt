package com.elmedex.linemanshared.data.repository.api.experimentConfig

/** The experiment settings the backend assigns this user, by key. */
class ExperimentRemoteConfigResponse : HashMap<String, Any>()
