package menuoption

import android.os.Bundle
import androidx.navigation.NavDirections
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.model.analytics.TSClickSource

/** Opens a menu item's option page of navgraph_restaurant_detail: the item [menuItemId], or (without one) the first item a link's [itemKeyword] names. */
class MenuOptionArgs(val clickSource: TSClickSource, val menuItemId: String?, val restaurantId: String?, val branchId: String?, val itemKeyword: String? = null) : NavDirections {
    override fun getActionId(): Int = R.id.restaurantDetailMenuOptionFragment
    override fun getArguments(): Bundle = Bundle().apply {
        putString("clickSource", clickSource.default)
        putString("menuItemId", menuItemId)
        putString("restaurantId", restaurantId)
        putString("branchId", branchId)
        putString("itemKeyword", itemKeyword)
    }
}
