/*
 * Holds debug switches as persisted preference properties on a VersionedKotPrefModel; each boolean
 * defaults to false except disableLineAppAuthenAndUseWebOnly, which defaults to true, and
 * elmedexMainUrl is a nullable string.
 */
package com.elmedex.linemanshared.feature.preference

import android.content.Context

import com.elmedex.linemanshared.common.base.VersionedKotPrefModel

class DebugPreferenceDao(context: Context) : VersionedKotPrefModel(context) {
    var bypassForceUpdateConsent by booleanPref(false)
    var disableLineAppAuthenAndUseWebOnly by booleanPref(true)
    var elmedexMainUrl by nullableStringPref()
    var isShowChuckerNotification by booleanPref(false)
    var disableTrackImpression by booleanPref(false)
    var isShowDebounceClickToast by booleanPref(false)
}
