/*
 * Handles a referral deep link by taking a code from the URI, checking it on the IO dispatcher and
 * reacting on the main thread. When the check succeeds with a model, it saves the returned coupon
 * and shows a reward dialog on the active activity. When the check fails, it shows a toast or a
 * dialog depending on the error type. Either way, it records a tracking event, switching back to
 * IO to do so. When launched with no back stack, it starts the navigation builder's intent as a
 * fresh task.
 */
package com.elmedex.linemandeeplink.command.referral

import core.Result
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.widget.Toast
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.FragmentActivity
import com.elmedex.base.domain.executor.CoroutineDispatcherProvider
import com.elmedex.linemandeeplink.command.BaseDeepLinkCommand
import com.elmedex.linemanshared.feature.coupon.data.CouponEntity
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.deeplink.DeepLinkMatcher
import com.elmedex.linemanshared.data.error.BaseErrorModel
import com.elmedex.linemanshared.data.error.SimpleDialogErrorModel
import com.elmedex.linemanshared.data.error.ToastErrorModel
import com.elmedex.linemanshared.data.error.UnexpectedErrorModel
import com.elmedex.linemanshared.common.common.library.navigation.NavigationBuilder
import i00.VerifyUserReferralUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import schedule.ActiveActivityScheduleManager
import n00.ReferralUiModel
import o00.ReferralRewardDialogFragment
import o00.ReferralRewardHeader
import ov.SaveFoodUserCouponUseCase
import tu.TrackImplVerifyUserReferralUseCase
import z70.ReferralDialog

