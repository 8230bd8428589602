/*
 * Turns a restaurant-detail deep link into a FoodRestaurantDetailDeepLinkData and opens the
 * restaurant detail screen, recording ad attribution on the way. execute reads the restaurant id
 * from the path and the options from query parameters. It swaps the restaurant and kitchen ids
 * when the link has a cloudKitchenId and remote config enables cloud kitchen navigation. It then
 * stores an AdsInfo, at most one AdsEvent and, for external links, a temporary search experiment,
 * before building the intent with the inherited flags field. The stack hooks either set those
 * flags or start a home-then-food back stack.
 */
package com.elmedex.linemandeeplink.command.food

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.FragmentActivity
import clock.TimeSource
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.analytics.adsevent.data.AdsEventRepository
import com.linecorp.linemanth.android.analytics.adsinfo.data.AdsInfoRepository
import com.linecorp.linemanth.android.analytics.searchexperiment.data.SearchExperimentRepository
import com.linecorp.linemanth.android.analytics.searchexperiment.data.model.SearchExperiment
import com.linecorp.linemanth.android.base.data.deeplink.DeepLinkMatcher
import com.linecorp.linemanth.android.base.data.model.analytics.AdsEvent
import com.linecorp.linemanth.android.base.data.model.analytics.AdsInfo
import com.linecorp.linemanth.android.base.data.model.deeplink.FoodRestaurantDetailDeepLinkData
import com.linecorp.linemanth.android.feature.experimentplatform.data.ExperimentPlatformRepository
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import com.elmedex.linemandeeplink.command.BaseDeepLinkCommand
import com.elmedex.linemanshared.common.common.library.remoteconfig.RemoteConfigTools

