package com.elmedex.linemanshared.feature.cs.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * The Customer Support data model.
 *
 * @property serviceName the service name.
 * @property refId the reference ID.
 * */
@Parcelize
data class CustomerSupportDataModel(
    val serviceName: String,
    val refId: String?
) : Parcelable
