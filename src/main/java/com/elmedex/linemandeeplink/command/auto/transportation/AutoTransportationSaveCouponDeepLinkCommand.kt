/*
 * Verifies and saves a coupon code from a deep link against the current transportation route,
 * records an analytics event, and publishes the apply result status. After the base command runs,
 * execute reads the coupon, snapshots the transportation data model, then calls the verify use
 * case on the main dispatcher. It tracks the outcome before setting the status.
 */
package com.elmedex.linemandeeplink.command.auto.transportation

import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import core.Result
import com.elmedex.linemanshared.data.model.api.coupon.CouponResponse
import com.linecorp.linemanth.android.base.data.deeplink.DeepLinkMatcher
import com.linecorp.linemanth.android.base.data.model.analytics.TSImplEventName
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen
import com.linecorp.linemanth.android.base.data.model.analytics.TSService
import com.elmedex.linemanshared.data.error.BaseErrorModel
import com.elmedex.base.domain.executor.CoroutineDispatcherProvider
import com.elmedex.linemandeeplink.command.auto.BaseAutoSaveCouponDeepLinkCommand
import com.elmedex.linemanshared.feature.coupon.data.CouponEntity
import com.elmedex.linemanshared.feature.coupon.domain.model.VerifyAndSaveUserCouponErrorModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import schedule.ActiveActivityScheduleManager
import com.elmedex.fmc.food.feature.common.coupon.usecase.TrackImplVerifyCouponUseCase
import usecase.GetTransportationDataModelUseCase
import transportationcoupon.CouponApplyResultStatus
import transportationcoupon.SetTransportationApplyCouponResultStatusUseCase
import transportationcoupon.VerifyAndSaveTransportationCouponUseCase

class AutoTransportationSaveCouponDeepLinkCommand(
    private val context: Context,
    private val deepLinkMatcher: DeepLinkMatcher,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val activeActivityScheduleManager: ActiveActivityScheduleManager,
    private val verifyAndSaveTransportationCouponUseCase: VerifyAndSaveTransportationCouponUseCase,
    private val trackImplVerifyCouponUseCase: TrackImplVerifyCouponUseCase,
    private val getTransportationDataModelUseCase: GetTransportationDataModelUseCase,
    private val setTransportationApplyCouponResultStatusUseCase: SetTransportationApplyCouponResultStatusUseCase
) : BaseAutoSaveCouponDeepLinkCommand(dispatcherProvider, activeActivityScheduleManager) {

    companion object {
        val TAG = "AutoTransportationSaveCouponDeepLinkCommand"
    }

    override fun execute(tag: String, activity: FragmentActivity?, noStack: Boolean, uri: Uri) {
        super.execute(tag, activity, noStack, uri)
        // Without a coupon parameter it returns before any lookup, tracking or status change. An
        // empty value still goes on to verification.
        val couponCode = uri.getQueryParameter("coupon") ?: return

        // The data model is read before launching, so the coroutine uses the route as it stood
        // when the link ran.
        val currentTransportationDataModel = getTransportationDataModelUseCase.execute(Unit)
        CoroutineScope(dispatcherProvider.main()).launch {
            // districtId takes the origin's areaIds as they stand. It is null when there is no
            // route or origin.
            val districtId = currentTransportationDataModel.route?.origin?.areaIds
            // Destinations with areaIds [a, b] and null give [a, b]. The result is null only when
            // the route or its destinations are null.
            val transportOptionIds = currentTransportationDataModel.route?.destinations?.flatMap { it.areaIds.orEmpty() }

            // The first positional argument is null. The mode marks the coupon as coming from a
            // deep link.
            val result = verifyAndSaveTransportationCouponUseCase.execute(
                VerifyAndSaveTransportationCouponUseCase.Params(
                    null,
                    couponCode = couponCode,
                    mode = CouponEntity.Mode.DEEPLINK,
                    districtId = districtId,
                    transportOptionIds = transportOptionIds
                )
            )

            when(result) {
                is Result.Success -> {
                    // The success value is cast to CouponResponse for tracking. The success event
                    // is sent before the status is set.
                    trackImplVerifyCoupon(couponCode, TSImplEventName.VERIFY_COUPON_SUCCESS, result.value as CouponResponse, null, uri)
                    setTransportationApplyCouponResultStatusUseCase.execute(
                        SetTransportationApplyCouponResultStatusUseCase.Params(CouponApplyResultStatus.Success)
                    )
                }
                is Result.Failure -> {
                    val model = result.error
                    // Every failure is tracked with its error. A status is published only for
                    // VerifyAndSaveUserCouponErrorModel, so other errors leave the status
                    // unchanged.
                    trackImplVerifyCoupon(couponCode, TSImplEventName.VERIFY_COUPON_FAILURE, null, model, uri)
                    if (model is VerifyAndSaveUserCouponErrorModel) {
                        setTransportationApplyCouponResultStatusUseCase.execute(
                            SetTransportationApplyCouponResultStatusUseCase.Params(CouponApplyResultStatus.Error(model.message))
                        )
                    }
                }
            }
        }
    }

    override fun matches(uri: Uri): Boolean = deepLinkMatcher.matches(TAG, uri)

    override fun tag(): String = TAG

    /**
     * Callers pass a response on success and an error model on failure, leaving the other null.
     */
    private suspend fun trackImplVerifyCoupon(
        couponCode: String,
        eventName: TSImplEventName,
        couponResponse: CouponResponse?,
        errorModel: BaseErrorModel?,
        uri: Uri
    ) {
        // The screen, service and payload path are fixed. The full deep link string goes along,
        // and the audience and toast fields are null.
        trackImplVerifyCouponUseCase(TrackImplVerifyCouponUseCase.Params(
            TSScreen.ALL, TSService.TRANSPORTATION, eventName, couponCode = couponCode, couponResponse = couponResponse,
            errorModel = errorModel, actualPayloadPath = "/v1/coupon-usage/check", deeplink = uri.toString(), audienceId = null, toastMessage = null
        ))
    }
}
