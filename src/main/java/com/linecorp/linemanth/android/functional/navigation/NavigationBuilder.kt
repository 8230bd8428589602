package com.linecorp.linemanth.android.functional.navigation

import android.content.Context
import android.content.Intent
import java.io.Serializable
import com.elmedex.linemanshared.feature.inappupdate.model.InAppUpdateModel
import com.elmedex.linemanshared.feature.inappupdate.presenter.InAppUpdateActivity
import com.linecorp.linemanth.R
import com.elmedex.linemanshared.feature.coupon.couponbook.presentation.BaseCouponBookActivity
import com.linecorp.linemanth.android.base.data.constant.Service
import com.linecorp.linemanth.android.base.presentation.coupon.book.CouponBookTrackingSource
import com.linecorp.linemanth.android.base.presentation.coupon.book.CouponBookType
import com.elmedex.linemanshared.data.deeplink.DeepLinkCommand
import com.elmedex.linemanshared.data.deeplink.DeepLinkData
import com.linecorp.linemanth.android.base.data.model.deeplink.FoodRestaurantDetailDeepLinkData
import com.linecorp.linemanth.android.feature.voip.presentation.VoipActivity
import net.zalralia.elmedex.v2.feature.main.MainActivity
import net.zalralia.elmedex.view.main.SplashActivity

/**
 * Builds the intents that open the app's screens. Screens of the feature parts are named by class
 * name (as TaxiHelper does), so this builder does not depend on every feature being present.
 */
class NavigationBuilder(private val context: Context) {

    fun buildVoipIntent(taxiActiveRide: Int): Intent =
        Intent(context, VoipActivity::class.java)
            .putExtra(VoipActivity.EXTRA_TAXI_ACTIVE_RIDE, taxiActiveRide)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    fun buildMainActivity(): Intent = MainActivity.createIntent(context)

    /** Home is the main screen's first tab. */
    fun buildHomeActivity(): Intent = buildMainActivity()

    fun buildHomeIntent(): Intent = buildMainActivity()

    /** The home screen, to put under a screen that leaves its flow (see TaskStackBuilder). */
    fun openHomeStack(): Intent = buildMainActivity()

    fun buildDefaultIntent(): Intent = buildMainActivity()

    fun buildSplashActivity(): Intent = Intent(context, SplashActivity::class.java)

    fun buildStartupActivity(): Intent = buildSplashActivity()

    /** The screen a link opens when no command handles it: the main screen, which routes the link. */
    fun buildDeepLinkIntent(deepLinkData: DeepLinkData? = null, flags: Int? = null): Intent =
        MainActivity.createIntent(context, deepLinkData?.uri).withFlags(flags)

    fun buildFoodActivity(deepLinkData: DeepLinkData?, flags: Int?): Intent =
        screen(FOOD_MAIN, flags).putExtra(DeepLinkCommand.EXTRA_DEEP_LINK_KEY, deepLinkData)

    fun buildRestaurantDetailActivity(deepLinkData: FoodRestaurantDetailDeepLinkData, flags: Int?): Intent =
        screen(RESTAURANT_DETAIL, flags).putExtra(EXTRA_RESTAURANT_DEEP_LINK_DATA, deepLinkData)

    /** A restaurant collection: no collection list screen is in the program, so the food home takes its data. */
    fun buildRestaurantCollectionListActivity(deepLinkData: com.linecorp.linemanth.android.base.data.model.deeplink.RestaurantCollectionListDeepLinkData, flags: Int?): Intent =
        buildFoodActivity(deepLinkData, flags)

    /** The restaurant screen opened on its info page (the data's displayTag says which page). */
    fun buildRestaurantDetailInfoActivity(deepLinkData: FoodRestaurantDetailDeepLinkData, flags: Int?): Intent =
        buildRestaurantDetailActivity(deepLinkData, flags)

