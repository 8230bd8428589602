/*
 * Builds a Koin ViewModelOwner backed by the fragment itself, so view models resolved through it
 * are scoped to that fragment and not to its activity.
 */
package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

internal class StoreOwnerProvider(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment, fragment)
    }
}
