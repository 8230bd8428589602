package com.elmedex.fmc.food.feature.food.order.tracking.main.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class FragmentScopeProvider(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        // This uses the fragment itself rather than its activity, so the fragment must implement
        // both cast types.
        val activity = fragment as ViewModelStoreOwner
        val dependencyActivity = fragment as SavedStateRegistryOwner
        return ViewModelOwner.from(activity, dependencyActivity)
    }
}
