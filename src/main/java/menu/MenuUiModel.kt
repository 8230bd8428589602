package menu

import com.linecorp.linemanth.android.base.data.model.order.group.GroupOrderMember

/** One menu item as the restaurant screen lists it: its place in the list, price, badges and who of a group ordered it. */
class MenuUiModel(
    val id: String?,
    val name: String?,
    val price: Double?,
    val position: Int,
    val badges: List<String>? = null,
    val orderedMembers: List<GroupOrderMember>? = null,
)
