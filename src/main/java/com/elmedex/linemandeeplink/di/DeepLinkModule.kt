/*
 * Registers with Koin the helpers, use cases and repositories the link commands need, plus every
 * command bound to DeepLinkCommand, so both processors can fetch them with getAll. Commands are
 * factories, so each getAll call builds a fresh set of command objects. Definitions marked single
 * are shared by everyone who resolves them. Most constructor arguments are resolved by type with
 * get(), so each parameter type of a new command needs a definition here or in another loaded
 * module. Some arguments are built inline instead. The processors tell action commands from screen
 * commands only by tag prefix, not by anything declared here.
 */
package com.elmedex.linemandeeplink.di

import com.elmedex.linemandeeplink.command.app.CouponBookDeepLinkCommand
import com.elmedex.linemandeeplink.command.app.CouponDetailDeepLinkCommand
import com.elmedex.fmc.food.feature.common.coupon.domain.TrackClickCouponDetailModalUseCase
import com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.domain.mapper.FoodCouponMapper
import com.elmedex.linemandeeplink.command.auto.AutoRedirectTopUpLinePayDeepLinkCommand
import com.elmedex.linemandeeplink.command.auto.AutoSaveCouponDeepLinkCommand
import com.elmedex.linemandeeplink.command.auto.food.AutoFoodSaveItemMemoDeepLinkCommand
import restaurantdetail.RestaurantDetailRepository
import com.elmedex.fmc.food.feature.common.coupon.usecase.TrackImplVerifyCouponUseCase
import com.elmedex.fmc.food.feature.common.coupon.usecase.VerifyAndSaveFoodUserCouponUseCase
import com.elmedex.linemanshared.utils.ToastWrapper
import com.elmedex.linemandeeplink.command.food.FoodHoldingOrderDeeplinkCommand
import com.elmedex.linemandeeplink.command.food.FoodRestaurantDetailDeepLinkCommand
import com.elmedex.linemandeeplink.command.food.FoodRestaurantDetailInfoDeepLinkCommand
import com.elmedex.linemandeeplink.command.payment.MobilePaymentDeeplinkCommand
import com.elmedex.linemandeeplink.command.payment.RlpPaymentDeeplinkCommand
import com.elmedex.linemandeeplink.command.referral.FoodReferralShareDeepLinkCommand
import com.elmedex.linemandeeplink.command.referral.FoodReferralVerifyCodeDeepLinkCommand
import com.elmedex.linemandeeplink.command.referral.InviteLineFriendsDeepLinkCommand
import com.elmedex.linemandeeplink.command.taxi.TaxiDeepLinkCommand
import com.elmedex.linemandeeplink.command.transportation.TransportationDeepLinkCommand
import com.elmedex.linemandeeplink.command.transportation.TransportationOrderDetailDeepLinkCommand
import com.elmedex.linemandeeplink.command.transportation.TransportationCouponBookDeeplinkCommand
import com.elmedex.linemanshared.utils.activity.CurrentActivityProvider
import com.elmedex.linemandeeplink.processor.ActionDeepLinkProcessor
import com.elmedex.linemandeeplink.processor.NavigationDeepLinkProcessor
import com.elmedex.linemanshared.common.common.library.navigation.NavigationBuilder as ScreenNavigationBuilder
import com.elmedex.linemanshared.data.deeplink.DeepLinkCommand
import com.elmedex.linemanshared.data.deeplink.DeepLinkData
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import com.elmedex.linemanshared.feature.main.page.home.data.local.ClickSourceDao
import com.linecorp.linemanth.android.base.data.deeplink.DeepLinkMatcher
import com.linecorp.linemanth.android.feature.experimentplatform.data.ExperimentPlatformRepository
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module
import schedule.ActiveActivityScheduleManager
import linepay.GetLinePayTopUpRedirectUrlUseCase
import net.zalralia.elmedex.view.deeplink.DeeplinkLauncherHelper
import net.zalralia.elmedex.view.deeplink.ExternalDeepLinkLauncher
import net.zalralia.elmedex.view.deeplink.InternalDeepLinkLauncher
import usecase.GetHoldingOrderStatusUseCase
import usecase.GetTransportationDataModelUseCase
import usecase.ResolveDeeplinkUseCase
import usecase.TransportationCheckOngoingOrderUseCase
import usecase.TransportationKillSwitchUseCase
import usecase.TransportationOrderStatusUseCase
import usecase.UpdateMobilePaymentStatusBffUseCase

