package net.zalralia.elmedex.application.di

import org.koin.core.module.Module

/** Every Koin module the app injects from. */
val appModules: List<Module> = listOf(
)
