package groupordering

import com.google.gson.JsonElement
import com.linecorp.linemanth.android.base.data.model.order.group.GroupOrderingResponse

/**
 * The group order the user hosts or has joined: its restaurant and id, the user's name in it, its
 * short code and the link that others join with; the backend's answer and the restaurant's
 * group-ordering settings as they came.
 */
data class GroupOrdering(
    val code: String? = null,
    val joinLink: String? = null,
    val restaurantId: String? = null,
    val groupOrderingId: String? = null,
    val userName: String? = null,
    val restaurantName: String? = null,
    val groupOrderingResponse: GroupOrderingResponse? = null,
    val restaurantDetailGroupOrdering: JsonElement? = null,
)
