/*
 * A thin wrapper over VisitSourceDao that decides when a new visit source overwrites the stored
 * one.
 */
package com.linecorp.linemanth.android.analytics.visitsource.shared.data

import com.elmedex.linemanshared.common.common.library.analytics.visitsource.data.VisitSourceDao
import com.elmedex.linemanshared.common.common.library.analytics.visitsource.data.model.VisitSource

/** The last visit source; saving with replace = false keeps one already stored. */
class VisitSourceRepository(private val visitSourceDao: VisitSourceDao) {

    fun saveSource(visitSource: VisitSource, replace: Boolean) {
        // Without replace, the first source stays: saving A, then B with replace = false, leaves A
        // stored.
        if (replace || visitSourceDao.getVisitSource() == null) visitSourceDao.setVisitSource(visitSource)
    }

    fun getLastVisitSource(): VisitSource? = visitSourceDao.getVisitSource()
}
