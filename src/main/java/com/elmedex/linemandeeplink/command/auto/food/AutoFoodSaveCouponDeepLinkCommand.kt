/*
 * Handles food coupon deep links. After the base command runs, it reads the "coupon" query
 * parameter and hands the work to ActiveActivityScheduleManager. Depending on the current screen
 * and the link type, it either forwards the coupon to an open restaurant detail screen over the
 * event bus, or verifies and saves it as a restaurant coupon or a general food coupon. Each verify
 * path launches a coroutine on the main dispatcher, records success or failure through
 * trackImplVerifyCoupon, and then shows a snackbar. Restaurant ids come from the link path or from
 * FoodPaotangDeepLinkCommand.
 */
package com.elmedex.linemandeeplink.command.auto.food

import core.Result

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri

import androidx.fragment.app.FragmentActivity

import bb0.VerifyAndSaveFoodCouponUseCase

import com.elmedex.linemanshared.data.model.api.coupon.CouponResponse

import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.deeplink.DeepLinkMatcher
import com.linecorp.linemanth.android.base.data.model.analytics.TSImplEventName
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen
import com.linecorp.linemanth.android.base.data.model.analytics.TSService
import com.elmedex.linemanshared.data.error.BaseErrorModel
import com.elmedex.base.domain.executor.CoroutineDispatcherProvider
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common.RestaurantDetailActivity
import com.elmedex.linemandeeplink.command.auto.BaseAutoSaveCouponDeepLinkCommand
import com.elmedex.linemandeeplink.command.food.FoodPaotangDeepLinkCommand
import com.elmedex.linemanshared.feature.coupon.data.CouponEntity
import com.elmedex.linemanshared.feature.coupon.data.FoodCouponRepository
import com.elmedex.linemanshared.feature.coupon.domain.model.VerifyAndSaveUserCouponErrorModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import coupondeeplink.CouponDeepLinkEvent
import de.greenrobot.event.EventBus

import schedule.ActiveActivityScheduleManager

import com.elmedex.fmc.food.feature.common.coupon.usecase.TrackImplVerifyCouponUseCase

import q00.VerifyAndSaveRestaurantCouponUseCase

/**
 * The two verify use cases and the coupon repository carry the network and message work; this
 * class only picks the path and reports the outcome.
 */
