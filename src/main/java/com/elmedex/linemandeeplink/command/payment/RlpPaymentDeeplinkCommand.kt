/*
 * Handles a matched deep link in the same way as the mobile payment command. It sends the full
 * link string to the status-update use case, then posts a completion event carrying the link's
 * reference id. It differs only in its TAG, so the matcher routes other links here. The work runs
 * in a coroutine on the IO dispatcher after the base handling.
 */
package com.elmedex.linemandeeplink.command.payment

import android.net.Uri

import androidx.fragment.app.FragmentActivity

import de.greenrobot.event.EventBus

import com.linecorp.linemanth.android.base.data.deeplink.DeepLinkMatcher
import com.elmedex.base.domain.executor.CoroutineDispatcherProvider
import com.elmedex.linemandeeplink.command.BaseDeepLinkCommand

import event.MobilePaymentCompletedEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import usecase.UpdateMobilePaymentStatusBffUseCase

class RlpPaymentDeeplinkCommand(
    private val deepLinkMatcher: DeepLinkMatcher,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val updateMobilePaymentStatusBffUseCase: UpdateMobilePaymentStatusBffUseCase,
) : BaseDeepLinkCommand() {

    override fun tag() = TAG

    override fun matches(uri: Uri) = deepLinkMatcher.matches(TAG, uri)

    override fun execute(tag: String, activity: FragmentActivity?, noStack: Boolean, uri: Uri) {
        super.execute(tag, activity, noStack, uri)
        CoroutineScope(dispatcherProvider.io()).launch {
            val command = UpdateMobilePaymentStatusBffUseCase.Params(uri.toString())
            updateMobilePaymentStatusBffUseCase.execute(command)
            // The reference id is read only after the update call returns. A missing ref_id skips
            // the event, while an empty value is still posted.
            val refId = uri.getQueryParameter(QUERY_REFERENCE_ID)
            if (refId != null)
                sendMobilePaymentCompleted(refId)
        }
    }

    private fun sendMobilePaymentCompleted(refId: String) {
        // The event is posted from the IO coroutine, not the main thread.
        EventBus.getDefault().post(MobilePaymentCompletedEvent(refId))
    }

    companion object {
        val TAG: String = RlpPaymentDeeplinkCommand::class.java.simpleName
        const val QUERY_REFERENCE_ID = "ref_id"
    }
}
