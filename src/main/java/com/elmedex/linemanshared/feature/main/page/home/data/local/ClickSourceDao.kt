package com.elmedex.linemanshared.feature.main.page.home.data.local

import com.linecorp.linemanth.android.base.data.model.analytics.TSClickTarget
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen

/** Where the user's last tap came from (screen, target, id), for the tracking of the screen it opens. */
class ClickSourceDao {
    var clickSourceScreen: TSScreen? = null
    var clickTarget: TSClickTarget? = null
    var clickSourceId: String? = null
}
