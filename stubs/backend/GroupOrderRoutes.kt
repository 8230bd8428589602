/* Stand-in backend: food group orders. A group order of one restaurant holds its members' carts (menus and quantities),
 * priced from FoodRoutes' menus; it expires at its deadline, members can be removed by the host, and checking out locks it. */
package backend

object GroupOrderRoutes : Routes {
    class Line(val menuId: String, val quantity: Int)
    class Member(val cartId: String, val name: String, val host: Boolean, val lines: List<Line>)
    class GroupOrder(val id: String, val code: String, val restaurantId: String, val members: MutableList<Member>, val expiresAt: Long) {
        var locked = false
        val status get() = when {
            locked -> "LOCKED"
            System.currentTimeMillis() > expiresAt -> "EXPIRED"
            else -> "ACTIVE"
        }
    }

    val groupOrders = LinkedHashMap<String, GroupOrder>()

    /** Opens a group order (as the host's app does when it creates one) that is open for [minutes]. */
    fun open(restaurantId: String, members: List<Member>, minutes: Long = 30): GroupOrder {
        val id = "g${groupOrders.size + 1}"
        return GroupOrder(id, "G${1000 + groupOrders.size}", restaurantId, members.toMutableList(), System.currentTimeMillis() + minutes * 60_000)
            .also { groupOrders[id] = it }
    }

    private class Refused(val response: Response) : Exception()

    /** The group order of the path, if it belongs to the query's restaurant. */
    private fun find(request: Request): GroupOrder {
        val group = groupOrders[request.params[0]] ?: throw Refused(BackendStandIn.error(404, "no group order ${request.params[0]}"))
        val restaurantId = request.query["restaurantId"]
        if (restaurantId != null && restaurantId != group.restaurantId) throw Refused(BackendStandIn.error(422, "group order ${group.id} is not of restaurant $restaurantId"))
        return group
    }

    private fun json(group: GroupOrder) = mapOf(
        "id" to group.id, "code" to group.code, "joinLink" to "https://elmedex.net/food/group/${group.code}",
        "restaurantId" to group.restaurantId, "restaurantName" to restaurant(group).name, "status" to group.status,
    )

    private fun restaurant(group: GroupOrder) = FoodRoutes.restaurants.first { it.id == group.restaurantId }

    /** Every member's menus priced from the restaurant's menu, and the group's total. */
    private fun summary(group: GroupOrder): Response {
        val menu = restaurant(group).menu
        val participants = group.members.map { member ->
            val menus = member.lines.mapNotNull { line ->
                menu.firstOrNull { it.id == line.menuId }?.let { mapOf("keyName" to it.id, "displayName" to it.name, "quantity" to line.quantity, "basePrice" to it.price) }
            }
            mapOf("cartId" to member.cartId, "name" to member.name, "isHost" to member.host, "menus" to menus,
                "subtotal" to menus.sumOf { (it["basePrice"] as Double) * (it["quantity"] as Int) })
        }
        val total = participants.sumOf { it["subtotal"] as Double }
        return BackendStandIn.ok(mapOf("data" to mapOf("participants" to participants, "total" to total, "fullPrice" to total)))
    }

    private fun handle(request: Request, answer: (GroupOrder) -> Response): Response =
        try { answer(find(request)) } catch (refused: Refused) { refused.response }

    override fun routes(): List<Route> = listOf(
        Route("GET", Regex("/mobile/food/v1/group-ordering/([^/]+)")) { handle(it) { group -> BackendStandIn.ok(json(group)) } },
        Route("GET", Regex("/mobile/food/v1/group-menu-summary/([^/]+)")) { handle(it) { group -> summary(group) } },
        Route("DELETE", Regex("/mobile/food/v1/group-ordering/([^/]+)/member/([^/]+)")) { request ->
            handle(request) { group ->
                val member = group.members.firstOrNull { it.cartId == request.params[1] }
                when {
                    group.status != "ACTIVE" -> BackendStandIn.error(409, "group order ${group.code} is ${group.status.lowercase()}")
                    member == null -> BackendStandIn.error(404, "no member ${request.params[1]} in group order ${group.code}")
                    member.host -> BackendStandIn.error(422, "the host can't be removed")
                    else -> { group.members.remove(member); BackendStandIn.ok(json(group)) }
                }
            }
        },
        Route("POST", Regex("/mobile/food/v1/group-ordering/([^/]+)/checkout")) { request ->
            handle(request) { group ->
                when {
                    group.status != "ACTIVE" -> BackendStandIn.error(409, "group order ${group.code} is ${group.status.lowercase()}")
                    group.members.all { it.lines.isEmpty() } -> BackendStandIn.error(422, "nobody has ordered yet")
                    else -> { group.locked = true; BackendStandIn.ok(json(group)) }
                }
            }
        },
    )
}