    /** The food coupon book (no quote: the user's coupons for any order). */
    fun buildCouponBookActivity(deepLinkData: DeepLinkData?, flags: Int?): Intent =
        screen(COUPON_BOOK, flags).putExtra(DeepLinkCommand.EXTRA_DEEP_LINK_KEY, deepLinkData)

    fun buildUserReferralShareActivity(deepLinkData: DeepLinkData, flags: Int?): Intent =
        screen(USER_REFERRAL_MAIN, flags).putExtra(DeepLinkCommand.EXTRA_DEEP_LINK_KEY, deepLinkData)

    fun buildInviteLineFriends(flags: Int?): Intent = screen(USER_REFERRAL_INVITE_FRIEND, flags)

    /** The rides' coupon book (the shared coupon book screen for transportation). */
    fun buildTransportationCouponBookActivity(trackingSource: CouponBookTrackingSource, type: CouponBookType, flags: Int?): Intent =
        BaseCouponBookActivity.newIntent(context, null, Service.TRANSPORTATION, type, trackingSource).withFlags(flags)

    /** Taxi and the other rides start at the taxi order form. */
    fun buildTransportationActivity(context: Context): Intent =
        Intent().setClassName(context, TAXI_MAKE_ORDER)

    /** A ride under way (or just ended, with its rating overlay open when isOpenOverlay). */
    fun buildTransportationOngoingActivity(
        context: Context,
        orderId: String?,
        isForceDimissActivityOnBackPress: Boolean,
        defaultScreen: String?,
        isOpenOverlay: Boolean
    ): Intent = Intent().setClassName(context, TAXI_ONGOING)
        .putExtra(EXTRA_ORDER_ID, orderId)
        .putExtra(EXTRA_FORCE_DISMISS_ON_BACK, isForceDimissActivityOnBackPress)
        .putExtra(EXTRA_ANALYTIC_SCREEN, defaultScreen)
        .putExtra(EXTRA_OPEN_OVERLAY, isOpenOverlay)

    /** The app-update screen shown when a service (title) needs a newer app; deepLink is where to update. */
    fun buildInAppUpdateComposeActivity(context: Context, deepLink: String?, title: String?, imageUrl: String?): Intent =
        InAppUpdateActivity.createIntent(
            context,
            InAppUpdateModel(title, context.getString(R.string.in_app_update_desc, title.orEmpty()), false, deepLink)
        )

    /** A held food order, reopened on the food summary to finish its payment. */
    fun buildHoldingOrderActivity(
        context: Context,
        orderId: String,
        holdingOrderInfo: Serializable,
        isHoldingOrder: Boolean,
        token: String?,
        isLocked: Boolean,
        paymentMethodId: String?
    ): Intent = Intent().setClassName(context, FOOD_SUMMARY)
        .putExtra(EXTRA_ORDER_ID, orderId)
        .putExtra(EXTRA_HOLDING_ORDER_INFO, holdingOrderInfo)
        .putExtra(EXTRA_IS_HOLDING_ORDER, isHoldingOrder)
        .putExtra(EXTRA_HOLDING_ORDER_TOKEN, token)
        .putExtra(EXTRA_IS_LOCKED, isLocked)
        .putExtra(EXTRA_PAYMENT_METHOD_ID, paymentMethodId)

    /** The group order's cart summary: every member's menus (the code, join link and host are not read there). */
    fun buildGroupOrderFoodSummaryActivity(
        uri: android.net.Uri?,
        flags: Int?,
        groupOrderingId: String,
        groupOrderingCode: String?,
        restaurantId: String,
        groupOrderingJoinUrl: String?,
        groupOrderingHostMemberId: String?
    ): Intent = screen(GROUP_ORDER_SUMMARY, flags).setData(uri)
        .putExtra("groupId", groupOrderingId)
        .putExtra("resId", restaurantId)

    fun getMainIntent(): Intent = buildMainActivity()

    /** The app's first screen, under the screens a partner's link opens. */
    fun rootIntent(): Intent = buildMainActivity()

