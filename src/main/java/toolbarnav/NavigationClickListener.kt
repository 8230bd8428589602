package toolbarnav

import android.view.View
import com.elmedex.fmc.food.feature.food.order.rating.presentation.OrderRatingFragment

/** The rating screen's close button: leaves the screen. */
class NavigationClickListener(private val fragment: OrderRatingFragment) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.navigateBack()
}
