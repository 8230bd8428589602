/*
 * Builds the coupon row in code as a padded TextView, with no layout file, that opens the coupon
 * book when tapped; create() returns a new instance with no arguments.
 */
package net.zalralia.elmedex.view.main.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder

/** The home's coupon section: a row that opens the user's coupon book. */
class CouponFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            setText(R.string.home_coupon_section)
            // Turns 16 dp into pixels; at density 2.0 that is 32 px on every side, and toInt drops
            // any fraction at other densities.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            // The coupon book is built from the tapped view's context, with both builder arguments
            // null.
            setOnClickListener { startActivity(NavigationBuilder(it.context).buildCouponBookActivity(null, null)) }
        }

    companion object {
        @JvmStatic
        fun create(): CouponFragment = CouponFragment()
    }
}
