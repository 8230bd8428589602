/*
 * Suspending referral data source that fetches a share link and sends a friend invitation, whose
 * response may be null.
 */
package com.elmedex.fmc.food.feature.food.referral.data

import referral.InviteFriendRequest
import referral.ShareLinkResponse

interface UserReferralRepository {

    suspend fun getShareLink(): ShareLinkResponse

    suspend fun inviteFriend(request: InviteFriendRequest): UserReferralInviteFriendResponse?
}
