package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation

import android.content.ComponentCallbacks
import com.elmedex.linemanshared.feature.rlp.register.RlpErrorDialogCompositionFeature
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves RlpErrorDialogCompositionFeature from the Koin container reached through callbacks. Nothing is
 * cached here, so every invoke repeats the lookup.
 */
internal class RegisterServiceLazy(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> RlpErrorDialogCompositionFeature {
    override fun invoke(): RlpErrorDialogCompositionFeature {
        return callbacks.getKoin().get<RlpErrorDialogCompositionFeature>(qualifier, parameters)
    }
}
