/*
 * Shows the details of one taxi trip. onCreate inflates the view binding, copies its nested views
 * into the lateinit fields, attaches click listeners and registers three observers on the view
 * model's tripState, tripInfo and tripStatus streams. Every field is assigned before any listener
 * or observer is set, so callbacks that read the fields find them set. Each onResume checks the
 * "trip_id" and "extra_date" intent extras, closes the screen if either is missing, and otherwise
 * sets the title and starts DialogAction with a TripDetailListener for that trip. A successful
 * activity result hides the driver rating entry.
 */
package com.elmedex.taxi.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import androidx.compose.foundation.lazy.layout.d1_2
import base.BaseActivity
import clickactions.DriverRateClickListener
import clicks.CallCenterClickListener
import clicks.CloseClickListener
import com.google.android.material.textfield.z_2
import com.elmedex.linemanshared.common.custom.view.LmTextView
import com.elmedex.linemanshared.feature.cs.CustomerSupportChatLauncher
import com.elmedex.taxi.common.model.TxTripData
import com.elmedex.taxi.databinding.TxDetailActivityBinding
import com.elmedex.taxi.summary.dialog.action.DialogAction
import com.linecorp.linemanth.android.functional.navigation.NavigationController
import com.elmedex.linemanshared.extensions.observe
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import region.Region
import textutil.StringUtil
import tripdetail.TripDetailListener
import tripdetail.TripDetailViewModel
import tripdetail.TripInfoObserver
import tripdetail.TripStateObserver
import tripdetail.TripStatusObserver

class TxTripDetailActivity : BaseActivity() {

		/**
		 * Resolved eagerly from the ServiceLocator when the activity is constructed, unlike the
		 * two delegated properties below, which resolve on first access.
		 */
		val navigationController: NavigationController =
				di.ServiceLocator.get(NavigationController::class.java)

		/**
		 * Koin's inject delegate resolves the launcher lazily, on first read of this property.
		 */
		val supportChatLauncher by inject<CustomerSupportChatLauncher>()

		/**
		 * Koin's viewModel delegate ties this view model to the activity, so it survives
		 * configuration changes while the views are rebuilt.
		 */
		val viewModel by viewModel<TripDetailViewModel>()

		/**
		 * This and the other view fields below are lateinit and are assigned only in onCreate;
		 * reading one earlier throws UninitializedPropertyAccessException.
		 */
		lateinit var title: LmTextView

		lateinit var tripId: LmTextView

		lateinit var pickupTitle: LmTextView

		lateinit var pickupAddress: LmTextView

		lateinit var destinationTitle: LmTextView

		lateinit var destinationAddress: LmTextView

		lateinit var driverLayout: LinearLayout

		lateinit var driverPhoto: ImageView

		lateinit var taxiColor: ImageView

		lateinit var driverName: LmTextView

		lateinit var licenseNo: LmTextView

		lateinit var driverRate: LmTextView

		lateinit var feeInfoLayout: LinearLayout

		lateinit var totalTripTime: LmTextView

		lateinit var totalTripFare: LmTextView

		lateinit var meterFare: LmTextView

		lateinit var bookingFeeLayout: LinearLayout

		lateinit var bookingFee: LmTextView

		lateinit var tollFeeLayout: LinearLayout

		lateinit var tollFee: LmTextView

		lateinit var discountLayout: LinearLayout

		lateinit var discount: LmTextView

		lateinit var reportIssueText: LmTextView

		lateinit var emptyLayout: LinearLayout

		lateinit var emptyText: LmTextView

		lateinit var paymentTypeCash: LmTextView

		lateinit var paymentMethodRlp: LinearLayout

		lateinit var rlpCardInfo: LinearLayout

		lateinit var rlpCardBrand: ImageView

		lateinit var rlpSpace: Space

		lateinit var rlpCardNickname: LmTextView

		lateinit var txDetailCallCenter: LmTextView

		lateinit var closeImage: ImageView

		lateinit var tripData: TxTripData

