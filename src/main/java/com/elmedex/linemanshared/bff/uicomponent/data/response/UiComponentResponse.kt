/*
 * Pairs a response's "data" field, of a caller-chosen type, with an optional "root" UI component,
 * both read by Gson key.
 */
package com.elmedex.linemanshared.bff.uicomponent.data.response

import com.google.gson.annotations.SerializedName
import com.elmedex.linemanshared.bff.uicomponent.data.model.base.BaseUiComponent

data class UiComponentResponse<D, V : BaseUiComponent>(
    @SerializedName("data") val data : D,
    @SerializedName("root") val root : V?,
)
