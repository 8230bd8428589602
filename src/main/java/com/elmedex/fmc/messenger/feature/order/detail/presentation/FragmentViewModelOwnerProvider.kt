package com.elmedex.fmc.messenger.feature.order.detail.presentation

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner as a_2

class FragmentViewModelOwnerProvider(
    private val fragment: Fragment
) : () -> a_2 {

    override fun invoke(): a_2 = getFragmentViewModelProvider()

    fun getFragmentViewModelProvider(): a_2 {
        // Passes the fragment itself twice, unlike the activity-based provider.
        return a_2.from(fragment, fragment)
    }
}
