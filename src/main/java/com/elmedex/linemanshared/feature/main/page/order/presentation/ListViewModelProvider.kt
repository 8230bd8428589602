package com.elmedex.linemanshared.feature.main.page.order.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.play.core.appupdate.d_2
import orderviewmodel.OrderViewModel
import viewmodelresolver.ViewModelResolver

class ListViewModelProvider(private val fragment: Fragment, private val activityProvider: () -> ViewModelStoreOwner) :
    () -> OrderViewModel {
    override fun invoke(): OrderViewModel {
        // The store comes from the activity, while the creation extras come from the fragment.
        val viewModelStore = activityProvider().viewModelStore
        val extras = fragment.getDefaultViewModelCreationExtras()
        val scope = d_2.m(fragment)
        return ViewModelResolver.resolve(
            OrderViewModel::class,
            viewModelStore,
            null,
            extras,
            null,
            scope,
            null
        )
    }
}
