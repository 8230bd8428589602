package couponbook

import androidx.lifecycle.ViewModel

/** The view model behind a service's coupon book: what the book's code field hands on. */
abstract class BaseCouponBookViewModel : ViewModel() {

    /** The user typed [code] into the book and asked to use it. */
    abstract fun onEnterCode(code: String)
}
