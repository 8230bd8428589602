/*
 * Stand-in backend: the food payment side's endpoints (referral programme). Answers are computed
 * from the request (the caller's device, the service it names) and the invitations stored here.
 */
package backend

import com.google.gson.JsonObject

object P4cRoutes : Routes {

    /** LINE friends invited, per referral code. */
    val invited: MutableMap<String, MutableSet<String>> = java.util.Collections.synchronizedMap(HashMap())
    const val DAILY_INVITES = 5
    /** While the programme is paused, its page can't be had. */
    @Volatile var referralPaused = false

    /** The caller's referral code: derived from its device id, so each device has its own. */
    fun referralCode(request: Request): String {
        val who = request.headers["x-device-id"] ?: request.headers["authorization"] ?: "guest"
        return "ELM" + Integer.toHexString(who.hashCode()).uppercase().padStart(8, '0')
    }

    override fun routes(): List<Route> = listOf(
        Route("GET", Regex("/lm-auth/v1/referral/share-link")) { request ->
            if (referralPaused) return@Route BackendStandIn.error(503, "The referral programme is paused")
            val code = referralCode(request)
            val service = (request.headers["service"] ?: "FOOD").lowercase()
            val count = invited[code]?.size ?: 0
            BackendStandIn.ok(mapOf(
                "shareLink" to "${BackendStandIn.url()}$service/referral?code=$code",
                "title" to "Invite friends, get coupons",
                "subtitle" to "Your code $code: friends who order with it get a discount",
                "imageUrl" to "${BackendStandIn.url()}img/referral.png",
                "termsUrl" to "${BackendStandIn.url()}$service/referral/terms",
                "leaderboard" to mapOf(
                    "title" to "Leaderboard",
                    "subtitle" to "You invited $count friend${if (count == 1) "" else "s"}",
                    "imageUrl" to "${BackendStandIn.url()}img/leaderboard.png",
                    "url" to "${BackendStandIn.url()}$service/referral/leaderboard?code=$code",
                ),
            ))
        },
        Route("POST", Regex("/user-referral/api/line-friends/invite")) { request ->
            val code = referralCode(request)
            val ids = (request.json() as? JsonObject)?.getAsJsonArray("friendIds")?.map { it.asString }.orEmpty()
            val mine = invited.getOrPut(code) { java.util.Collections.synchronizedSet(LinkedHashSet()) }
            val fresh = ids.filter { it !in mine }
            if (mine.size + fresh.size > DAILY_INVITES) return@Route BackendStandIn.error(429, "Daily invitation limit reached")
            mine += fresh
            BackendStandIn.ok(mapOf("quota" to mapOf("dailyRemaining" to DAILY_INVITES - mine.size, "dailyTotal" to DAILY_INVITES)))
        },
    )
}
