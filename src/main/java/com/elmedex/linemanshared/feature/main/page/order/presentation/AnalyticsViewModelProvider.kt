/*
 * Resolves AnalyticsViewModel through Koin and keeps it in the ViewModelStore of whichever
 * fragment ownerProvider returns. The creation extras and Koin scope come from fragment. No work
 * happens until invoke is called, so a lazy delegate can defer creation to first use.
 */
package com.elmedex.linemanshared.feature.main.page.order.presentation

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class AnalyticsViewModelProvider(private val fragment: Fragment, private val ownerProvider: () -> Fragment) :
    () -> AnalyticsViewModel {
    override fun invoke(): AnalyticsViewModel {
        val viewModelStore = ownerProvider().viewModelStore
        val extras = fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            AnalyticsViewModel::class,
            viewModelStore,
            null,
            extras,
            null,
            scope,
            null
        )
    }
}
