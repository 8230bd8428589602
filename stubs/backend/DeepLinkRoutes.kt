/*
 * Stand-in backend: the deep-link and push part's endpoints (payment returns from banking and
 * wallet apps, wallet top-up pages, short links, food coupons saved from links, the rides' feature flag, ongoing ride and ride
 * status, held food orders, past food orders to re-order). Answers are computed from the request, the short links below, the payments this object recorded, the taxi
 * trips TaxiRoutes keeps, the orders SharedRoutes and FoodOrderRoutes keep and FoodRoutes' menus.
 */
package backend

import com.google.gson.JsonObject
import java.net.URI

object DeepLinkRoutes : Routes {

    /** Payment status by reference id, as last reported by a return link. */
    val payments: MutableMap<String, String> = java.util.Collections.synchronizedMap(LinkedHashMap())

    /** Rides are open to app builds from this one on; older builds are sent to the store to update. */
    var minTransportationBuild = 0L
    var transportationEnabled = true

    /** Short links (the last part of https://<web host>/l/<code>) and the app links they stand for. */
    val shortLinks: MutableMap<String, String> = java.util.Collections.synchronizedMap(linkedMapOf(
        "ride" to "lineman://app/taxi",
        "invite" to "lineman://app/referral/invite_line_friends",
    ))

    private val topUpSessions = java.util.concurrent.atomic.AtomicInteger()

    /** Food coupon codes a link can save, with what each gives; codes the user has saved. */
    val foodCoupons = mapOf("FOOD40" to "40 THB off food above 200 THB", "FREEDEL" to "Free delivery on food")
    val restaurantCoupons = mapOf("SHOP20" to "20 THB off")
    val martCoupons = mapOf("MART50" to "50 THB off mart orders above 300 THB")
    val savedCoupons: MutableSet<String> = java.util.Collections.synchronizedSet(LinkedHashSet())

    /** A taxi trip's state under the ride-order names. */
    private fun orderStatus(tripStatus: String?): String = when (tripStatus) {
        "MATCHING_DRIVER", "DRIVER_MATCHED" -> "MATCHING"
        "ON_GOING", "ARRIVED", "COMPLETED" -> tripStatus
        "CANCELED_BY_DRIVER", "CANCELED_BY_USER" -> "CANCELED"
        else -> "UNSPECIFIED"
    }

