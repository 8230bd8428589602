/*
 * Runs the QR PromptPay help screen: it loads the order's help content through
 * QRPromptPayHelpCenterViewModel, shows one of three views (topic list, retryable error,
 * not-allowed) from the view model's page, and reacts to one-shot outcomes with toasts, dialogs or
 * closing the activity. Topic buttons carry an action string that onAction turns into a payment
 * check, a slip upload or a switch to cash; a primary-button result from the payment-not-found
 * dialog also leads to the slip upload.
 */
package helpcenter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.fmc.databinding.FragmentFoodOrderQrPromptpayHelpCenterBinding
import com.elmedex.fmc.databinding.ItemPromptpayHelpCenterContentBinding
import com.elmedex.fmc.databinding.ItemPromptpayHelpCenterHeaderBinding
import com.elmedex.fmc.food.feature.food.promptpay.helpcenter.presentation.dialog.CannotChangeToCashDialog
import com.elmedex.fmc.food.feature.food.promptpay.helpcenter.presentation.dialog.QRPromptPayPaymentNotFoundDialog
import com.elmedex.fmc.food.feature.food.promptpay.helpcenter.presentation.dialog.QRPromptPayUnableToCheckPaymentDialog
import com.elmedex.fmc.food.feature.food.promptpay.uploadslip.presentation.FoodOrderQRPromptPayUploadSlipActivity
import com.elmedex.linemanshared.common.base.BaseFragment
import com.elmedex.linemanshared.extensions.observe
import com.elmedex.linemanshared.extensions.observeEvent
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.model.core.error.ButtonAction
import com.linecorp.linemanth.android.base.data.model.deeplink.QRPromptPayHelpCenterDeepLinkData
import org.koin.androidx.viewmodel.ext.android.viewModel
import promptpaymodel.QRPromptPayHelpCenter

/** Help with a QR PromptPay order: expandable topics whose buttons check the payment, upload a slip or switch to cash. */
class QRPromptPayHelpCenterFragment : BaseFragment() {

