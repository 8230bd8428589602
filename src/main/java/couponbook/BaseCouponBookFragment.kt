package couponbook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elmedex.linemanshared.common.base.BaseFragment
import com.elmedex.linemanshared.extensions.observe
import com.elmedex.linemanshared.extensions.observeEvent
import com.google.android.material.snackbar.Snackbar
import com.linecorp.linemanth.R
import common.BaseViewModel

/**
 * The coupon book of a service, as BaseCouponBookActivity shows it: each service registers its
 * own under its ServiceQualifiers name, made from the quote id, CouponBookType and tracking source.
 * The book is a list of coupons (getRecycler) fed by the service's view model, whose messages and
 * errors show on the book.
 */
abstract class BaseCouponBookFragment : BaseFragment() {

    private var recycler: CouponBookList? = null

    /** The book's coupon list; there from onCreateView on. */
    fun getRecycler(): CouponBookList = recycler!!

    /** The book's view model, when the service's book has one. */
    open fun getViewModel(): BaseViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_base_coupon_book, container, false).also {
            recycler = CouponBookList(it.findViewById(R.id.rv_coupon_book), it.findViewById(R.id.tv_coupon_book_empty), it.findViewById(R.id.pb_coupon_book))
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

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
}