		override fun onCreate(savedInstanceState: Bundle?) {
				super.onCreate(savedInstanceState)

				// The binding is inflated and set as content first, because every field assignment
				// below reads views from it.
				val binding = TxDetailActivityBinding.inflate(layoutInflater)
				setContentView(binding.root)

				title = binding.txDetailTitle
				tripId = binding.txDetailTripId

				// Address, driver, fee and empty-state views come from included layouts, reached
				// through their nested bindings.
				pickupTitle = binding.layoutTxDetailAddress.txDetailPickupTitle
				pickupAddress = binding.layoutTxDetailAddress.txDetailPickupAddress
				destinationTitle = binding.layoutTxDetailAddress.txDetailDestinationTitle
				destinationAddress = binding.layoutTxDetailAddress.txDetailDestinationAddress

				driverLayout = binding.layoutTxDetailDriver.txDetailDriverLayout
				driverPhoto = binding.layoutTxDetailDriver.txDetailDriverPhoto
				taxiColor = binding.layoutTxDetailDriver.txDetailTaxiColor
				driverName = binding.layoutTxDetailDriver.txDetailDriverName
				licenseNo = binding.layoutTxDetailDriver.txDetailLicenseNo
				driverRate = binding.layoutTxDetailDriver.txDetailRate

				feeInfoLayout = binding.layoutTxDetailFee.txDetailInfoLayout
				totalTripTime = binding.layoutTxDetailFee.txDetailTotalTripTime
				totalTripFare = binding.layoutTxDetailFee.txDetailTotalTripFare
				meterFare = binding.layoutTxDetailFee.txDetailMeterFare
				bookingFeeLayout = binding.layoutTxDetailFee.txDetailBookingFeeLayout
				bookingFee = binding.layoutTxDetailFee.txDetailBookingFee
				tollFeeLayout = binding.layoutTxDetailFee.txDetailTollFeeLayout
				tollFee = binding.layoutTxDetailFee.txDetailTollFee
				discountLayout = binding.layoutTxDetailFee.txDetailDiscountLayout
				discount = binding.layoutTxDetailFee.txDetailDiscount

				emptyLayout = binding.layoutTxEmptyLayout.txEmptyLayout
				emptyText = binding.layoutTxEmptyLayout.txEmptyText

				paymentTypeCash = binding.layoutTxDetailFee.textViewTaxiHistoryPaymentTypeCash
				paymentMethodRlp = binding.layoutTxDetailFee.layoutTaxiHistoryPaymentMethodRlp
				rlpCardInfo = binding.layoutTxDetailFee.layoutTaxiHistoryRlpCardInfo
				rlpCardBrand = binding.layoutTxDetailFee.imageViewTaxiHistoryRlpCardBrand
				rlpSpace = binding.layoutTxDetailFee.spaceTaxiHistoryRlpLayout
				rlpCardNickname = binding.layoutTxDetailFee.textViewTaxiHistoryRlpCardNickname

				txDetailCallCenter = binding.txDetailCallCenter

				closeImage = binding.txCloseIcon
				reportIssueText = binding.txDetailReport

				// Each listener gets this activity and its own integer argument.
				closeImage.setOnClickListener(CloseClickListener(this, 10))

				reportIssueText.setOnClickListener(z_2(this, 10))

				txDetailCallCenter.setOnClickListener(CallCenterClickListener(this, 9))

				driverRate.setOnClickListener(DriverRateClickListener(this, 8))

				// Observers are registered only after every view field above is assigned.
				viewModel.let {

						observe(this, it.tripState, TripStateObserver(this))

						observe(this, it.tripInfo, TripInfoObserver(this))

						observe(this, it.tripStatus, TripStatusObserver(this))

				}

				// The call center entry depends on the current region.
				if (viewModel.regionProvider.current() == Region.Default) {

						// Which of the two d1_2 calls runs depends only on whether the provider
						// reports Region.Default.
						d1_2.s(txDetailCallCenter)

				} else {

						d1_2.d0(txDetailCallCenter)

				}

		}

		override fun onResume() {
				super.onResume()
				// onResume runs on every return to the foreground, so these checks and
				// DialogAction.start repeat each time. StringUtil.isEmpty handles the case where
				// the trip_id extra is absent or blank.
				if (StringUtil.isEmpty(intent.getStringExtra("trip_id"))) {
						finish()

				} else {

						// This check is only for null. An empty date string passes and becomes the
						// title. For example, trip_id "A1" with no extra_date finishes the screen,
						// while trip_id "A1" with extra_date "" shows an empty title.
						if (intent.getStringExtra("extra_date") == null) {
								finish()

						} else {
								title.text = intent.getStringExtra("extra_date")

								// The trip id extra is read again here. It is non-empty because of
								// the check above.
								DialogAction.start(this, TripDetailListener(
										this, intent.getStringExtra("trip_id")
								))

						}

				}
		}

		override fun onActivityResult(
										requestCode: Int,
										resultCode: Int,
										data: Intent?,
		) {

				// The requestCode is ignored, so an OK result from any launched activity hides the
				// rate entry.
				super.onActivityResult(requestCode, resultCode, data)

				// A completed rating hides the rate entry.
				if (resultCode == Activity.RESULT_OK) {
						// GONE also removes the entry from layout, so the row collapses instead of
						// leaving a gap. Nothing in the shown code makes it visible again.
						driverRate.visibility = View.GONE

				}

		}

}
