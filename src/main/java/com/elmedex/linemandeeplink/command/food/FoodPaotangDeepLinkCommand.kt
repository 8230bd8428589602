/*
 * Handles a deep link that carries a Paotang reference and a campaign by saving those values
 * through a token use case and then opening either one restaurant's detail screen or a
 * campaign-filtered restaurant collection. The base command's stack hooks decide how screens are
 * launched: CLEAR_TOP flags when a stack exists, or a rebuilt startup-then-food back stack when
 * none does. In execute, the link is parsed into ids, the token is saved, and only then does
 * navigation run. The detail path also records ads info, an ads event and, for external links, a
 * temporary search experiment.
 */
package com.elmedex.linemandeeplink.command.food

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.FragmentActivity
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.analytics.adsevent.data.AdsEventRepository
import com.linecorp.linemanth.android.analytics.adsinfo.data.AdsInfoRepository
import com.linecorp.linemanth.android.analytics.searchexperiment.data.SearchExperimentRepository
import com.linecorp.linemanth.android.analytics.searchexperiment.data.model.SearchExperiment
import com.linecorp.linemanth.android.base.data.deeplink.DeepLinkMatcher
import com.linecorp.linemanth.android.base.data.model.analytics.AdsEvent
import com.linecorp.linemanth.android.base.data.model.analytics.AdsInfo
import com.linecorp.linemanth.android.base.data.model.deeplink.ClickSourceDeeplinkData
import com.linecorp.linemanth.android.base.data.model.deeplink.FoodRestaurantDetailDeepLinkData
import com.linecorp.linemanth.android.base.data.model.deeplink.RestaurantCollectionListDeepLinkData
import com.elmedex.linemanshared.data.getOrDefault
import de.greenrobot.event.EventBus
import com.linecorp.linemanth.android.feature.experimentplatform.data.ExperimentPlatformRepository
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import com.elmedex.base.domain.executor.CoroutineDispatcherProvider
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common.RestaurantDetailActivity
import com.elmedex.fmc.food.feature.food.summary.presentation.FoodSummaryActivity
import com.elmedex.linemandeeplink.command.BaseRestaurantListDeepLinkCommand
import events.PaotangCollectionSkippedEvent
import events.PaotangDeepLinkReceivedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import paotang.SetPaotangTokenUseCase
import com.elmedex.linemanshared.common.common.library.remoteconfig.RemoteConfigTools
import schedule.ActiveActivityScheduleManager

