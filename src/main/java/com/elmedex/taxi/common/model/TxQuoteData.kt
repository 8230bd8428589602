package com.elmedex.taxi.common.model

import com.elmedex.linemanshared.feature.payment.data.PaymentTypeDetailResponse

import com.google.gson.annotations.SerializedName

/**
 * Quote response filled by Gson. Amounts, distance and time are held as display strings, and
 * bookingFeeAmount is the only numeric amount.
 */
class TxQuoteData : TxOrderData() {
  @SerializedName("bookingFee") var bookingFee: String = ""
  @SerializedName("contactInfo") var contactInfo: TxContactInfoData? = null
  @SerializedName("discount") var discount: String = ""
  @SerializedName("bookingFeeAmount") var bookingFeeAmount: Double? = null
  /**
   * The type admits null, so readers must treat null separately from the false default.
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
}
