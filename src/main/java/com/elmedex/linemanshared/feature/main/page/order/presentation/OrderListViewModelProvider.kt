/*
 * Resolves OrderListViewModel through Koin into the ViewModelStore of the owner that
 * activityProvider returns, taking extras and the Koin scope from fragment. With the activity as
 * owner, the filter selection and per-page snapshots it holds outlive any single fragment. Nothing
 * is created until invoke runs.
 */
package com.elmedex.linemanshared.feature.main.page.order.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class OrderListViewModelProvider(private val fragment: Fragment, private val activityProvider: () -> ViewModelStoreOwner) :
    () -> OrderListViewModel {
    override fun invoke(): OrderListViewModel {
        val viewModelStore = activityProvider().viewModelStore
        val extras = fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(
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
