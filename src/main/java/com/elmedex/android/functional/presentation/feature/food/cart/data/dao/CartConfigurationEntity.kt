/*
 * Holds cart settings read from JSON with Gson and passed between Android components as a
 * Parcelable: an optional item limit and settings for each payment method. Payments maps each JSON
 * key to one field, and getEnabledPaymentMethods turns the fields whose enable flag is true into
 * PaymentMethodType values.
 */
package com.elmedex.android.functional.presentation.feature.food.cart.data.dao

import android.os.Parcelable
import com.elmedex.linemanshared.data.model.api.order.PaymentMethodType
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName
@Parcelize
data class CartConfigurationEntity(
  @field:SerializedName("itemLimit")
  val itemLimit: Int? = null,
  @field:SerializedName("payments")
  val payments: Payments? = null
) : Parcelable {
  /**
   * The ELMEDEX_WALLET key is held in mobileBanking and reported as MOBILE_BANKING.
   */
  @Parcelize
  data class Payments(
    @field:SerializedName("CASH")
    val cash: PaymentConfig? = null,
    @field:SerializedName("RLP")
    val rlp: PaymentConfig? = null,
    @field:SerializedName("ELMEDEX_CREDIT_CARD")
    val creditCard: PaymentConfig? = null,
    @field:SerializedName("ELMEDEX_WALLET")
    val mobileBanking: PaymentConfig? = null,
    @field:SerializedName("QR_PROMPTPAY")
    val qrPromptPay: PaymentConfig? = null
  ) : Parcelable {

    /**
     * The order is fixed as CASH, RLP, credit card, MOBILE_BANKING, QR_PROMPTPAY. A method that is
     * missing, or whose enable is null or false, is dropped, so an all-null Payments gives an
     * empty list. For example, with only cash and qrPromptPay enabled the result is [CASH,
     * QR_PROMPTPAY].
     */
    fun getEnabledPaymentMethods(): List<PaymentMethodType> {
      val paymentWithEnableStatus = arrayOf(
        if (cash?.enabled == true) PaymentMethodType.CASH else null,
        if (rlp?.enabled == true) PaymentMethodType.RLP else null,
        if (creditCard?.enabled == true) PaymentMethodType.ELMEDEX_CREDIT_CARD else null,
        if (mobileBanking?.enabled == true) PaymentMethodType.MOBILE_BANKING else null,
        if (qrPromptPay?.enabled == true) PaymentMethodType.QR_PROMPTPAY else null
      )
      return paymentWithEnableStatus.filterNotNull()
    }

    @Parcelize
    data class PaymentConfig(
      @field:SerializedName("enable")
      val enabled: Boolean? = null,
      @field:SerializedName("limit")
      val limit: Int? = null,
      @field:SerializedName("providers")
      val providers: List<String>? = null
    ) : Parcelable
  }
}
