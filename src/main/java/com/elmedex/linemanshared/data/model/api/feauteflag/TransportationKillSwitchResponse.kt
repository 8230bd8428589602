package com.elmedex.linemanshared.data.model.api.feauteflag

import jg.c_2

/**
 * Every field defaults to null, and callers must handle null separately from false.
 */
data class TransportationKillSwitchResponse(
    @c_2("isTransportationEnabled")
    var isTransportationEnabled: Boolean? = null,
    @c_2("isAppVersionAllowToAccess")
    var isAppVersionAllowToAccess: Boolean? = null,
    @c_2("deepLink")
    var deepLink: String? = null
)
