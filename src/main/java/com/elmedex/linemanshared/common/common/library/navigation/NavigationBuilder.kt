package com.elmedex.linemanshared.common.common.library.navigation

import android.content.Intent
import com.elmedex.linemanshared.data.deeplink.DeepLinkData

/** Builds the intent of the one screen a deep-link command opens (each command is given its own). */
interface NavigationBuilder {
    fun buildIntent(deepLinkData: DeepLinkData? = null, flags: Int? = null): Intent
}
