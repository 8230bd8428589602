package com.elmedex.linemanshared.bff.uicomponent.data.model

import com.elmedex.linemanshared.bff.uicomponent.data.model.base.BaseUiComponent
import com.google.gson.annotations.SerializedName

/** What a server-driven component does when tapped, named by its value (none: nothing). */
data class UiAction(@SerializedName("value") val value: String? = null) : BaseUiComponent()
