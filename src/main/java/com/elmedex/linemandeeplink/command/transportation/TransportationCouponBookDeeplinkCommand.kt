/*
 * Handles a transportation coupon-book deep link. When the URI matches, execute reads the
 * transportation data model and builds a coupon book intent from its campaign and offer ids, then
 * waits for an active activity. If that activity is already a transportation or coupon book
 * screen, the coupon book opens at once. Otherwise a coroutine on the main dispatcher first opens
 * the transportation entry or an in-app update screen, and opens the coupon book on top only in
 * the first case. The flags field is read when execute builds the intent, so its value at that
 * moment decides whether FLAG_ACTIVITY_CLEAR_TOP applies.
 */
package com.elmedex.linemandeeplink.command.transportation

import core.Result

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.FragmentActivity

import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.deeplink.DeepLinkMatcher
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen
import com.linecorp.linemanth.android.base.presentation.coupon.book.CouponBookTrackingSource
import com.linecorp.linemanth.android.base.presentation.coupon.book.CouponBookType
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import com.elmedex.base.domain.executor.CoroutineDispatcherProvider
import com.elmedex.linemandeeplink.command.BaseDeepLinkCommand
import com.elmedex.linemanshared.feature.coupon.couponbook.presentation.BaseCouponBookActivity
import com.elmedex.transportation.common.base.BaseTransportationService

import usecase.TransportationKillSwitchUseCase

import schedule.ActiveActivityScheduleManager

import usecase.GetTransportationDataModelUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TransportationCouponBookDeeplinkCommand(
    private val context: Context,
    private val deepLinkMatcher: DeepLinkMatcher,
    private val navigationBuilder: NavigationBuilder,
    private val activeActivityScheduleManager: ActiveActivityScheduleManager,
    private val getTransportationKillSwitchUseCase: TransportationKillSwitchUseCase,
    private val getTransportationDataModel: GetTransportationDataModelUseCase,
    private val dispatcherProvider: CoroutineDispatcherProvider,
) : BaseDeepLinkCommand() {

    /**
     * Matching is delegated to DeepLinkMatcher keyed by TAG, the same string tag() returns.
     */
    override fun matches(uri: Uri): Boolean {
        return deepLinkMatcher.matches(TAG, uri)
    }

    override fun tag(): String {
        return TAG
    }

    override fun onHandleHasStack() {
        super.onHandleHasStack()
        // Assignment replaces whatever value flags held before; execute later passes it into the
        // coupon book intent.
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    }

    override fun onHandleNoStack() {
        super.onHandleNoStack()
        // With no back stack, the main activity is started first so a screen exists beneath
        // whatever the deep link opens.
        TaskStackBuilder.create(context)
            .addNextIntent(
                navigationBuilder.buildMainActivity(),
            )
            .startActivities()
    }

    override fun execute(
        tag: String,
        fragmentManager: FragmentActivity?,
        noStack: Boolean,
        uri: Uri,
    ) {
        super.execute(tag, fragmentManager, noStack, uri)
        // The data model may be null; then campaignIds and offerIds are both passed as null rather
        // than as empty lists.
        val dataModel = getTransportationDataModel.execute(Unit).data
        val intent =
            navigationBuilder.buildTransportationCouponBookActivity(
                CouponBookTrackingSource.Deeplink(
                    deeplinkName = TSScreen.fromUri(uri),
                    deeplinkEntry = uri.toString(),
                ),
                CouponBookType.Transportation(
                    campaignIds = dataModel?.campaign?.ids,
                    offerIds = dataModel?.offers?.flatMap { it.ids.orEmpty() },
                ),
                flags,
            )
        // The intent is built before the active activity is known, so both branches start the same
        // coupon book intent.
        activeActivityScheduleManager.runOnActiveActivity { activity ->
            // Already inside the transportation flow: open the coupon book directly.
            if (activity is BaseTransportationService || activity is BaseCouponBookActivity) {
                activity.startActivity(intent)
            } else {
                // getTransportationIntent suspends, so it runs in a newly created scope on the
                // main dispatcher, which is where the activities are then started.
                CoroutineScope(dispatcherProvider.main()).launch {
                    val activityTransportationAndItsIntentData = getTransportationIntent()
                    activity.startActivity(activityTransportationAndItsIntentData.first)
                    // The coupon book is started after the entry screen so it sits on top; it is
                    // skipped when the update screen was chosen.
                    if (activityTransportationAndItsIntentData.second) {
                        activity.startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Returns the transportation entry intent (or the in-app update screen when the app version
     * is not allowed) and whether the coupon book should be opened on top of it.
     */
    private suspend fun getTransportationIntent(): Pair<Intent, Boolean> {
        return when (val resultFlag = getTransportationKillSwitchUseCase(Unit)) {
            is Result.Success -> {
                // Comparing with true makes a null flag count as not allowed, which leads to the
                // update screen.
                if (resultFlag.value.isAppVersionAllowToAccess == true) {
                    Pair(
                        navigationBuilder.buildTransportationActivity(context = context),
                        true,
                    )
                } else {
                    Pair(
                        navigationBuilder.buildInAppUpdateComposeActivity(
                            context = context,
                            deepLink = resultFlag.value.deepLink,
                            title = context.getString(R.string.transportation_line_man_ride),
                            imageUrl = null,
                        ),
                        false,
                    )
                }
            }
            is Result.Failure -> Pair(
                navigationBuilder.buildTransportationActivity(context = context),
                true,
            )
        }
    }

    companion object {
        /**
         * The TAG string is the key for both deep link matching and the command's tag.
         */
        val TAG = "TransportationCouponBookDeeplinkCommand"
    }
}
