package payment

import android.os.Bundle
import com.elmedex.linemanshared.feature.payment.data.SelectPaymentDataModel

/** Start arguments of navgraph_payment when it is the payment settings (PaymentSettingsActivity). */
class PaymentSettingsNavArgs(
    private val data: SelectPaymentDataModel,
    private val showLogoOnly: Boolean,
    private val autoFinish: Boolean,
) {
    fun toBundle() = Bundle().apply {
        putParcelable("checkoutData", data)
        putBoolean("showLogoOnly", showLogoOnly)
        putBoolean("autoFinish", autoFinish)
    }
}
