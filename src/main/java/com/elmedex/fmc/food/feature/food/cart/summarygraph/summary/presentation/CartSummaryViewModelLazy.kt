/*
 * Resolves CartSummaryViewModel through Koin's fragment getViewModel, passing on the qualifier,
 * optional state Bundle supplier, owner supplier and parameters unchanged. The owner supplier
 * picks the ViewModelStore that holds the instance, for example the fragment itself with
 * StoreOwnerProvider or its activity with ActivityScopeProvider.
 */
package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class CartSummaryViewModelLazy(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> CartSummaryViewModel {
    override fun invoke(): CartSummaryViewModel {
        // No caching happens here; repeated calls against the same owner get the instance already
        // kept in that owner's ViewModelStore.
        return fragment.getViewModel(
            qualifier,
            state,
            owner,
            CartSummaryViewModel::class,
            parameters
        )
    }
}
