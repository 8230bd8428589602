/*
 * Shows the details of one taxi trip, chosen by the "trip_id" and date extras of the launching
 * intent. On each resume the activity checks both extras, sets the title, then runs a
 * TripDataLoader through ApiRequests. When loading finishes, renderStatus fills in route and
 * driver, and then either the fare and payment section for a completed trip or an empty state
 * carrying the status message. The view model's observed events open chat, a contact-us dialog or
 * a customer-service message dialog. Click handlers close the screen, call the call center, open
 * rating or report an issue.
 */
package net.zalralia.elmedex.view.taxi.detail

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import androidx.appcompat.app.AppCompatActivity
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.linecorp.linemanth.R
import com.elmedex.base.presentation.extension.hide
import com.elmedex.base.presentation.extension.show
import com.elmedex.linemanshared.common.common.library.remoteconfig.RemoteConfigTools as RemoteConfig
import com.linecorp.linemanth.android.functional.navigation.NavigationController
import com.elmedex.linemanshared.common.custom.view.LmTextView
import com.elmedex.linemanshared.common.utils.ClipboardUtils
import com.elmedex.linemanshared.common.utils.StringUtils
import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog
import com.elmedex.linemanshared.data.PrefsStore
import com.elmedex.linemanshared.data.model.ZendeskFormIds
import com.elmedex.linemanshared.data.model.realms.RealmHelper
import com.elmedex.linemanshared.feature.cs.CsUiModel
import com.elmedex.linemanshared.feature.payment.domain.model.PaymentDomainModel
import com.elmedex.linemanshared.extensions.observe
import com.elmedex.linemanshared.utils.ImageLoader2
import com.elmedex.linemanshared.utils.PhoneUtils
import com.elmedex.taxi.common.dialog.BottomDialog
import com.elmedex.taxi.common.model.TxTripData
import com.elmedex.taxi.complete.presentation.TaxiCompleteTripActivity
import com.elmedex.taxi.payment.repository.PaymentMethodMapper
import net.zalralia.elmedex.api.request.ApiRequests
import net.zalralia.elmedex.view.taxi.common.LoaderResult
import net.zalralia.elmedex.view.taxi.common.loader.TripDataLoader
import net.zalralia.elmedex.view.taxi.common.TaxiDialogs.TripStatus
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

class TxTripDetailActivity : AppCompatActivity() {
  /**
   * Resolved from Koin when the activity is constructed and used only by startChat.
   */
  private val chatLauncher: NavigationController = KoinJavaComponent.get(NavigationController::class.java)
  private val configStore: RemoteConfig = KoinJavaComponent.get(RemoteConfig::class.java)

  companion object {
    // Extra key whose value becomes the screen title; it is a mutable @JvmField, so Java callers
    // read and may change the same field.
    @JvmField
    var dateExtraKey = "extra_date"
  }

  private val viewModel by viewModel<TxTripDetailViewModel>()

  /**
   * Taken from the intent in loadTripFromIntent before loading starts, and checked there to be
   * non-empty.
   */
  private var tripId: String? = null
  /**
   * Stays null until the loader finishes; renderStatus and the rate click dereference it with !!.
   */
  private var tripData: TxTripData? = null
  /**
   * Holds an empty string when remote config has no form-id object; passed to the chat launcher.
   */
  private var zendeskFormIds: String? = null
  
  /**
   * Bound by ButterKnife.bind in onCreate; these lateinit views throw if read before that call.
   */
  @BindView(R.id.tx_detail_title) lateinit var title: LmTextView

  @BindView(R.id.tx_empty_layout) lateinit var emptyLayout: LinearLayout
  @BindView(R.id.tx_empty_text) lateinit var emptyText: LmTextView

