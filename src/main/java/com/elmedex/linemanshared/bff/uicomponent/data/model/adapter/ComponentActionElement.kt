package com.elmedex.linemanshared.bff.uicomponent.data.model.adapter

import com.google.gson.JsonElement
import com.linecorp.linemanth.android.base.data.model.bff.ComponentAction

/** A component action as read from JSON: a plain value is the action name, anything else its JSON text. */
class ComponentActionElement(val element: JsonElement) : ComponentAction {
    override val value: String?
        get() = if (element.isJsonPrimitive) element.asString else element.takeUnless { it.isJsonNull }?.toString()
}
