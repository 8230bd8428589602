/*
 * Says whether support chat is offered, with optional popup content and chat working hours; only
 * the top-level fields name Gson keys, so the nested PopupDetail and Button fields map under their
 * own property names.
 */
package com.elmedex.linemanshared.data.model.api.helpdesk

import com.google.gson.annotations.SerializedName
import com.elmedex.linemanshared.bff.uicomponent.data.response.WorkingHours

data class AgentAvailableDataResponse(
    @SerializedName("isSupportChat")
    val isSupportChat: Boolean,
    @SerializedName("popupDetail")
    val popupDetail: PopupDetail?,
    @SerializedName("chatWorkingHours")
    val chatWorkingHours: WorkingHours?
) {
    data class PopupDetail(
        val title: String?,
        val message: String?,
        val positive: Button?,
        val negative: Button?,
    )

    data class Button(
        val text: String?,
        val action: AgentAvailableComponentAction?,
    )
}
