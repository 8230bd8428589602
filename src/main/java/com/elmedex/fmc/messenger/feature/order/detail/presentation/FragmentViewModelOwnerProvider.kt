/*
 * Supplies a Koin ViewModelOwner scoped to the fragment itself rather than its activity, so view
 * models follow the fragment's lifecycle.
 */
package com.elmedex.fmc.messenger.feature.order.detail.presentation

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class FragmentViewModelOwnerProvider(
    private val fragment: Fragment
) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner = getFragmentViewModelProvider()

    fun getFragmentViewModelProvider(): ViewModelOwner {
        // The fragment acts as both store owner and state registry owner.
        return ViewModelOwner.from(fragment, fragment)
    }
}
