package toolbarmenu

import android.view.View
import com.elmedex.fmc.food.feature.food.order.rating.presentation.OrderRatingFragment

/** The rating screen's "details" menu: opens the order's details. */
class MenuTextClickListener(private val fragment: OrderRatingFragment) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.ratingViewModel.onDetails()
}
