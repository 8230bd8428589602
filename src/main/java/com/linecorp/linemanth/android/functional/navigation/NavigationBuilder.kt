package com.linecorp.linemanth.android.functional.navigation

import android.content.Context
import android.content.Intent
import com.linecorp.linemanth.android.feature.voip.presentation.VoipActivity

/** Builds the intents that open the app's screens. */
class NavigationBuilder(private val context: Context) {

    fun buildVoipIntent(taxiActiveRide: Int): Intent =
        Intent(context, VoipActivity::class.java)
            .putExtra(VoipActivity.EXTRA_TAXI_ACTIVE_RIDE, taxiActiveRide)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
