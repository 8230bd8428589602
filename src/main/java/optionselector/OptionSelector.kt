package optionselector

/** The menu option popup's choice. */
object OptionSelector {
    /** A menu item as chosen in the popup: its id, name and the price of one unit, options included. */
    class MenuItem(val itemId: String?, val name: String?, val price: Double?)

    /** [menuItem] chosen from the group [menuGroupName] (at [menuGroupIndex]) while ordering in the group order [groupName]. */
    class Params(val menuItem: MenuItem, val menuGroupName: String?, val menuGroupIndex: Int, val groupName: String?)
}
