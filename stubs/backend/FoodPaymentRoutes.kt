/*
 * Stand-in backend: the food payment side's endpoints (referral programme, wallet, QR PromptPay). Answers are
 * computed from the request (the caller's device, the service it names) and the invitations,
 * balances and transactions stored here.
 */
package backend

import com.google.gson.JsonObject

object FoodPaymentRoutes : Routes {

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

    /** Wallet balance (THB) and transactions, newest first, per device. */
    val balances: MutableMap<String, Double> = java.util.Collections.synchronizedMap(HashMap())
    val transactions: MutableMap<String, MutableList<Map<String, String>>> = java.util.Collections.synchronizedMap(HashMap())
    /** Most a wallet may hold, and the smallest top-up. */
    const val WALLET_LIMIT = 5000
    const val MINIMUM_TOP_UP = 20
    val TOP_UP_OPTIONS = listOf(100, 300, 500)

    private fun text(value: String) = mapOf("text" to value)

    private fun walletMain(request: Request): Map<String, Any?> {
        val code = referralCode(request)
        val balance = balances[code] ?: 0.0
        val history = transactions[code].orEmpty()
        return mapOf(
            "balance" to mapOf(
                "topUpText" to text("Top up"),
                "topUpIcon" to mapOf("url" to "${BackendStandIn.url()}img/top-up.png"),
                "amount" to text(String.format(java.util.Locale.US, "%,.2f", balance)),
                "currencyUnit" to text("THB"),
            ),
            "introduction" to if (history.isEmpty()) mapOf(
                "title" to text("Pay faster with your wallet"),
                "description" to text("Top up once and pay for your orders in one tap"),
                "button" to mapOf("label" to "Top up now", "action" to "TOP_UP"),
                "poweredByText" to text("Powered by ElmeDex Pay"),
            ) else null,
            "detail" to mapOf("header" to text("Latest transactions"), "transactions" to history.take(10)),
        )
    }

    /** An order's QR PromptPay code: what it pays, until when, and whether the bank has been paid. */
    class Qr(val payload: String, val expiresAt: java.time.OffsetDateTime, @Volatile var paid: Boolean = false) {
        fun status() = when {
            paid -> "PAID"
            java.time.OffsetDateTime.now().isAfter(expiresAt) -> "EXPIRED"
            else -> "WAITING_FOR_PAYMENT"
        }
    }
    val qrs: MutableMap<String, Qr> = java.util.Collections.synchronizedMap(HashMap())
    const val QR_MINUTES = 15L
    /** Bank apps that take PromptPay: id, name, Android package. */
    val BANKS = listOf(
        Triple("KPLUS", "K PLUS", "com.kasikorn.retail.mbanking.wap"),
        Triple("SCBEASY", "SCB EASY", "com.scb.phone"),
        Triple("BUALUANG", "Bualuang mBanking", "com.bbl.mobilebanking"),
    )

    private fun newQr(orderId: String, amount: Double) = Qr(
        String.format(java.util.Locale.US, "PROMPTPAY|ELMEDEX|%s|%.2f|%d", orderId, amount, System.nanoTime()),
        java.time.OffsetDateTime.now().plusMinutes(QR_MINUTES),
    ).also { qrs[orderId] = it }

    /** The bank tells the backend that the order's QR has been paid. */
    fun payQr(orderId: String) { qrs[orderId]?.paid = true }

    private fun qrInfo(request: Request, orderId: String): Response {
        val order = FoodOrderRoutes.orders[orderId] ?: return BackendStandIn.error(404, "No order $orderId")
        val qr = qrs[orderId] ?: newQr(orderId, order.total)
        val installed = request.query["appInstalls"].orEmpty().split(',').filter { it.isNotBlank() }.toSet()
        val recent = request.query["recentApp"].orEmpty()
        val banks = BANKS.sortedWith(compareBy({ it.first != recent }, { it.third !in installed }))
        return BackendStandIn.ok(mapOf(
            "amount" to order.total,
            "restaurantName" to order.restaurantName,
            "status" to qr.status(),
            "qrCode" to mapOf("payload" to qr.payload, "expiredAt" to qr.expiresAt.toString()),
            "banks" to banks.map { (id, name, pkg) -> mapOf("id" to id, "name" to name, "iconUrl" to "${BackendStandIn.url()}img/bank/$id.png", "packageName" to pkg) },
        ))
    }

    /** Slip pictures uploaded with a token: object id to picture size. A picture smaller than [MIN_SLIP_BYTES] can't be a readable slip. */
    val slips: MutableMap<String, Int> = java.util.Collections.synchronizedMap(HashMap())
    private val uploadTokens: MutableMap<String, String> = java.util.Collections.synchronizedMap(HashMap())
    const val MIN_SLIP_BYTES = 1024

