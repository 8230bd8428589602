/*
 * Gson adapter for ComponentAction. Serializing hands only the action's value to the context, and
 * deserializing wraps the raw JSON element in a ComponentActionElement.
 */
package com.elmedex.linemanshared.bff.uicomponent.data.model.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.linecorp.linemanth.android.base.data.model.bff.ComponentAction
import java.lang.reflect.Type

class ComponentActionDeserializer : JsonSerializer<ComponentAction>,
    JsonDeserializer<ComponentAction> {

    override fun serialize(
        src: ComponentAction?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement? {
        // A null context gives null. A null src makes the context serialize a null value, which
        // Gson turns into a JSON null.
        return context?.serialize(src?.value)
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ComponentAction? {
        // The element is wrapped as is, with no parsing or type check, and a null element gives
        // null.
        return json?.run(::ComponentActionElement)
    }
}