    override fun routes(): List<Route> = listOf(
        // A known code is saved once; an unknown or already saved one is refused with its reason.
        Route("POST", Regex("/v1/coupon-usage/check")) { req ->
            val code = req.json()?.asJsonObject?.get("couponCode")?.asString?.uppercase()
                ?: return@Route BackendStandIn.error(400, "couponCode is required")
            // A mart code is only checked: the app keeps it for its next mart quote.
            if (req.json()?.asJsonObject?.get("service")?.asString == "MART") {
                val martName = martCoupons[code] ?: return@Route BackendStandIn.error(404, "Coupon $code doesn't exist")
                return@Route BackendStandIn.ok(mapOf("couponCode" to code, "name" to martName))
            }
            val name = foodCoupons[code] ?: return@Route BackendStandIn.error(404, "Coupon $code doesn't exist")
            if (!savedCoupons.add(code)) return@Route BackendStandIn.error(409, "Coupon $code is already saved")
            BackendStandIn.ok(mapOf("couponCode" to code, "name" to name))
        },
        // A restaurant link's code is checked for that restaurant: it gives what the restaurant's coupons give and is saved once there.
        Route("POST", Regex("/v2/coupon-usage/check")) { req ->
            val body = req.json()?.asJsonObject
            val code = body?.get("couponCode")?.asString?.uppercase() ?: return@Route BackendStandIn.error(400, "couponCode is required")
            val restaurant = body.get("restaurantId")?.asString ?: return@Route BackendStandIn.error(400, "restaurantId is required")
            val discount = restaurantCoupons[code] ?: return@Route BackendStandIn.error(404, "Coupon $code doesn't exist")
            if (!savedCoupons.add("$restaurant/$code")) return@Route BackendStandIn.error(409, "Coupon $code is already saved")
            BackendStandIn.ok(mapOf("code" to code, "discountText" to "$discount at restaurant $restaurant", "usage" to mapOf("id" to "$restaurant-$code")))
        },
        Route("GET", Regex("/deeplink/v1/resolve")) { req ->
            val code = req.query["url"]?.let { URI(it).path }?.trimEnd('/')?.substringAfterLast('/')
            val target = shortLinks[code] ?: return@Route BackendStandIn.error(404, "unknown link")
            BackendStandIn.ok(mapOf("url" to target))
        },
        // Each top-up gets its own session page under the backend's web address.
        Route("POST", Regex("/payment/v1/linepay/top-up")) {
            BackendStandIn.ok(mapOf("redirectUrl" to "${BackendStandIn.url()}web/wallet/top-up?session=${topUpSessions.incrementAndGet()}"))
        },
        // A placed order can be resumed while it is not cancelled; its token changes with each update.
        // A past food order in full, for a re-order link: FoodOrderRoutes' order, its lines under the restaurant's menu ids and base prices with their chosen options, and its coupon.
        Route("GET", Regex("/lm-food/api/v2/user/order/([^/]+)")) { req ->
            val order = FoodOrderRoutes.orders[req.params[0]] ?: return@Route BackendStandIn.error(404, "no order ${req.params[0]}")
            val menu = FoodRoutes.restaurants.firstOrNull { it.id == order.restaurantId }?.menu.orEmpty()
            val address = order.address?.let {
                mapOf("address" to it, "note" to order.note, "latLng" to order.point?.let { (lat, lng) -> mapOf("lat" to lat, "lng" to lng) })
            }
            BackendStandIn.ok(mapOf(
                "restaurantId" to order.restaurantId,
                "status" to if (order.cancelled) "CANCELLED" else FoodOrderRoutes.statuses[order.step],
                "items" to order.lines.map { line ->
                    val item = menu.firstOrNull { it.name == line.name }
                    mapOf("id" to item?.id, "name" to line.name, "quantity" to line.quantity, "price" to (item?.price ?: line.unitPrice),
                        "options" to line.options.map { (name, values) ->
                            val option = item?.options?.firstOrNull { it.name == name }
                            mapOf("id" to name, "name" to option?.displayName, "values" to values.map { v ->
                                option?.values?.firstOrNull { it.name == v }.let { mapOf("id" to v, "name" to it?.displayName, "price" to it?.additionalPrice) }
                            })
                        })
                },
                "address" to address, "addresses" to listOfNotNull(address), "coupon" to order.couponCode?.let { mapOf("code" to it) },
                // A registered method (a card) answers as its provider's type, with its id as the reference; a method type stands as it is.
                "paymentIntention" to order.paymentMethod?.let { method ->
                    val registered = AddressPaymentRoutes.payments[req.headers["authorization"].orEmpty()]?.find { it.get("id")?.asString == method }
                    mapOf("detail" to mapOf("paymentMethodType" to (registered?.get("providerName")?.asString ?: method), "reference" to registered?.let { method }))
                },
                "isGroupCart" to false,
                "multiplePickup" to FoodOrderRoutes.multiplePickup(order),
            ))
        },
        Route("GET", Regex("/food/v1/holding-orders/([^/]+)")) { req ->
            // A food order paid by mobile banking is held until its payment is done.
            val food = FoodOrderRoutes.orders[req.params[0]]?.takeIf { it.paymentMethod == "ELMEDEX_WALLET" }?.let {
                JsonObject().apply { addProperty("status", "WAITING_PAYMENT"); addProperty("paymentMethodId", it.paymentMethod); addProperty("updatedAt", it.step) }
            }
            val order = SharedRoutes.orders[req.params[0]] ?: food ?: return@Route BackendStandIn.error(404, "no order ${req.params[0]}")
            val status = order.get("status")?.asString
            if (status == "CANCELLED") return@Route BackendStandIn.error(409, "order ${req.params[0]} is cancelled")
            val method = order.get("paymentMethodId")?.asString ?: order.get("paymentType")?.asString
            BackendStandIn.ok(mapOf(
                "holdingOrderInfo" to mapOf("orderId" to req.params[0], "status" to status, "paymentInfo" to mapOf("methodId" to method)),
                "token" to "hold-${req.params[0]}-${order.get("updatedAt")?.asString}",
            ))
        },
        Route("GET", Regex("/transportation/v1/feature-flag")) { req ->
            val build = req.query["appVersion"]?.toLongOrNull() ?: 0L
            val allowed = build >= minTransportationBuild
            BackendStandIn.ok(mapOf(
                "isTransportationEnabled" to transportationEnabled,
                "isAppVersionAllowToAccess" to allowed,
                "deepLink" to if (allowed) null else "market://details?id=com.linecorp.linemanth",
            ))
        },
        Route("GET", Regex("/transportation/v1/orders/ongoing")) {
            val live = TaxiRoutes.trips.values.lastOrNull { it.get("tripStatus")?.asString in TaxiRoutes.STATES.dropLast(1) }
            BackendStandIn.ok(mapOf("hasGoingOrder" to (live != null), "orderId" to live?.get("tripId")?.asString))
        },
        Route("GET", Regex("/transportation/v1/orders/([^/]+)/status")) { req ->
            val trip = TaxiRoutes.trips[req.params[0]] ?: return@Route BackendStandIn.error(404, "no order ${req.params[0]}")
            BackendStandIn.ok(mapOf("status" to orderStatus(trip.get("tripStatus")?.asString)))
        },
        // The return link carries ref_id and the other app's status; a payment is PAID only on "success".
        // A link without ref_id is taken too: its status is answered, with no payment to record it on.
        Route("POST", Regex("/payment/v1/mobile-payment/status")) { req ->
            val link = req.json()?.asJsonObject?.get("deeplink")?.asString
                ?: return@Route BackendStandIn.error(400, "deeplink is required")
            val query = URI(link).rawQuery.orEmpty().split('&').filter { it.contains('=') }
                .associate { it.substringBefore('=') to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val refId = query["ref_id"]
            val status = if (query["status"] == "success") "PAID" else "FAILED"
            refId?.let { payments[it] = status }
            BackendStandIn.ok(JsonObject().apply { addProperty("refId", refId); addProperty("status", status) })
        },
    )
}