  @BindView(R.id.tx_detail_info_layout) lateinit var detailLayout: LinearLayout
  @BindView(R.id.tx_detail_trip_id) lateinit var tripIdText:LmTextView
  @BindView(R.id.tx_detail_pickup_title) lateinit var pickupTitle:LmTextView
  @BindView(R.id.tx_detail_pickup_address) lateinit var pickupAddress:LmTextView
  @BindView(R.id.tx_detail_destination_title) lateinit var destinationTitle:LmTextView
  @BindView(R.id.tx_detail_destination_address) lateinit var destinationAddress:LmTextView

  @BindView(R.id.tx_detail_driver_layout) lateinit var driverLayout: LinearLayout
  @BindView(R.id.tx_detail_driver_photo) lateinit var driverPhoto: ImageView
  @BindView(R.id.tx_detail_driver_name) lateinit var driverName: LmTextView
  @BindView(R.id.tx_detail_license_no) lateinit var licensePlateNumber: LmTextView
  @BindView(R.id.tx_detail_taxi_color) lateinit var taxiColor: ImageView
  @BindView(R.id.tx_detail_rate) lateinit var driverRate: LmTextView

  @BindView(R.id.tx_detail_total_trip_fare) lateinit var tripFare:LmTextView
  @BindView(R.id.tx_detail_total_trip_time) lateinit var tripTime:LmTextView
  @BindView(R.id.tx_detail_meter_fare) lateinit var meterFare:LmTextView

  @BindView(R.id.tx_detail_booking_fee_layout) lateinit var bookingFeeLayout: LinearLayout
  @BindView(R.id.tx_detail_booking_fee) lateinit var bookingFee:LmTextView

  @BindView(R.id.tx_detail_toll_fee_layout) lateinit var tollFeeLayout: LinearLayout
  @BindView(R.id.tx_detail_toll_fee) lateinit var tollFee:LmTextView

  @BindView(R.id.tx_detail_discount_layout) lateinit var discountLayout: LinearLayout
  @BindView(R.id.tx_detail_discount) lateinit var discount:LmTextView

  @BindView(R.id.textview_taxi_history_payment_type_cash) lateinit var paymentTypeCashTextView:LmTextView
  @BindView(R.id.layout_taxi_history_payment_method_rlp) lateinit var rlpLayout:LinearLayout
  @BindView(R.id.layout_taxi_history_rlp_card_info) lateinit var rlpCardInfoLayout:LinearLayout
  @BindView(R.id.imageview_taxi_history_rlp_card_brand) lateinit var rlpCardBrandImageView:ImageView
  @BindView(R.id.imageview_taxi_history_rlp_card_nickname) lateinit var rlpCardNickNameTextView:LmTextView
  @BindView(R.id.space_taxi_history_rlp_layout) lateinit var rlpCardInfoSpace:Space

