package groupordering

/**
 * The group order the user hosts or has joined: its short code and the link that others join with,
 * its id and its restaurant.
 */
data class GroupOrdering(
    val code: String?,
    val joinLink: String?,
    val id: String = "",
    val restaurantId: String = "",
)
