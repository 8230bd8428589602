/*
 * Builds a Koin ViewModelOwner on each call, with the one fragment passed as both of its owner
 * arguments.
 */
package com.elmedex.fmc.messenger.feature.summary.presentation

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class FragmentOwnerProvider(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment, fragment)
    }
}
