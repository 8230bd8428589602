/*
 * Resolves RestaurantDetailGraphViewModel through Koin for the given fragment. With an owner such
 * as ActivityScopeProvider, the instance lives in the activity's store, so this fragment reaches
 * the same view model as other fragments of that activity. With StoreOwnerProvider, the instance
 * would be private to the fragment.
 */
package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.presentation.viewmodel.RestaurantDetailGraphViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class CartViewModelLazy(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> RestaurantDetailGraphViewModel {
    override fun invoke(): RestaurantDetailGraphViewModel {
        // Each call goes through the owner's ViewModelStore, so a second invoke returns the stored
        // instance rather than building a new one.
        return fragment.getViewModel(
            qualifier,
            state,
            owner,
            RestaurantDetailGraphViewModel::class,
            parameters
        )
    }
}
