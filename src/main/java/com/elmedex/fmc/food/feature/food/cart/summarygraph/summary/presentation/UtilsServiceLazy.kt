/*
 * Looks up a ToastWrapper in the Koin container reached through callbacks, applying the optional
 * qualifier and parameters.
 */
package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation

import android.content.ComponentCallbacks
import com.elmedex.linemanshared.utils.ToastWrapper
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class UtilsServiceLazy(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> ToastWrapper {
    override fun invoke(): ToastWrapper {
        // Each invoke queries Koin again, and get throws if no ToastWrapper definition matches the
        // qualifier.
        return callbacks.getKoin().get<ToastWrapper>(qualifier, parameters)
    }
}
