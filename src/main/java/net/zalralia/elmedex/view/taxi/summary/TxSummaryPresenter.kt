package net.zalralia.elmedex.view.taxi.summary

import android.app.Activity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.linemanshared.common.common.library.analytics.tracker.AnalyticsTracker
import com.elmedex.linemanshared.common.utils.loader.StateChangeContract
import com.elmedex.linemanshared.common.view.BaseViewHolders
import com.elmedex.linemanshared.feature.payment.data.PaymentTypeDetailResponse
import com.elmedex.linemanshared.feature.payment.domain.model.PaymentDomainModel
import com.elmedex.taxi.common.model.TxQuoteData
import com.elmedex.taxi.payment.presentation.PaymentCallback
import com.elmedex.taxi.payment.presentation.PaymentErrorCallback
import com.elmedex.taxi.payment.repository.PaymentMethodMapper
import com.elmedex.taxi.payment.usecase.PaymentRegistrationManager
import com.elmedex.taxi.payment.usecase.RlpPaymentManager
import net.zalralia.elmedex.view.taxi.summary.holder.TxSummaryConfirm
import net.zalralia.elmedex.view.taxi.summary.holder.TxSummaryContactInfo
import net.zalralia.elmedex.view.taxi.summary.holder.TxSummaryCoupon
import net.zalralia.elmedex.view.taxi.summary.holder.TxSummaryNote
import net.zalralia.elmedex.view.taxi.summary.holder.TxSummaryPayment
import net.zalralia.elmedex.view.taxi.summary.holder.TxSummaryTaxiType
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * The summary screen's order: the quote being confirmed and the driver note, shown as the rows of
 * its list (taxi type, payment, coupon, note, contact, fare and confirm). The screens it opens
 * (note, coupon) find it by its refId; what they change reaches the summary as a state (2 coupon,
 * 3 note, 4 a failed request), which the summary answers with a new quote.
 */
class TxSummaryPresenter() {

    var order: TxQuoteData = TxQuoteData()
        private set

    /** The same quote under the names the summary and its rows use. */
    val quote: TxQuoteData get() = order
    var quoteData: TxQuoteData
        get() = order
        set(value) { order = value }

    /** The driver note the order is sent with. */
    val note = Note()

    /** The summary's list of rows; a screen that changed the order refreshes it. */
    var adapter: RecyclerView.Adapter<*>? = null

    private var stateListener: StateChangeContract.Listener<TxSummaryPresenter>? = null

    /** What a screen of the summary last changed; the summary hears each change. */
    var state: Int = 0
        set(value) {
            field = value
            stateListener?.onStateChanged(this, value)
        }

    /** The payment row shows its tooltip (the first summary after install). */
    var showPaymentTooltip = false

    private var view: WeakReference<Activity>? = null

    val refId: Long = nextId.incrementAndGet().also { presenters[it] = WeakReference(this) }

    constructor(
        rlpPaymentManager: RlpPaymentManager,
        registrationManager: PaymentRegistrationManager,
        fragmentManager: FragmentManager,
        activity: Activity,
        paymentCallback: PaymentCallback,
        paymentErrorCallback: PaymentErrorCallback,
        analyticsTracker: AnalyticsTracker,
    ) : this() {
        adapter = BaseViewHolders { inflater, parent, viewType ->
            when (viewType) {
                ROW_TAXI_TYPE -> TxSummaryTaxiType(inflater, parent)
                ROW_PAYMENT -> TxSummaryPayment(inflater, parent, rlpPaymentManager, registrationManager, fragmentManager, activity, paymentCallback)
                ROW_COUPON -> TxSummaryCoupon(inflater, parent)
                ROW_NOTE -> TxSummaryNote(inflater, parent)
                ROW_CONTACT -> TxSummaryContactInfo(inflater, parent)
                else -> TxSummaryConfirm(inflater, parent, paymentErrorCallback, analyticsTracker)
            }
        }
    }

    fun setQuote(quote: TxQuoteData?) {
        if (quote != null) order = quote
    }

    fun shouldShowPaymentTooltip(): Boolean = showPaymentTooltip

    fun attach(activity: Activity) {
        view = WeakReference(activity)
        retained = WeakReference(this)
    }

    fun setStateListener(listener: StateChangeContract.Listener<TxSummaryPresenter>?) {
        stateListener = listener
    }

    fun notifyState(state: Int) {
        this.state = state
    }

    /** The order changed here: the summary redraws its rows. */
    fun notifyChanged() = notifyState(1)

    fun refresh() = refreshItems()

    /** Puts the rows of the order in the list; a list without a quote yet stays empty. */
    fun refreshItems() {
        val rows = adapter as? BaseViewHolders ?: return
        rows.clearItems()
        if (order.quotationId.isNotEmpty()) {
            listOf(ROW_TAXI_TYPE, ROW_PAYMENT, ROW_COUPON, ROW_NOTE, ROW_CONTACT, ROW_CONFIRM).forEach { rows.addItem(it, this) }
        }
        rows.refreshItems()
    }

    /** The payment the taxi API applied to the quote (with the coupon it kept); the quote is then asked for again. */
    fun applyPaymentMethod(
        paymentType: PaymentDomainModel.PaymentType,
        detail: PaymentTypeDetailResponse?,
        couponCode: String?,
        couponDescription: String?,
        couponPaymentMethod: String?,
    ) {
        order.paymentType = PaymentMethodMapper.toApiType(paymentType)
        order.paymentDetail = detail
        order.couponCode = couponCode
        order.couponDescription = couponDescription.orEmpty()
        order.couponPaymentMethod = couponPaymentMethod
        refreshItems()
        notifyState(2)
    }

    inner class Note {
        var text: String?
            get() = order.note
            set(value) { order.note = value }
    }

    companion object {
        private const val ROW_TAXI_TYPE = 0
        private const val ROW_PAYMENT = 1
        private const val ROW_COUPON = 2
        private const val ROW_NOTE = 3
        private const val ROW_CONTACT = 4
        private const val ROW_CONFIRM = 5

        private val nextId = AtomicLong()
        private val presenters = ConcurrentHashMap<Long, WeakReference<TxSummaryPresenter>>()
        private var retained: WeakReference<TxSummaryPresenter>? = null

        /** The summary with this refId, while it is still in use; else null. */
        @JvmStatic
        fun load(refId: Long): TxSummaryPresenter? = presenters[refId]?.get()

        /**
         * The presenter of a summary that is being recreated (its screen was rebuilt for a
         * configuration change), for the new screen to go on with; else null.
         */
        @JvmStatic
        fun restore(activity: Activity): TxSummaryPresenter? {
            val presenter = retained?.get() ?: return null
            val previous = presenter.view?.get() ?: return null
            if (previous === activity || previous.javaClass != activity.javaClass || !previous.isChangingConfigurations) return null
            return presenter
        }
    }
}
