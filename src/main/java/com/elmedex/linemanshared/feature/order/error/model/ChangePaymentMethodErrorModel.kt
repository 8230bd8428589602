/*
 * Holds the strings and payment choices for a change-payment-method error and moves them through a
 * Parcel. writeToParcel writes four strings, then each list as a count followed by its items.
 * createFromParcel reads everything back in that same order, so both methods must change together.
 */
package com.elmedex.linemanshared.feature.order.error.model

import android.os.Parcel
import android.os.Parcelable
import com.elmedex.linemanshared.data.model.api.order.PaymentMethodType
import com.elmedex.linemanshared.data.error.BaseErrorModel
import com.elmedex.linemanshared.feature.payment.domain.model.PaymentDomainModel

class ChangePaymentMethodErrorModel(
    val title: String,
    val message: String,
    val positive: String,
    val negative: String,
    val paymentMethods: List<PaymentMethodType>,
    val paymentInfos: List<PaymentDomainModel.PaymentInfo>,
) : BaseErrorModel() {

  override fun writeToParcel(out: Parcel, flags: Int) {
    with(out) {
      writeString(title)
      writeString(message)
      writeString(positive)
      writeString(negative)
      writeInt(paymentMethods.size)
      // Each item is written with writeParcelable, so PaymentMethodType and PaymentInfo must be
      // Parcelable. With two methods, the parcel holds 2 followed by two entries.
      paymentMethods.forEach { writeParcelable(it, flags) }
      writeInt(paymentInfos.size)
      paymentInfos.forEach { paymentInfo -> writeParcelable(paymentInfo, flags) }
    }
  }

  companion object {
    @JvmField
    val CREATOR =
      object : Parcelable.Creator<ChangePaymentMethodErrorModel> {
        override fun createFromParcel(parcel: Parcel) =
          with(parcel) {
            ChangePaymentMethodErrorModel(
              readString()!!,
              readString()!!,
              readString()!!,
              readString()!!,
              mutableListOf<PaymentMethodType>().also { out ->
                repeat(readInt()) {
                  out += readParcelable<PaymentMethodType>(ChangePaymentMethodErrorModel::class.java.classLoader)!!
                }
              },
              mutableListOf<PaymentDomainModel.PaymentInfo>().also { out ->
                repeat(readInt()) {
                  out += readParcelable<PaymentDomainModel.PaymentInfo>(
                    ChangePaymentMethodErrorModel::class.java.classLoader
                  )!!
                }
              },
            )
          }

        override fun newArray(size: Int): Array<ChangePaymentMethodErrorModel?> = arrayOfNulls(size)
      }
  }
}
