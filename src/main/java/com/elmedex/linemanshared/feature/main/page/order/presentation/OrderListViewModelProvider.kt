package com.elmedex.linemanshared.feature.main.page.order.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.play.core.appupdate.d_2
import viewmodelresolver.ViewModelResolver

class OrderListViewModelProvider(private val fragment: Fragment, private val activityProvider: () -> ViewModelStoreOwner) :
    () -> OrderListViewModel {
    override fun invoke(): OrderListViewModel {
        // The activity's store shares one instance across all fragments of that activity. The
        // extras come from this fragment.
        val viewModelStore = activityProvider().viewModelStore
        val extras = fragment.getDefaultViewModelCreationExtras()
        val scope = d_2.m(fragment)
        return ViewModelResolver.resolve(
            OrderListViewModel::class,
            viewModelStore,
            null,
            extras,
            null,
            scope,
            null
        )
    }
}
