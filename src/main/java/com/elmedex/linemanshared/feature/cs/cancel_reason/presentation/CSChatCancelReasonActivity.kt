/*
 * Collects a cancel reason for a customer-service chat and passes it to a view model. The screen
 * reads a service, an order id and a chat tag from its launching intent and hands them to the view
 * model. Taps on a reason and typed free text go straight back to the view model, so the activity
 * keeps no selection state of its own. The view model drives the screen through four streams: the
 * reason list, whether submit is enabled, a request to show the chat dialog, and a request to
 * close.
 */
package com.elmedex.linemanshared.feature.cs.cancel_reason.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.elmedex.linemanshared.R
import com.elmedex.linemanshared.databinding.ActivityCsChatCancelReasonBinding
import com.elmedex.linemanshared.common.base.BaseActivity
import com.linecorp.linemanth.android.base.data.constant.Service
import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog
import com.elmedex.linemanshared.extensions.observe
import com.elmedex.linemanshared.extensions.observeEvent
import com.elmedex.linemanshared.feature.cs.cancel_reason.presentation.adapter.CSChatCancelReasonAdapter
import com.elmedex.linemanshared.feature.cs.cancel_reason.presentation.adapter.CSChatCancelReasonListener
import com.elmedex.linemanshared.feature.cs.cancel_reason.presentation.adapter.CSChatCancelReasonUiModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CSChatCancelReasonActivity: BaseActivity() {
    companion object {
        /**
         * These extra keys must match the strings read in onCreate; if only one side changes, the
         * screen silently falls back to FOOD and null ids.
         */
        fun newIntent(context: Context, service: Service, orderId: String, chatTag: String): Intent {
            val intent = Intent(context, CSChatCancelReasonActivity::class.java)
            intent.putExtra("CSChatCancelReasonActivity.service", service)
            intent.putExtra("CSChatCancelReasonActivity.orderId", orderId)
            intent.putExtra("CSChatCancelReasonActivity.chatTag", chatTag)
            return intent
        }
    }

    private lateinit var binding: ActivityCsChatCancelReasonBinding
    private val viewModel: CSChatCancelReasonViewModel by viewModel()
    private lateinit var adapter: CSChatCancelReasonAdapter

    private val adapterListener = object : CSChatCancelReasonListener {
        override fun onReasonSelected(key: String) {
            viewModel.selectReason(key)
        }

        override fun onOtherReasonChanged(reason: String) {
            viewModel.updateOtherReason(reason)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCsChatCancelReasonBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Falls back to FOOD when no service was passed in the intent
        val service = intent.getSerializableExtra("CSChatCancelReasonActivity.service") as? Service ?: Service.FOOD
        // orderId and chatTag are null when the extras are absent, and they reach initialize
        // unchecked.
        val orderId = intent.getStringExtra("CSChatCancelReasonActivity.orderId")
        val chatTag = intent.getStringExtra("CSChatCancelReasonActivity.chatTag")

        // setupViews must run before observeViewModel, because updateReasons uses the lateinit
        // adapter created there.
        setupViews()
        observeViewModel()

        viewModel.initialize(service, orderId, chatTag)
    }

    private fun setupViews() {
        // Back navigation closes the screen without submitting.
        binding.toolbar.setOnNavigationClickListener {
            finish()
        }
        adapter = CSChatCancelReasonAdapter(adapterListener)
        binding.rcvCSCancelReason.adapter = adapter

        // Submitting only notifies the view model; what follows arrives through the chatDialog or
        // close events.
        binding.btnCSCancelReason.setOnClickListener {
            viewModel.submit()
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            observe(reasons, ::updateReasons)
            observeEvent(submitEnabled, ::updateSubmitButton)
            // The event carries a pair of the order id (first) and the chat tag (second).
            observeEvent(chatDialog) { showChatDialog(it.first, it.second) }
            observeEvent(close) { finish() }
        }
    }

    private fun updateReasons(list: List<CSChatCancelReasonUiModel>) {
        adapter.submitList(list)
    }

    private fun updateSubmitButton(enabled: Boolean) {
        binding.btnCSCancelReason.isEnabled = enabled
    }

    /**
     * Only the primary button is given an action here; no handler is passed to the secondary
     * button.
     */
    private fun showChatDialog(orderId: String, chatTag: String) {
        ElmedexDialog.Builder(this)
            .title(getString(R.string.cs_chat_cancel_reason_chat_dialog_title))
            .body(getString(R.string.cs_chat_cancel_reason_chat_dialog_body))
            .primaryButton(getString(R.string.cs_chat_cancel_reason_chat_dialog_primary_button)) {
                // The activity itself is passed as the context for the confirm call.
                viewModel.confirmCancel(this, orderId, chatTag)
            }
            .secondaryButton(getString(R.string.cs_chat_cancel_reason_chat_dialog_secondary_button))
            .show(supportFragmentManager, null)
    }
}
