package com.linecorp.linemanth.android.base.data.model.deeplink

/** The deep-link data that a command hands to the screen it opens; one class under two names. */
typealias DeepLinkData = com.elmedex.linemanshared.data.deeplink.DeepLinkData
