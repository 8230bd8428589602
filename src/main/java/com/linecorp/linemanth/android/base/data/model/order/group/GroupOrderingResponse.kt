package com.linecorp.linemanth.android.base.data.model.order.group

/**
 * A group order as the BFF returns it: its ids, the code and link members join with, its
 * restaurant, and its status (ACTIVE, LOCKED once the host checks out, PAUSED, EXPIRED).
 */
class GroupOrderingResponse(
    val id: String?,
    val code: String?,
    val joinLink: String?,
    val restaurantId: String?,
    val restaurantName: String?,
    val status: String?,
)