    /** The first screen again, with the link it is to route. */
    fun rootIntent(uri: android.net.Uri?, flags: Int?): Intent = MainActivity.createIntent(context, uri).withFlags(flags)

    /** The food home, the second screen under a restaurant a partner's link opens. */
    fun secondIndexIntent(): Intent = buildFoodActivity(null, null)

    fun restaurantDetailIntent(deepLinkData: com.elmedex.linemanshared.data.deeplink.FoodRestaurantDetailDeepLinkData, flags: Int?): Intent =
        buildRestaurantDetailActivity(FoodRestaurantDetailDeepLinkData(uri = deepLinkData.uri, restaurantId = deepLinkData.restaurantId), flags)

    /** The mart's home (its grocery site). */
    fun getMartHomeIntent(): Intent = screen(MART_HOME, null)

    /** The mart's categories of one store type (all when null). */
    fun getMartSeeAllStoreCategoryIntent(storeId: String?, flags: Int?): Intent =
        screen(MART_CATEGORY, flags).putExtra("EXTRA_TAG", storeId)

    /** A picture's address, shown in the app's image viewer. */
    fun buildIntent(url: String): Intent =
        com.elmedex.linemanshared.feature.imageviewer.ImageViewerActivity.createIntent(context).putExtra("com.elmedex.linemanshared.imageviewer.url", url)

    private fun screen(className: String, flags: Int?): Intent =
        Intent().setClassName(context, className).withFlags(flags)

    private fun Intent.withFlags(flags: Int?): Intent = apply { flags?.let { addFlags(it) } }

    companion object {
        const val FOOD_MAIN = "net.zalralia.elmedex.view.food.landing.FoodMainActivity"
        const val RESTAURANT_DETAIL = "com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common.RestaurantDetailActivity"
        const val COUPON_BOOK = "com.elmedex.fmc.food.feature.food.couponbook.presentation.CouponBookActivity"
        const val USER_REFERRAL_MAIN = "com.elmedex.fmc.food.feature.food.referral.presentation.main.UserReferralMainActivity"
        const val USER_REFERRAL_INVITE_FRIEND = "com.elmedex.fmc.food.feature.food.referral.presentation.invite.UserReferralInviteFriendActivity"
        const val TAXI_MAKE_ORDER = "net.zalralia.elmedex.view.taxi.makeorder.TxMakeOrderActivity"
        const val TAXI_ONGOING = "net.zalralia.elmedex.view.taxi.ongoing.TxOngoingActivity"
        const val FOOD_SUMMARY = "com.elmedex.fmc.food.feature.food.summary.presentation.FoodSummaryActivity"
        const val GROUP_ORDER_SUMMARY = "com.elmedex.fmc.food.feature.food.groupordering.groupordersummary.presentation.GroupOrderFoodSummaryActivity"
        const val MART_HOME = "com.elmedex.fmc.groceries.presenter.GroceriesWebViewActivity"
        const val MART_CATEGORY = "com.elmedex.mart.feature.category.presentation.category.MartCategoryActivity"
        const val IN_APP_UPDATE = "com.elmedex.linemanshared.feature.inappupdate.presenter.InAppUpdateActivity"

        const val EXTRA_RESTAURANT_DEEP_LINK_DATA = "extra-deep-link-data"
        const val EXTRA_ORDER_ID = "extra_order_id"
        const val EXTRA_FORCE_DISMISS_ON_BACK = "extra_force_dismiss_on_back"
        const val EXTRA_ANALYTIC_SCREEN = "extra_analytic_screen"
        const val EXTRA_HOLDING_ORDER_INFO = "extra_holding_order_info"
        const val EXTRA_IS_HOLDING_ORDER = "extra_is_holding_order"
        const val EXTRA_HOLDING_ORDER_TOKEN = "extra_holding_order_token"
        const val EXTRA_IS_LOCKED = "extra_is_locked"
        const val EXTRA_PAYMENT_METHOD_ID = "extra_payment_method_id"
        const val EXTRA_OPEN_OVERLAY = "extra_open_overlay"
    }
}
