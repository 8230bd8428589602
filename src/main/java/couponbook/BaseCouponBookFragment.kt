package couponbook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.linemanshared.common.base.BaseFragment
import com.elmedex.linemanshared.utils.ViewImpressionHelper
import com.google.android.material.snackbar.Snackbar
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.presentation.coupon.book.CouponBookTrackingSource
import org.koin.android.ext.android.inject

/**
 * The coupon book of a service, as BaseCouponBookActivity shows it: each service registers its
 * own under its ServiceQualifiers name, made from the quote id, CouponBookType and tracking source.
 * The book is a code field with its button over the list of coupons.
 */
abstract class BaseCouponBookFragment : BaseFragment() {

    private val impressionHelper: ViewImpressionHelper by inject()
    lateinit var couponList: RecyclerView
        private set

    /** The book's view model; a book without one shows only its own view. */
    open fun getPresenter(): BaseCouponBookViewModel? = null

    fun impressionHelper(): ViewImpressionHelper = impressionHelper

    fun trackingSource(): CouponBookTrackingSource? = arguments?.getParcelable(ARG_TRACKING_SOURCE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val code = EditText(context).apply { id = R.id.p4c_coupon_book_code; setHint(R.string.p4c_coupon_book_code_hint) }
        val use = Button(context).apply {
            id = R.id.p4c_coupon_book_use_code
            setText(R.string.p4c_coupon_book_use_code)
            setOnClickListener { code.text.toString().trim().takeIf { it.isNotEmpty() }?.let { getPresenter()?.onEnterCode(it) } }
        }
        couponList = RecyclerView(context).apply { id = R.id.p4c_coupon_book_list; layoutManager = LinearLayoutManager(context) }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(code)
            addView(use)
            addView(couponList, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycle.addObserver(impressionHelper)
        observeUiState()
    }

    /** Starts observing the view model; books add their own observers after this one's. */
    open fun observeUiState() = Unit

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
