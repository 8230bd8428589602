/*
 * Fetches RlpErrorDialogCompositionFeature from the Koin container reached through the
 * ComponentCallbacks, applying the optional qualifier and parameter definition.
 */
package com.elmedex.fmc.food.feature.food.order.tracking.main.presentation

import android.content.ComponentCallbacks
import com.elmedex.linemanshared.feature.rlp.register.RlpErrorDialogCompositionFeature
import org.koin.android.ext.android.getKoin

class RegisterServiceProvider(private val componentCallbacks: ComponentCallbacks, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: org.koin.core.parameter.ParametersDefinition?) :
        () -> RlpErrorDialogCompositionFeature {
    override fun invoke(): RlpErrorDialogCompositionFeature {
        // Koin's get throws when no matching definition is registered, so a loaded module must
        // declare this type before invoke runs.
        return componentCallbacks.getKoin().get(RlpErrorDialogCompositionFeature::class, qualifier, parameters)
    }
}
