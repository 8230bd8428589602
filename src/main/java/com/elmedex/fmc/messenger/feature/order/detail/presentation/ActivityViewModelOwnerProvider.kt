package com.elmedex.fmc.messenger.feature.order.detail.presentation

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner as a_2

class ActivityViewModelOwnerProvider(
    private val fragment: Fragment
) : () -> a_2 {

    override fun invoke(): a_2 = getActivityViewModelProvider()

    fun getActivityViewModelProvider(): a_2 {
        // Passes the host activity twice; requireActivity throws if the fragment is not attached.
        return a_2.from(fragment.requireActivity(), fragment.requireActivity())
    }
}
