package com.elmedex.fmc.food.feature.food.order.tracking.main.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner as an
import androidx.savedstate.SavedStateRegistryOwner as d_2
import org.koin.androidx.viewmodel.ViewModelOwner as a_2

class FragmentScopeProvider(private val fragment: Fragment) : () -> a_2 {
    override fun invoke(): a_2 {
        // This uses the fragment itself rather than its activity, so the fragment must implement
        // both cast types.
        val activity = fragment as an
        val dependencyActivity = fragment as d_2
        return a_2.from(activity, dependencyActivity)
    }
}
