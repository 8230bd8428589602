package com.elmedex.fmc.food.feature.food.groupordering.common.data

import android.content.Context
import com.linecorp.linemanth.android.base.data.model.order.group.GroupOrderingResponse
import groupordercart.GroupOrderCheckoutBody
import groupordercart.HostUpdateAllCartsRequest
import groupordercart.UpdateHostGroupOrderRequest
import grouporder.CreateGroupOrderBody
import grouporder.GroupOrderResult
import grouporder.GroupOrderSummary
import groupordering.GroupOrdering
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The group order at the backend's group-ordering endpoints, and the one the user is in, kept while the app runs. */
class GroupOrderingRepositoryImpl(context: Context, private val api: Api) : GroupOrderingRepository {

    interface Api {
        @POST("/mobile/food/v1/group-ordering")
        suspend fun createGroupOrder(@Body body: CreateGroupOrderBody): GroupOrderResult

        @GET("/mobile/food/v1/group-ordering/{groupOrderingId}")
        suspend fun getGroupOrder(@Path("groupOrderingId") groupOrderingId: String, @Query("restaurantId") restaurantId: String): GroupOrderingResponse

        @GET("/mobile/food/v1/group-menu-summary/{groupOrderingId}")
        suspend fun getGroupOrderSummary(@Path("groupOrderingId") groupOrderingId: String, @Query("restaurantId") restaurantId: String): GroupOrderSummary

        @PUT("/mobile/food/v1/cart/{cartId}")
        suspend fun updateHostGroupOrder(@Path("cartId") cartId: String, @Body body: UpdateHostGroupOrderRequest): GroupOrderResult

        @DELETE("/mobile/food/v1/group-ordering/{groupOrderingId}/member/{cartId}")
        suspend fun removeParticipant(@Path("groupOrderingId") groupOrderingId: String, @Path("cartId") cartId: String): GroupOrderingResponse

        @DELETE("/mobile/food/v1/group-ordering")
        suspend fun deleteGroupOrder()

        @POST("/mobile/food/v1/group-ordering/{groupOrderingId}/unlock")
        suspend fun unlock(@Path("groupOrderingId") groupOrderingId: String)

        @POST("/mobile/food/v1/group-ordering/{groupOrderingId}/update")
        suspend fun hostUpdateAllCarts(@Path("groupOrderingId") groupOrderingId: String, @Body body: HostUpdateAllCartsRequest)

        @POST("/mobile/food/v1/group-ordering/{groupOrderingId}/checkout")
        suspend fun checkout(@Path("groupOrderingId") groupOrderingId: String, @Body body: GroupOrderCheckoutBody)

        @POST("/mobile/food/v1/group-ordering/{groupOrderingId}/notify-unconfirmed")
        suspend fun notifyUnconfirmed(@Path("groupOrderingId") groupOrderingId: String)
    }

    private val dao = GroupOrderingDao(context)
    private val tooltipDao = GroupOrderingButtonTooltipDao(context)
    private var groupOrdering: GroupOrdering? = null
    private var groupPrice: Double? = null
    private var forceReload = false

    override suspend fun createGroupOrder(body: CreateGroupOrderBody) = api.createGroupOrder(body)

    override suspend fun getGroupOrderingByRestaurantId(groupOrderingId: String, restaurantId: String) = api.getGroupOrder(groupOrderingId, restaurantId)

    override suspend fun getGroupOrderSummary(groupOrderingId: String, restaurantId: String) = api.getGroupOrderSummary(groupOrderingId, restaurantId)

    override suspend fun updateHostGroupOrder(cartId: String, request: UpdateHostGroupOrderRequest) = api.updateHostGroupOrder(cartId, request)

    override suspend fun removeParticipant(groupOrderingId: String, cartId: String) = api.removeParticipant(groupOrderingId, cartId)

    override suspend fun deleteGroupOrder() {
        api.deleteGroupOrder()
        clearGroupOrdering()
    }

    override fun setGroupOrdering(groupOrdering: GroupOrdering) {
        this.groupOrdering = groupOrdering
    }

    override fun getGroupOrdering(): GroupOrdering = checkNotNull(groupOrdering) { "no group order" }

    override fun getGroupPrice(): Double? = groupPrice

    override fun setGroupPrice(price: Double?) {
        groupPrice = price
    }

    override fun hasGroupOrdering(): Boolean = groupOrdering != null

    override fun getGroupOrderingId(): String = getGroupOrdering().groupOrderingId.orEmpty()

    override fun getGroupOrderingRestaurantId(): String = getGroupOrdering().restaurantId.orEmpty()

    override fun clearGroupOrdering() {
        groupOrdering = null
        groupPrice = null
    }

    override fun setForceReload(value: Boolean) {
        forceReload = value
    }

    override fun consumeForceReload(): Boolean = forceReload.also { forceReload = false }

    override fun didShowGroupOrderingButtonTooltip(): Boolean = tooltipDao.didShowGroupOrderingButtonTooltip

    override fun setDidShowGroupOrderingButtonTooltip(value: Boolean) {
        tooltipDao.didShowGroupOrderingButtonTooltip = value
    }

    override suspend fun unlockGroupOrdering(groupOrderingId: String) = api.unlock(groupOrderingId)

    override suspend fun hostUpdateAllCarts(groupOrderingId: String, request: HostUpdateAllCartsRequest) = api.hostUpdateAllCarts(groupOrderingId, request)

    override suspend fun groupOrderCheckout(groupOrderingId: String, body: GroupOrderCheckoutBody) = api.checkout(groupOrderingId, body)

    override suspend fun groupOrderNotifyUnconfirmed(groupOrderingId: String) = api.notifyUnconfirmed(groupOrderingId)

    override fun isFirstTimeCreateGroupOrdering(): Boolean = dao.firstTimeCreateGroupOrdering

    override fun clearFirstTimeCreateGroupOrdering() {
        dao.firstTimeCreateGroupOrdering = false
    }

    override fun resetFirstTimeCreateGroupOrdering() {
        dao.firstTimeCreateGroupOrdering = true
    }
}
