/*
 * Builds a Koin ViewModelOwner from the fragment's host activity, which serves as both the store
 * owner and the saved-state owner.
 */
package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

internal class ActivityScopeProvider(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        // requireActivity throws while the fragment is detached, so invoke only after attachment.
        return ViewModelOwner.from(fragment.requireActivity(), fragment.requireActivity())
    }
}
