/*
 * Supplies a Koin ViewModelOwner built from the fragment's host activity, so view models resolved
 * through it live at activity scope.
 */
package com.elmedex.fmc.messenger.feature.order.detail.presentation

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ActivityViewModelOwnerProvider(
    private val fragment: Fragment
) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner = getActivityViewModelProvider()

    fun getActivityViewModelProvider(): ViewModelOwner {
        // requireActivity throws if the fragment is not attached, and the activity serves as both
        // owners here.
        return ViewModelOwner.from(fragment.requireActivity(), fragment.requireActivity())
    }
}
