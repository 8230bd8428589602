package com.elmedex.fmc.food.feature.food.order.tracking.main.presentation

import android.content.ComponentCallbacks
import com.google.gson.Gson as f_2
import org.koin.android.ext.android.getKoin

class GsonServiceProvider(private val componentCallbacks: ComponentCallbacks, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: org.koin.core.parameter.ParametersDefinition?) :
        () -> f_2 {
    override fun invoke(): f_2 {
        // The lookup runs on each call; qualifier and parameters are forwarded exactly as given.
        return componentCallbacks.getKoin().get(f_2::class, qualifier, parameters)
    }
}
