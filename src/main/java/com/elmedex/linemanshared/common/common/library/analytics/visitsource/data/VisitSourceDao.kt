/*
 * Keeps at most one VisitSource in a preferences file named visit_source, storing it as Gson JSON
 * through Kotpref. setVisitSource and getVisitSource read and write the private property, whose
 * accessors carry other JVM names so they do not clash with those two methods.
 */
package com.elmedex.linemanshared.common.common.library.analytics.visitsource.data

import android.content.Context
import com.chibatching.kotpref.gsonpref.GsonNullablePref
import com.chibatching.kotpref.KotprefModel
import com.google.gson.reflect.TypeToken
import com.elmedex.linemanshared.common.common.library.analytics.visitsource.data.model.VisitSource

class VisitSourceDao(context: Context) : KotprefModel(context) {
    // Stored through Gson, using the type captured by the TypeToken
    @get:JvmName("readVisitSource") @set:JvmName("writeVisitSource")
    private var visitSource: VisitSource? by GsonNullablePref<VisitSource>(object : TypeToken<VisitSource>() {}.type, null, null, true)

    fun setVisitSource(_visitSource: VisitSource?) {
        visitSource = _visitSource
    }

    fun getVisitSource(): VisitSource? {
        return visitSource
    }

    override val kotprefName: String
        get() = "visit_source"
}
