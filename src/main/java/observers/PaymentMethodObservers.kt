package observers

import androidx.lifecycle.Observer
import com.elmedex.linemanshared.feature.payment.domain.model.PaymentDomainModel
import com.elmedex.taxi.payment.presentation.TaxiPaymentMethodActivity
import viewmodel.RlpCard

/** An Observer that hands each value to a function. */
class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = function(value)
}

/** The chosen payment type: the screen checks it and stops waiting. */
class PaymentTypeObserver(private val activity: TaxiPaymentMethodActivity) : (PaymentDomainModel.PaymentType) -> Unit {
    override fun invoke(type: PaymentDomainModel.PaymentType) {
        activity.setPaymentType(type)
        activity.hideLoading()
    }
}

/** The registered card: its brand logo. */
class CardBrandObserver(private val activity: TaxiPaymentMethodActivity) : (RlpCard) -> Unit {
    override fun invoke(card: RlpCard) = activity.showRlpCardBrand(card.rlpType, card.cardBrand)
}

/** The registered card: the guidance text naming it. */
class GuidanceObserver(private val activity: TaxiPaymentMethodActivity) : (RlpCard) -> Unit {
    override fun invoke(card: RlpCard) = activity.setGuidanceText(card.rlpType, card.cardDisplay, card.cardNickname)
}

/** The kind of RLP account: a wallet shows the wallet logo. */
class RlpPaymentTypeObserver(private val activity: TaxiPaymentMethodActivity) : (PaymentDomainModel.RlpPaymentType) -> Unit {
    override fun invoke(type: PaymentDomainModel.RlpPaymentType) = activity.showRlpCardBrand(type, null)
}
