/*
 * Shows a non-cancelable bottom sheet that counts down before an app switch. Its icon and texts
 * come from a QrPromptPayAppSwitchUiModel, and it reports creation, countdown end and confirm to a
 * Listener, each with the creation time in seconds. onViewCreated starts a CountDownTicker, which
 * lowers remainingMillis on the dialog and writes the seconds text. onPause and onDismiss cancel
 * the ticker, and onResume restarts it from remainingMillis. Both the confirm button and the end
 * of the countdown dismiss the dialog.
 */
package com.elmedex.fmc.food.feature.food.promptpay.qrinfo.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDialogFragment

import appswitch.QrPromptPayAppSwitchUiModel

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.linecorp.linemanth.R
import com.elmedex.fmc.databinding.LayoutDialogCountdownQrPromptpayAppSwitchBinding

import kotlin.math.floor

import viewext.setSafeOnClickListener as setOnClickAction
import vk.DialogSetup

/**
 * The fragment manager recreates the dialog without its model and listener (both null); it then
 * closes, and the bank can be tapped again.
 */
class CountDownQrPromptPayAppSwitchDialog(
    private val uiModel: QrPromptPayAppSwitchUiModel? = null,
    private val listener: Listener? = null
) : AppCompatDialogFragment() {

    interface Listener {
        fun onViewCreated(viewCreatedTime: Long)
        fun onCountDownCompleted(viewCreatedTime: Long)
        fun onConfirm(viewCreatedTime: Long)
    }

    private lateinit var binding: LayoutDialogCountdownQrPromptpayAppSwitchBinding

    /**
     * Holds the running ticker so that onPause and onDismiss can cancel it; each startCountDown
     * replaces it.
     */
    private var countDownTimer: CountDownTicker? = null
    private var resumed: Boolean = false
    /**
     * Set by startCountDown and lowered by the ticker, then read by onResume to continue from
     * where the paused countdown stopped.
     */
    private var remainingMillis: Long = 0L
    private var viewCreatedTime: Long = 0

    private class CountDownTicker(
        private val startMillis: Long,
        private val dialog: CountDownQrPromptPayAppSwitchDialog
    ) : CountDownTimer(startMillis, 1000L) {

        private var lastTick: Long = 0L

        /**
         * The first tick only sets lastTick, which acts as a first-tick flag. Each later tick
         * subtracts 1000, so a countdown started at 5000 reads 5, then 4 and 3 on the following
         * ticks.
         */
        override fun onTick(millisUntilFinished: Long) {
            if (lastTick == 0L) {
                lastTick = startMillis
            } else {
                dialog.remainingMillis = dialog.remainingMillis - 1000L
            }
            lastTick = millisUntilFinished

            dialog.binding.countDownTimeText.text =
                dialog.formatSeconds(dialog.remainingMillis)
        }

        /**
         * Shows zero and reports completion before dismissing. dismissAllowingStateLoss does not
         * throw if the state was already saved.
         */
        override fun onFinish() {
            dialog.binding.countDownTimeText.text = dialog.formatSeconds(
                0L
            )
            dialog.listener?.onCountDownCompleted(dialog.viewCreatedTime)
            dialog.dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.Theme_ElmeDex_Dialog).apply {
            this@CountDownQrPromptPayAppSwitchDialog.isCancelable = false
            DialogSetup.setUp(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated before the null check, so it is initialized even when the dialog
        // closes at once.
        binding = LayoutDialogCountdownQrPromptpayAppSwitchBinding.inflate(inflater)
        val uiModel = uiModel ?: return binding.root.also { dismissAllowingStateLoss() }

        binding.run {
            iconImageView.setImageResource(uiModel.iconRes)
            titleText.text = uiModel.title
            messageText.text = uiModel.message
            btnQrAppSwitchPositive.text = uiModel.positiveButtonText
            countDownPrefixText.text = uiModel.countDownPrefix
            countDownSuffixText.text = uiModel.countDownSuffix
            btnQrAppSwitchPositive.setOnClickAction {
                // Reports the confirm before dismissing. onDismiss then cancels the timer, so no
                // completion is reported afterwards.
                listener?.onConfirm(viewCreatedTime)
                dismissAllowingStateLoss()
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val uiModel = uiModel ?: return
        // Creation time in seconds, reported to the listener
        viewCreatedTime = System.currentTimeMillis() / 1000
        listener?.onViewCreated(viewCreatedTime)

        // A countDownMillis that is zero or negative falls back to 600, which is passed to
        // startCountDown.
        uiModel.countDownMillis.takeIf { it > 0 }?.let {
            startCountDown(it)
        } ?: startCountDown(600L)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cancelling here stops later ticks from writing to the binding or calling the listener
        // after the dialog is gone.
        countDownTimer?.cancel()
    }

    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()

        (resumed).let { isResumed ->
            if (!isResumed) {
                resumed = true
                return
            }
        }

        /**
         * The first resume follows onViewCreated, which has already started the countdown.
         * Later resumes restart it from the remaining time, since onPause cancels it.
         */
        startCountDown(remainingMillis)
    }

    /**
     * Gives whole seconds with a space on each side; for example, 5999 becomes 5.999 and is
     * floored to 5.
     */
    fun formatSeconds(millis: Long): String =
        " ${floor(millis / 1000f).toUInt()} "

    fun startCountDown(millisTimer: Long) {
        // Shows the start value at once, because the ticker's first tick does not change it.
        binding.countDownTimeText.text = formatSeconds(millisTimer)
        remainingMillis = millisTimer
        countDownTimer = CountDownTicker(
            millisTimer,
            this
        ).apply {
            start()
        }
    }
}
