package com.elmedex.fmc.messenger.feature.summary.presentation

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner as a_2

class FragmentOwnerProvider(private val fragment: Fragment) : () -> a_2 {
    override fun invoke(): a_2 {
        // Builds a new value on each call, passing the fragment for both arguments.
        return a_2.from(fragment, fragment)
    }
}
