package com.linecorp.linemanth.android.feature.voip.presentation

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import callsession.CallSession
import org.koin.android.ext.android.inject

/**
 * The call screen the call notification opens: it shows who is on the other end, and its answer
 * button (ACTION_ACCEPT_CALL) accepts the ringing call.
 */
class VoipActivity : Activity() {
    private val callSession: CallSession by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.action == ACTION_ACCEPT_CALL) callSession.acceptCall()
        setContentView(TextView(this).apply { text = callSession.getDriverContact()?.name.orEmpty() })
        // A call that has already been cleared leaves nothing to show.
        if (!callSession.isActive) finish()
    }

    companion object {
        const val ACTION_ACCEPT_CALL = "ACTION_ACCEPT_CALL"
        const val EXTRA_TAXI_ACTIVE_RIDE = "EXTRA_TAXI_ACTIVE_RIDE"
    }
}
