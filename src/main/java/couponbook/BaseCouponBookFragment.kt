package couponbook

import com.elmedex.linemanshared.common.base.BaseFragment
import com.google.android.material.snackbar.Snackbar

/**
 * The coupon book of a service, as BaseCouponBookActivity shows it: each service registers its
 * own under its ServiceQualifiers name, made from the quote id, CouponBookType and tracking source.
 */
abstract class BaseCouponBookFragment : BaseFragment() {

    /** Shows [message] in a snackbar on the coupon book; none shows nothing. */
    open fun showMessage(message: String?) {
        val view = view ?: return
        if (!message.isNullOrEmpty()) Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
    }
}
