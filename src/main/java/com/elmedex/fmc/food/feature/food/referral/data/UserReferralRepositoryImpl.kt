/*
 * Calls the referral backend for the food service, passing the SERVICE key with both the
 * share-link and invite-friend requests on the shared remote source.
 */
package com.elmedex.fmc.food.feature.food.referral.data

import com.elmedex.fmc.food.common.data.referral.UserReferralRemoteDataSource
import referral.InviteFriendRequest
import referral.ShareLinkResponse

/** The food service's referral programme on the backend. */
class UserReferralRepositoryImpl(private val remoteDataSource: UserReferralRemoteDataSource) : UserReferralRepository {

    override suspend fun getShareLink(): ShareLinkResponse = remoteDataSource.getShareLink(SERVICE)

    override suspend fun inviteFriend(request: InviteFriendRequest): UserReferralInviteFriendResponse? =
        remoteDataSource.inviteFriend(SERVICE, request)

    companion object {
        // Sent as the service argument of both calls in this class.
        const val SERVICE = "FOOD"
    }
}
