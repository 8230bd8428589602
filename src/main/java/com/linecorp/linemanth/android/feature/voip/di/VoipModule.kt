package com.linecorp.linemanth.android.feature.voip.di

import callsession.CallSession
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The app's one call session, shared by the call service and the call screen. */
val voipModule = module {
    single { CallSession(androidContext()) }
}
