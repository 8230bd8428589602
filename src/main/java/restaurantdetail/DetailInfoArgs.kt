/*
 * Carries the info page's destination id and its four string arguments to NavController.navigate.
 */
package restaurantdetail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.linecorp.linemanth.R

/** Opens the restaurant's info page of navgraph_restaurant_detail. */
class DetailInfoArgs(val clickSource: String?, val restaurantId: String?, val branchId: String?, val reviewId: String?) : NavDirections {
    override fun getActionId(): Int = R.id.restaurantDetailInfoFragment
    /**
     * Every key is put even when its value is null, so the bundle always holds all four keys.
     */
    override fun getArguments(): Bundle = Bundle().apply {
        putString("clickSource", clickSource)
        putString("restaurantId", restaurantId)
        putString("branchId", branchId)
        putString("reviewId", reviewId)
    }
}
