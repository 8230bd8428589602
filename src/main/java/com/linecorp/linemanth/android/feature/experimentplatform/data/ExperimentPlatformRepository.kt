package com.linecorp.linemanth.android.feature.experimentplatform.data

/** The experiment platform's store; the deep-link commands only receive it (they read no experiment yet). */
class ExperimentPlatformRepository
