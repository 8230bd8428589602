package couponbook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.linemanshared.common.base.BaseFragment
import com.elmedex.linemanshared.extensions.observe
import com.elmedex.linemanshared.extensions.observeEvent
import com.elmedex.linemanshared.utils.ViewImpressionHelper
import com.google.android.material.snackbar.Snackbar
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.presentation.coupon.book.CouponBookTrackingSource
import common.BaseViewModel
import org.koin.android.ext.android.inject

/**
 * The coupon book of a service, as BaseCouponBookActivity shows it: each service registers its
 * own under its ServiceQualifiers name, made from the quote id, CouponBookType and tracking source.
 * The book is a list of coupons (getRecycler) fed by the service's view model, whose messages and
 * errors show on the book; a book with a presenter also has a code field with its button over the list.
 */
abstract class BaseCouponBookFragment : BaseFragment() {

    private val impressionHelper: ViewImpressionHelper by inject()
    private var recycler: CouponBookList? = null
    lateinit var couponList: RecyclerView
        private set

    /** The book's coupon list; there from onCreateView on. */
    fun getRecycler(): CouponBookList = recycler!!

    /** The book's presenter, for a book with a code field. */
    open fun getPresenter(): BaseCouponBookViewModel? = null

    /** The book's view model, when the service's book has one. */
    open fun getViewModel(): BaseViewModel? = null

    fun impressionHelper(): ViewImpressionHelper = impressionHelper

    fun trackingSource(): CouponBookTrackingSource? = arguments?.getParcelable(ARG_TRACKING_SOURCE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_base_coupon_book, container, false).also {
            couponList = it.findViewById(R.id.rv_coupon_book)
            recycler = CouponBookList(couponList, it.findViewById(R.id.tv_coupon_book_empty), it.findViewById(R.id.pb_coupon_book))
            val presenter = getPresenter() ?: return@also
            val code = EditText(inflater.context).apply { id = R.id.coupon_book_code; setHint(R.string.coupon_book_code_hint) }
            val use = Button(inflater.context).apply {
                id = R.id.coupon_book_use_code
                setText(R.string.coupon_book_use_code)
                setOnClickListener { code.text.toString().trim().takeIf { it.isNotEmpty() }?.let { presenter.onEnterCode(it) } }
            }
            (couponList.parent as LinearLayout).apply { addView(code, 1); addView(use, 2) }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycle.addObserver(impressionHelper)
        observeUiState()
        observeViewModel()
    }

    /** Starts observing the presenter; books add their own observers after this one's. */
    open fun observeUiState() = Unit

    open fun observeViewModel() {
        val viewModel = getViewModel() ?: return
        observe(viewModel.messages) { showMessage(it) }
        observeEvent(viewModel.openUnknownErrorDialog) { showMessage(it) }
    }

    /** Shows [message] in a snackbar on the coupon book; none shows nothing. */
    open fun showMessage(message: String?) {
        val view = view ?: return
        if (!message.isNullOrEmpty()) Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
    }

    companion object {
        const val ARG_QUOTE_ID = "couponbook.quote_id"
        private const val ARG_TRACKING_SOURCE = "couponbook.tracking_source"

        /** The book's arguments, as the services' Koin definitions get them. */
        fun <T : BaseCouponBookFragment> T.withArguments(quoteId: String?, trackingSource: CouponBookTrackingSource?): T =
            apply { arguments = bundleOf(ARG_QUOTE_ID to quoteId, ARG_TRACKING_SOURCE to trackingSource) }
    }
}
