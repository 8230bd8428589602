package com.elmedex.linemanshared.common.common.library.analytics.visitsource.data

import android.content.Context
import com.a.a.b.a_2
import com.a.a.d_2
import com.google.gson.reflect.TypeToken
import com.elmedex.linemanshared.common.common.library.analytics.visitsource.data.model.VisitSource

/**
 * Holds at most one VisitSource; setVisitSource(null) is assigned like any other value.
 */
class VisitSourceDao(context: Context) : d_2(context) {
    // Stored through Gson, using the type captured by the TypeToken
    private var visitSource: VisitSource? by a_2<VisitSource>(object : TypeToken<VisitSource>() {}.type, null, null, true)

    fun setVisitSource(_visitSource: VisitSource?) {
        visitSource = _visitSource
    }

    fun getVisitSource(): VisitSource? {
        return visitSource
    }

    override fun e(): String {
        return "visit_source"
    }
}
