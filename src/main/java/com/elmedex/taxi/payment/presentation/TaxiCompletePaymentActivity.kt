/*
 * Shows the result of a taxi payment. The user can expand or collapse the fare breakdown, retry,
 * open help or close. onCreate wires clicks to CompletePaymentViewModel and observes its fields to
 * drive the layout. It then shows loading and runs the payment status use case, whose outcomes go
 * back to the view model. A new intent whose data carries a transactionId runs the registration
 * confirm use case the same way. State lives in the view model; this activity only renders it.
 */
package com.elmedex.taxi.payment.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.network.auth.UnauthorizedHandler
import com.elmedex.linemanshared.common.custom.view.LmTextView
import com.elmedex.taxi.common.widget.BaseTaxiActivity
import com.elmedex.taxi.databinding.TxCompletePaymentActivityBinding
import event.EventObserver
import org.koin.android.ext.android.inject
import viewmodel.CompletePaymentViewModel

class TaxiCompletePaymentActivity : BaseTaxiActivity() {
    /**
     * Inflated lazily on first access; setContentView touches it first, so every later use sees
     * the same views.
     */
    private val binding by lazy { TxCompletePaymentActivityBinding.inflate(layoutInflater) }

    /**
     * Resolved with Koin's inject() rather than viewModel(), so its lifetime follows the Koin
     * definition, not the activity's view model store.
     */
    private val viewModel: CompletePaymentViewModel by inject()
    private val unauthorizedHandler: UnauthorizedHandler by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.expandDetailButton.setOnClickListener {
            viewModel.expandCompletePaymentDetail()
        }
        binding.collapseDetailButton.setOnClickListener {
            viewModel.collapseCompletePaymentDetail()
        }
        binding.closeImage.setOnClickListener {
            finish()
        }
        binding.retryButton.setOnClickListener {
            viewModel.retryPayment(this)
        }
        binding.helpButton.setOnClickListener {
            viewModel.showPaymentHelp()
        }

        viewModel.showRemoteSide.observe(this, ::setRemote)
        viewModel.showCompletePaymentModel.observe(this, ::setContent)
        viewModel.showLoading.observe(this, ::setLoading)
        viewModel.showCompletePaymentDetail.observe(this, ::updateDetailView)
        viewModel.showReceiptGuide.observe(this, ::updateReceiptDescription)
        viewModel.showShowDetailButton.observe(this, ::updateDetailDescription)
        // Only openPageUrl is wrapped in EventObserver; the other observers are plain method
        // references bound to this activity's lifecycle.
        viewModel.openPageUrl.observe(this, EventObserver(::openPageUrl))

