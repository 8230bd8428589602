/*
 * Shows payment help for one booking. onCreate passes the order id from the intent to
 * PaymentHelpViewModel and forwards the call center and report clicks to it. It then renders what
 * the view model emits: an order number for the title and, per event, an Intent to start. Back
 * simply finishes.
 */
package com.elmedex.taxi.payment.presentation

import android.content.Intent
import android.os.Bundle
import com.linecorp.linemanth.R
import com.elmedex.taxi.common.widget.BaseTaxiActivity
import com.elmedex.taxi.databinding.ActivityTaxiPaymentHelpBinding
import event.EventObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.PaymentHelpViewModel

class TaxiPaymentHelpActivity : BaseTaxiActivity() {
    private val binding by lazy { ActivityTaxiPaymentHelpBinding.inflate(layoutInflater) }

    /**
     * Obtained with Koin's viewModel(), so it is kept in the activity's view model store across
     * configuration changes.
     */
    private val viewModel: PaymentHelpViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // A missing key gives "" through the default, but an intent with no extras leaves
        // bookingId null.
        viewModel.bookingId = intent?.extras?.getString(EXTRA_ORDER_ID, "")

        binding.callCenterButton.setOnClickListener {
            viewModel.onClickCallCenter()
        }
        binding.reportIssueButton.setOnClickListener {
            viewModel.onClickReportElmedex()
        }
        binding.actionBarBackButton.setOnClickListener {
            finish()
        }

        viewModel.orderNumber.observe(this, ::setTxtTitle)
        viewModel.startCallIntent.observe(this, EventObserver(::startMakeCallIntent))
    }

    private fun setTxtTitle(id: String) {
        // The emitted order number fills the placeholder in tx_payment_issue_desc.
        binding.titleDesc.text =
            getString(R.string.tx_payment_issue_desc, id)
    }

    /**
     * The intent is started as given; its action and target come from the view model.
     */
    private fun startMakeCallIntent(callIntent: Intent) {
        startActivity(callIntent)
    }

    companion object {
        /**
         * Public so that whoever starts this activity can put the order id under this key.
         */
        const val EXTRA_ORDER_ID = "taxi.payment.TaxiPaymentHelp.extra.ORDER_ID"
    }
}
