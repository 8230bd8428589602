/*
 * Packs the payment screen's checkout data and two display flags into a Bundle under fixed keys.
 */
package navargs

import android.os.Bundle
import com.elmedex.linemanshared.feature.payment.data.SelectPaymentDataModel

/** Start arguments of navgraph_payment, read back by SelectPaymentFragmentArgs. */
class SelectPaymentNavArgs(
    private val checkoutData: SelectPaymentDataModel,
    private val showOnlySelectedPayment: Boolean,
    private val showLogoOnly: Boolean,
) {
    fun toBundle() = Bundle().apply {
        // checkoutData must be Parcelable for putParcelable to accept it.
        putParcelable("checkoutData", checkoutData)
        putBoolean("showOnlySelectedPayment", showOnlySelectedPayment)
        putBoolean("showLogoOnly", showLogoOnly)
    }
}