        // Loading is turned on before the status request starts. null is passed as params because
        // the status use case takes none.
        viewModel.showLoading.value = true
        viewModel.paymentStatusUseCase.execute(
            { viewModel.onPaymentStatusLoaded(it) },
            { viewModel.onPaymentStatusFailed(it) },
            null
        )
    }

    /**
     * An intent without data, or without a transactionId query parameter, is ignored. Only the
     * parameter's presence is checked. Its value is never read, because RegisterConfirmRlpUseCase
     * takes the transaction id from the data source.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An exception thrown while reading the data or starting the call is shown as the
        // unexpected-session error. For example, getQueryParameter throws on an opaque uri such as
        // mailto:x. Failures reported later go to onRegistrationConfirmFailed instead.
        try {
            intent.data?.let { data ->
                if (data.getQueryParameter(TAXI_COMPLETE_PAYMENT_URL_PARAM_TRANSACTION_ID) != null) {
                    viewModel.showLoading.value = true
                    viewModel.confirmRegistrationUseCase.execute(
                        { viewModel.onRegistrationConfirmed() },
                        { viewModel.onRegistrationConfirmFailed(it) },
                        null
                    )
                }
            }
        } catch (e: Exception) {
            showError(getString(R.string.error_popup_session_unexpected), e)
        }
    }

    /**
     * Shows exactly one of linearLayout and remoteView.
     */
    private fun setRemote(isRemote: Boolean) {
        with(binding) {
            if (isRemote) remoteLayout() else localLayout()
        }
    }

    /**
     * scrollView only becomes visible once a model has been rendered here.
     */
    private fun setContent(model: CompletePaymentModel) = with(binding) {
        headerLayout.headerImage.setImageDrawable(model.headerImage)
        headerLayout.headerTitle.text = model.mainTitle(this@TaxiCompletePaymentActivity)
        headerLayout.headerDesc.text = model.mainDescription
        // A paid trip has nothing to try again; the result shows once there is one.
        retryButton.visibility = if (model.paid) View.GONE else View.VISIBLE
        scrollView.visibility = View.VISIBLE
    }

    private fun setLoading(isLoading: Boolean) {
        binding.loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Fills the collapsed and expanded summaries, then each fare row through setTextOrHide, so
     * rows with null or empty amounts vanish together with their title. It ends by refreshing the
     * detail title and buttons, which the showShowDetailButton observer also does on its own.
     */
    private fun updateDetailView(model: CompletePaymentDetailModel) {
        with(binding) {
            collapseTotalDesc1.text = model.collapsePrimaryTotal
            collapseServiceDesc.text = model.collapseShowService
            collapseBookingIdDesc.text = model.collapseBookingId
            expandTotalDesc1.text = model.expandPrimaryTotal
            expandBookingIdDesc.text = model.expandBookingId

            setTextOrHide(
                model.expandPickUpLocation,
                subDetails.pickUpLocationTitle,
                subDetails.pickUpLocationValue
            )
            setTextOrHide(model.expandDropOffLocation, subDetails.dropOffLocationTitle, subDetails.dropOffLocationValue)

            setTextOrHide(model.expandPreProcessedFare, subDetails.preProcessedFareTitle, subDetails.preProcessedFareValue)
            setTextOrHide(model.expandBaseFare, subDetails.baseFareTitle, subDetails.baseFareValue)
            setTextOrHide(model.expandServiceFee, subDetails.serviceFeeTitle, subDetails.serviceFeeValue)
            setTextOrHide(model.expandDistanceCharge, subDetails.distanceChargeTitle, subDetails.distanceChargeValue)
            setTextOrHide(model.expandWaitCharge, subDetails.waitChargeTitle, subDetails.waitChargeValue)
            setTextOrHide(model.expandTollFee, subDetails.tollFeeTitle, subDetails.tollFeeValue)
            setTextOrHide(model.expandBookingOnline, subDetails.bookingOnlineTitle, subDetails.bookingOnlineValue)
            setTextOrHide(model.expandTravelInsurance, subDetails.travelInsuranceTitle, subDetails.travelInsuranceValue)

            setTextOrHide(model.expandVat, subDetails.vatTitle, subDetails.vatValue)
            setTextOrHide(model.expandWalletDeduction, subDetails.walletDeductionTitle, subDetails.walletDeductionValue)
            setTextOrHide(
                model.expandReturnFundAmount,
                subDetails.returnFundAmountTitle,
                subDetails.returnFundAmountValue
            )
        }
        updateDetailDescription(model)
    }

    private fun updateReceiptDescription(model: CompletePaymentDetailModel) {
        // The description is resolved against this activity as context each time a model arrives.
        binding.receiptDesc.text = model.showReceiptGuide.getDescription(this)
    }

    /**
     * If showExpandDetail holds any value other than COLLAPSED or EXPANDED, both buttons are
     * hidden.
     */
    private fun updateDetailDescription(model: CompletePaymentDetailModel) {
        binding.detailTitle.text = model.showExpandDetail.getDescription(this)
        binding.detailDesc.text = model.showExpandDetail.getCompactDescription(this)
        // One detail button at a time: the one that changes what is shown.
        binding.expandDetailButton.visibility = if (model.showExpandDetail == ExpandDetail.COLLAPSED) View.VISIBLE else View.GONE
        binding.collapseDetailButton.visibility = if (model.showExpandDetail == ExpandDetail.EXPANDED) View.VISIBLE else View.GONE
    }

    /**
     * Title and value always share visibility, and an empty string counts as null. When hiding,
     * the old text is left in place.
     */
    private fun setTextOrHide(text: String?, title: LmTextView, value: LmTextView) {
        if (text.isNullOrEmpty()) {
            title.visibility = View.GONE
            value.visibility = View.GONE
        } else {
            title.visibility = View.VISIBLE
            value.visibility = View.VISIBLE
            value.text = text
        }
    }

    /**
     * Uri.parse accepts any string without checking it; the url goes to whichever app handles
     * ACTION_VIEW for it.
     */
    private fun openPageUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun TxCompletePaymentActivityBinding.localLayout() {
        linearLayout.visibility = View.VISIBLE
        remoteView.visibility = View.GONE
    }

    private fun TxCompletePaymentActivityBinding.remoteLayout() {
        linearLayout.visibility = View.GONE
        remoteView.visibility = View.VISIBLE
    }

    fun getCompletePaymentUri() =
        "${getString(R.string.taxi_scheme)}://${getString(R.string.taxi_complete_payment_host)}"

    companion object {
        /**
         * onNewIntent only checks whether this query parameter is present.
         */
        private const val TAXI_COMPLETE_PAYMENT_URL_PARAM_TRANSACTION_ID = "transactionId"
    }
}
