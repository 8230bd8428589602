package com.elmedex.linemanshared.feature.main.page.order.presentation

import androidx.fragment.app.Fragment
import com.google.android.play.core.appupdate.d_2
import viewmodelresolver.ViewModelResolver

class AnalyticsViewModelProvider(private val fragment: Fragment, private val ownerProvider: () -> Fragment) :
    () -> AnalyticsViewModel {
    override fun invoke(): AnalyticsViewModel {
        // Uses the owner fragment's store, so the instance is cleared with that fragment, not with
        // the activity.
        val viewModelStore = ownerProvider().viewModelStore
        val extras = fragment.getDefaultViewModelCreationExtras()
        val scope = d_2.m(fragment)
        return ViewModelResolver.resolve(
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