  @BindView(R.id.tx_detail_call_center) lateinit var txDetailCallCenter: LmTextView

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.tx_detail_activity)

    // Binding must come before observeViewModel and the call-center toggle, because both can touch
    // bound views.
    ButterKnife.bind(this)
    
    observeViewModel()
    if (viewModel.isCallCenterEnabled()) txDetailCallCenter.show() else txDetailCallCenter.hide()
  }

  /**
   * Loading on every resume re-fetches and re-renders the trip when returning from the rating
   * screen, dialer or chat.
   */
  override fun onResume() {
    super.onResume()
    loadTripFromIntent()
  }

  private fun loadTripFromIntent() {
    // A missing or empty trip id closes the screen before anything else is touched.
    if (StringUtils.isEmpty(intent.getStringExtra("trip_id"))) {
      finish()
      return
    }

    // Only null is rejected here, so an empty date string passes; bindTripInfo then shows the
    // trip's lastUpdateTime as the title instead.
    if (intent.getStringExtra(dateExtraKey) == null) {
      finish()
      return
    }

    title.text = intent.getStringExtra(dateExtraKey)

    tripId = intent.getStringExtra("trip_id")
    // Despite its name, this starts the trip-data load that ends in renderStatus.
    openTripChat(tripId)

    zendeskFormIds = configStore.getObject(RemoteConfig.RemoteConfigKey.CS_ZENDESK_FORM_IDS, ZendeskFormIds::class.java)?.formIds ?: ""
  }

  private fun renderStatus() {
    ClipboardUtils.setEnabled(this, true)

    // Called only from onLoadFinished, so tripData has just been assigned.
    val tripData = tripData!!
    bindTripInfo(tripData)
    bindDriver(tripData)
    // Only COMPLETED shows the detail layout and fares; every other status shows the empty layout
    // with a message.
    when (TripStatus.getStatus(tripData.tripStatus)) {
      TripStatus.COMPLETED -> {
        // The rate action stays visible only while rateScore is empty, so an already rated trip
        // hides it.
        driverRate.visibility = if (StringUtils.isNotEmpty(tripData.rateScore)) View.GONE else View.VISIBLE

        detailLayout.visibility = View.VISIBLE
        emptyLayout.visibility = View.GONE
        bindFare(tripData)
      }

      else -> {
        driverRate.visibility = View.GONE

        detailLayout.visibility = View.GONE
        emptyLayout.visibility = View.VISIBLE
        // A blank status message falls back to the generic cancellation text.
        val message = if (StringUtils.isEmpty(tripData.tripStatusMessage)) {
          getString(R.string.tx_trip_canceled_general)
        } else {
          tripData.tripStatusMessage
        }
        emptyText.text = message
      }
    }
  }

  private fun observeViewModel() {
    with(viewModel) {
      // Each event stream maps to one action: the chat flag opens chat, the contact event shows
      // the contact dialog, and the CS event shows its dialog with the given model.
      this@TxTripDetailActivity.observe(isEnabledChat()) { startChat() }
      this@TxTripDetailActivity.observe(contactChatEvent()) { showContactChat() }
      this@TxTripDetailActivity.observe(showCsSdkMessageDialog()) {
        showCsMessage(it)
      }
    }
  }

  private fun bindTripInfo(tripData:TxTripData){
    // Keeps the date from the intent and uses lastUpdateTime only when the title is still empty.
    if (StringUtils.isEmpty(title.text.toString())) {
      title.text = tripData.lastUpdateTime
    }

    tripIdText.text = tripData.tripId
    pickupTitle.text = tripData.origin?.name
    pickupAddress.text = tripData.origin?.address
    destinationTitle.text = tripData.destination?.name
    destinationAddress.text = tripData.destination?.address
  }

  private fun bindDriver(tripData: TxTripData) {
    // With no driver, the whole driver block is hidden and nothing below runs.
    if (StringUtils.isNull(tripData.driver)) {
      driverLayout.visibility = View.GONE
      return
    }

    driverLayout.visibility = View.VISIBLE
    val driver = tripData.driver!!
    // Each field is written only when non-empty, so an empty value leaves the view's previous
    // content or layout default in place.
    if (StringUtils.isNotEmpty(driver.profileUrl)) loadDriverPhoto(driver.profileUrl)
    if (StringUtils.isNotEmpty(driver.taxiColorUrl)) loadTaxiColor(driver.taxiColorUrl)
    if (StringUtils.isNotEmpty(driver.name)) driverName.text = driver.name
    if (StringUtils.isNotEmpty(driver.licensePlateNumber)) licensePlateNumber.text = driver.licensePlateNumber
  }

  private fun loadDriverPhoto(url: String?) {
    ImageLoader2.with(this, url)
      .circleCrop()
      .placeholder(R.drawable.taxi_rate_driver_placeholder)
      .crossFade()
      .into(driverPhoto)
  }

  private fun loadTaxiColor(url: String?) {
    ImageLoader2.with(this, url)
      .circleCrop()
      .crossFade()
      .into(taxiColor)
  }

  private fun bindFare(tripData: TxTripData) {
    // Without fare info the method returns before the fare and payment views are touched.
    if (StringUtils.isNull(tripData.tripFare)) {
      return
    }

    val tripFareInfo = tripData.tripFare!!
    tripTime.text = tripFareInfo.totalTripTime
    tripFare.text = tripFareInfo.totalFare
    meterFare.text = tripFareInfo.meterFare
    // Booking fee, toll fee and discount rows are each shown only when their text is non-empty;
    // for example, a trip with a toll but no discount shows the toll row and hides the discount
    // row.
    if (StringUtils.isNotEmpty(tripFareInfo.bookingFee)) {
      bookingFeeLayout.visibility = View.VISIBLE
      bookingFee.text = tripFareInfo.bookingFee
    } else {
      bookingFeeLayout.visibility = View.GONE
    }
    if (StringUtils.isNotEmpty(tripFareInfo.tollFee)) {
      tollFeeLayout.visibility = View.VISIBLE
      tollFee.text = tripFareInfo.tollFee
    } else {
      tollFeeLayout.visibility = View.GONE
    }
    if (StringUtils.isNotEmpty(tripFareInfo.discount)) {
      discountLayout.visibility = View.VISIBLE
      discount.text = tripFareInfo.discount
    } else {
      discountLayout.visibility = View.GONE
    }

    val paymentDetailResponse = tripData.paymentDetail
    // The mapper combines the trip's paymentType with its paymentDetail; brand and nickname come
    // from the detail alone.
    val paymentType = PaymentMethodMapper.getPaymentType(tripData.paymentType, paymentDetailResponse)
    val cardBrand = PaymentMethodMapper.getCardBrand(paymentDetailResponse)
    val nickName = PaymentMethodMapper.getCardNickname(paymentDetailResponse)

    // CASH shows only the cash label, RLP_WALLET shows the wallet layout without card info, and
    // RLP_CARD also shows card info; other types leave visibility as it was.
    when (paymentType) {
      PaymentDomainModel.PaymentType.CASH -> {
        paymentTypeCashTextView.visibility = View.VISIBLE
        rlpLayout.visibility = View.GONE
      }
      PaymentDomainModel.PaymentType.RLP_WALLET -> {
        paymentTypeCashTextView.visibility = View.GONE
        rlpLayout.visibility = View.VISIBLE
        rlpCardInfoLayout.visibility = View.GONE
      }
      PaymentDomainModel.PaymentType.RLP_CARD -> {
        paymentTypeCashTextView.visibility = View.GONE
        rlpLayout.visibility = View.VISIBLE
        rlpCardInfoLayout.visibility = View.VISIBLE
        rlpCardBrandImageView.visibility =
          if (cardBrand == PaymentDomainModel.CardBrand.UNKNOWN) View.GONE else View.VISIBLE
        // The spacer separates logo and nickname, so it appears only when both exist; for example,
        // brand UNKNOWN with nickname "x" hides both the logo and the spacer but still shows "x".
        rlpCardInfoSpace.visibility =
          if (cardBrand == PaymentDomainModel.CardBrand.UNKNOWN || TextUtils.isEmpty(nickName)) View.GONE else View.VISIBLE

        // Brands with no drawable keep whatever image the view already had.
        when (cardBrand) {
          PaymentDomainModel.CardBrand.VISA -> rlpCardBrandImageView.setImageResource(R.drawable.ic_logo_visa)
          PaymentDomainModel.CardBrand.MASTERCARD -> rlpCardBrandImageView.setImageResource(R.drawable.ic_logo_mastercard)
          PaymentDomainModel.CardBrand.JCB -> rlpCardBrandImageView.setImageResource(R.drawable.ic_logo_jcb)
          else -> {
            // do nothing
          }
        }
        rlpCardNickNameTextView.text = nickName
      }
      else -> {
        // do nothing
      }
    }
  }

  private fun openTripChat(tripId : String?) {
   ApiRequests.execute(this, object : ApiRequests.Callback<TripDataLoader> {
     override fun createLoader(): TripDataLoader {
       return TripDataLoader()
     }

     override fun prepareLoader(asyncLoader: TripDataLoader?){
       if (asyncLoader != null) {
         // tripId was verified non-empty in loadTripFromIntent before this loader was created.
         asyncLoader.setParameters(tripId!!, null, null)
       }
     }

     override fun onLoadFailed(asyncLoader: TripDataLoader?, i: Int){
     }

     override fun onLoadFinished(asyncLoader: TripDataLoader?){
       tripData = asyncLoader?.tripData
       renderStatus()
     }

     override fun getErrorResult(asyncLoader: TripDataLoader?, i: Int): LoaderResult{
       // Builds an error result with code -1 and the loader's message, or an empty string when
       // there is none.
       return LoaderResult(-1, null, asyncLoader?.errorMessage ?: "", false)
     }

   })
  }

  @OnClick(R.id.tx_detail_rate, R.id.tx_close_icon, R.id.tx_detail_call_center, R.id.tx_detail_report)
  fun onClick(view: View) {
    when (view.id) {
      R.id.tx_close_icon -> finish()
      R.id.tx_detail_call_center -> {
        // Uses the stored call-center number and falls back to a fixed one when that value is
        // empty.
        var dialogPhoneNumber = PrefsStore.getString(this, "callCenterPhoneNo", "")
        if (StringUtils.isEmpty(dialogPhoneNumber)) {
          dialogPhoneNumber = "5555"
        }
        showCallDialog(dialogPhoneNumber!!)
      }
      R.id.tx_detail_rate -> {
        val tripIntent = Intent(this, TaxiCompleteTripActivity::class.java)
        // The rate view is visible only after a completed trip has rendered, so tripData is set by
        // the time it can be tapped.
        tripIntent.putExtra("extra.TRIP.ID", tripData!!.tripId)
        tripIntent.putExtra("extra.REDIRECT.ON_FINISH", false)
        startActivityForResult(tripIntent, 100)
      }
      R.id.tx_detail_report -> viewModel.reportIssue()
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Any result other than RESULT_OK leaves the rate action as it was; the reload in onResume
    // then re-checks rateScore either way.
    if (resultCode != RESULT_OK) {
      return
    }

    driverRate.visibility = View.GONE
  }

  private fun showCallDialog(phone:String) {
    BottomDialog.show(supportFragmentManager, phone, object : BottomDialog.CallCenterDialogListener{
      override fun onCallClicked(sender: BottomDialog) {
        // The dialog is dismissed before dialing so it is gone when the activity returns.
        sender.dismiss()
        PhoneUtils.dial(this@TxTripDetailActivity, phone)
      }

      override fun onCancelClicked(sender: BottomDialog) {
        sender.dismiss()
      }
    })
  }

  private fun startChat() {
    // Passes the intent's trip id, the remote-config form ids and the logged-in user's reference
    // id, which is null when no profile is stored.
    chatLauncher.openChat(
      this,
      tripId,
      null,
      zendeskFormIds,
      null,
      null,
      RealmHelper.getUserProfile()?.referenceId
    )
  }

  private fun showContactChat() {
    ElmedexDialog.Builder(this)
      .setTitle(getString(R.string.contact_us_chat_title))
      .setMessage(getString(R.string.contact_us_chat_body))
      .setPrimaryButton(getString(R.string.contact_us_chat_primary_button)) {
        // Uses the loaded trip's id, which is null if the load has not finished, unlike startChat,
        // which uses the intent's id.
        viewModel.openChat(this@TxTripDetailActivity, tripData?.tripId)
      }
      .setSecondaryButton(getString(R.string.contact_us_chat_secondary_button)) {}
      .show(supportFragmentManager, null)
  }

  private fun showCsMessage(uiModel: CsUiModel) {
    val dialogBuilder = ElmedexDialog.Builder(this)
    dialogBuilder.setTitle(uiModel.title)
    dialogBuilder.setMessage(uiModel.message)
    // A null button label becomes empty; since the dialog cannot be cancelled, that button is the
    // only way to close it.
    dialogBuilder.setPrimaryButton(uiModel.buttonText ?: "") {}
    dialogBuilder.setCancelable(false)
    dialogBuilder.show(supportFragmentManager, null)
  }
}
