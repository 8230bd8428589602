/*
 * Carries the rider-tip bottom sheet's data: accepted payment methods, preset tip amounts, a
 * maximum tip, the user's payment provider and a custom amount that can be reassigned later. Each
 * nullable list goes into the Parcel as a presence flag, a size and then its items. The fields are
 * read back in exactly the order they were written, so adding or reordering a field means changing
 * both methods.
 */
package com.elmedex.fmc.food.feature.food.order.rating.presentation.dialog.ridertip

import android.os.Parcel
import android.os.Parcelable
import com.elmedex.linemanshared.data.model.api.order.PaymentMethodType
import com.elmedex.linemanshared.feature.payment.data.PaymentStatusResponse

data class BottomSheetDialogRiderTipUiModel(
    private val acceptPaymentList : List<PaymentMethodType>? = null,
    val tipAmountList : List<BottomSheetDialogRiderTipSelectAmountUiModel>? = null,
    val maxTipAmount: Int = 0,
    private val userPaymentProvider : PaymentStatusResponse? = null,
    var customAmount: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // A null list writes a single 0, and a list of two methods writes 1, 2 and then the
            // two enum names.
            acceptPaymentList?.let {
                writeInt(1)
                writeInt(it.size)
                for (method in it) writeString(method.name)
            } ?: writeInt(0)
            tipAmountList?.let {
                writeInt(1)
                writeInt(it.size)
                // Each item writes its fields inline with no class name, so the reader must call
                // createFromParcel on the item class directly.
                for (amount in it) amount.writeToParcel(this, 0)
            } ?: writeInt(0)
            writeInt(maxTipAmount)
            // writeParcelable also writes the class name and accepts null, and readParcelable
            // needs a class loader to rebuild PaymentStatusResponse.
            writeParcelable(userPaymentProvider, flags)
            writeString(customAmount)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BottomSheetDialogRiderTipUiModel> {
        override fun createFromParcel(parcel: Parcel): BottomSheetDialogRiderTipUiModel {
            return with (parcel) {
                // The loop counts arraySize down to zero, reading exactly as many items as were
                // written, and the ArrayList is presized to that count.
                val acceptList = if (readInt() != 0) {
                    var arraySize = readInt()
                    ArrayList<PaymentMethodType>(arraySize).apply {
                        while (arraySize != 0) {
                            add(PaymentMethodType.valueOf(readString()!!))
                            arraySize--
                        }
                    }
                } else null
                val amountTipList = if (readInt() != 0) {
                    var arraySize = readInt()
                    ArrayList<BottomSheetDialogRiderTipSelectAmountUiModel>(arraySize).apply {
                        while (arraySize != 0) {
                            // this@with is the parcel, because plain this inside apply would be
                            // the list being built.
                            add(BottomSheetDialogRiderTipSelectAmountUiModel.createFromParcel(this@with))
                            arraySize--
                        }
                    }
                } else null
                // The remaining fields are read in the constructor argument order, which matches
                // the order they were written after the two lists.
                BottomSheetDialogRiderTipUiModel(
                    acceptPaymentList = acceptList,
                    tipAmountList = amountTipList,
                    maxTipAmount = readInt(),
                    userPaymentProvider = readParcelable(BottomSheetDialogRiderTipUiModel::class.java.classLoader),
                    customAmount = readString()
                )
            }
        }

        override fun newArray(size: Int): Array<BottomSheetDialogRiderTipUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
