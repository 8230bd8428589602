/*
 * Describes a payment selection screen: which screen it is, the current and available payment
 * methods, why cash is disabled, a payment that cannot be used and the disabled method types,
 * filled by Gson and sent between Android components as a Parcelable. writeToParcel emits the
 * fields in declaration order, marks each nullable list and the nested UnavailablePayment with a 0
 * or 1 presence flag, and prefixes lists with their size. The Parcel constructor reads in exactly
 * that order, and CREATOR routes parcels to it.
 */
package com.elmedex.linemanshared.feature.payment.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elmedex.linemanshared.data.model.api.order.PaymentMethodType
import com.elmedex.linemanshared.feature.payment.domain.model.PaymentDomainModel
import com.elmedex.linemanshared.feature.payment.domain.model.PaymentSelectionModel

/**
 * currentPayment is the only var, so it can be replaced after construction; the other fields stay
 * fixed.
 */
data class SelectPaymentDataModel(
    @SerializedName("screen")
    val screen: PaymentSelectionModel.Screen,
    @SerializedName("currentPayment")
    var currentPayment: PaymentDomainModel.PaymentInfo?,
    @SerializedName("availablePayment")
    val availablePayment: List<PaymentDomainModel.PaymentInfo>?,
    @SerializedName("cashPaymentDisabledReason")
    val cashPaymentDisabledReason: String?,
    @SerializedName("unavailablePayment")
    val unavailablePayment: UnavailablePayment?,
    @SerializedName("disablePaymentMethods")
    val disablePaymentMethods: List<PaymentMethodType>? = null,
) : Parcelable {
  // Elements are read as written; no per-element null check is made.
  @Suppress("UNCHECKED_CAST")
  constructor(parcel: Parcel) : this(
          PaymentSelectionModel.Screen.valueOf(parcel.readString()!!),
          parcel.readParcelable(SelectPaymentDataModel::class.java.classLoader),
          if (parcel.readInt() != 0) {
              // For a list written as 1, 2, p1, p2, the flag picks this branch, listSize is 2, and
              // p1 and p2 are read in turn.
              val listSize = parcel.readInt()
              val paymentList = arrayListOf<PaymentDomainModel.PaymentInfo?>()
              repeat(listSize) {
                  paymentList.add(parcel.readParcelable(SelectPaymentDataModel::class.java.classLoader))
              }
              paymentList as List<PaymentDomainModel.PaymentInfo>
          } else null,
          parcel.readString(),
          if (parcel.readInt() != 0) {
              UnavailablePayment(parcel)
          } else null,
          if (parcel.readInt() != 0) {
              val listSize = parcel.readInt()
              arrayListOf<PaymentMethodType>().apply {
                  var i = 0
                  while (i < listSize) {
                      // valueOf throws IllegalArgumentException on a name missing from
                      // PaymentMethodType, and !! throws if the string is null.
                      add(PaymentMethodType.valueOf(parcel.readString()!!))
                      i++
                  }
              }
          } else null,
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Written by name, so the constructor's Screen.valueOf must find that same name again.
    parcel.writeString(screen.name)
    parcel.writeParcelable(currentPayment, flags)
    // A null list writes only 0, while an empty list writes 1 then 0, so the two cases stay
    // distinct after a round trip.
    if (availablePayment == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      parcel.writeInt(availablePayment.size)
      availablePayment.forEach { parcel.writeParcelable(it, flags) }
    }
    parcel.writeString(cashPaymentDisabledReason)
    if (unavailablePayment == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // Calling writeToParcel directly writes no class name, which is why the constructor reads
      // this part with UnavailablePayment(parcel) rather than readParcelable.
      unavailablePayment.writeToParcel(parcel, 0)
    }
    if (disablePaymentMethods == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(disablePaymentMethods.size)
      disablePaymentMethods.forEach { parcel.writeString(it.name) }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  data class UnavailablePayment(
      @SerializedName("paymentId")
      val paymentId: String,
      @SerializedName("errorReason")
      val errorReason: String
  ) : Parcelable {

    /**
     * Both strings are required; a null read from the parcel makes !! throw.
     */
    constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(paymentId)
      parcel.writeString(errorReason)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object CREATOR : Parcelable.Creator<UnavailablePayment> {
      override fun createFromParcel(parcel: Parcel): UnavailablePayment {
        return UnavailablePayment(parcel)
      }

      override fun newArray(size: Int): Array<UnavailablePayment?> {
        return arrayOfNulls(size)
      }
    }
  }

  companion object CREATOR : Parcelable.Creator<SelectPaymentDataModel> {
    override fun createFromParcel(parcel: Parcel): SelectPaymentDataModel {
      return SelectPaymentDataModel(parcel)
    }

    override fun newArray(size: Int): Array<SelectPaymentDataModel?> {
      return arrayOfNulls(size)
    }
  }

}
