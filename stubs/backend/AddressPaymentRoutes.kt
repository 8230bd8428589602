/*
 * Stand-in backend: the user's saved addresses (address book), kept per user (Authorization
 * header), created ones getting the next id; and the cancel reasons of the support chat, per
 * service, with the reasons sent for orders; the places the address search finds; and the
 * payment methods each user registered, with the user's default one; the address at a map position
 * (the nearest known place).
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicInteger

object AddressPaymentRoutes : Routes {

    /** Saved addresses per user (Authorization header, "" when none is sent). */
    val addresses = mutableMapOf<String, MutableList<JsonObject>>()
    private val nextId = AtomicInteger(1)

    /** Cancel reasons by service; a service not listed gets the common ones. */
    private val commonCancelReasons = listOf("CHANGE_OF_PLAN" to "I changed my plans", "WAIT_TOO_LONG" to "It is taking too long")
    private val cancelReasons = mapOf(
        "food" to listOf("WRONG_MENU" to "I ordered the wrong menu") + commonCancelReasons,
        "messenger" to listOf("WRONG_ADDRESS" to "I entered a wrong address") + commonCancelReasons,
    )

    /** Places the address search knows: id, name, address, latitude, longitude. */
    val places = mutableListOf(
        listOf("P-SILOM", "Silom Complex", "191 Silom Rd, Bang Rak, Bangkok 10500", "13.7286", "100.5346"),
        listOf("P-SIAM", "Siam Paragon", "991 Rama I Rd, Pathum Wan, Bangkok 10330", "13.7462", "100.5347"),
        listOf("P-ASOK", "Terminal 21 Asok", "88 Sukhumvit Soi 19, Watthana, Bangkok 10110", "13.7377", "100.5604"),
        listOf("P-CHATUCHAK", "Chatuchak Weekend Market", "Kamphaeng Phet 2 Rd, Chatuchak, Bangkok 10900", "13.7999", "100.5500"),
    )

    /** Reasons sent per order, newest last. */
    val sentCancelReasons = mutableMapOf<String, MutableList<JsonObject>>()

    /** Registered payment methods per user (lm-payment providers: providerName, id, info). */
    val payments = mutableMapOf<String, MutableList<JsonObject>>()

    /** Each user's default payment method id. */
    val defaultPayment = mutableMapOf<String, String>()

    private fun paymentStatus(req: Request): Response {
        val user = userOf(req)
        val list = payments.getOrPut(user) { mutableListOf() }
        return Response(200, JsonObject().apply {
            list.find { it.get("id")?.asString == defaultPayment[user] }?.let { add("defaultProvider", it) }
            add("providers", JsonArray().apply { list.forEach { add(it) } })
            addProperty("walletCreditBalance", 0.0)
        }.toString())
    }

    private fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val h = Math.sin(dLat / 2).let { it * it } + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2).let { it * it }
        return 6371 * 2 * Math.asin(Math.sqrt(h))
    }

    private fun userOf(req: Request) = req.headers["authorization"].orEmpty()

    private fun userAddresses(req: Request) = addresses.getOrPut(userOf(req)) { mutableListOf() }

    private fun notFound(id: String) = BackendStandIn.error(404, "Address $id not found")

    override fun routes(): List<Route> = listOf(
        Route("GET", Regex("/lm-payment/v1/platform/elmedex/user-info")) { req -> paymentStatus(req) },
        Route("POST", Regex("/lm-payment/v1/platform/elmedex/user/payment/set-primary")) { req ->
            val id = req.json()?.asJsonObject?.get("paymentId")?.asString
            // only one of the user's own methods can become the default
            if (payments[userOf(req)].orEmpty().none { it.get("id")?.asString == id }) {
                return@Route BackendStandIn.error(400, "Unknown payment method $id")
            }
            defaultPayment[userOf(req)] = id!!
            paymentStatus(req)
        },
        Route("DELETE", Regex("/lm-payment/v1/platform/elmedex/user/payment/([^/]+)")) { req ->
            val list = payments[userOf(req)] ?: mutableListOf()
            if (!list.removeAll { it.get("id")?.asString == req.params[0] }) return@Route BackendStandIn.error(404, "Payment method ${req.params[0]} not found")
            if (defaultPayment[userOf(req)] == req.params[0]) defaultPayment.remove(userOf(req))
            paymentStatus(req)
        },
        Route("GET", Regex("/lm-user/v1/places/search")) { req ->
            val words = req.query["keyword"].orEmpty().trim().lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }
            if (words.isEmpty()) return@Route BackendStandIn.error(400, "keyword is required")
            // every typed word must be found in the place's name or address; name matches first
            val found = places.filter { p -> words.all { w -> p[1].lowercase().contains(w) || p[2].lowercase().contains(w) } }
                .sortedByDescending { p -> words.count { p[1].lowercase().contains(it) } }
            BackendStandIn.ok(mapOf("data" to found.map { p ->
                mapOf("placeId" to p[0], "placeName" to p[1], "address" to p[2], "latitude" to p[3].toDouble(), "longitude" to p[4].toDouble())
            }))
        },
        Route("POST", Regex("/lm-map/v1/geocode")) { req ->
            val body = req.json()?.asJsonObject ?: return@Route BackendStandIn.error(400, "no position")
            val lat = body.get("lat")?.asDouble ?: return@Route BackendStandIn.error(400, "lat is required")
            val lng = body.get("lng")?.asDouble ?: return@Route BackendStandIn.error(400, "lng is required")
            // the known place nearest the position answers, if it lies within a kilometre
            val (place, km) = places.map { it to distanceKm(lat, lng, it[3].toDouble(), it[4].toDouble()) }.minByOrNull { it.second }
                ?: return@Route BackendStandIn.error(404, "No address here")
            if (km > 1.0) return@Route BackendStandIn.error(404, "No address here")
            // "191 Silom Rd, Bang Rak, Bangkok 10500": street, district, province and postal code
            val parts = place[2].split(", ")
            val last = parts.last().split(" ")
            BackendStandIn.ok(mapOf(
                "address" to place[2], "subDistrict" to parts.getOrNull(1), "district" to parts.getOrNull(1),
                "province" to last.dropLast(1).joinToString(" ").ifEmpty { null }, "postalCode" to last.last().takeIf { it.all(Char::isDigit) },
            ))
        },
        Route("GET", Regex("/cs/v1/chat/cancel-reasons")) { req ->
            val reasons = cancelReasons[req.query["service"]] ?: commonCancelReasons
            BackendStandIn.ok(reasons.map { mapOf("key" to it.first, "text" to it.second) })
        },
        Route("POST", Regex("/cs/v1/chat/orders/([^/]+)/cancel-reason")) { req ->
            val body = req.json()?.asJsonObject ?: return@Route BackendStandIn.error(400, "no reason")
            val key = body.get("key")?.asString
            val known = cancelReasons.values.flatten().plus(commonCancelReasons).any { it.first == key }
            // "OTHER" stands for a reason the user typed, which must then come with its text
            if (!known && !(key == "OTHER" && !body.get("otherReason")?.asString.isNullOrBlank())) {
                return@Route BackendStandIn.error(400, "Unknown reason $key")
            }
            sentCancelReasons.getOrPut(req.params[0]) { mutableListOf() } += body
            Response(200, body.toString())
        },
        Route("GET", Regex("/lm-food/api/v1/user/addresses")) { req ->
            Response(200, JsonArray().apply { userAddresses(req).forEach { add(it) } }.toString())
        },
        Route("GET", Regex("/lm-user/v1/user/addresses")) { req ->
            Response(200, JsonObject().apply { add("data", JsonArray().apply { userAddresses(req).forEach { add(it) } }) }.toString())
        },
        Route("POST", Regex("/lm-user/v1/user/addresses")) { req ->
            val body = req.json()?.asJsonObject ?: return@Route BackendStandIn.error(400, "no address")
            if (body.get("address")?.asString.isNullOrBlank()) return@Route BackendStandIn.error(400, "address is required")
            val list = userAddresses(req)
            // withReplace: an address under the same name takes the old one's place
            val name = body.get("addressName")?.asString
            if (req.query["withReplace"] == "true" && name != null) list.removeAll { it.get("addressName")?.asString == name }
            else if (name != null && list.any { it.get("addressName")?.asString == name }) return@Route BackendStandIn.error(422, "An address named $name is saved already")
            body.addProperty("id", "ADDR${nextId.getAndIncrement()}")
            list += body
            Response(200, body.toString())
        },
        Route("GET", Regex("/lm-user/v1/user/addresses/([^/]+)")) { req ->
            val found = userAddresses(req).find { it.get("id")?.asString == req.params[0] } ?: return@Route notFound(req.params[0])
            Response(200, found.toString())
        },
        Route("PUT", Regex("/lm-user/v1/user/addresses/([^/]+)")) { req ->
            val list = userAddresses(req)
            val index = list.indexOfFirst { it.get("id")?.asString == req.params[0] }
            if (index < 0) return@Route notFound(req.params[0])
            val body = req.json()?.asJsonObject ?: return@Route BackendStandIn.error(400, "no address")
            body.addProperty("id", req.params[0])
            list[index] = body
            Response(200, body.toString())
        },
        Route("DELETE", Regex("/lm-user/v1/user/addresses/([^/]+)")) { req ->
            val list = userAddresses(req)
            val found = list.find { it.get("id")?.asString == req.params[0] } ?: return@Route notFound(req.params[0])
            list.remove(found)
            Response(200, found.toString())
        },
    )
}
