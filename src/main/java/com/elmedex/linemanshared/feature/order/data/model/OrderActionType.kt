package com.elmedex.linemanshared.feature.order.data.model

import com.linecorp.linemanth.android.base.data.model.bff.ComponentAction

/** What a button of an order's detail screen does; [value] is the backend's action name. */
enum class OrderActionType(override val value: String) : ComponentAction {
    CANCEL("CANCEL"),
    CHAT_WITH_CS("CHAT_WITH_CS"),
    CONTACT_US_CHAT("CONTACT_US_CHAT"),
    OFF_WORKING_HOUR("OFF_WORKING_HOUR"),
    CALL_RIDER("CALL_RIDER"),
    CALL_SUPPORT("CALL_SUPPORT"),
    RATE_ORDER("RATE_ORDER"),
    RE_ORDER("RE_ORDER"),
}
