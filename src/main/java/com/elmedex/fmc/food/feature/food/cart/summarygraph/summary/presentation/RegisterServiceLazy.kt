package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation

import android.content.ComponentCallbacks
import com.elmedex.linemanshared.feature.rlp.register.RlpErrorDialogComposition
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves RlpErrorDialogComposition from the Koin container reached through callbacks. Nothing is
 * cached here, so every invoke repeats the lookup.
 */
internal class RegisterServiceLazy(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> RlpErrorDialogComposition {
    override fun invoke(): RlpErrorDialogComposition {
        return callbacks.getKoin().get<RlpErrorDialogComposition>(qualifier, parameters)
    }
}
