package com.elmedex.fmc.food.feature.food.order.tracking.main.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class ActivityScopeProvider(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        // Both casts apply to the same host activity, so it must implement both types or this
        // throws.
        val activity = fragment.requireActivity() as ViewModelStoreOwner
        val dependencyActivity = fragment.requireActivity() as SavedStateRegistryOwner
        return ViewModelOwner.from(activity, dependencyActivity)
    }
}
