package com.elmedex.linemandeeplink.di

import com.elmedex.linemandeeplink.command.food.FoodRestaurantDetailDeepLinkCommand
import com.elmedex.linemandeeplink.command.food.FoodRestaurantDetailInfoDeepLinkCommand
import com.elmedex.linemandeeplink.command.payment.MobilePaymentDeeplinkCommand
import com.elmedex.linemandeeplink.command.payment.RlpPaymentDeeplinkCommand
import com.elmedex.linemandeeplink.command.referral.FoodReferralShareDeepLinkCommand
import com.elmedex.linemandeeplink.command.referral.InviteLineFriendsDeepLinkCommand
import com.elmedex.linemandeeplink.command.taxi.TaxiDeepLinkCommand
import com.elmedex.linemandeeplink.command.transportation.TransportationDeepLinkCommand
import com.elmedex.linemandeeplink.command.transportation.TransportationOrderDetailDeepLinkCommand
import com.elmedex.linemanshared.utils.activity.CurrentActivityProvider
import com.elmedex.linemanshared.data.deeplink.DeepLinkCommand
import com.linecorp.linemanth.android.base.data.deeplink.DeepLinkMatcher
import com.linecorp.linemanth.android.feature.experimentplatform.data.ExperimentPlatformRepository
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module
import schedule.ActiveActivityScheduleManager
import usecase.TransportationCheckOngoingOrderUseCase
import usecase.TransportationKillSwitchUseCase
import usecase.TransportationOrderStatusUseCase
import usecase.UpdateMobilePaymentStatusBffUseCase

/** The link formats and every deep-link command; DeepLinkRouter asks Koin for all DeepLinkCommands. */
val deepLinkModule = module {
    single { DeepLinkMatcher(androidContext()) }
    single { ExperimentPlatformRepository() }
    single { ActiveActivityScheduleManager(androidApplication()) }
    single { CurrentActivityProvider(get()) }
    factory { UpdateMobilePaymentStatusBffUseCase() }
    factory { TransportationKillSwitchUseCase(androidContext()) }
    factory { TransportationCheckOngoingOrderUseCase() }
    factory { TransportationOrderStatusUseCase() }

    factory { FoodRestaurantDetailDeepLinkCommand(androidContext(), get(), get(), get(), get(), get(), get(), get()) } bind DeepLinkCommand::class
    factory { FoodRestaurantDetailInfoDeepLinkCommand(androidContext(), get(), get(), get(), get(), get()) } bind DeepLinkCommand::class
    factory { FoodReferralShareDeepLinkCommand(androidContext(), get(), get()) } bind DeepLinkCommand::class
    factory { InviteLineFriendsDeepLinkCommand(androidContext(), get(), get()) } bind DeepLinkCommand::class
    factory { MobilePaymentDeeplinkCommand(get(), get(), get()) } bind DeepLinkCommand::class
    factory { RlpPaymentDeeplinkCommand(get(), get(), get()) } bind DeepLinkCommand::class
    factory { TaxiDeepLinkCommand(androidContext(), get(), get(), get(), get(), get(), get()) } bind DeepLinkCommand::class
    factory { TransportationDeepLinkCommand(androidContext(), get(), get(), get(), get(), get()) } bind DeepLinkCommand::class
    factory { TransportationOrderDetailDeepLinkCommand(androidContext(), get(), get(), get(), get()) } bind DeepLinkCommand::class
}
