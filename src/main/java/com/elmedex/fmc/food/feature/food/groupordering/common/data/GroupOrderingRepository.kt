/*
 * Declares the group ordering contract. Suspend functions create, fetch, update, unlock, check out
 * and notify on group orders by id. Plain synchronous functions read and write locally held state:
 * the current group ordering, its price, a force-reload flag and two one-time flags.
 */
package com.elmedex.fmc.food.feature.food.groupordering.common.data

import com.linecorp.linemanth.android.base.data.model.order.group.GroupOrderingResponse
import groupordercart.GroupOrderCheckoutBody
import groupordercart.HostUpdateAllCartsRequest
import groupordercart.UpdateHostGroupOrderRequest
import grouporder.CreateGroupOrderBody
import grouporder.GroupOrderResult
import grouporder.GroupOrderSummary
import groupordering.GroupOrdering

/**
 * [GroupOrderingRepository] - Group ordering operations, including the locally stored group ordering state
 */
interface GroupOrderingRepository {
    /**
     * Returns the same GroupOrderResult type as updateHostGroupOrder, so callers can handle both
     * results alike.
     */
    suspend fun createGroupOrder(body: CreateGroupOrderBody): GroupOrderResult

    /**
     * Takes both the group id and the restaurant id, like getGroupOrderSummary.
     */
    suspend fun getGroupOrderingByRestaurantId(
        groupOrderingId: String,
        restaurantId: String
    ): GroupOrderingResponse

    suspend fun getGroupOrderSummary(
        groupOrderingId: String,
        restaurantId: String
    ): GroupOrderSummary

    suspend fun updateHostGroupOrder(
        cartId: String,
        request: UpdateHostGroupOrderRequest
    ): GroupOrderResult

    suspend fun removeParticipant(
        groupOrderingId: String,
        cartId: String
    ): GroupOrderingResponse

    /**
     * Takes no id, unlike the other remote calls, so the caller does not pick which group order it
     * acts on.
     */
    suspend fun deleteGroupOrder()

    fun setGroupOrdering(groupOrdering: GroupOrdering)

    fun getGroupOrdering(): GroupOrdering

    /**
     * Null is a valid result here, and setGroupPrice accepts null as well.
     */
    fun getGroupPrice(): Double?

    fun setGroupPrice(price: Double?)

    fun hasGroupOrdering(): Boolean

    fun getGroupOrderingId(): String

    fun getGroupOrderingRestaurantId(): String

    fun clearGroupOrdering()

    /**
     * Paired with consumeForceReload, which reads this flag back as a Boolean.
     */
    fun setForceReload(value: Boolean)

    fun consumeForceReload(): Boolean

    fun didShowGroupOrderingButtonTooltip(): Boolean

    fun setDidShowGroupOrderingButtonTooltip(value: Boolean)

    suspend fun unlockGroupOrdering(groupOrderingId: String)

    suspend fun hostUpdateAllCarts(groupOrderingId: String, request: HostUpdateAllCartsRequest)

    suspend fun groupOrderCheckout(groupOrderingId: String, body: GroupOrderCheckoutBody)

    suspend fun groupOrderNotifyUnconfirmed(groupOrderingId: String)

    /**
     * The flag can only be cleared or reset through the two functions below, which take no value.
     */
    fun isFirstTimeCreateGroupOrdering(): Boolean

    fun clearFirstTimeCreateGroupOrdering()

    fun resetFirstTimeCreateGroupOrdering()
}
