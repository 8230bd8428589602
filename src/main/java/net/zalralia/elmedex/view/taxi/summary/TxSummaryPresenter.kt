package net.zalralia.elmedex.view.taxi.summary

import androidx.recyclerview.widget.RecyclerView
import com.elmedex.taxi.common.model.TxQuoteData
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * The summary screen's order: the quote being confirmed and the driver note. The screens it opens
 * (note, coupon) find it by its refId.
 */
class TxSummaryPresenter {

    var order: TxQuoteData = TxQuoteData()
        private set

    /** The driver note the order is sent with. */
    val note = Note()

    /** The summary's list of rows; a screen that changed the order refreshes it. */
    var adapter: RecyclerView.Adapter<*>? = null

    /** What a screen of the summary last changed (2 coupon, 3 note), for the summary to refresh. */
    var state: Int = 0

    val refId: Long = nextId.incrementAndGet().also { presenters[it] = WeakReference(this) }

    fun setQuote(quote: TxQuoteData?) {
        if (quote != null) order = quote
    }

    class Note {
        var text: String? = null
    }

    companion object {
        private val nextId = AtomicLong()
        private val presenters = ConcurrentHashMap<Long, WeakReference<TxSummaryPresenter>>()

        /** The summary with this refId, while it is still in use; else null. */
        @JvmStatic
        fun load(refId: Long): TxSummaryPresenter? = presenters[refId]?.get()
    }
}
