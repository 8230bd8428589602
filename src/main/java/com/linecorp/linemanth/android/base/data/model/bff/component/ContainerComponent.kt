/*
 * Each find checks this component through super, then its children in list order, depth first, and
 * returns the first hit.
 */
package com.linecorp.linemanth.android.base.data.model.bff.component

import com.elmedex.linemanshared.bff.uicomponent.data.model.base.BaseUiComponent
import com.google.gson.annotations.SerializedName

/** A component holding others (a page, a section); look-ups search its children too. */
open class ContainerComponent : BaseUiComponent() {

    @SerializedName("components")
    var components: List<BaseUiComponent>? = null

    /**
     * With children [A, B] and the id inside A, A's whole subtree is searched before B.
     */
    override fun findComponentById(id: String): BaseUiComponent? =
        super.findComponentById(id) ?: components?.firstNotNullOfOrNull { it.findComponentById(id) }

    /**
     * Defined through find, so has and find always agree at any depth.
     */
    override fun hasComponentById(id: String): Boolean = findComponentById(id) != null

    override fun findComponentByClass(clazz: String): BaseUiComponent? =
        super.findComponentByClass(clazz) ?: components?.firstNotNullOfOrNull { it.findComponentByClass(clazz) }

    override fun hasComponentByClass(clazz: String): Boolean = findComponentByClass(clazz) != null
}
