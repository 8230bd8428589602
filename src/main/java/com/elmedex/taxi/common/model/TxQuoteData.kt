/*
 * Extends an order with the fare quote the server returns: fees, discount, distance, time, fare
 * estimates, quotation id and summary, coupon details and payment detail. Most strings start empty
 * rather than null, so fields left unfilled read as "". The properties below the Gson fields store
 * nothing; they read and write the inherited order fields or these quote fields under other names.
 * Parceling is inherited from TxOrderData and covers only its six order fields, and its creator
 * builds a plain TxOrderData.
 */
package com.elmedex.taxi.common.model

import com.elmedex.linemanshared.feature.payment.data.PaymentTypeDetailResponse

import com.google.gson.annotations.SerializedName

class TxQuoteData : TxOrderData() {
  @SerializedName("bookingFee") var bookingFee: String = ""
  @SerializedName("contactInfo") var contactInfo: TxContactInfoData? = null
  @SerializedName("discount") var discount: String = ""
  @SerializedName("bookingFeeAmount") var bookingFeeAmount: Double? = null
  /**
   * Nullable and read through higherFare, which compares with true, so null counts the same as
   * false.
   */
  @SerializedName("isExtraBookingFee") var isExtraBookingFee: Boolean? = false
  @SerializedName("estimatedDistance") var estimatedDistance: String = ""
  @SerializedName("estimatedMeterFare") var estimatedMeterFare: String = ""
  @SerializedName("estimatedTime") var estimatedTime: String = ""
  @SerializedName("estimatedTotalFare") var estimatedTotalFare: String = ""
  @SerializedName("quotationId") var quotationId: String = ""
  @SerializedName("quotationSummary") var quotationSummary: String = ""
  @SerializedName("couponBookTitle") var couponBookTitle: String = ""
  @SerializedName("couponBookUrl") var couponBookUrl: String = ""
  @SerializedName("couponDescription") var couponDescription: String = ""
  @SerializedName("couponPaymentMethod") var couponPaymentMethod: String? = null
  @SerializedName("paymentDetail")
  var paymentDetail: PaymentTypeDetailResponse? = null
  /** How the trip is paid, as the user reads it ("Cash", ...). */
  @SerializedName("paymentName") var paymentName: String = ""

  /** The same fields under the names the summary screen and its rows use. */
  var paymentMethod: String?
    get() = paymentType
    set(value) { paymentType = value }
  /**
   * Writing serviceType writes taxiType, the field that Gson and the parcel use.
   */
  var serviceType: String?
    get() = taxiType
    set(value) { taxiType = value }
  var pickupLocation: TxLocationData?
    get() = origin
    set(value) { origin = value }
  var destinationLocation: TxLocationData?
    get() = destination
    set(value) { destination = value }
  var coupon: String?
    get() = couponCode
    set(value) { couponCode = value }
  /**
   * A null set here is stored as an empty string, because couponDescription is non-null.
   */
  var promotion: String?
    get() = couponDescription
    set(value) { couponDescription = value.orEmpty() }
  var estimatedFare: String
    get() = estimatedTotalFare
    set(value) { estimatedTotalFare = value }
  val couponName: String get() = couponDescription
  val distance: String get() = estimatedDistance
  val meterFare: String get() = estimatedMeterFare
  val discountFee: String get() = discount
  val summary: String get() = quotationSummary
  val paymentInfo: PaymentTypeDetailResponse? get() = paymentDetail
  /** The payment method the quote's coupon is for; empty when the coupon takes any. */
  val paymentCode: String? get() = couponPaymentMethod
  /** The booking fee is raised (busy hours): the summary shows the higher-fare sign. */
  val higherFare: Boolean get() = isExtraBookingFee == true
}
