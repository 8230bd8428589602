package com.elmedex.linemanshared.feature.inappupdate.model

import java.io.Serializable

/**
 * What the update screen shows and offers: a forced update leaves no way but updating; [deepLink]
 * is where to update when the store's in-app flow can't run.
 */
data class InAppUpdateModel(
    val title: String?,
    val description: String?,
    val isForced: Boolean,
    val deepLink: String?,
) : Serializable
