/*
 * Registers the group ordering feature with Koin. One repository is kept for the app's lifetime
 * and is built on two DAOs that read through the Android context. The summary screen's two view
 * models are created per owner.
 */
package com.elmedex.fmc.food.feature.food.groupordering.di

import com.elmedex.fmc.food.feature.food.groupordering.common.data.GroupOrderingButtonTooltipDao
import com.elmedex.fmc.food.feature.food.groupordering.common.data.GroupOrderingDao
import com.elmedex.fmc.food.feature.food.groupordering.common.data.GroupOrderingRepository
import com.elmedex.fmc.food.feature.food.groupordering.common.data.GroupOrderingRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import summary.GroupOrderSummarySharedViewModel
import summary.GroupOrderSummaryViewModel

/** The group order (held while the app runs) and its cart summary's view models. */
val groupOrderingModule = module {
    single<GroupOrderingRepository> {
        // The first argument is resolved from Koin by type. The two DAOs are made here and are not
        // shared with any other definition.
        GroupOrderingRepositoryImpl(get(), GroupOrderingDao(androidContext()), GroupOrderingButtonTooltipDao(androidContext()))
    }
    // Unlike the shared view model below, this one takes two of its dependencies from Koin by
    // type.
    viewModel { GroupOrderSummaryViewModel(get(), androidContext(), get()) }
    viewModel { GroupOrderSummarySharedViewModel() }
}
