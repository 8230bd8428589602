package optionselector

import com.elmedex.fmc.food.feature.food.cart.data.dao.CartMenuItemOptionEntity

/** The menu option popup's choice. */
object OptionSelector {
    /** A menu item as chosen in the popup: its id, name, base price and the chosen options (each adding its values' prices). */
    class MenuItem(val itemId: String?, val name: String?, val price: Double?, val options: ArrayList<CartMenuItemOptionEntity> = arrayListOf())

    /** [menuItem] chosen from the group [menuGroupName] (at [menuGroupIndex]) while ordering in the group order [groupName]. */
    class Params(val menuItem: MenuItem, val menuGroupName: String?, val menuGroupIndex: Int, val groupName: String?)
}
