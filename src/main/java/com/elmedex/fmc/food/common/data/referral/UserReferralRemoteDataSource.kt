/*
 * Declares the Retrofit service for referrals: a suspend GET fetches a share link and a suspend
 * POST sends a friend invite. Both calls add a per-call Service header to the same fixed header
 * list. Both paths start with a slash, so Retrofit resolves them from the root of the base URL's
 * host.
 */
package com.elmedex.fmc.food.common.data.referral

import com.elmedex.fmc.food.feature.food.referral.data.UserReferralInviteFriendResponse
import referral.InviteFriendRequest
import referral.ShareLinkResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface UserReferralRemoteDataSource {

    @GET("/lm-auth/v1/referral/share-link")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: "
    )
    suspend fun getShareLink(
        @Header("Service") service: String
    ): ShareLinkResponse


    @POST("/user-referral/api/line-friends/invite")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: "
    )
    /**
     * The InviteFriendRequest body is serialized by the converter the Retrofit instance is built
     * with.
     */
    suspend fun inviteFriend(
        @Header("Service") service: String,
        @Body body: InviteFriendRequest
    ): UserReferralInviteFriendResponse

}
