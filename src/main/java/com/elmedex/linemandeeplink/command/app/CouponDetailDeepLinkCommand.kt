/*
 * Handles coupon-detail deep links by showing a dialog for the coupon the repository currently
 * holds, on whichever activity is current. execute reads the optional action query parameter and
 * returns quietly if there is no current coupon. Otherwise it maps the coupon and action into a UI
 * model for CouponDialogFragment. The dialog's three callbacks open the model's deep link, clear
 * the coupon and post RemoveCouponEvent, or just close. Each callback launches a tracking call on
 * the IO dispatcher and then dismisses the dialog.
 */
package com.elmedex.linemandeeplink.command.app

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.FragmentActivity
import com.elmedex.base.domain.executor.CoroutineDispatcherProvider as DispatcherProvider
import com.elmedex.fmc.food.feature.common.coupon.domain.TrackClickCouponDetailModalUseCase
import com.elmedex.fmc.food.feature.common.coupon.data.CouponSource
import com.elmedex.fmc.food.feature.common.coupon.data.FoodUserCouponCodeRepository
import com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.domain.mapper.FoodCouponMapper
import com.elmedex.linemandeeplink.command.BaseDeepLinkCommand
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSClickTarget
import com.elmedex.linemanshared.common.common.library.navigation.NavigationBuilder
import com.linecorp.linemanth.android.base.data.deeplink.DeepLinkMatcher
import com.elmedex.linemanshared.feature.coupon.dialog.CouponDialogFragment
import com.elmedex.linemanshared.feature.coupon.dialog.model.CouponDetailUiModel
import com.elmedex.linemanshared.feature.food.event.RemoveCouponEvent
import com.elmedex.linemanshared.utils.activity.CurrentActivityProvider
import de.greenrobot.event.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CouponDetailDeepLinkCommand(
    private val context: Context,
    private val deepLinkMatcher: DeepLinkMatcher,
    private val navigationBuilder: NavigationBuilder,
    private val dispatcherProvider: DispatcherProvider,
    private val currentActivityProvider: CurrentActivityProvider,
    private val foodUserCouponCodeRepository: FoodUserCouponCodeRepository,
    private val foodCouponMapper: FoodCouponMapper,
    private val trackClickCouponDetailModalUseCase: TrackClickCouponDetailModalUseCase
) : BaseDeepLinkCommand() {
    companion object {
        val TAG: String = CouponDetailDeepLinkCommand::class.java.simpleName
        /**
         * Name of the query parameter that ActionType.fromAction turns into the dialog's action
         * type; if the parameter is absent, null is passed.
         */
        const val ACTION = "action"
    }

    override fun tag(): String = TAG

    override fun matches(uri: Uri): Boolean {
        return deepLinkMatcher.matches(TAG, uri)
    }

    override fun execute(
        tag: String,
        activity: FragmentActivity?,
        noStack: Boolean,
        uri: Uri
    ) {
        super.execute(tag, activity, noStack, uri)
        // A fresh scope on the main dispatcher is created for each call and is not cancelled here,
        // so the dialog work runs on the main thread regardless of what happens to the activity
        // argument.
        CoroutineScope(dispatcherProvider.main()).launch {
            val action = uri.getQueryParameter(ACTION)
            // With no stored coupon, no dialog is shown and no tracking happens.
            val couponEntity = foodUserCouponCodeRepository.currentCoupon() ?: return@launch

            // The dialog attaches to the activity supplied by currentActivityProvider rather than
            // to the activity argument, which may be null.
            currentActivityProvider.withCurrentActivity { currentActivity ->
                val actionType = CouponDetailUiModel.ActionType.fromAction(action)
                val couponDetailUiModel = foodCouponMapper.map(couponEntity, actionType)
                showCurrentCouponDetailModalDialog(currentActivity, couponDetailUiModel, couponEntity)
            }
        }
    }

    /**
     * Without a stack, only the default intent from navigationBuilder is started as a new task;
     * the coupon dialog is still handled in execute.
     */
    override fun onHandleNoStack() {
        super.onHandleNoStack()
        TaskStackBuilder.create(context)
            .addNextIntent(navigationBuilder.buildIntent())
            .startActivities()
    }

    private fun showCurrentCouponDetailModalDialog(
        activity: FragmentActivity,
        uiModel: CouponDetailUiModel,
        couponEntity: CouponSource
    ) {
        val couponDialogFragment = CouponDialogFragment.newInstance(uiModel)
        // Opens uiModel.deepLink with ACTION_VIEW, so the system resolves whichever handler
        // matches that URI, then tracks the click with the same link.
        couponDialogFragment.onSeeAllClick {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uiModel.deepLink))
            activity.startActivity(intent)
            trackClickSeeAllRestaurantCouponDetailModal(couponEntity.couponCode, uiModel.deepLink)
            couponDialogFragment.dismissAllowingStateLoss()
        }

        // The repository is cleared before the event is posted, so the stored coupon is already
        // cleared by the time RemoveCouponEvent is posted.
        couponDialogFragment.onRemoveClick {
            foodUserCouponCodeRepository.clear()
            EventBus.getDefault().post(RemoveCouponEvent)
            trackClickRemoveCouponCouponDetailModal(couponEntity.couponCode)
            couponDialogFragment.dismissAllowingStateLoss()
        }

        // Dismiss only records the click and closes the dialog; the coupon stays stored.
        couponDialogFragment.onDismissClick {
            trackClickDismissCouponDetailModal(couponEntity.couponCode)
            couponDialogFragment.dismissAllowingStateLoss()
        }

        // Each callback closes the dialog with dismissAllowingStateLoss, so closing goes ahead
        // even after the activity has saved its state.
        couponDialogFragment.show(activity.supportFragmentManager, CouponDialogFragment.TAG)
    }

    /**
     * The three tracking helpers differ only in target, and only the see-all click carries the
     * deep link. Each one launches in a new IO scope, so the tracking call runs off the main
     * thread and is not tied to the dialog's lifetime.
     */
    private fun trackClickSeeAllRestaurantCouponDetailModal(
        couponCode: String,
        deepLink: String
    ) = CoroutineScope(dispatcherProvider.io()).launch {
        trackClickCouponDetailModalUseCase(
            TrackClickCouponDetailModalUseCase.Params(
                target = TSClickTarget.DYNAMIC_LINK,
                couponCode = couponCode,
                deepLink = deepLink
            )
        )
    }

    private fun trackClickRemoveCouponCouponDetailModal(couponCode: String) =
        CoroutineScope(dispatcherProvider.io()).launch {
        trackClickCouponDetailModalUseCase(
            TrackClickCouponDetailModalUseCase.Params(
                target = TSClickTarget.REMOVE_COUPON,
                couponCode = couponCode
            )
        )
    }

    private fun trackClickDismissCouponDetailModal(couponCode: String) =
        CoroutineScope(dispatcherProvider.io()).launch {
        trackClickCouponDetailModalUseCase(
            TrackClickCouponDetailModalUseCase.Params(
                target = TSClickTarget.DISMISS,
                couponCode = couponCode
            )
        )
    }
}
