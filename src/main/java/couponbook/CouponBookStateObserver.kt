/*
 * Applies each MartCouponBookViewModel.State to the fragment's coupon list, or ends the hosting
 * activity. Loading shows the spinner, and Coupons hands the list and in-use code to
 * CouponBookList.submit. Used shows a toast with the coupon's name, returns RESULT_OK with its
 * code, and finishes.
 */
package couponbook

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.Observer
import com.linecorp.linemanth.R

/** Shows the mart coupon book's state on [fragment]; a used coupon closes the book with its code. */
class CouponBookStateObserver(private val fragment: BaseCouponBookFragment) : Observer<MartCouponBookViewModel.State> {

    override fun onChanged(value: MartCouponBookViewModel.State) {
        when (value) {
            is MartCouponBookViewModel.State.Loading -> fragment.getRecycler().setLoading(true)
            is MartCouponBookViewModel.State.Coupons -> fragment.getRecycler().submit(value.coupons, value.inUse)
            is MartCouponBookViewModel.State.Used -> {
                // A fragment with no activity ignores Used, so no result is set.
                val activity = fragment.activity ?: return
                Toast.makeText(activity, activity.getString(R.string.coupon_book_used, value.coupon.title ?: value.coupon.code), Toast.LENGTH_SHORT).show()
                // The caller reads the chosen code under EXTRA_COUPON_CODE; the view model posts
                // Used only for a coupon with a code.
                activity.setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_COUPON_CODE, value.coupon.code))
                activity.finish()
            }
        }
    }

    companion object {
        const val EXTRA_COUPON_CODE = "coupon_code"
    }
}
