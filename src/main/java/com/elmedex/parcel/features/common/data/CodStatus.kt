package com.elmedex.parcel.features.common.data

/** COD state of a package as the backend reports it (cod_status); unknown reads as NON_COD. */
enum class CodStatus {
    NON_COD, PENDING, TRANSFERRED;

    companion object {
        fun fromValue(value: String?): CodStatus = values().firstOrNull { it.name == value } ?: NON_COD
    }
}