class FoodRestaurantDetailDeepLinkCommand(
        private val context: Context,
        private val deepLinkMatcher: DeepLinkMatcher,
        private val navigationBuilder: NavigationBuilder,
        private val leanplumRemoteConfigTools: RemoteConfigTools,
        private val adsInfoRepository: AdsInfoRepository,
        private val searchExperimentRepository: SearchExperimentRepository,
        private val experimentPlatformRepository: ExperimentPlatformRepository,
        private val adsEventRepository: AdsEventRepository
) : BaseDeepLinkCommand() {

    override fun tag(): String {
        return TAG
    }

    override fun matches(uri: Uri): Boolean {
        // The TAG constant serves both as this command's tag() and as the key deepLinkMatcher
        // matches against.
        return deepLinkMatcher.matches(TAG, uri)
    }

    override fun onHandleHasStack() {
        super.onHandleHasStack()
        // execute passes this flags field to buildRestaurantDetailActivity;
        // FLAG_ACTIVITY_CLEAR_TOP reuses a detail screen already in the task and finishes the
        // activities above it, instead of stacking another copy.
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    }

    override fun onHandleNoStack() {
        super.onHandleNoStack()
        // Without an existing stack, home and food activities are started together, with food on
        // top, so there is a back path under the detail screen.
        TaskStackBuilder.create(context)
                .addNextIntent(navigationBuilder.buildHomeActivity())
                .addNextIntent(navigationBuilder.buildFoodActivity(null, null))
                .startActivities()
    }

    override fun execute(tag: String, activity: FragmentActivity?, noStack: Boolean, uri: Uri) {
        super.execute(tag, activity, noStack, uri)

        // Links on the web host carry the restaurant id one path segment earlier.
        val path = if (uri.host == context.getString(R.string.elmedex_web_host)) {
            // Example: path segments [a, b, 123] give "123" on the web host and null on any other
            // host, because index 3 is missing.
            uri.pathSegments?.getOrNull(2)
        } else {
            uri.pathSegments?.getOrNull(3)
        }
        // The keyword names the item whose option page opens; item_memo is the memo for it, which
        // AutoFoodSaveItemMemoDeepLinkCommand keeps, not an item id.
        var itemKeyword = uri.getQueryParameter("item_keyword")
        var displayTag: String? = null

        val kitchenId = uri.getQueryParameter("kitchenId")
        val kitchenName = uri.getQueryParameter("menuGroupName")

        val featuredId = uri.getQueryParameter("featuredId")
        val adId = uri.getQueryParameter("adId")
        val adType = uri.getQueryParameter("adType")

        val scrollToItemId = uri.getQueryParameter("scroll_to_item")

        // toBoolean is true only for "true" in any letter case, so "1", "yes" or a missing
        // parameter all give false.
        val isSeeAllOutlet = uri.getQueryParameter("see_more_outlets")?.toBoolean() ?: false

        val cloudKitchenId = uri.getQueryParameter("cloudKitchenId")
        // cloudKitchenId is ignored unless remote config also switches cloud kitchen navigation
        // on.
        val isCloudKitchen = cloudKitchenId != null && isConfigCloudKitchen()

        // For a cloud kitchen, the path id becomes the kitchen id.
        val restaurantId = if (isCloudKitchen) cloudKitchenId else path
        // Example: path "P" and cloudKitchenId "K" with the config on give restaurantId "K" and
        // kitchenId "P"; with it off, they give restaurantId "P" and the kitchenId parameter.
        val resolvedKitchenId = if (isCloudKitchen) path else kitchenId

        // The data then carries either a non-empty keyword together with DETAIL_MENU_OPTION, or
        // neither of them.
        if (itemKeyword != null && itemKeyword.isNotEmpty()) {
            displayTag = "DETAIL_MENU_OPTION"
        } else {
            itemKeyword = null
        }

        val deepLink = FoodRestaurantDetailDeepLinkData(
                restaurantId = restaurantId,
                itemKeyword = itemKeyword,
                kitchenId = resolvedKitchenId,
                kitchenName = kitchenName,
                displayTag = displayTag,
                clickSourceDeeplinkData = getClickSourceDeeplinkData(uri),
                scrollToItemId = scrollToItemId,
                isSeeAllOutlet = isSeeAllOutlet
        )
        val adsInfo = AdsInfo.from(featuredId = featuredId, restaurantId = restaurantId)
        // The ad info's own timestamp wins, and the clock is read only when it has none; the same
        // value stamps the event below.
        val timestamp = adsInfo.timestamp ?: TimeSource.now().timestamp
        adsInfoRepository.addCustomAdsInfo(adsInfo)

        val listOfAdsEvents = mutableListOf<AdsEvent>()

        // At most one event is added, and an adId in the link takes precedence over the listing's
        // ad id.
        if (adId != null) {
            listOfAdsEvents.add(AdsEvent(
                    restaurantId = restaurantId,
                    adId = adId,
                    featuredId = featuredId,
                    type = adType,
                    timestamp = timestamp
            ))
        } else if (!adsInfo.adId.isNullOrEmpty()) {
            // Without an ad id in the link, the listing's ad id is reported as the featured id.
            listOfAdsEvents.add(
                    AdsEvent(
                            restaurantId = restaurantId,
                            adId = null,
                            featuredId = adsInfo.adId,
                            type = "listing",
                            timestamp = timestamp
                    )
            )
        }

        // Called even with an empty list, when neither the link nor the ad info has an ad id.
        adsEventRepository.addAdsEvents(listOfAdsEvents.toList())

        // A path too short for the host's index leaves restaurantId null, which skips this step.
        if (!restaurantId.isNullOrBlank() && isExternalDeeplink(uri)) {
            val searchExperiment = SearchExperiment(
                    restaurantId = restaurantId,
                    keywordInfo = null
            )
            searchExperimentRepository.setTempExperiment(searchExperiment)
        }
        val intent = navigationBuilder.buildRestaurantDetailActivity(deepLink, flags)
        // With no activity, nothing is started, but the ad info and events above are already
        // recorded.
        activity?.startActivity(intent)
    }

    private fun isConfigCloudKitchen(): Boolean {
        val cloudKitchen =
                leanplumRemoteConfigTools
                        .get(RemoteConfigTools.RemoteConfigKey.FOOD_CLOUD_KITCHEN_NAVIGATION)
                        .stringValue
        // The comparison is exact and case-sensitive, so any other value leaves cloud kitchen
        // routing off.
        return cloudKitchen == "cloudkitchen"
    }

    companion object {
        val TAG = "FoodRestaurantDetailDeepLinkCommand"
    }
}
