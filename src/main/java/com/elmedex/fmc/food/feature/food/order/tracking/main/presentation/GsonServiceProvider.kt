/*
 * Looks up Gson from the Koin container reached through the given ComponentCallbacks, and does so
 * again on each invoke.
 */
package com.elmedex.fmc.food.feature.food.order.tracking.main.presentation

import android.content.ComponentCallbacks
import com.google.gson.Gson
import org.koin.android.ext.android.getKoin

class GsonServiceProvider(private val componentCallbacks: ComponentCallbacks, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: org.koin.core.parameter.ParametersDefinition?) :
        () -> Gson {
    override fun invoke(): Gson {
        // A null qualifier selects the unqualified definition, and any parameters are passed to
        // the definition when it is built.
        return componentCallbacks.getKoin().get(Gson::class, qualifier, parameters)
    }
}
