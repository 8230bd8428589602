package leanplum

import android.content.Context

/** The app's Leanplum set-up: the feature flags that decide what it asks Leanplum for. */
class LeanplumManager(context: Context) {

    val featureFlags = FeatureFlags(context)

    /** When Leanplum content was last brought up to date (0 = never in this run). */
    var contentUpdatedAt: Long = 0L
}
