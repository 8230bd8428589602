/*
 * Binds the booking form's views to MessengerMainViewModel and sends user input back to it. Typed
 * stop fields arrive through each MessengerStopView's listener and are kept in senderForm and
 * recipientForm until the quote button passes them to requestQuote. Chosen addresses go straight
 * to the view model. Observers mirror content, quote, loading and the invalid and message events
 * into the views. Next is enabled only while a quote is held.
 */
package com.elmedex.fmc.messenger.feature.main.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.elmedex.fmc.R
import com.elmedex.fmc.messenger.feature.main.presentation.MessengerMainViewModel.Invalid
import com.elmedex.fmc.messenger.feature.main.presentation.model.MessengerMainUiModel
import com.elmedex.fmc.messenger.feature.summary.presentation.MessengerSummaryActivity
import com.elmedex.linemanshared.extensions.observe
import com.elmedex.linemanshared.extensions.observeEvent
import com.linecorp.linemanth.android.service.messenger.common.ui.MessengerStopView
import confirmbooking.ConfirmBookingFormData
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Start screen of nav_graph_messenger: the courier booking form. Two stops (pick-up and drop-off,
 * each an address from the recent ones with a contact), what is sent, round trip, and the price the
 * backend quotes for them; Next opens the summary of that quote.
 */
class MessengerMainFragment : Fragment() {
    private val args: MessengerMainNavArgs by navArgs()
    /**
     * The view model is scoped to the host activity, so the form state outlives this fragment's
     * view. load skips the fetch when content is already there.
     */
    private val viewModel: MessengerMainViewModel by activityViewModel()

    private lateinit var senderStop: MessengerStopView
    private lateinit var recipientStop: MessengerStopView
    /**
     * Starts with every field null and is replaced on each form change. Until the stop reports a
     * change, requestQuote sees a null name and phone and flags both.
     */
    private var senderForm = ConfirmBookingFormData.FormItem(null, null, null, null)
    private var recipientForm = ConfirmBookingFormData.FormItem(null, null, null, null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_messenger_main, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        senderStop = view.findViewById(R.id.messenger_main_stop_sender)
        recipientStop = view.findViewById(R.id.messenger_main_stop_recipient)
        val memo = view.findViewById<EditText>(R.id.edittext_messenger_main_memo)
        val roundTrip = view.findViewById<CheckBox>(R.id.checkbox_messenger_main_round_trip)
        val quoteText = view.findViewById<TextView>(R.id.textview_messenger_main_quote)
        val quoteButton = view.findViewById<Button>(R.id.button_messenger_main_quote)
        val nextButton = view.findViewById<Button>(R.id.button_messenger_main_next)

        senderStop.listener = StopListener(senderStop, viewModel::selectSenderAddress) { senderForm = it }
        recipientStop.listener = StopListener(recipientStop, viewModel::selectRecipientAddress) { recipientForm = it }
        // Only the flow travels in the intent. The view model keeps the quote itself in
        // MessengerQuoteRepository.
        nextButton.setOnClickListener { startActivity(MessengerSummaryActivity.createIntent(requireContext(), args.flow)) }
        quoteButton.setOnClickListener {
            viewModel.requestQuote(ConfirmBookingFormData(senderForm, recipientForm), memo.text.toString(), roundTrip.isChecked)
        }

        // Only non-null contacts and a non-null memo overwrite the views, and a null roundTrip
        // unchecks the box. When the view is recreated, LiveData delivers the latest content
        // again, which resets the memo text.
        observe(viewModel.content) { content ->
            content.sender?.let { showContact(senderStop, it) }
            content.recipient?.let { showContact(recipientStop, it) }
            content.memo?.let { memo.setText(it) }
            roundTrip.isChecked = content.roundTrip == true
        }
        observe(viewModel.quote) { quote ->
            quoteText.visibility = if (quote == null) View.GONE else View.VISIBLE
            // A missing distance or total is shown as 0.0; the line is not hidden.
            quoteText.text = quote?.let { getString(R.string.messenger_main_quote, it.distanceKm ?: 0.0, it.total ?: 0.0) }
            // Picking a new address clears the quote, which hides this text and disables Next
            // until a fresh quote arrives.
            nextButton.isEnabled = quote != null
        }
        observe(viewModel.loading) { quoteButton.isEnabled = !it }
        observeEvent(viewModel.invalidFields) { invalid -> showInvalid(invalid) }
        observeEvent(viewModel.message) { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }

        // Called after the observers are attached. flow and orderId come from the start arguments
        // and may be null.
        viewModel.load(args.flow, args.orderId)
    }

    private fun showContact(stop: MessengerStopView, contact: MessengerMainUiModel.Content.Contact) {
        stop.addressName = contact.addressName.orEmpty()
        stop.addressMemo = contact.addressDetail
        stop.name = contact.name
        stop.phone = contact.phone
    }

    private fun showInvalid(invalid: Set<Invalid>) {
        // Every field not in the set is marked valid again, so errors from an earlier check clear
        // once they are fixed.
        senderStop.setIsNameValid(Invalid.SENDER_NAME !in invalid, false)
        senderStop.setIsPhoneValid(Invalid.SENDER_PHONE !in invalid, false)
        recipientStop.setIsNameValid(Invalid.RECIPIENT_NAME !in invalid, false)
        recipientStop.setIsPhoneValid(Invalid.RECIPIENT_PHONE !in invalid, false)
        // A missing address has no field error on its stop, so either or both missing addresses
        // are reported by a single toast.
        if (Invalid.SENDER_ADDRESS in invalid || Invalid.RECIPIENT_ADDRESS in invalid) {
            Toast.makeText(requireContext(), R.string.messenger_main_missing_address, Toast.LENGTH_SHORT).show()
        }
    }

    /** A stop's address opens the recent addresses to pick from; its typed fields are kept as they change. */
    private inner class StopListener(
        private val stop: MessengerStopView,
        private val onAddress: (MessengerMainUiModel.Content.RecentAddress) -> Unit,
        private val onForm: (ConfirmBookingFormData.FormItem) -> Unit
    ) : MessengerStopView.Listener {
        override fun onClickAddress() {
            val addresses = viewModel.content.value?.recentAddresses.orEmpty()
            // With no recent addresses the tap does nothing and no dialog is shown.
            if (addresses.isEmpty()) return
            AlertDialog.Builder(requireContext())
                .setItems(addresses.map { it.addressName.orEmpty() }.toTypedArray()) { _, which ->
                    val address = addresses[which]
                    stop.addressName = address.addressName.orEmpty()
                    stop.addressMemo = address.addressDetail
                    // The view model then drops any held quote, since the trip has changed.
                    onAddress(address)
                }
                .show()
        }

        override fun onClickEditIcon() = Unit

        override fun onClickTypeOfItem(itemType: String, displayName: String) = Unit

        override fun onFormDataChange(formItem: ConfirmBookingFormData.FormItem) = onForm(formItem)
    }
}
