package com.elmedex.linemanshared.bff.uicomponent.data.model.base

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap
import com.elmedex.linemanshared.bff.uicomponent.data.model.ComponentType
import com.elmedex.linemanshared.bff.uicomponent.data.model.TrackingComponent
import com.linecorp.linemanth.android.base.data.model.bff.ComponentAction
import java.util.Locale

/**
 * Base UI component class
 *
 * Provides:
 * - Common attributes: id, type, action, payload, tracking
 * - Component lookup by id and class
 * - Payload and tracking conversion helpers
 */
open class BaseUiComponent {

    abstract class ComponentMarker

    // Class name for the component
    @SerializedName("class")
    var clazz: String? = null

    // Identifier for the component
    @SerializedName("id")
    var id: String? = null

    // Component type, VIEW by default
    @SerializedName("type")
    protected var type: ComponentType = ComponentType.VIEW

    // Action to trigger when component is interacted with
    @SerializedName("action")
    open var action: ComponentAction? = null

    // Additional payload data
    @SerializedName("payload")
    var payload: Any? = null

    // Tracking information
    @SerializedName("tracking")
    var tracking: TrackingComponent? = null

    /**
     * Stores the id lowercased with the root locale, so the stored value is the same
     * in every locale. Ids filled in by deserialization bypass this and keep their case.
     */
    fun setId(id: String): BaseUiComponent = apply { this.id = id.lowercase(Locale.ROOT) }

    open fun findComponentById(id: String): BaseUiComponent? {
        return if (hasComponentById(id)) this else null
    }

    /**
     * Exact, case-sensitive match. A lookup id must already be lowercase to match an id stored
     * through setId.
     */
    open fun hasComponentById(id: String): Boolean {
        return id == this.id
    }

    open fun findComponentByClass(clazz: String): BaseUiComponent? {
        return if (this.clazz == clazz) this else null
    }

    open fun hasComponentByClass(clazz: String): Boolean {
        return clazz == this.clazz
    }

    open fun hasPayload(): Boolean = payload != null

    @Suppress("UNCHECKED_CAST")
    open fun <T> getPayload(name: String): T? {
        // Yields a value only when Gson read the payload as a JSON object (a LinkedTreeMap). The
        // cast to T is unchecked, so a wrong T fails where the caller uses the value, not here.
        return (payload as? LinkedTreeMap<*, *>)?.get(name) as? T
    }

    open fun <T> getPayload(gson: Gson, clazz: Class<T>): T? {
        return try {
            // Round-trips the payload through JSON. Only JsonSyntaxException is turned into null;
            // other exceptions propagate.
            gson.fromJson(gson.toJson(payload), clazz)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
    }

    open fun <T> getTracking(gson: Gson, clazz: Class<T>): T? {
        return try {
            gson.fromJson(gson.toJson(tracking), clazz)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
    }
}
