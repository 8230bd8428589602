/*
 * Builds a Koin ViewModelOwner with the fragment itself as both the store owner and the
 * saved-state owner.
 */
package com.elmedex.fmc.food.feature.food.order.tracking.main.presentation

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class FragmentScopeProvider(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment, fragment)
    }
}