class AutoFoodSaveCouponDeepLinkCommand(
    private val context: Context,
    private val deepLinkMatcher: DeepLinkMatcher,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val activeActivityScheduleManager: ActiveActivityScheduleManager,
    private val verifyAndSaveFoodCouponUseCase: VerifyAndSaveFoodCouponUseCase,
    val verifyAndSaveRestaurantCouponUseCase: VerifyAndSaveRestaurantCouponUseCase,
    val foodCouponCodeRepository: FoodCouponRepository,
    private val trackImplVerifyCouponUseCase: TrackImplVerifyCouponUseCase,
) : BaseAutoSaveCouponDeepLinkCommand(
    dispatcherProvider = dispatcherProvider,
    activeActivityScheduleManager = activeActivityScheduleManager
) {

    companion object {
        /**
         * TAG is both the value returned by tag() and the key passed to deepLinkMatcher.matches,
         * so changing it changes which links this command accepts.
         */
        val TAG: String = "AutoFoodSaveCouponDeepLinkCommand"
    }

    /**
     * Callers treat a null result as "no restaurant id". Any link that is not a restaurant detail
     * type gives null without reading the path.
     */
    private fun getRestaurantIdFromDeepLink(uri: Uri): String? {
        return if (isFoodRestaurantDetailMatched(uri)) {
            // The fourth path segment holds the id, the third on the web host (as FoodRestaurantDetailDeepLinkCommand reads it). Paths with fewer segments give null.
            uri.pathSegments.getOrNull(if (uri.host == context.getString(R.string.elmedex_web_host)) 2 else 3)
        } else {
            null
        }
    }

    private fun isFoodPaotangMatched(uri: Uri): Boolean {
        return deepLinkMatcher.getUriType(uri) == DeepLinkMatcher.UriType.FOOD_PAO_TANG
    }

    /**
     * Both the detail and the detail-info link types count as a restaurant detail link. getUriType
     * may run twice for the same uri.
     */
    private fun isFoodRestaurantDetailMatched(uri: Uri): Boolean {
        return (deepLinkMatcher.getUriType(uri) == DeepLinkMatcher.UriType.FOOD_RESTAURANT_DETAIL)
                || (deepLinkMatcher.getUriType(uri) == DeepLinkMatcher.UriType.FOOD_RESTAURANT_DETAIL_INFO)
    }

    /**
     * Wraps the tracking use case with source fixed to TSScreen.ALL and service fixed to
     * TSService.FOOD. The deep link is sent as its string form, and uriVerify is passed through as
     * the payload path.
     */
    suspend fun trackImplVerifyCoupon(
        couponCode: String,
        tsImplEventName: TSImplEventName,
        couponResponse: CouponResponse?,
        errorModel: BaseErrorModel?,
        uriVerify: String,
        uriDeeplink: Uri,
        audienceId: String?,
        toastMessage: String?,
    ) {
        trackImplVerifyCouponUseCase.invoke(
            TrackImplVerifyCouponUseCase.Params(
                source = TSScreen.ALL,
                service = TSService.FOOD,
                tsImplEventName = tsImplEventName,
                couponCode = couponCode,
                couponResponse = couponResponse,
                errorModel = errorModel,
                actualPayloadPath = uriVerify,
                deeplink = uriDeeplink.toString(),
                audienceId = audienceId,
                toastMessage = toastMessage
            )
        )
    }

    /**
     * Starts a coroutine in a new CoroutineScope on the main dispatcher and returns its Job. The
     * scope has no parent, so the work is not cancelled with any screen.
     */
    @SuppressLint("CheckResult")
    private fun verifyAndSaveFoodCoupon(couponCode: String, deeplink: Uri) =
        CoroutineScope(dispatcherProvider.main()).launch {
            // Verifies a coupon that has no restaurant, in DEEPLINK mode, against the path tracked
            // as /v1.
            val result = verifyAndSaveFoodCouponUseCase
                .invoke(VerifyAndSaveFoodCouponUseCase.Params(couponCode, CouponEntity.Mode.DEEPLINK))

            when (result) {
                is Result.Success -> {
                    // The success text is the fixed food_coupon_received string, unlike the
                    // restaurant path, which reads it from the repository.
                    val successMessage = context.getString(R.string.food_coupon_received)
                    // Tracking runs before the snackbar on both outcomes. audienceId is null when
                    // the response or its usage is null.
                    trackImplVerifyCoupon(
                        couponCode = couponCode,
                        tsImplEventName = TSImplEventName.VERIFY_COUPON_SUCCESS,
                        couponResponse = result.value,
                        errorModel = null,
                        uriVerify = "/v1/coupon-usage/check",
                        uriDeeplink = deeplink,
                        audienceId = result.value?.usage?.id,
                        toastMessage = successMessage
                    )
                    showSuccessfullySnackbarMessage(
                        successMessage
                    )
                }
                is Result.Failure -> {
                    // Only a VerifyAndSaveUserCouponErrorModel gives a message. Any other error
                    // type gives null, which is still tracked as the toast message.
                    val errorMessage =
                        (result.error as? VerifyAndSaveUserCouponErrorModel)?.message
                    trackImplVerifyCoupon(
                        couponCode = couponCode,
                        tsImplEventName = TSImplEventName.VERIFY_COUPON_FAILURE,
                        couponResponse = null,
                        errorModel = result.error,
                        uriVerify = "/v1/coupon-usage/check",
                        uriDeeplink = deeplink,
                        audienceId = null,
                        toastMessage = errorMessage
                    )
                    // With a null message the failure is tracked but no snackbar is shown.
                    if (errorMessage != null) {
                        showFailedSnackbarMessage(
                            errorMessage
                        )
                    }
                }
            }
        }

    /**
     * Same flow as verifyAndSaveFoodCoupon, but it sends the restaurant id with the code and
     * tracks the /v2 path.
     */
    @SuppressLint("CheckResult")
    private fun verifyAndSaveRestaurantCoupon(couponCode: String, restaurantId: String, deeplink: Uri) =
        CoroutineScope(dispatcherProvider.main()).launch {
            val result =
                verifyAndSaveRestaurantCouponUseCase.invoke(
                    VerifyAndSaveRestaurantCouponUseCase.Params(
                        code = couponCode,
                        id = restaurantId,
                        mode = CouponEntity.Mode.DEEPLINK
                    )
                )

            when (result) {
                is Result.Success -> {
                    // A null status message from the repository becomes "", and that empty text is
                    // both tracked and passed to the success snackbar.
                    val successMessage = foodCouponCodeRepository.getCouponStatusMessage() ?: ""

                    trackImplVerifyCoupon(
                        couponCode = couponCode,
                        tsImplEventName = TSImplEventName.VERIFY_COUPON_SUCCESS,
                        couponResponse = result.value,
                        errorModel = null,
                        uriVerify = "/v2/coupon-usage/check",
                        uriDeeplink = deeplink,
                        audienceId = result.value?.usage?.id,
                        toastMessage = successMessage
                    )

                    showSuccessfullySnackbarMessage(
                        successMessage,
                    )
                }
                is Result.Failure -> {
                    val errorMessage =
                        (result.error as? VerifyAndSaveUserCouponErrorModel)?.message

                    trackImplVerifyCoupon(
                        couponCode = couponCode,
                        tsImplEventName = TSImplEventName.VERIFY_COUPON_FAILURE,
                        couponResponse = null,
                        errorModel = result.error,
                        uriVerify = "/v2/coupon-usage/check",
                        uriDeeplink = deeplink,
                        audienceId = null,
                        toastMessage = errorMessage
                    )
                    // As on the food path, the failure snackbar appears only when the error
                    // carried a message.
                    if (errorMessage != null) {
                        showFailedSnackbarMessage(
                            errorMessage,
                        )
                    }
                }
            }
        }

    override fun execute(tag: String, activity: FragmentActivity?, noStack: Boolean, uri: Uri) {
        // The base command runs first, even when the link has no coupon.
        super.execute(tag, activity, noStack, uri)
        // A link without a "coupon" parameter returns here, so nothing is scheduled, tracked or
        // shown.
        val couponCode: String = uri.getQueryParameter("coupon") ?: return
        // The branches are checked in order and the first match wins. For example, a restaurant
        // detail link that arrives while RestaurantDetailActivity is open goes to the event bus,
        // not to the verify call in the next branch.
        activeActivityScheduleManager.schedule { currentActivity ->
            when {
                // When the restaurant detail screen is already showing, the coupon goes to it as a
                // CouponDeepLinkEvent on the event bus instead of being verified here. restaurantId
                // may be null in this branch.
                currentActivity is RestaurantDetailActivity -> {
                    val restaurantId = getRestaurantIdFromDeepLink(uri)
                    EventBus.getDefault()
                        .post(CouponDeepLinkEvent(restaurantId, couponCode, uri.toString()))
                }
                // A restaurant detail link whose path is too short gives a null id. In that case
                // nothing runs: no verify, no tracking, no snackbar.
                isFoodRestaurantDetailMatched(uri) -> {
                    val restaurantId = getRestaurantIdFromDeepLink(uri)
                    if (restaurantId != null) {
                        verifyAndSaveRestaurantCoupon(couponCode, restaurantId, uri)
                    }
                }
                isFoodPaotangMatched(uri) -> {
                    // For Paotang links the restaurant id is looked up from the merchant
                    // reference. A null result skips the verify call in the same way.
                    val restaurantId = FoodPaotangDeepLinkCommand.getRestaurantIdByMerchantRefId(uri)
                    if (restaurantId != null) {
                        verifyAndSaveRestaurantCoupon(couponCode, restaurantId, uri)
                    }
                }
                else -> {
                    // Every other link this command matched is verified as a general food coupon
                    // with no restaurant id.
                    verifyAndSaveFoodCoupon(couponCode, uri)
                }
            }
        }
    }

    override fun tag(): String {
        return TAG
    }

    /**
     * Matching is left to DeepLinkMatcher, keyed by TAG.
     */
    override fun matches(uri: Uri): Boolean {
        return deepLinkMatcher.matches(TAG, uri)
    }
}
