/*
 * Handles a deep link that carries a coupon code by verifying and saving the coupon, then
 * reporting the outcome. execute launches a coroutine on the main dispatcher, reads the "coupon"
 * query parameter and runs the use case on the io dispatcher. After a short pause it branches on
 * the DataResult. On success it tracks the code, shows a toast and posts CouponSavedEvent. On a
 * matching error it shows the error message and posts CouponSaveFailedEvent. onHandleNoStack
 * builds a fresh task stack from navigationBuilder's intent. TAG serves as both the tag() value
 * and the key for deepLinkMatcher.
 */
package com.elmedex.linemandeeplink.command.auto

import android.content.Context
import android.net.Uri
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.FragmentActivity
import com.elmedex.base.domain.executor.CoroutineDispatcherProvider as DispatcherProvider
import com.elmedex.fmc.food.feature.common.coupon.usecase.TrackImplVerifyCouponUseCase
import com.elmedex.fmc.food.feature.common.coupon.usecase.VerifyAndSaveFoodUserCouponUseCase
import com.elmedex.fmc.food.feature.common.coupon.data.error.VerifyAndSaveFoodUserCouponErrorModel
import com.linecorp.linemanth.R
import com.elmedex.linemandeeplink.command.BaseDeepLinkCommand
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSScreen
import com.elmedex.linemanshared.common.common.library.navigation.NavigationBuilder
import com.elmedex.linemanshared.data.DataResult
import com.linecorp.linemanth.android.base.data.deeplink.DeepLinkMatcher
import com.elmedex.linemanshared.data.getErrorModel
import com.elmedex.linemanshared.feature.food.event.CouponSaveFailedEvent
import com.elmedex.linemanshared.feature.food.event.CouponSavedEvent
import com.elmedex.linemanshared.feature.coupon.data.CouponEntity
import com.elmedex.linemanshared.utils.ToastWrapper
import de.greenrobot.event.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AutoSaveCouponDeepLinkCommand(
    private val context: Context,
    private val deepLinkMatcher: DeepLinkMatcher,
    private val navigationBuilder: NavigationBuilder,
    private val dispatcherProvider: DispatcherProvider,
    private val verifyAndSaveFoodUserCouponUseCase: VerifyAndSaveFoodUserCouponUseCase,
    private val trackImplVerifyCouponUseCase: TrackImplVerifyCouponUseCase,
    private val toastWrapper: ToastWrapper
) : BaseDeepLinkCommand() {

    override fun tag(): String {
        return TAG
    }

    /**
     * Matching is delegated to deepLinkMatcher, keyed by TAG, so the same string identifies this
     * command in tag() and in matching.
     */
    override fun matches(uri: Uri): Boolean {
        return deepLinkMatcher.matches(TAG, uri)
    }

    /**
     * Returns right after launching; the coupon work runs later in a new CoroutineScope on the
     * main dispatcher.
     */
    override fun execute(tag: String, activity: FragmentActivity?, isTaskRoot: Boolean, uri: Uri) {
        super.execute(tag, activity, isTaskRoot, uri)
        CoroutineScope(dispatcherProvider.main()).launch {
            // A link without a coupon query parameter ends the coroutine here, with no use case
            // call, toast or event.
            val couponCode = uri.getQueryParameter("coupon") ?: return@launch
            // The verify-and-save call runs on the io dispatcher and resumes on main with its
            // DataResult; Mode.DEEPLINK is passed as the coupon's mode.
            val result = withContext(dispatcherProvider.io()) {
                verifyAndSaveFoodUserCouponUseCase(
                    VerifyAndSaveFoodUserCouponUseCase.VerifyAndSaveFoodUserCouponParams(
                        couponCode,
                        CouponEntity.Mode.DEEPLINK
                    )
                )
            }
            // Pauses before giving feedback: 500 ms when isTaskRoot is true, 100 ms otherwise;
            // delay suspends without blocking the main thread.
            if (isTaskRoot) {
                delay(500)
            } else {
                delay(100)
            }
            when (result) {
                is DataResult.Success -> {
                    // Tracking runs before the toast, with TSScreen.ALL and the same coupon code.
                    trackImplVerifyCouponSuccess(couponCode)
                    showToastSuccessfully(uri, context.getString(R.string.food_coupon_received))
                }
                is DataResult.Error -> {
                    // Only errors whose model is VerifyAndSaveFoodUserCouponErrorModel get a toast
                    // and a failure event; any other error model ends the coroutine silently.
                    when (val model = result.getErrorModel()) {
                        is VerifyAndSaveFoodUserCouponErrorModel -> {
                            showToastFailed(model.message)
                        }
                    }
                }
            }
        }
    }

    /**
     * With no existing stack, it runs the base handling and then starts the intent from
     * navigationBuilder as a new task stack.
     */
    override fun onHandleNoStack() {
        super.onHandleNoStack()
        TaskStackBuilder.create(context)
            .addNextIntent(navigationBuilder.buildIntent())
            .startActivities()
    }

    companion object {
        val TAG: String = AutoSaveCouponDeepLinkCommand::class.java.simpleName
    }

    /**
     * Posts the CouponSavedEvent object to the default EventBus so its subscribers learn the
     * coupon was saved.
     */
    private fun broadCastSaveCouponSuccessfully(uri: Uri){
        EventBus.getDefault().post(CouponSavedEvent)
    }

    /**
     * The failure event carries the same message the toast shows.
     */
    private fun broadCastSaveCouponFailed(message: String) {
        EventBus.getDefault().post(CouponSaveFailedEvent(message))
    }

    /**
     * The toast is shown before the event is broadcast, both on the main dispatcher.
     */
    private suspend fun showToastSuccessfully(uri: Uri, message: String) {
        withContext(dispatcherProvider.main()) {
            toastWrapper.makeText(context, message).show()
            broadCastSaveCouponSuccessfully(uri)
        }
    }

    private suspend fun showToastFailed(message: String) {
        withContext(dispatcherProvider.main()) {
            toastWrapper.makeText(context, message).show()
            broadCastSaveCouponFailed(message)
        }
    }

    /**
     * Returns whatever the tracking use case returns, invoked on the main dispatcher.
     */
    private suspend fun trackImplVerifyCouponSuccess(couponCode: String) =
        withContext(dispatcherProvider.main()) {
            trackImplVerifyCouponUseCase(
                TrackImplVerifyCouponUseCase.TrackImplVerifyCouponParams(
                    TSScreen.ALL,
                    couponCode
                )
            )
        }
}
