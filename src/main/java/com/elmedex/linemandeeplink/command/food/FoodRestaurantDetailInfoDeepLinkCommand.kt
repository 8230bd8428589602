/*
 * Handles deep links to a restaurant's info page and opens the restaurant detail info screen with
 * display tag "DETAIL_INFO". Like the main detail command, execute takes the restaurant id from a
 * host-dependent path segment and records an AdsInfo and at most one AdsEvent. For external links
 * with a restaurant id, it also records a temporary search experiment. Only then does it build the
 * intent with the inherited flags. There is no cloud-kitchen swap or item keyword here, and the
 * whole uri is handed to the deep link data.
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
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import com.elmedex.linemandeeplink.command.BaseDeepLinkCommand

class FoodRestaurantDetailInfoDeepLinkCommand(
        private val context: Context,
        private val deepLinkMatcher: DeepLinkMatcher,
        private val navigationBuilder: NavigationBuilder,
        private val adsInfoRepository: AdsInfoRepository,
        private val searchExperimentRepository: SearchExperimentRepository,
        private val adsEventRepository: AdsEventRepository
) : BaseDeepLinkCommand() {

    override fun tag(): String {
        return TAG
    }

    override fun matches(uri: Uri): Boolean {
        // The TAG constant is both this command's tag() and its matcher key, so renaming it
        // changes which links match.
        return deepLinkMatcher.matches(TAG, uri)
    }

    override fun onHandleHasStack() {
        super.onHandleHasStack()
        // The flags set here reach buildRestaurantDetailInfoActivity in execute; CLEAR_TOP
        // finishes the activities above an existing instance rather than adding a new one.
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    }

    override fun onHandleNoStack() {
        super.onHandleNoStack()
        // Without an existing stack, home is started with food on top of it, giving the info
        // screen a back path.
        TaskStackBuilder.create(context)
                .addNextIntent(navigationBuilder.buildHomeActivity())
                .addNextIntent(navigationBuilder.buildFoodActivity(null, null))
                .startActivities()
    }

    override fun execute(tag: String, activity: FragmentActivity?, noStack: Boolean, uri: Uri) {
        super.execute(tag, activity, noStack, uri)

        // Links on the web host carry the restaurant id one path segment earlier.
        val path = if (uri.host == context.getString(R.string.elmedex_web_host)) {
            // Example: segments [a, b, 123] yield "123" on the web host; other hosts read index 3,
            // so the same link yields null.
            uri.pathSegments?.getOrNull(2)
        } else {
            uri.pathSegments?.getOrNull(3)
        }

        val featuredId = uri.getQueryParameter("featuredId")
        val adId = uri.getQueryParameter("adId")
        val adType = uri.getQueryParameter("adType")

        // Only these fields are set; the rest keep the data class defaults, and the full uri is
        // carried along with the parsed id.
        val deepLink = FoodRestaurantDetailDeepLinkData(
                uri = uri,
                restaurantId = path,
                displayTag = "DETAIL_INFO",
                clickSourceDeeplinkData = getClickSourceDeeplinkData(uri)
        )

        // The path id is used directly as the restaurant id, since this command never substitutes
        // a cloud kitchen id.
        val adsInfo = AdsInfo.from(featuredId = featuredId, restaurantId = path)
        // A timestamp already on the ad info is reused; the clock is read only when it has none.
        val timestamp = adsInfo.timestamp ?: TimeSource.now().timestamp
        adsInfoRepository.addCustomAdsInfo(adsInfo)

        val listOfAdsEvents = mutableListOf<AdsEvent>()

        // A link adId wins over the ad info's, so at most one event is queued.
        if (adId != null) {
            listOfAdsEvents.add(AdsEvent(
                    restaurantId = path,
                    adId = adId,
                    featuredId = featuredId,
                    type = adType,
                    timestamp = timestamp
            ))
        } else if (!adsInfo.adId.isNullOrEmpty()) {
            // Without an ad id in the link, the listing's ad id is reported as the featured id.
            listOfAdsEvents.add(
                    AdsEvent(
                            restaurantId = path,
                            adId = null,
                            featuredId = adsInfo.adId,
                            type = "listing",
                            timestamp = timestamp
                    )
            )
        }

        // Called even when the list is empty, because neither an ad id in the link nor one in the
        // ad info was found.
        adsEventRepository.addAdsEvents(listOfAdsEvents.toList())

        // A missing or blank path skips the experiment, even for external links.
        if (!path.isNullOrBlank() && isExternalDeeplink(uri)) {
            val searchExperiment = SearchExperiment(
                    restaurantId = path,
                    keywordInfo = null
            )
            searchExperimentRepository.setTempExperiment(searchExperiment)
        }
        val intent = navigationBuilder.buildRestaurantDetailInfoActivity(deepLink, flags)
        // With no activity, nothing is started, although the ads data is already recorded.
        activity?.startActivity(intent)
    }

    companion object {
        val TAG = "FoodRestaurantDetailInfoDeepLinkCommand"
    }
}