class FoodPaotangDeepLinkCommand(
    private val context: Context,
    private val deepLinkMatcher: DeepLinkMatcher,
    private val navigationBuilder: NavigationBuilder,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val activeActivityScheduleManager: ActiveActivityScheduleManager,
    private val setPaotangTokenUseCase: SetPaotangTokenUseCase,
    private val remoteConfigTools: RemoteConfigTools,
    private val adsInfoRepository: AdsInfoRepository,
    private val searchExperimentRepository: SearchExperimentRepository,
    private val adsEventRepository: AdsEventRepository,
    experimentPlatformRepository: ExperimentPlatformRepository
) : BaseRestaurantListDeepLinkCommand(context, experimentPlatformRepository) {

    companion object {
        /**
         * Used both as the key the matcher checks the URI against and as this command's tag.
         */
        val TAG = "FoodPaotangDeepLinkCommand"
        private const val QUERY_REF_ID = "refId"
        private const val QUERY_CAMPAIGN = "campaign"

        /**
         * Takes the third path segment, or null when the path has fewer than three segments.
         */
        private fun getMerchantRefId(uri: Uri) =
            uri.pathSegments?.getOrNull(2)

        /**
         * Keeps the part before the first dot. For example, a segment "123.456" gives "123", and a
         * segment with no dot is returned whole. An empty segment yields an empty string, which
         * execute then treats the same as no restaurant.
         */
        fun getRestaurantIdByMerchantRefId(uri: Uri) =
            getMerchantRefId(uri)?.split(".")?.firstOrNull()

    }

    override fun matches(uri: Uri) = deepLinkMatcher.matches(TAG, uri)

    override fun tag(): String = TAG

    /**
     * The base handling runs first, so the CLEAR_TOP value set here is the one the later
     * navigation intents receive.
     */
    override fun onHandleHasStack() {
        super.onHandleHasStack()

        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    }

    /**
     * Builds a back stack with the startup screen below the food screen, so backing out of the
     * food screen still leads into the app.
     */
    override fun onHandleNoStack() {
        super.onHandleNoStack()

        TaskStackBuilder.create(context)
            .addNextIntent(navigationBuilder.buildStartupActivity())
            .addNextIntent(navigationBuilder.buildFoodActivity(null, null))
            .startActivities()
    }

    override fun execute(from: String, activity: FragmentActivity?, noStack: Boolean, uri: Uri) {
        super.execute(from, activity, noStack, uri)

        // A new scope is created on each call on the main dispatcher. The received event is posted
        // before any parsing or saving.
        CoroutineScope(dispatcherProvider.main()).launch {
            EventBus.getDefault().post(PaotangDeepLinkReceivedEvent)

            val refId = getRefId(uri)
            val merchantRefId = getMerchantRefId(uri)
            val restaurantId = getRestaurantIdByMerchantRefId(uri)
            val campaign = getCampaign(uri)
            val campaignTitle = getCampaignTitle(campaign)
            val featuredId = getFeaturedId(uri)
            val adId = getAdId(uri)
            val adType = getAdType(uri)
            val clickSourceDeeplinkData = getClickSourceDeeplinkData(uri)
            val restaurantDetailDeepLinkData =
                FoodRestaurantDetailDeepLinkData(
                    restaurantId = restaurantId,
                    clickSourceDeeplinkData = clickSourceDeeplinkData
                )

            // Nothing beyond the received event happens when refId is missing or empty. Because
            // savePaotangToStorage suspends until the use case returns, the token is stored before
            // either navigation starts.
            refId.orEmpty().takeIf { it.isNotEmpty() }?.let {
                savePaotangToStorage(
                    refId = refId,
                    merchantRefId = merchantRefId,
                    campaign = campaign,
                    isFmcLinkEnabled = true
                )

                if (restaurantId.isNullOrEmpty()) {
                    // No restaurant in the link: open the campaign collection on the active activity
                    delay(500)
                    // The collection is opened on whichever activity the schedule manager
                    // supplies, not on the activity passed into execute.
                    activeActivityScheduleManager.execute { activity ->
                        navigateToRestaurantCollection(
                            activity = activity,
                            campaignTitle = campaignTitle,
                            campaign = campaign,
                            clickSourceDeeplinkData = clickSourceDeeplinkData
                        )
                    }
                } else {
                    // Uses the activity passed into execute. If that activity is null, no screen
                    // is started, but the ads and experiment bookkeeping below still runs.
                    navigateToRestaurantDetail(
                        activity = activity,
                        data = restaurantDetailDeepLinkData
                    )

                    val adsInfo = AdsInfo.create(featuredId = featuredId, restaurantId = restaurantId)
                    // Falls back to the current epoch milliseconds when AdsInfo carries no
                    // timestamp.
                    val createdAt = adsInfo.timestamp ?: java.time.Instant.now().toEpochMilli()
                    adsInfoRepository.addCustomAdsInfo(adsInfo)
                    // A URI adId wins. For example, adId=a1&featuredId=f1&adType=banner gives
                    // AdsEvent(restaurantId, "a1", "f1", "banner", createdAt). Without one, a
                    // non-empty adsInfo.adId is passed in the third position with type "listing".
                    // Otherwise an empty list is sent.
                    val adsEvent = when {
                        adId != null -> AdsEvent(restaurantId, adId, featuredId, adType, createdAt)
                        !adsInfo.adId.isNullOrEmpty() -> AdsEvent(restaurantId, null, adsInfo.adId, "listing", createdAt)
                        else -> null
                    }
                    adsEventRepository.addAdsEvents(listOfNotNull(adsEvent))

                    // isExternalDeeplink comes from the base command. Only those links store a
                    // temporary experiment keyed by the restaurant id.
                    if (isExternalDeeplink(uri)) {
                        searchExperimentRepository.setTempExperiment(
                            SearchExperiment(restaurantId, null)
                        )
                    }
                }
            }
        }
    }

    /**
     * Looks the campaign code up in a remote-config map. A missing key or a value that is not a
     * String falls back to the localized restaurant label.
     */
    private fun getCampaignTitle(campaignCode: String?): String {
        val codeToTitles = remoteConfigTools.getMap(69)
        val campaignToTitle = codeToTitles[campaignCode].takeIf { it is String }
        return campaignToTitle?.toString() ?: context.getString(R.string.food_restaurant)
    }

    /**
     * This is internal rather than private, so it can be invoked from outside the class within the
     * module.
     */
    internal fun navigateToRestaurantCollection(
        activity: FragmentActivity?,
        campaignTitle: String?,
        campaign: String?,
        clickSourceDeeplinkData: ClickSourceDeeplinkData?
    ) {
        if (activity is RestaurantDetailActivity || activity is FoodSummaryActivity) {
            // User is on the restaurant detail or order summary page
            EventBus.getDefault().post(PaotangCollectionSkippedEvent)
            return
        }
        // When campaign is empty, the method returns silently with no event, unlike the screen
        // check above.
        if (campaign.isNullOrEmpty()) return

        // The campaign code becomes the only filter. The inherited flags are applied to the launch
        // intent.
        val data = RestaurantCollectionListDeepLinkData(
            title = campaignTitle,
            sqlInfoId = "government_campaign",
            isFirst40SqlInfoId = foodSearchPaotangCollectionEnabled,
            filters = mapOf("campaign" to campaign),
            clickSourceDeeplinkData = clickSourceDeeplinkData
        )
        navigationBuilder.buildRestaurantCollectionListActivity(data, flags)
            .let { activity?.startActivity(it) }
    }

    /**
     * Applies the same inherited flags as the collection launch, so CLEAR_TOP is included whenever
     * onHandleHasStack ran.
     */
    private fun navigateToRestaurantDetail(
        activity: FragmentActivity?,
        data: FoodRestaurantDetailDeepLinkData
    ) {
        navigationBuilder.buildRestaurantDetailActivity(data, flags)
            .let { activity?.startActivity(it) }
    }

    private suspend fun savePaotangToStorage(
        refId: String?,
        merchantRefId: String?,
        campaign: String?,
        isFmcLinkEnabled: Boolean
    ) {
        // A failed token save is ignored through getOrDefault, and navigation still proceeds.
        setPaotangTokenUseCase(
            SetPaotangTokenUseCase.Params(
                refId = refId,
                merchantRefId = merchantRefId,
                campaign = campaign,
                isFmcLinkEnabled = isFmcLinkEnabled
            )
        ).getOrDefault(Unit)
    }

    /**
     * The remote config is read again on every access instead of being cached. The value controls
     * isFirst40SqlInfoId on the collection data.
     */
    private val foodSearchPaotangCollectionEnabled: Boolean
        get() = remoteConfigTools.getBoolean(96)
    private val foodFilterPaotangCollectionEnabled: Boolean
        get() = remoteConfigTools.getBoolean(102)

    /**
     * Each query getter returns null when its parameter is absent from the URI.
     */
    private fun getRefId(uri: Uri): String? = uri.getQueryParameter(QUERY_REF_ID)

    private fun getCampaign(uri: Uri): String? = uri.getQueryParameter(QUERY_CAMPAIGN)

    private fun getFeaturedId(uri: Uri): String? = uri.getQueryParameter("featuredId")

    private fun getAdId(uri: Uri): String? = uri.getQueryParameter("adId")

    private fun getAdType(uri: Uri): String? = uri.getQueryParameter("adType")

}
