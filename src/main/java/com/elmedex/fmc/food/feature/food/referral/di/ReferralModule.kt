/*
 * Wires the food referral feature into Koin. The shared UserReferralRemoteDataSource is built from
 * the ApiClient's Retrofit, wrapped by UserReferralRepositoryImpl, and made available to the main
 * and invite-friend view models.
 */
package com.elmedex.fmc.food.feature.food.referral.di

import com.elmedex.fmc.food.common.data.referral.UserReferralRemoteDataSource
import com.elmedex.fmc.food.feature.food.referral.data.UserReferralRepository
import com.elmedex.fmc.food.feature.food.referral.data.UserReferralRepositoryImpl
import com.elmedex.linemanshared.data.repository.api.ApiClient
import invitefriend.InviteFriendViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import referralmain.UserReferralMainViewModel

/** The food referral programme: its endpoints, repository and page. */
val referralModule = module {
    single { ApiClient.getInstance().retrofit().create(UserReferralRemoteDataSource::class.java) }
    single<UserReferralRepository> { UserReferralRepositoryImpl(get()) }
    viewModel { UserReferralMainViewModel(get()) }
    // The invite view model also takes the Android context from androidContext(), which only works
    // if Koin was started with a context.
    viewModel { InviteFriendViewModel(androidContext(), get()) }
}
