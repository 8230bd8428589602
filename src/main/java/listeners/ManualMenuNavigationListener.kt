package listeners

import android.view.View
import androidx.navigation.fragment.findNavController
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.manualmenu.RestaurantDetailManualMenuFragment

/** The manual menu's toolbar back button ([action] is the page's number for it). */
class ManualMenuNavigationListener(private val fragment: RestaurantDetailManualMenuFragment, @Suppress("unused") private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.findNavController().navigateUp()
    }
}