/** The link formats and every deep-link command; DeepLinkRouter asks Koin for all DeepLinkCommands. */
val deepLinkModule = module {
    // One matcher is shared by the matches call of every command. It is built with the app
    // context, not an activity.
    single { DeepLinkMatcher(androidContext()) }
    single { ExperimentPlatformRepository() }
    // createdAtStart builds this when Koin starts rather than on first request. It receives the
    // Application itself, not a plain context.
    single(createdAtStart = true) { ActiveActivityScheduleManager(androidApplication()) }
    // Its single dependency is resolved by type from Koin.
    single { CurrentActivityProvider(get()) }
    single { ClickSourceDao() }
    // The processors are factories, so each injection gets a new one. Neither holds commands; both
    // look them up on every process call.
    factory { ActionDeepLinkProcessor() }
    factory { NavigationDeepLinkProcessor() }
    factory { ResolveDeeplinkUseCase() }
    // The launchers' dependencies resolve by parameter type, so the number of get() calls must
    // equal each constructor's parameter count.
    factory { DeeplinkLauncherHelper(get(), get()) }
    factory { ExternalDeepLinkLauncher(get(), get(), get(), get(), get()) }
    factory { InternalDeepLinkLauncher(get(), get(), get(), get(), get()) }
    factory { UpdateMobilePaymentStatusBffUseCase() }
    // This is the one use case here that takes the app context directly.
    factory { TransportationKillSwitchUseCase(androidContext()) }
    factory { TransportationCheckOngoingOrderUseCase() }
    factory { TransportationOrderStatusUseCase() }
    factory { GetHoldingOrderStatusUseCase() }
    factory { GetTransportationDataModelUseCase() }
    factory { GetLinePayTopUpRedirectUrlUseCase() }
    factory { VerifyAndSaveFoodUserCouponUseCase(get()) }
    factory { TrackImplVerifyCouponUseCase(get()) }
    // Built by hand: its five dependencies are constructed here rather than taken from Koin, so
    // each request makes new instances of all of them.
    factory {
        com.elmedex.linemandeeplink.command.mart.domain.SaveMartCouponFromDeepLinkUseCase(
            com.elmedex.mart.feature.quote.b.SaveMartCouponCacheUseCase(androidContext()),
            com.elmedex.linemanshared.feature.coupon.a.CheckCouponUseCase(),
            com.elmedex.mart.feature.quote.b.GetMartQuoteCouponUseCase(androidContext()),
            ToastWrapper(),
            com.elmedex.linemanshared.common.base.BaseErrorMapper(),
        )
    }

    // bind DeepLinkCommand::class adds this definition to what getAll<DeepLinkCommand>() returns.
    // Without it, the processors never see the command, although it can still be resolved by its
    // own type.
    factory { FoodRestaurantDetailDeepLinkCommand(androidContext(), get(), get(), get(), get(), get(), get(), get()) } bind DeepLinkCommand::class
    factory { FoodRestaurantDetailInfoDeepLinkCommand(androidContext(), get(), get(), get(), get(), get()) } bind DeepLinkCommand::class
    factory { FoodReferralShareDeepLinkCommand(androidContext(), get(), get()) } bind DeepLinkCommand::class
    factory { InviteLineFriendsDeepLinkCommand(androidContext(), get(), get()) } bind DeepLinkCommand::class
    factory { MobilePaymentDeeplinkCommand(get(), get(), get()) } bind DeepLinkCommand::class
    factory { RlpPaymentDeeplinkCommand(get(), get(), get()) } bind DeepLinkCommand::class
    factory { TaxiDeepLinkCommand(androidContext(), get(), get(), get(), get(), get(), get()) } bind DeepLinkCommand::class
    factory { TransportationDeepLinkCommand(androidContext(), get(), get(), get(), get(), get()) } bind DeepLinkCommand::class
    factory { TransportationOrderDetailDeepLinkCommand(androidContext(), get(), get(), get(), get()) } bind DeepLinkCommand::class
    factory { TransportationCouponBookDeeplinkCommand(androidContext(), get(), get(), get(), get(), get(), get()) } bind DeepLinkCommand::class
    factory { FoodHoldingOrderDeeplinkCommand(androidContext(), get(), get(), get(), get()) } bind DeepLinkCommand::class
    // Both constructor arguments, the matcher and the NavigationBuilder, come from Koin.
    factory { com.elmedex.linemandeeplink.command.food.FoodHomeDeepLinkCommand(get(), get()) } bind DeepLinkCommand::class
    factory { com.elmedex.linemandeeplink.command.food.FoodGroupMenuSummaryDeepLinkCommand(androidContext(), get(), get(), get()) } bind DeepLinkCommand::class
    factory { AutoRedirectTopUpLinePayDeepLinkCommand(get(), get(), get(), get()) } bind DeepLinkCommand::class
    // A single, so every command that resolves RestaurantDetailRepository shares one instance.
    single { RestaurantDetailRepository() }
    factory { AutoFoodSaveItemMemoDeepLinkCommand(get(), get(), get()) } bind DeepLinkCommand::class
    factory { com.elmedex.linemandeeplink.command.auto.food.AutoFoodSaveSelfPickUpDeepLinkCommand(get(), get(), get()) } bind DeepLinkCommand::class
    factory { bb0.VerifyAndSaveFoodCouponUseCase(get()) }
    factory { q00.VerifyAndSaveRestaurantCouponUseCase(get()) }
    // Eight constructor arguments, seven of them resolved by type. Which definitions fill them
    // depends only on the parameter types.
    factory { com.elmedex.linemandeeplink.command.auto.food.AutoFoodSaveCouponDeepLinkCommand(androidContext(), get(), get(), get(), get(), get(), get(), get()) } bind DeepLinkCommand::class
    factory { transportationcoupon.VerifyAndSaveTransportationCouponUseCase(get()) }
    factory { transportationcoupon.SetTransportationApplyCouponResultStatusUseCase(get()) }
    factory { com.elmedex.linemandeeplink.command.auto.transportation.AutoTransportationSaveCouponDeepLinkCommand(androidContext(), get(), get(), get(), get(), get(), get(), get()) } bind DeepLinkCommand::class
    // A single, so every user of PaotangDao gets the same instance, built with the app context.
    single { com.elmedex.linemanshared.feature.paotang.data.PaotangDao(androidContext()) }
    factory { paotang.SetPaotangTokenUseCase(get()) }
    factory { com.elmedex.linemandeeplink.command.food.FoodPaotangDeepLinkCommand(androidContext(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) } bind DeepLinkCommand::class
    factory { orderusecase.GetOrderDetailUseCase() }
    factory { restaurantusecase.GetRestaurantDetailUseCase() }
    factory { deliveryusecase.SaveQuoteDeliveryInfoUseCase(get()) }
    factory { ov.SaveFoodUserCouponUseCase(get()) }
    factory { cartmapper.FoodCartRepositoryDataMapper() }
    factory { cartusecase.ClearAllFoodCartUseCase(get()) }
    factory { addmenu.AddMenuAndCreateCartUseCase(get()) }
    factory { paymentintention.SaveFoodPaymentIntentionUseCase(get()) }
    // Each request builds a new LineProfileDao for the repository rather than taking one from
    // Koin.
    factory { com.linecorp.linemanth.android.functional.auth.line.data.LineSdkRepository(com.elmedex.linemanshared.feature.preference.LineProfileDao(androidContext())) }
    // A single, so one MultiplePickupRepository is shared by everything that resolves it.
    single { com.linecorp.linemanth.android.base.data.repository.multiplepickup.MultiplePickupRepository() }
    factory {
        // Nineteen arguments come from Koin by type after the context. Adding or removing a
        // constructor parameter means changing this list to the same count.
        com.elmedex.linemandeeplink.command.food.FoodReorderDeepLinkCommand(androidContext(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    } bind DeepLinkCommand::class
    factory {
        // The use case is built inline around a Retrofit service created from the shared ApiClient
        // each time this factory runs. Only the use case's first argument comes from Koin.
        com.elmedex.linemandeeplink.command.app.WongnaiOrderDeepLinkCommand(androidContext(), get(), get(), get(),
            com.elmedex.fmc.food.feature.food.order.common.reorder.domain.OrderFromWongnaiDeeplinkUseCase(get(),
                com.elmedex.linemanshared.data.repository.api.ApiClient.getInstance().retrofit().create(com.elmedex.fmc.food.feature.food.order.common.reorder.domain.OrderFromWongnaiDeeplinkUseCase.Api::class.java)))
    } bind DeepLinkCommand::class
    factory { com.elmedex.linemandeeplink.command.mart.MartSeeAllStoreCategoryDeepLinkCommand(androidContext(), get(), get(), get(), get()) } bind DeepLinkCommand::class
    // These blocks each wrap the injected NavigationBuilder in an object implementing the
    // ScreenNavigationBuilder the commands take.
    factory {
        val navigation: NavigationBuilder = get()
        val main = object : ScreenNavigationBuilder {
            // Both arguments are ignored: the command always gets the main screen's intent,
            // whatever link data or flags it passes.
            override fun buildIntent(deepLinkData: DeepLinkData?, flags: Int?) = navigation.buildMainActivity()
        }
        // ToastWrapper is created new here rather than taken from Koin.
        AutoSaveCouponDeepLinkCommand(androidContext(), get(), main, get(), get(), get(), ToastWrapper())
    } bind DeepLinkCommand::class
    factory {
        val navigation: NavigationBuilder = get()
        val couponBook = object : ScreenNavigationBuilder {
            // Unlike the main-screen adapters, this one forwards the link data and flags to the
            // coupon book screen.
            override fun buildIntent(deepLinkData: DeepLinkData?, flags: Int?) = navigation.buildCouponBookActivity(deepLinkData, flags)
        }
        CouponBookDeepLinkCommand(androidContext(), get(), couponBook)
    } bind DeepLinkCommand::class
    factory {
        val navigation: NavigationBuilder = get()
        val main = object : ScreenNavigationBuilder {
            override fun buildIntent(deepLinkData: DeepLinkData?, flags: Int?) = navigation.buildMainActivity()
        }
        // The mapper and the tracking use case are built inline, the mapper with the app context.
        CouponDetailDeepLinkCommand(androidContext(), get(), main, get(), get(), get(), FoodCouponMapper(androidContext()), TrackClickCouponDetailModalUseCase(get()))
    } bind DeepLinkCommand::class
    // Another inline mapper is built for this command; its other dependencies come from Koin.
    factory { com.elmedex.linemandeeplink.command.food.FoodCouponDetailDeepLinkCommand(androidContext(), get(), get(), get(), get(), get(), FoodCouponMapper(androidContext())) } bind DeepLinkCommand::class
    factory {
        val navigation: NavigationBuilder = get()
        val main = object : ScreenNavigationBuilder {
            override fun buildIntent(deepLinkData: DeepLinkData?, flags: Int?) = navigation.buildMainActivity()
        }
        // Three dependencies are built inline. One of them is an extra instance of a type that
        // also has its own factory above.
        FoodReferralVerifyCodeDeepLinkCommand(
            androidContext(), main, get(), get(), i00.VerifyUserReferralUseCase(), ov.SaveFoodUserCouponUseCase(get()), get(),
            tu.TrackImplVerifyUserReferralUseCase(get()),
        )
    } bind DeepLinkCommand::class
}