    private val viewModel: QRPromptPayHelpCenterViewModel by viewModel()
    private lateinit var binding: FragmentFoodOrderQrPromptpayHelpCenterBinding
    /**
     * Read from the arguments on each access; a missing EXTRA_DEEPLINK_DATA throws, so the
     * fragment must be started with it.
     */
    private val orderId: String
        get() = requireArguments().getParcelable<QRPromptPayHelpCenterDeepLinkData>("EXTRA_DEEPLINK_DATA")!!.orderId

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFoodOrderQrPromptpayHelpCenterBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(getString(R.string.qr_promptpay_help_center_title))
        binding.toolbar.setOnNavigationClickListener { requireActivity().finish() }
        binding.rcvHelpCenter.layoutManager = LinearLayoutManager(requireContext())
        // Retry reloads the same order; the not-allowed page's button closes the screen instead.
        binding.errorPage.btnRetry.setOnClickListener { viewModel.load(orderId) }
        binding.errorNotAllowedPage.btnRetry.setOnClickListener { requireActivity().finish() }
        // Listens on the child fragment manager the dialog is shown in, tied to the view's
        // lifecycle; only a primary-button result opens the slip upload.
        childFragmentManager.setFragmentResultListener("QRPromptPayPaymentNotFoundDialog", viewLifecycleOwner) { _, result ->
            if (result.getBoolean("IS_PRIMARY_BUTTON_CLICK")) uploadSlip()
        }
        // Topics, Error and NotAllowed each show just their own container; any other page type
        // hides all three. A new Topics page replaces the adapter, which collapses every card
        // again.
        observe(viewModel.page) { page ->
            binding.rcvHelpCenter.isVisible = page is QRPromptPayHelpCenterViewModel.Page.Topics
            binding.errorPage.root.isVisible = page is QRPromptPayHelpCenterViewModel.Page.Error
            binding.errorNotAllowedPage.root.isVisible = page is QRPromptPayHelpCenterViewModel.Page.NotAllowed
            if (page is QRPromptPayHelpCenterViewModel.Page.Topics) binding.rcvHelpCenter.adapter = TopicAdapter(page.helpCenter)
        }
        // PAID and CHANGED_TO_CASH end the flow with a toast and close the activity; the failure
        // outcomes keep the screen open behind a dialog.
        observeEvent(viewModel.outcome) { outcome ->
            when (outcome) {
                QRPromptPayHelpCenterViewModel.Outcome.PAID -> {
                    Toast.makeText(requireContext(), R.string.qr_promptpay_help_center_paid, Toast.LENGTH_SHORT).show()
                    requireActivity().finish()
                }
                QRPromptPayHelpCenterViewModel.Outcome.PAYMENT_NOT_FOUND ->
                    QRPromptPayPaymentNotFoundDialog().show(childFragmentManager, "QRPromptPayPaymentNotFoundDialog")
                QRPromptPayHelpCenterViewModel.Outcome.UNABLE_TO_CHECK ->
                    QRPromptPayUnableToCheckPaymentDialog().show(childFragmentManager, "QRPromptPayUnableToCheckPaymentDialog")
                QRPromptPayHelpCenterViewModel.Outcome.CHANGED_TO_CASH -> {
                    Toast.makeText(requireContext(), R.string.qr_promptpay_help_center_changed_to_cash, Toast.LENGTH_SHORT).show()
                    requireActivity().finish()
                }
                QRPromptPayHelpCenterViewModel.Outcome.CANNOT_CHANGE_TO_CASH -> {
                    // The texts go into the dialog's arguments as a Parcelable under ARGS_UI_MODEL
                    // rather than a field, so they are kept if the dialog is recreated.
                    val uiModel = CannotChangeToCashDialog.UiModel(ButtonAction(getString(R.string.qr_promptpay_upload_slip_error_button), null), getString(R.string.qr_promptpay_help_center_cannot_change_to_cash_title),
                        getString(R.string.qr_promptpay_help_center_cannot_change_to_cash_body))
                    CannotChangeToCashDialog().apply { arguments = Bundle().apply { putParcelable("ARGS_UI_MODEL", uiModel) } }
                        .show(childFragmentManager, "CannotChangeToCashDialog")
                }
            }
        }
        // Runs on every view creation, so coming back after the view was destroyed loads the help
        // content again.
        viewModel.load(orderId)
    }

    private fun uploadSlip() {
        // The slip screen gets the order id under EXTRA_ORDER_ID; this screen stays open beneath
        // it.
        startActivity(Intent(requireContext(), FoodOrderQRPromptPayUploadSlipActivity::class.java).putExtra("EXTRA_ORDER_ID", orderId))
    }

    /**
     * Any other or null action string does nothing.
     */
    private fun onAction(action: String?) = when (action) {
        "CHECK_PAYMENT" -> viewModel.checkPayment(orderId)
        "UPLOAD_SLIP" -> uploadSlip()
        "CHANGE_TO_CASH" -> viewModel.changeToCash(orderId)
        else -> Unit
    }

    /** The header, then one expandable card per topic. */
    private inner class TopicAdapter(private val helpCenter: QRPromptPayHelpCenter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val topics = helpCenter.topics.orEmpty()

        /**
         * Position 0 is the header, so n topics make n + 1 rows and topic i sits at position i +
         * 1; with 3 topics the count is 4, and a null topic list leaves only the header.
         */
        override fun getItemCount() = topics.size + 1

        override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val root = if (viewType == 0) ItemPromptpayHelpCenterHeaderBinding.inflate(inflater).root
            else ItemPromptpayHelpCenterContentBinding.inflate(inflater).root
            root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // A bare holder caches no binding; onBindViewHolder binds itemView afresh each time.
            return object : RecyclerView.ViewHolder(root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (position == 0) {
                ItemPromptpayHelpCenterHeaderBinding.bind(holder.itemView).headerTitleText.text = helpCenter.header
                return
            }
            val topic = topics[position - 1]
            val item = ItemPromptpayHelpCenterContentBinding.bind(holder.itemView)
            item.titleText.text = topic.title
            item.contentText.text = topic.content
            item.remarkText.text = topic.remark
            item.remarkText.isVisible = !topic.remark.isNullOrEmpty()
            item.contentButton.text = topic.buttonText
            item.contentButton.isVisible = !topic.buttonText.isNullOrEmpty()
            // Every bind collapses the card and resets the arrow, so an expanded state never
            // carries over to a reused view, and a card scrolled away and back comes back
            // collapsed.
            item.contentContainer.isVisible = false
            item.arrowIconView.rotation = 0f
            item.titleSectionLayout.setOnClickListener {
                // The arrow's rotation is derived from the new visibility, keeping the two in
                // step.
                item.contentContainer.isVisible = !item.contentContainer.isVisible
                item.arrowIconView.rotation = if (item.contentContainer.isVisible) 180f else 0f
            }
            // The topic's action string is resolved by onAction only when the button is tapped.
            item.contentButton.setOnClickListener { onAction(topic.action) }
        }
    }
}
