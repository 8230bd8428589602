package groupmember

class GroupOrderMemberItem(val profileImageUrl: String?, val name: String?)

/** The members who ordered a menu item, under [title]. */
class GroupOrderMemberListUiModel(val title: String?, val items: List<GroupOrderMemberItem>?)
