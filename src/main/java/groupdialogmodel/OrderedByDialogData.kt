package groupdialogmodel

/** A group member and how many of the item they ordered. */
class OrderedByMember(val memberName: String?, val order: Int)

/** The "ordered by" dialog's title and members. */
class OrderedByDialogData(val title: String?, val members: List<OrderedByMember>?)
