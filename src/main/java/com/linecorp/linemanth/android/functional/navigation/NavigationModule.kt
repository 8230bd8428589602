/*
 * Registers one shared NavigationBuilder, built with the app context, and one NavigationController
 * in Koin.
 */
package com.linecorp.linemanth.android.functional.navigation

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val navigationModule = module {
    single { NavigationBuilder(androidContext()) }
    single { NavigationController() }
}
