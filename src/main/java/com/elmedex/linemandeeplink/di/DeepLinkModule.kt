package com.elmedex.linemandeeplink.di

import com.elmedex.linemandeeplink.command.food.FoodRestaurantDetailDeepLinkCommand
import com.elmedex.linemandeeplink.command.food.FoodRestaurantDetailInfoDeepLinkCommand
import com.elmedex.linemandeeplink.command.payment.MobilePaymentDeeplinkCommand
import com.elmedex.linemandeeplink.command.payment.RlpPaymentDeeplinkCommand
import com.elmedex.linemandeeplink.command.referral.FoodReferralShareDeepLinkCommand
import com.elmedex.linemandeeplink.command.referral.InviteLineFriendsDeepLinkCommand
import com.elmedex.linemanshared.data.deeplink.DeepLinkCommand
import com.linecorp.linemanth.android.base.data.deeplink.DeepLinkMatcher
import com.linecorp.linemanth.android.feature.experimentplatform.data.ExperimentPlatformRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module
import usecase.UpdateMobilePaymentStatusBffUseCase

/** The link formats and every deep-link command; DeepLinkRouter asks Koin for all DeepLinkCommands. */
val deepLinkModule = module {
    single { DeepLinkMatcher(androidContext()) }
    single { ExperimentPlatformRepository() }
    factory { UpdateMobilePaymentStatusBffUseCase() }

    factory { FoodRestaurantDetailDeepLinkCommand(androidContext(), get(), get(), get(), get(), get(), get(), get()) } bind DeepLinkCommand::class
    factory { FoodRestaurantDetailInfoDeepLinkCommand(androidContext(), get(), get(), get(), get(), get()) } bind DeepLinkCommand::class
    factory { FoodReferralShareDeepLinkCommand(androidContext(), get(), get()) } bind DeepLinkCommand::class
    factory { InviteLineFriendsDeepLinkCommand(androidContext(), get(), get()) } bind DeepLinkCommand::class
    factory { MobilePaymentDeeplinkCommand(get(), get(), get()) } bind DeepLinkCommand::class
    factory { RlpPaymentDeeplinkCommand(get(), get(), get()) } bind DeepLinkCommand::class
}
