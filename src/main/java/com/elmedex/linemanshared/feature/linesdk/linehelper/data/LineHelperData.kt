package com.elmedex.linemanshared.feature.linesdk.linehelper.data

import com.elmedex.linemanshared.data.model.realms.RealmHelper

/** What the LINE help desk knows the signed-in user by: the reference number of the stored profile. */
class LineHelperData {
    val referenceNumber: String?
        get() = RealmHelper.getUserProfile()?.referenceId?.takeIf { it.isNotBlank() }
}
