/*
 * Keeps the group order in progress in memory and passes the group-order calls on to the BFF
 * remote data source. The current GroupOrdering, its price and a one-shot reload flag live in
 * fields of this instance, so they last only as long as it does. The first-time and tooltip flags
 * are read and written through the two DAOs. Setting a group ordering and clearing it bracket the
 * session: while none is set, the id and restaurant getters return empty strings and
 * hasGroupOrdering is false.
 */
package com.elmedex.fmc.food.feature.food.groupordering.common.data

import bffrequest.GroupOrderCheckoutRequest
import bffrequest.HostUpdateCartsRequest
import bffrequest.UpdateCartRequest
import com.elmedex.linemanshared.bff.uicomponent.data.remote.BffRemoteDataSource
import com.linecorp.linemanth.android.base.data.model.order.group.GroupOrderingResponse
import groupordercart.GroupOrderCheckoutBody
import groupordercart.HostUpdateAllCartsRequest
import groupordercart.UpdateHostGroupOrderRequest
import grouporder.CreateGroupOrderBody
import grouporder.CreateGroupOrderRequest
import grouporder.GroupOrderResult
import grouporder.GroupOrderSummary
import groupordering.GroupOrdering

/**
 * The group orders through the BFF; the group order the user hosts or has joined is held here while
 * the app runs, the first-time and tooltip flags in their preferences.
 */
internal class GroupOrderingRepositoryImpl(
    private val bff: BffRemoteDataSource,
    private val dao: GroupOrderingDao,
    private val tooltipDao: GroupOrderingButtonTooltipDao,
) : GroupOrderingRepository {
    /**
     * A null here means no group order. hasGroupOrdering tests exactly this, while
     * getGroupOrdering never returns null.
     */
    private var groupOrdering: GroupOrdering? = null
    private var groupPrice: Double? = null
    private var forceReload = false

    override suspend fun createGroupOrder(body: CreateGroupOrderBody): GroupOrderResult {
        bff.createGroupOrder(CreateGroupOrderRequest())
        return GroupOrderResult()
    }

    override suspend fun getGroupOrderingByRestaurantId(groupOrderingId: String, restaurantId: String): GroupOrderingResponse =
        bff.getGroupOrderByRestaurantId(groupOrderingId, restaurantId)

    override suspend fun getGroupOrderSummary(groupOrderingId: String, restaurantId: String): GroupOrderSummary =
        checkNotNull(bff.getGroupOrderSummary(groupOrderingId, restaurantId).data) { "no summary of group order $groupOrderingId" }

    override suspend fun updateHostGroupOrder(cartId: String, request: UpdateHostGroupOrderRequest): GroupOrderResult {
        bff.updateHostGroupOrder(cartId, UpdateCartRequest())
        return GroupOrderResult()
    }

    override suspend fun removeParticipant(groupOrderingId: String, cartId: String): GroupOrderingResponse =
        bff.removeParticipant(groupOrderingId, cartId)

    /**
     * This only clears the in-memory state; no BFF call is made here.
     */
    override suspend fun deleteGroupOrder() = clearGroupOrdering()

    override fun setGroupOrdering(groupOrdering: GroupOrdering) {
        this.groupOrdering = groupOrdering
    }

    /**
     * Falls back to a GroupOrdering built with two nulls, so callers can read its fields without a
     * null check. With nothing set, getGroupOrderingId therefore returns an empty string.
     */
    override fun getGroupOrdering(): GroupOrdering = groupOrdering ?: GroupOrdering(null, null)

    override fun getGroupPrice(): Double? = groupPrice

    override fun setGroupPrice(price: Double?) {
        groupPrice = price
    }

    override fun hasGroupOrdering(): Boolean = groupOrdering != null

    override fun getGroupOrderingId(): String = getGroupOrdering().groupOrderingId.orEmpty()

    override fun getGroupOrderingRestaurantId(): String = getGroupOrdering().restaurantId.orEmpty()

    override fun clearGroupOrdering() {
        groupOrdering = null
        // The price is dropped along with the order, so a later group order starts with no price
        // until setGroupPrice is called.
        groupPrice = null
    }

    override fun setForceReload(value: Boolean) {
        forceReload = value
    }

    /**
     * Returns the flag and resets it in the same call. After setForceReload(true), the first call
     * returns true and every later call returns false until it is set again.
     */
    override fun consumeForceReload(): Boolean = forceReload.also { forceReload = false }

    override fun didShowGroupOrderingButtonTooltip(): Boolean = tooltipDao.didShowGroupOrderingButtonTooltip

    override fun setDidShowGroupOrderingButtonTooltip(value: Boolean) {
        tooltipDao.didShowGroupOrderingButtonTooltip = value
    }

    override suspend fun unlockGroupOrdering(groupOrderingId: String) = bff.unlockGroupOrdering(groupOrderingId)

    override suspend fun hostUpdateAllCarts(groupOrderingId: String, request: HostUpdateAllCartsRequest) =
        bff.hostUpdateAllCarts(groupOrderingId, HostUpdateCartsRequest())

    override suspend fun groupOrderCheckout(groupOrderingId: String, body: GroupOrderCheckoutBody) =
        bff.groupOrderCheckout(groupOrderingId, GroupOrderCheckoutRequest())

    override suspend fun groupOrderNotifyUnconfirmed(groupOrderingId: String) = bff.groupOrderNotifyUnconfirmed(groupOrderingId)

    override fun isFirstTimeCreateGroupOrdering(): Boolean = dao.firstTimeCreateGroupOrdering

    /**
     * The stored flag reads true until this runs, and resetFirstTimeCreateGroupOrdering sets it
     * back to true.
     */
    override fun clearFirstTimeCreateGroupOrdering() {
        dao.firstTimeCreateGroupOrdering = false
    }

    override fun resetFirstTimeCreateGroupOrdering() {
        dao.firstTimeCreateGroupOrdering = true
    }
}
