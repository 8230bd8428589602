package com.elmedex.fmc.food.feature.food.order.tracking.main.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner as an
import androidx.savedstate.SavedStateRegistryOwner as d_2
import org.koin.androidx.viewmodel.ViewModelOwner as a_2

class ActivityScopeProvider(private val fragment: Fragment) : () -> a_2 {
    override fun invoke(): a_2 {
        // Both casts apply to the same host activity, so it must implement both types or this
        // throws.
        val activity = fragment.requireActivity() as an
        val dependencyActivity = fragment.requireActivity() as d_2
        return a_2.from(activity, dependencyActivity)
    }
}
