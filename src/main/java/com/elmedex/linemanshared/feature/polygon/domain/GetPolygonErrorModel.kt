/*
 * Carries a caught exception as a parcelable BaseErrorModel subtype.
 */
package com.elmedex.linemanshared.feature.polygon.domain

import com.elmedex.linemanshared.data.error.BaseErrorModel

import kotlinx.android.parcel.Parcelize

@Parcelize
class GetPolygonErrorModel(
    val throwable: Exception
) : BaseErrorModel()
