/*
 * Resolves OrderViewModel through Koin into the ViewModelStore of the owner that activityProvider
 * returns, taking extras and the Koin scope from fragment. When that owner is the host activity,
 * every fragment of that activity gets the same instance. Nothing is created until invoke runs.
 */
package com.elmedex.linemanshared.feature.main.page.order.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import orderviewmodel.OrderViewModel
import org.koin.androidx.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class ListViewModelProvider(private val fragment: Fragment, private val activityProvider: () -> ViewModelStoreOwner) :
    () -> OrderViewModel {
    override fun invoke(): OrderViewModel {
        val viewModelStore = activityProvider().viewModelStore
        val extras = fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(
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