class FoodReferralVerifyCodeDeepLinkCommand(
    private val context: Context,
    private val navigationBuilder: NavigationBuilder,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val deepLinkMatcher: DeepLinkMatcher,
    private val verifyUserReferralUseCase: VerifyUserReferralUseCase,
    private val saveFoodUserCouponUseCase: SaveFoodUserCouponUseCase,
    private val activeActivityScheduleManager: ActiveActivityScheduleManager,
    private val trackImplVerifyUserReferralUseCase: TrackImplVerifyUserReferralUseCase
) : BaseDeepLinkCommand() {
    companion object {
        val TAG = FoodReferralVerifyCodeDeepLinkCommand::class.java.simpleName
        /**
         * Name of the query parameter that carries the referral code.
         */
        const val CODE = "code"
    }

    override fun tag(): String {
        return TAG
    }

    override fun matches(uri: Uri): Boolean {
        // The class's simple name is the key handed to the matcher, so renaming the class changes
        // which links match.
        return deepLinkMatcher.matches(TAG, uri)
    }

    override fun onHandleNoStack() {
        super.onHandleNoStack()
        // Builds a new task whose only activity is the intent from navigationBuilder.
        TaskStackBuilder.create(context)
            .addNextIntent(navigationBuilder.buildIntent())
            .startActivities()
    }

    override fun execute(tag: String, activity: FragmentActivity?, noStack: Boolean, uri: Uri) {
        super.execute(tag, activity, noStack, uri)
        // Falls back to the whole URI text when the parameter is absent: "...?code=ABC" yields
        // "ABC", while a link without it sends the full URI string as the code.
        val code = uri.getQueryParameter(CODE) ?: uri.toString()

        // A fresh scope is created per call and nothing here cancels it, so the work is not tied
        // to the activity passed in.
        CoroutineScope(dispatcherProvider.io()).launch {
            val result = verifyUserReferralUseCase(VerifyUserReferralUseCase.Params(code))
            // Switches to the main dispatcher because the later steps save the coupon, then show
            // toasts and dialogs.
            withContext(dispatcherProvider.main()) {
                when (result) {
                    is Result.Success -> {
                        val uiModel = result.value
                        // A success with a null value saves nothing and shows no dialog, yet is
                        // still tracked as Succeeded with an empty coupon code.
                        if (uiModel != null) {
                            saveFoodUserCouponUseCase(
                                SaveFoodUserCouponUseCase.Params(
                                    uiModel.coupon,
                                    CouponEntity.Mode.NORMAL
                                )
                            )
                            // The dialog goes to whichever activity the schedule manager reports
                            // as active, not to the activity argument of execute.
                            activeActivityScheduleManager.runOnActiveActivity { activeActivity ->
                                showApplyCouponFromUserReferralAppliedDialog(activeActivity, uiModel)
                            }
                        }
                        trackImplVerifyUserReferral(
                            TrackImplVerifyUserReferralUseCase.Status.Succeeded,
                            code,
                            uiModel?.coupon?.code
                        )
                    }
                    is Result.Failure -> {
                        activeActivityScheduleManager.runOnActiveActivity { activeActivity ->
                            handleError(activeActivity, result.error)
                        }
                        // Failures are always tracked with an empty coupon code.
                        trackImplVerifyUserReferral(
                            TrackImplVerifyUserReferralUseCase.Status.Failed,
                            code,
                            ""
                        )
                    }
                }
            }
        }
    }

    /**
     * Nulls become empty strings before tracking, and the call runs on IO even though the caller
     * is on main.
     */
    private suspend fun trackImplVerifyUserReferral(
        status: TrackImplVerifyUserReferralUseCase.Status,
        referralCode: String?,
        couponCode: String?
    ) =
        withContext(dispatcherProvider.io()) {
            trackImplVerifyUserReferralUseCase(
                TrackImplVerifyUserReferralUseCase.Params(
                    status,
                    referralCode ?: "",
                    couponCode ?: ""
                )
            )
        }

    private fun handleError(
        activity: FragmentActivity,
        error: BaseErrorModel
    ) {
        // Error types other than these three are dropped without any feedback to the user.
        when (error) {
            is UnexpectedErrorModel -> {
                showErrorToast(activity, error.message)
            }
            is ToastErrorModel -> {
                showErrorToast(activity, error.message)
            }
            is SimpleDialogErrorModel -> {
                showErrorDialog(activity, error)
            }
            else -> {
            }
        }
    }

    private fun showApplyCouponFromUserReferralAppliedDialog(
        activity: FragmentActivity,
        uiModel: ReferralUiModel
    ) {
        // Each optional model field overrides the dialog parameter only when it is non-null, so
        // missing fields keep the Params defaults.
        val dialogParams = ReferralDialog.Params(uiModel.type).apply {
            uiModel.headerImage?.let {
                // The header view is inflated with no parent, so it is not attached to any view
                // tree until the dialog uses it.
                header = ReferralDialog.Params.Header(
                    LayoutInflater.from(activity)
                        .inflate(R.layout.view_user_referral_invitee_reward_dialog_header, null),
                    ReferralRewardHeader(it)
                )
            }
            uiModel.title?.let {
                title = it
            }
            uiModel.description?.let {
                description = it
            }
            uiModel.primaryButton?.let {
                // Both buttons carry the same flags, set to run their command after hiding and to
                // hide after dismissal.
                primaryButton = ReferralDialog.Params.Button(
                    it,
                    needExecuteCommandAfterHide = true,
                    needHideDialogAfterDissmiss = true
                )
            }
            uiModel.secondaryButton?.let {
                secondaryButton = ReferralDialog.Params.Button(
                    it,
                    needExecuteCommandAfterHide = true,
                    needHideDialogAfterDissmiss = true
                )
            }
            isDismissible = true
        }
        val dialogFragment = ReferralRewardDialogFragment().apply {
            params = dialogParams
            this.uiModel = uiModel
        }
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state, at the cost that it may not survive a restore.
        activity.supportFragmentManager.beginTransaction()
            .add(dialogFragment, TAG)
            .commitAllowingStateLoss()
        // Record the dialog as shown and not dismissed
        dialogFragment.dismissed = false
        // commit only schedules the transaction, so these flags are in place before the fragment's
        // lifecycle runs.
        dialogFragment.shownByMe = true
    }

    /**
     * No tag is passed to show, so this dialog cannot be found later by tag.
     */
    private fun showErrorDialog(activity: FragmentActivity, error: SimpleDialogErrorModel) =
        ReferralDialog.Builder(activity).run {
            setTitle(error.title)
            setMessage(error.message)
            // The positive button is given an empty action.
            setPositiveButton(error.positive) {
                // No Action
            }
            build()
        }.show(activity.supportFragmentManager, null)

    private fun showErrorToast(context: Context, message: String?) {
        // A null message shows no toast at all.
        message?.run {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
