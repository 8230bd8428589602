package clicks

import android.view.View
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.manualmenu.RestaurantDetailManualMenuFragment

/** The manual menu's plus button: one more of the item ([action] is the page's number for it). */
class ManualMenuPlusClickListener(private val fragment: RestaurantDetailManualMenuFragment, @Suppress("unused") private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) = fragment.viewModel.increase()
}