    /** Orders the customer now pays in cash instead of by QR. */
    val paidInCash: MutableSet<String> = java.util.Collections.synchronizedSet(HashSet())

    private fun helpCenter(qr: Qr) = mapOf(
        "header" to if (qr.status() == "EXPIRED") "Your QR code has expired" else "Paid but the order has not moved on?",
        "topics" to listOfNotNull(
            mapOf("title" to "I paid but the app still waits", "content" to "We can check your payment with the bank now.",
                "remark" to "Checks take up to a minute", "buttonText" to "Check payment", "action" to "CHECK_PAYMENT"),
            mapOf("title" to "I have the payment slip", "content" to "Upload the slip and we check your payment with it.",
                "remark" to null, "buttonText" to "Upload slip", "action" to "UPLOAD_SLIP"),
            if (qr.status() == "EXPIRED") null else mapOf("title" to "I want to pay in cash", "content" to "Pay the rider in cash when the food arrives.",
                "remark" to "Only before the restaurant accepts the order", "buttonText" to "Pay in cash", "action" to "CHANGE_TO_CASH"),
        ),
    )

    override fun routes(): List<Route> = listOf(
        Route("GET", Regex("/mobile/food/v1/qr-promptpay/([^/]+)/help-center")) { request ->
            val qr = qrs[request.params[0]] ?: return@Route BackendStandIn.error(404, "No QR payment for this order")
            if (qr.paid || request.params[0] in paidInCash) return@Route Response(403, BackendStandIn.gson.toJson(mapOf("code" to "NOT_ALLOWED", "message" to "This order is paid")))
            BackendStandIn.ok(helpCenter(qr))
        },
        Route("GET", Regex("/mobile/food/v1/qr-promptpay/([^/]+)/verify-status")) { request ->
            val qr = qrs[request.params[0]] ?: return@Route BackendStandIn.error(404, "No QR payment for this order")
            BackendStandIn.ok(mapOf("status" to if (qr.paid) "PAID" else "NOT_FOUND"))
        },
        Route("POST", Regex("/mobile/food/v1/order/([^/]+)/validate-change-to-cash")) { request ->
            val orderId = request.params[0]
            val order = FoodOrderRoutes.orders[orderId]
            BackendStandIn.ok(mapOf("allowed" to (order != null && order.step == 0 && qrs[orderId]?.paid != true)))
        },
        Route("POST", Regex("/mobile/food/v1/order/([^/]+)/change-to-cash")) { request ->
            val orderId = request.params[0]
            val order = FoodOrderRoutes.orders[orderId]
            val allowed = order != null && order.step == 0 && qrs[orderId]?.paid != true
            if (allowed) paidInCash += orderId
            BackendStandIn.ok(mapOf("success" to allowed))
        },
        Route("GET", Regex("/mobile/food/v1/qr-promptpay/([^/]+)/obs-auth-token")) { request ->
            val orderId = request.params[0]
            if (qrs[orderId] == null) return@Route BackendStandIn.error(404, "No QR payment for order $orderId")
            val token = java.util.UUID.randomUUID().toString()
            uploadTokens[token] = orderId
            BackendStandIn.ok(mapOf("token" to token, "uploadUrl" to "${BackendStandIn.url()}obs/slips/$orderId"))
        },
        Route("PUT", Regex("/obs/slips/([^/]+)")) { request ->
            val orderId = request.params[0]
            if (uploadTokens.remove(request.headers["authorization"]) != orderId) return@Route BackendStandIn.error(401, "The upload token has expired")
            val objectId = "slip-$orderId-${slips.size + 1}"
            slips[objectId] = request.body.length
            BackendStandIn.ok(mapOf("objectId" to objectId))
        },
        Route("POST", Regex("/mobile/food/v1/qr-promptpay/([^/]+)/submit-slip")) { request ->
            val orderId = request.params[0]
            val qr = qrs[orderId] ?: return@Route BackendStandIn.error(404, "No QR payment for order $orderId")
            val objectId = (request.json() as? JsonObject)?.get("objectId")?.asString
            val size = slips[objectId] ?: return@Route BackendStandIn.error(404, "No slip $objectId")
            if (size < MIN_SLIP_BYTES) return@Route BackendStandIn.error(422, "We could not read this slip. Upload a clear picture of the whole slip.")
            qr.paid = true
            BackendStandIn.ok(mapOf("status" to qr.status()))
        },
        Route("GET", Regex("/mobile/food/v1/qr-promptpay/([^/]+)/qr-info")) { request ->
            qrInfo(request, request.path.split('/')[5])
        },
        Route("GET", Regex("/mobile/food/v1/qr-promptpay/([^/]+)/qr-status")) { request ->
            val qr = qrs[request.path.split('/')[5]] ?: return@Route BackendStandIn.error(404, "No QR for this order")
            BackendStandIn.ok(mapOf("status" to qr.status()))
        },
        Route("POST", Regex("/mobile/food/v1/qr-promptpay/([^/]+)/generate")) { request ->
            val orderId = request.path.split('/')[5]
            val order = FoodOrderRoutes.orders[orderId] ?: return@Route BackendStandIn.error(404, "No order $orderId")
            if (qrs[orderId]?.paid == true) return@Route BackendStandIn.error(409, "Order $orderId is paid")
            val qr = newQr(orderId, order.total)
            BackendStandIn.ok(mapOf("payload" to qr.payload, "expiredAt" to qr.expiresAt.toString()))
        },
        Route("GET", Regex("/mobile/food/v1/qr-promptpay/introduction")) { request ->
            val balance = balances[referralCode(request)] ?: 0.0
            BackendStandIn.ok(mapOf(
                "title" to "Pay with QR PromptPay",
                "imageUrl" to "${BackendStandIn.url()}img/qr-promptpay-steps.png",
                "refundText" to String.format(java.util.Locale.US,
                    "If your order changes or is cancelled, the difference goes back to your wallet (now %,.2f THB).", balance),
            ))
        },
        Route("GET", Regex("/mobile/view/wallet/main")) { request ->
            BackendStandIn.ok(mapOf("data" to walletMain(request), "root" to null))
        },
        Route("GET", Regex("/mobile/view/wallet/history")) { request ->
            BackendStandIn.ok(mapOf("data" to mapOf("transactions" to transactions[referralCode(request)].orEmpty()), "root" to null))
        },
        Route("GET", Regex("/mobile/view/wallet/transaction/([^/?]+)")) { request ->
            val id = request.path.substringAfterLast('/')
            val transaction = transactions[referralCode(request)].orEmpty().firstOrNull { it["id"] == id }
                ?: return@Route BackendStandIn.error(404, "No transaction $id in this wallet")
            BackendStandIn.ok(mapOf("data" to transaction, "root" to null))
        },
        Route("GET", Regex("/mobile/wallet/top-up")) { request ->
            val balance = balances[referralCode(request)] ?: 0.0
            BackendStandIn.ok(mapOf(
                "amountOptions" to TOP_UP_OPTIONS,
                "minimumAmount" to MINIMUM_TOP_UP,
                "maximumAmount" to (WALLET_LIMIT - balance).toInt(),
                "paymentMethod" to "CREDIT_CARD",
            ))
        },
        Route("POST", Regex("/mobile/wallet/top-up")) { request ->
            val code = referralCode(request)
            val amount = (request.json() as? JsonObject)?.get("amount")?.asInt ?: 0
            val balance = balances[code] ?: 0.0
            if (amount < MINIMUM_TOP_UP || balance + amount > WALLET_LIMIT) {
                return@Route BackendStandIn.error(400, "Top up between $MINIMUM_TOP_UP and ${(WALLET_LIMIT - balance).toInt()} THB")
            }
            val now = balance + amount
            balances[code] = now
            val list = transactions.getOrPut(code) { java.util.Collections.synchronizedList(mutableListOf()) }
            list.add(0, mapOf("id" to "T${list.size + 1}", "title" to "Top up", "amount" to "+$amount.00", "date" to java.time.LocalDate.now().toString()))
            BackendStandIn.ok(mapOf("balance" to now, "message" to String.format(java.util.Locale.US, "Topped up %d THB. Balance %,.2f THB", amount, now)))
        },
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
        // A friend's referral code from a link: good once per user, never the user's own; it gives the welcome coupon.
        Route("POST", Regex("/user-referral/api/referral/verify")) { request ->
            val code = (request.json() as? JsonObject)?.get("code")?.asString?.trim()?.uppercase().orEmpty()
            val me = referralCode(request)
            when {
                !Regex("ELM[0-9A-F]{8}").matches(code) -> return@Route BackendStandIn.error(404, "Referral code $code doesn't exist")
                code == me -> return@Route BackendStandIn.error(400, "You can't use your own referral code")
                verifiedReferrals.putIfAbsent(me, code) != null -> return@Route BackendStandIn.error(409, "You have already used a friend's referral code")
            }
            BackendStandIn.ok(mapOf(
                "type" to "INVITEE_REWARD",
                "headerImage" to "${BackendStandIn.url()}img/referral-reward.png",
                "title" to "A gift from your friend",
                "description" to "$WELCOME_COUPON: $WELCOME_COUPON_TEXT. It is kept for your next food order.",
                "primaryButton" to mapOf("text" to "Order food", "deeplink" to "lineman://app/food"),
                "coupon" to mapOf("code" to WELCOME_COUPON, "title" to WELCOME_COUPON, "description" to WELCOME_COUPON_TEXT),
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
        Route("GET", Regex("/user-referral/api/line-friends")) { request ->
            val code = referralCode(request)
            val page = request.query["page"]?.toIntOrNull() ?: 0
            val mine = invited[code].orEmpty()
            val all = lineFriends(request)
            val slice = all.drop(page * FRIENDS_PAGE).take(FRIENDS_PAGE)
            BackendStandIn.ok(mapOf(
                "friends" to slice.map { (mid, name) ->
                    mapOf("mid" to mid, "displayName" to name, "pictureUrl" to "${BackendStandIn.url()}img/line/$mid.png", "invited" to (mid in mine))
                },
                "nextPage" to if ((page + 1) * FRIENDS_PAGE < all.size) page + 1 else null,
                "quota" to mapOf("dailyRemaining" to DAILY_INVITES - mine.size, "dailyTotal" to DAILY_INVITES),
            ))
        },
        Route("POST", Regex("/user-referral/api/line-account")) { request ->
            val profile = request.json() as? JsonObject
            val userId = profile?.get("userId")?.asString ?: return@Route BackendStandIn.error(400, "userId is required")
            linkedLine[referralCode(request)] = userId
            BackendStandIn.ok(profile)
        },
        Route("GET", Regex("/lm-coupon/v1/food/coupon-book")) { request ->
            val saved = DeepLinkRoutes.savedCoupons.size
            BackendStandIn.ok(mapOf(
                "header" to mapOf("title" to "My coupons ($saved)", "menu" to mapOf("title" to "Enter code", "action" to "ENTER_COUPON_CODE")),
                "banner" to mapOf("image" to mapOf("url" to "${BackendStandIn.url()}img/coupon-book.png")),
                "referral" to if (referralPaused) null else mapOf(
                    "headline" to "Invite friends", "title" to "Get a coupon for each friend",
                    "subtitle" to "Share your code ${referralCode(request)}", "action" to mapOf("value" to "REFERRAL"),
                ),
            ))
        },
        Route("GET", Regex("/lm-coupon/v1/food/coupon-book/coupons")) { request ->
            val quoteId = request.query["quoteId"]
            // The user's saved coupons first (usable on a quote), then the ones they can still save.
            val (saved, open) = DeepLinkRoutes.foodCoupons.entries.partition { it.key in DeepLinkRoutes.savedCoupons }
            fun coupon(code: String, text: String, menu: Map<String, String>?) = mapOf(
                "coupon" to mapOf("code" to code, "title" to code, "description" to text, "shortDescription" to text,
                    "discountText" to text.substringBefore(" on ").substringBefore(" off") + if (" off" in text) " off" else ""),
                "menu" to menu,
            )
            BackendStandIn.ok(mapOf("coupons" to
                saved.map { coupon(it.key, it.value, if (quoteId != null) mapOf("title" to "Use", "action" to "APPLY") else null) } +
                    open.map { coupon(it.key, it.value, mapOf("title" to "Save", "action" to "SAVE")) }))
        },
        Route("POST", Regex("/lm-coupon/v1/food/quotes/([^/]+)/coupon")) { request ->
            val quoteId = request.params[0]
            val code = (request.json() as? JsonObject)?.get("couponCode")?.asString?.uppercase()
            if (code == null || code !in DeepLinkRoutes.savedCoupons) return@Route BackendStandIn.error(400, "Coupon $code is not among your coupons")
            appliedCoupons[quoteId] = code
            BackendStandIn.ok(mapOf("code" to code, "description" to DeepLinkRoutes.foodCoupons[code]))
        },
    )

    /** The LINE account each user linked, and that account's friends (a page holds FRIENDS_PAGE). */
    val linkedLine: MutableMap<String, String> = java.util.Collections.synchronizedMap(HashMap())
    const val FRIENDS_PAGE = 10
    private val FRIEND_NAMES = listOf("Anong", "Boon", "Chai", "Dao", "Ek", "Fah", "Gan", "Hom", "Intira", "Jaew", "Kanya", "Lek")

    /** The friends of the user's linked LINE account (of the user's own id until one is linked), as (mid, name). */
    private fun lineFriends(request: Request): List<Pair<String, String>> {
        val owner = linkedLine[referralCode(request)] ?: referralCode(request)
        return FRIEND_NAMES.mapIndexed { i, name -> "U" + Integer.toHexString((owner + name).hashCode()).padStart(8, '0') + i to name }
    }

    /** The friend's referral code each user verified (one each), and the coupon it gives. */
    val verifiedReferrals: MutableMap<String, String> = java.util.Collections.synchronizedMap(HashMap())
    const val WELCOME_COUPON = "FRIEND50"
    const val WELCOME_COUPON_TEXT = "50 THB off your first food order"

    /** The coupon put on each food quote from the coupon book. */
    val appliedCoupons: MutableMap<String, String> = java.util.Collections.synchronizedMap(HashMap())
}
