/*
 * Gives coupon-save deep-link commands two ways to report the outcome of saving a coupon. Each one
 * waits the inherited delayValue on a main-dispatcher coroutine, schedules a snackbar through
 * activeActivityScheduleManager, and then posts a matching success or failure event on the default
 * EventBus. The snackbar is skipped when the supplied activity is a BaseSummaryActivity, but the
 * event is posted either way. The private broadcast helpers are reached only through these two
 * methods.
 */
package com.elmedex.linemandeeplink.command.auto

import com.elmedex.base.domain.executor.CoroutineDispatcherProvider
import com.elmedex.linemandeeplink.command.BaseDeepLinkCommand
import com.elmedex.linemanshared.common.base.BaseSummaryActivity

import coupon.SaveCouponFailedEvent
import coupon.SaveCouponSuccessEvent

import de.greenrobot.event.EventBus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import schedule.ActiveActivityScheduleManager

import ui.showSnackbar

abstract class BaseAutoSaveCouponDeepLinkCommand(
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val activeActivityScheduleManager: ActiveActivityScheduleManager
) : BaseDeepLinkCommand() {

    /**
     * Any subscriber registered for SaveCouponFailedEvent on the default EventBus receives the
     * message.
     */
    private fun broadCastSaveCouponFailed(message: String) {
        EventBus.getDefault()
            .post(SaveCouponFailedEvent(message))
    }

    private fun broadCastSaveCouponSuccessfully(message: String) {
        EventBus.getDefault()
            .post(SaveCouponSuccessEvent(message))
    }

    fun showFailedSnackbarMessage(
        message: String
    ) {
        // Each call creates a fresh main-dispatcher scope, so the caller returns at once and the
        // delay does not block it.
        CoroutineScope(dispatcherProvider.main()).launch {
            delay(delayValue)
            activeActivityScheduleManager.schedule { activity ->
                when (activity) {
                    // Summary screens get no snackbar, and the else branch is an explicit no-op.
                    !is BaseSummaryActivity -> {
                        activity.showSnackbar(message)
                    }
                    else -> {}
                }
            }
            // Posted after schedule is called, whatever type of activity the block receives.
            broadCastSaveCouponFailed(message)
        }
    }

    /**
     * Follows the same flow as showFailedSnackbarMessage but ends with a SaveCouponSuccessEvent.
     */
    fun showSuccessfullySnackbarMessage(
        message: String
    ) {
        CoroutineScope(dispatcherProvider.main()).launch {
            delay(delayValue)
            activeActivityScheduleManager.schedule { activity ->
                when (activity) {
                    !is BaseSummaryActivity -> {
                        activity.showSnackbar(message)
                    }
                    else -> {}
                }
            }
            broadCastSaveCouponSuccessfully(message)
        }
    }
}
