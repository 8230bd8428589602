/*
 * Lists the actions a helpdesk popup button can carry, each exposing its string as a ValueHolder
 * value.
 */
package com.elmedex.linemanshared.data.model.api.helpdesk

import com.elmedex.linemanshared.bff.uicomponent.data.model.base.ValueHolder

enum class AgentAvailableComponentAction(override val value: String) : ValueHolder {
    CLOSE("CLOSE")
}
