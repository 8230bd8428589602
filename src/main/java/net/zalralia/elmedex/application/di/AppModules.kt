package net.zalralia.elmedex.application.di

import com.elmedex.fmc.food.feature.food.cart.di.foodCartModule
import com.elmedex.fmc.food.feature.food.cart.summarygraph.di.cartSummaryModule
import com.elmedex.linemanshared.data.di.sharedDataModule
import com.elmedex.linemanshared.feature.cs.di.customerSupportModule
import com.elmedex.linemanshared.feature.main.di.mainModule
import com.elmedex.linemanshared.feature.main.di.mainTabsModule
import com.elmedex.linemanshared.feature.pendingdeeplink.di.pendingDeeplinkModule
import com.elmedex.parcel.di.parcelModule
import com.elmedex.taxi.di.taxiModule
import com.linecorp.linemanth.android.analytics.di.analyticsModules
import com.linecorp.linemanth.android.feature.voip.di.voipModule
import com.linecorp.linemanth.android.functional.navigation.navigationModule
import net.zalralia.elmedex.activities.di.legacyDeliveryModule
import org.koin.core.module.Module

/** Every Koin module the app injects from. */
val appModules: List<Module> = listOf(
    sharedDataModule,
    pendingDeeplinkModule,
    customerSupportModule,
    mainModule,
    mainTabsModule,
    com.elmedex.linemanshared.feature.main.page.order.di.orderModule,
    foodCartModule,
    cartSummaryModule,
    com.elmedex.fmc.food.feature.food.summary.di.foodSummaryModule,
    com.elmedex.fmc.food.feature.food.groupordering.di.groupOrderingModule,
    com.elmedex.fmc.food.feature.food.order.tracking.di.foodOrderTrackingModule,
    com.linecorp.linemanth.android.feature.multiplepickup.di.multiplePickupModule,
    taxiModule,
    parcelModule,
    voipModule,
    com.elmedex.linemanchat.di.chatModule,
    com.elmedex.fmc.messenger.di.messengerModule,
    navigationModule,
    com.elmedex.linemandeeplink.di.deepLinkModule,
    net.zalralia.elmedex.notification.pushModule,
    legacyDeliveryModule,
    com.elmedex.fmc.food.feature.food.restaurant.list.di.restaurantListModule,
    com.elmedex.fmc.food.feature.food.main.di.foodMainModule,
    com.elmedex.fmc.food.feature.food.restaurant.favorite.di.restaurantFavoriteModule,
    com.elmedex.fmc.food.feature.food.restaurant.detailgraph.di.restaurantDetailModule,
    com.elmedex.linemanshared.feature.addressbook.di.addressBookModule,
    com.elmedex.linemanshared.feature.payment.di.paymentModule,
    com.elmedex.fmc.food.feature.food.referral.di.referralModule,
    com.elmedex.fmc.food.feature.food.couponbook.di.couponBookModule,
    com.elmedex.linemanshared.feature.coupon.di.foodCouponModule,
    com.elmedex.fmc.food.feature.food.wallet.common.di.walletModule,
    com.elmedex.fmc.food.feature.food.promptpay.common.di.promptPayModule,
    com.elmedex.fmc.groceries.di.groceriesModule,
    com.elmedex.mart.di.martModule,
    initializerModule,
) + analyticsModules
