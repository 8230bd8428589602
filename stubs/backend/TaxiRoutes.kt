/*
 * Stand-in backend: the taxi service (status, frequent places, quotes, trips, driver search and
 * trip states, cancel reasons, coupons, history, payment results, driver notes, trip contacts). Quotes are computed from the pickup and
 * destination; trips are stored and each poll of a trip moves it one state on.
 */
package backend

import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

object TaxiRoutes : Routes {

    /**
     * A trip's states, one a poll (its step): a new trip is still searched for at its first poll,
     * and its matched driver is on the way for a poll before the ride starts.
     */
    val STATES = listOf("MATCHING_DRIVER", "MATCHING_DRIVER", "DRIVER_MATCHED", "DRIVER_MATCHED", "ON_GOING", "ARRIVED", "COMPLETED")

    private val ids = AtomicInteger()
    val quotes: MutableMap<String, JsonObject> = ConcurrentHashMap()
    val trips: MutableMap<String, JsonObject> = java.util.Collections.synchronizedMap(LinkedHashMap())

    /** Coupon codes and their discount in baht. */
    private val coupons = mapOf("TAXI20" to 20, "TAXI50" to 50)
    /** Ride coupons the user has saved from links. */
    val savedRideCoupons: MutableSet<String> = java.util.Collections.synchronizedSet(LinkedHashSet())
    private val cancelReasons = listOf("Waited too long", "Changed my plans", "Wrong pickup point", "Driver asked me to cancel")
    private val drivers = listOf(
        Triple("Somchai P.", "1กข 2345", "0812345678"),
        Triple("Anan K.", "2ขค 6789", "0823456789"),
    )

    /** The user's RLP account: null until a card registration is confirmed; the registration waiting for its page's return. */
    @Volatile var rlpCard: Map<String, String>? = null
    @Volatile private var pendingRegistration: String? = null
    /** The driver note and trip contact the user last saved; a trip request without its own takes them. */
    @Volatile var driverNote: String? = null
    @Volatile var contactInfo: Map<String, String>? = null
    /** The notice the service shows on the taxi request screen (content, externalLink, iconUrl, id); none by default. */
    @Volatile var notice: Map<String, String>? = null

    override fun routes(): List<Route> = listOf(
        Route("POST", Regex("/taxi/v1/payment/status")) {
            BackendStandIn.ok(result(rlpCard ?: mapOf("rlpPaymentType" to "UNKNOWN")))
        },
        Route("POST", Regex("/taxi/v1/payment/rlp/register")) { r ->
            val transactionId = "RLP${ids.incrementAndGet()}"
            pendingRegistration = transactionId
            val back = r.query["redirectUri"]?.let { "&redirectUri=$it" } ?: ""
            BackendStandIn.ok(result(mapOf("transactionId" to transactionId,
                "registrationUrl" to BackendStandIn.url() + "web/rlp/register?transactionId=$transactionId$back")))
        },
        Route("POST", Regex("/taxi/v1/payment/rlp/confirm")) { r ->
            val transactionId = body(r).str("transactionId")
            if (transactionId == null || transactionId != pendingRegistration) return@Route BackendStandIn.ok(failure("Card registration not found"))
            pendingRegistration = null
            rlpCard = mapOf("rlpPaymentType" to "CREDIT_CARD", "cardBrand" to "VISA", "cardDisplay" to "VISA **** 4242", "cardNickname" to "My card")
            BackendStandIn.ok(result(null))
        },
        Route("POST", Regex("/taxi/v1/payment/result")) {
            val trip = trips.values.lastOrNull { it.str("tripStatus") == "COMPLETED" } ?: return@Route BackendStandIn.ok(failure("No finished trip to pay for"))
            BackendStandIn.ok(result(payment(trip)))
        },
        Route("POST", Regex("/taxi/v1/payment/retry")) { r ->
            val trip = trips[body(r).str("tripId")] ?: return@Route BackendStandIn.ok(failure("Trip not found"))
            if (trip.str("tripStatus") != "COMPLETED") return@Route BackendStandIn.ok(failure("Only a finished trip is paid"))
            if (rlpCard == null) return@Route BackendStandIn.ok(failure("Please add a card to pay with"))
            trip.addProperty("paymentStatus", "PAID")
            BackendStandIn.ok(result(payment(trip)))
        },
        Route("POST", Regex("/taxi/v1/trips/note")) { r ->
            driverNote = body(r).str("note")?.trim()?.takeIf { it.isNotEmpty() }
            BackendStandIn.ok(result(null))
        },
        Route("POST", Regex("/taxi/v1/contact-info")) { r ->
            val name = body(r).str("userName")?.trim()
            val phone = body(r).str("phoneNumber")?.filter { it.isDigit() }
            if (name.isNullOrEmpty()) return@Route BackendStandIn.ok(failure("Please enter a name"))
            if (phone == null || !phone.matches(Regex("0\\d{8,9}"))) return@Route BackendStandIn.ok(failure("Please enter a valid phone number"))
            contactInfo = mapOf("userName" to name, "phoneNumber" to phone)
            BackendStandIn.ok(result(contactInfo))
        },
        Route("POST", Regex("/taxi/v1/status")) { BackendStandIn.ok(result(status())) },
        Route("POST", Regex("/taxi/v1/frequent-destinations")) { BackendStandIn.ok(result(frequentDestinations())) },
        Route("POST", Regex("/taxi/v1/quotes")) { r -> quote(body(r), null) },
        Route("POST", Regex("/taxi/v1/quotes/update")) { r -> quote(body(r), body(r).str("quotationId")) },
        Route("POST", Regex("/taxi/v1/quotes/payment")) { r -> updatePayment(body(r)) },
        Route("GET", Regex("/taxi/v1/quotes/([^/]+)")) { r ->
            quotes[r.params[0]]?.let { BackendStandIn.ok(result(it)) } ?: BackendStandIn.ok(failure("Quotation not found"))
        },
        Route("POST", Regex("/taxi/v1/trips")) { r -> requestTrip(body(r), SharedRoutes.userOf(r)) },
        Route("POST", Regex("/taxi/v1/trips/get")) { r ->
            val trip = trips[body(r).str("tripId")] ?: return@Route BackendStandIn.ok(failure("Trip not found"))
            advance(trip)
            BackendStandIn.ok(result(trip))
        },
        Route("POST", Regex("/taxi/v1/trips/cancel")) { r ->
            val trip = trips[body(r).str("tripId")] ?: return@Route BackendStandIn.ok(failure("Trip not found"))
            if (trip.str("tripStatus") in listOf("ON_GOING", "ARRIVED", "COMPLETED")) {
                return@Route BackendStandIn.ok(failure("The trip has started and can no longer be cancelled"))
            }
            trip.addProperty("tripStatus", "CANCELED_BY_USER")
            BackendStandIn.ok(result(null))
        },
        Route("POST", Regex("/taxi/v1/trips/cancel-reason")) { r ->
            val trip = trips[body(r).str("tripId")] ?: return@Route BackendStandIn.ok(failure("Trip not found"))
            trip.addProperty("cancelReason", body(r).str("reason"))
            BackendStandIn.ok(result(null))
        },
        Route("POST", Regex("/taxi/v1/trips/rate")) { r ->
            val request = body(r)
            val trip = trips[request.str("tripId")] ?: return@Route BackendStandIn.ok(failure("Trip not found"))
            if (trip.str("tripStatus") != "COMPLETED") return@Route BackendStandIn.ok(failure("Only a completed trip can be rated"))
            val rating = request.get("rating")?.asFloat ?: 0f
            if (rating < 1 || rating > 5) return@Route BackendStandIn.ok(failure("Please give the driver 1 to 5 stars"))
            trip.addProperty("rateScore", rating.toString())
            trip.addProperty("ratingNote", request.str("note"))
            BackendStandIn.ok(result(null))
        },
        Route("POST", Regex("/taxi/v1/trips/retry")) { r ->
            val trip = trips[body(r).str("tripId")] ?: return@Route BackendStandIn.ok(failure("Trip not found"))
            if (trip.str("tripStatus") != "MATCHING_EXPIRED") return@Route BackendStandIn.ok(failure("This trip is not waiting for a new search"))
            trip.addProperty("tripStatus", STATES[0])
            trip.addProperty("step", 0)
            BackendStandIn.ok(result(null))
        },
        Route("GET", Regex("/taxi/v1/trips/chat")) { r ->
            val trip = trips[r.query["tripId"]] ?: return@Route BackendStandIn.ok(failure("Trip not found"))
            val driver = trip.getAsJsonObject("driver")?.str("name") ?: return@Route BackendStandIn.ok(failure("No driver has taken this trip yet"))
            BackendStandIn.ok(result(mapOf("url" to BackendStandIn.url() + "web/taxi/chat?tripId=" + trip.str("tripId"), "title" to "Chat with $driver")))
        },
        Route("GET", Regex("/taxi/v1/trips/cancel-info")) { r ->
            val trip = trips[r.query["tripId"]] ?: return@Route BackendStandIn.ok(failure("Trip not found"))
            val driver = trip.getAsJsonObject("driver")?.str("name")
            BackendStandIn.ok(result(mapOf(
                "title" to "Cancel this trip?",
                "message" to if (driver != null) "$driver is already on the way to pick you up." else "We are still looking for a driver for you.",
                "confirmButton" to "Cancel trip", "cancelButton" to "Keep trip",
            )))
        },
        Route("POST", Regex("/taxi/v1/trips/report")) { r ->
            val trip = trips[body(r).str("tripId")] ?: return@Route BackendStandIn.ok(failure("Trip not found"))
            if (trip.str("tripStatus") != "ON_GOING") return@Route BackendStandIn.ok(failure("Only a trip under way can be reported"))
            trip.addProperty("tripStatus", "CANCELED_BY_USER")
            trip.addProperty("cancelReason", "Not picked up")
            BackendStandIn.ok(result(null))
        },
        Route("POST", Regex("/taxi/v1/trips/police-alert")) { r ->
            val trip = trips[body(r).str("tripId")] ?: return@Route BackendStandIn.ok(failure("Trip not found"))
            trip.addProperty("requestAlert", true)
            BackendStandIn.ok(result(null))
        },
        Route("POST", Regex("/taxi/v1/trips/share")) { r ->
            val trip = trips[body(r).str("tripId")] ?: return@Route BackendStandIn.ok(failure("Trip not found"))
            val to = trip.getAsJsonObject("destination")?.str("locationTitle")
            BackendStandIn.ok(result(mapOf("message" to "Follow my taxi trip to $to", "url" to BackendStandIn.url() + "web/taxi/trip/" + trip.str("tripId"))))
        },
        Route("POST", Regex("/taxi/v1/cancel-reasons")) {
            BackendStandIn.ok(result(mapOf("cancelReasonList" to cancelReasons.mapIndexed { i, text ->
                mapOf("cancelReasonId" to "R${i + 1}", "cancelReasonText" to text, "displayOrder" to i + 1) })))
        },
        Route("POST", Regex("/taxi/v1/coupons/verify")) { r ->
            val code = body(r).str("couponCode")?.uppercase()
            val discount = coupons[code] ?: return@Route BackendStandIn.ok(failure("Coupon $code can't be used"))
            BackendStandIn.ok(result(mapOf("couponCode" to code, "discount" to discount, "message" to "$discount THB off your trip")))
        },
        // A ride coupon from a link is checked for the rides service and saved once.
        Route("POST", Regex("/transportation/v1/coupon-usage/check")) { r ->
            val code = body(r).str("couponCode")?.uppercase() ?: return@Route BackendStandIn.error(400, "couponCode is required")
            val discount = coupons[code] ?: return@Route BackendStandIn.error(404, "Coupon $code can't be used")
            if (!savedRideCoupons.add(code)) return@Route BackendStandIn.error(409, "Coupon $code is already saved")
            BackendStandIn.ok(mapOf("code" to code, "discountText" to "$discount THB off your ride"))
        },
        // The user's saved ride coupons as the coupons view of the rides' coupon book, the one applied first.
        Route("GET", Regex("/transportation/v1/coupons")) { r ->
            val applied = r.query["appliedCouponId"]?.uppercase()
            val saved = savedRideCoupons.toList().filter { it in coupons }.sortedByDescending { it == applied }
            val items = saved.map { code ->
                mapOf("code" to code, "title" to code, "description" to "${coupons[code]} THB off your ride",
                    "validation" to mapOf("status" to "SUCCESS"))
            }
            BackendStandIn.ok(mapOf("data" to mapOf("count" to mapOf("total" to items.size, "available" to items.size, "unavailable" to 0)),
                "root" to mapOf("id" to "transportation_coupons", "payload" to mapOf("coupons" to items))))
        },
        Route("POST", Regex("/taxi/v1/trips/history")) { r ->
            val cursor = body(r).str("cursor")?.toIntOrNull() ?: 0
            val all = trips.values.reversed()
            val page = all.drop(cursor).take(10)
            val next = cursor + page.size
            BackendStandIn.ok(result(mapOf("trips" to page.map(::historyItem), "nextCursor" to if (next < all.size) next.toString() else null)))
        },
    )

    /** A trip as the history list shows it: when, where from and to, and its fare or state. */
    private fun historyItem(trip: JsonObject): Map<String, Any?> {
        val from = trip.getAsJsonObject("origin"); val to = trip.getAsJsonObject("destination")
        return mapOf(
            "tripId" to trip.str("tripId"), "tripStatus" to trip.str("tripStatus"),
            "tripStatusMessage" to (trip.str("tripStatusMessage") ?: trip.str("tripStatus")),
            "date" to trip.str("requestDate"), "time" to trip.str("requestTime"),
            "pickupTitle" to from?.str("locationTitle"), "pickupAddress" to from?.str("locationAddress"),
            "destinationTitle" to to?.str("locationTitle"), "destinationAddress" to to?.str("locationAddress"),
            "totalFare" to trip.getAsJsonObject("tripFare")?.str("totalFare"),
        )
    }

    fun reset() {
        quotes.clear(); trips.clear(); savedRideCoupons.clear(); ids.set(0); rlpCard = null; pendingRegistration = null; driverNote = null; contactInfo = null; notice = null
    }

    private fun body(r: Request): JsonObject = r.json()?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()

    private fun JsonObject.str(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString

    private fun result(data: Any?) = mapOf("resultCode" to 0, "resultData" to data)

    private fun failure(message: String) = mapOf("resultCode" to 1, "errorDisplay" to true, "errorMessage" to message)

    private fun active(): JsonObject? = trips.values.lastOrNull { it.str("tripStatus") in STATES.dropLast(1) }

    private fun status() = mapOf(
        "callCenterPhoneNo" to "1624",
        "matchingPollingInterval" to 5000,
        "tripPollingInterval" to 5000,
        "userStatus" to if (active() != null) "ON_PROGRESS" else "IDLE",
        "notice" to notice,
        "trip" to active(),
        "recentCompletedTrip" to trips.values.lastOrNull { it.str("tripStatus") == "COMPLETED" },
    )

    /** The places trips went to, most frequent first. */
    private fun frequentDestinations() = mapOf(
        "frequentDestinationList" to trips.values.mapNotNull { it.getAsJsonObject("destination") }
            .groupBy { it.str("locationTitle") }.values.sortedByDescending { it.size }.map { mapOf("destination" to it.first()) }.take(5),
    )

    /** Distance in km between two {lat, lng} points (haversine). */
    fun distanceKm(a: JsonObject, b: JsonObject): Double {
        val lat1 = Math.toRadians(a.get("lat").asDouble); val lat2 = Math.toRadians(b.get("lat").asDouble)
        val dLat = lat2 - lat1; val dLng = Math.toRadians(b.get("lng").asDouble - a.get("lng").asDouble)
        val h = sin(dLat / 2) * sin(dLat / 2) + cos(lat1) * cos(lat2) * sin(dLng / 2) * sin(dLng / 2)
        return 6371.0 * 2 * atan2(sqrt(h), sqrt(1 - h))
    }

    /** Meter fare: 35 baht for the first km, then 6.50 baht a km. */
    fun meterFare(km: Double): Int = (35 + max(0.0, km - 1) * 6.5).roundToInt()

    private fun quote(order: JsonObject, quotationId: String?): Response {
        val from = order.getAsJsonObject("origin")?.getAsJsonObject("latLng")
        val to = order.getAsJsonObject("destination")?.getAsJsonObject("latLng")
        if (from == null || to == null) return BackendStandIn.ok(failure("Pickup and destination are required"))
        val km = distanceKm(from, to)
        if (km > 100) return BackendStandIn.ok(failure("The destination is out of the service area"))
        val fare = meterFare(km)
        val bookingFee = if (order.str("taxiType") == "TAXI_PLUS") 50 else 20
        val discount = minOf(coupons[order.str("couponCode")?.uppercase()] ?: 0, fare + bookingFee)
        val quote = order.deepCopy()
        quote.addProperty("quotationId", quotationId ?: "Q${ids.incrementAndGet()}")
        quote.addProperty("estimatedDistance", "%.1f km".format(km))
        quote.addProperty("estimatedTime", "${max(1, (km / 25 * 60).roundToInt())} min")
        quote.addProperty("estimatedMeterFare", "$fare")
        quote.addProperty("bookingFee", "$bookingFee")
        quote.addProperty("bookingFeeAmount", bookingFee.toDouble())
        quote.addProperty("discount", if (discount > 0) "$discount" else "")
        quote.addProperty("couponDescription", if (discount > 0) "$discount THB off" else "")
        quote.addProperty("estimatedTotalFare", "${fare + bookingFee - discount}")
        quote.addProperty("quotationSummary", "Meter fare $fare THB + booking fee $bookingFee THB" + if (discount > 0) " - discount $discount THB" else "")
        if (order.str("paymentType").isNullOrEmpty()) quote.addProperty("paymentType", "CASH")
        applyPayment(quote)
        if (quote.get("contactInfo")?.isJsonObject != true) contactInfo?.let { quote.add("contactInfo", BackendStandIn.gson.toJsonTree(it)) }
        quotes[quote.str("quotationId")!!] = quote
        return BackendStandIn.ok(result(quote))
    }

    /** [userId]: who asks (null for a guest). */
    private fun requestTrip(request: JsonObject, userId: String?): Response {
        val quote = quotes[request.str("quotationId")] ?: return BackendStandIn.ok(failure("Please get a new quote"))
        active()?.let { return BackendStandIn.ok(failure("You already have a trip in progress")) }
        val trip = JsonObject()
        val id = "T${ids.incrementAndGet()}"
        trip.addProperty("tripId", id)
        trip.addProperty("tripStatus", STATES[0])
        trip.addProperty("quotationId", quote.str("quotationId"))
        listOf("origin", "destination").forEach { trip.add(it, quote.get(it)) }
        listOf("paymentType", "taxiType").forEach { trip.addProperty(it, quote.str(it) ?: request.str(it) ?: "") }
        trip.addProperty("note", request.str("note") ?: quote.str("note") ?: driverNote)
        (request.getAsJsonObject("contactInfo") ?: contactInfo?.let { BackendStandIn.gson.toJsonTree(it).asJsonObject })?.let { trip.add("contactInfo", it) }
        trip.addProperty("matchingMessage", "Looking for a driver near you")
        val now = java.time.LocalDateTime.now()
        trip.addProperty("requestDate", now.format(java.time.format.DateTimeFormatter.ofPattern("d MMM yyyy", java.util.Locale.US)))
        trip.addProperty("requestTime", now.format(java.time.format.DateTimeFormatter.ofPattern("HH:mm")))
        trip.addProperty("createdAt", System.currentTimeMillis())
        trip.addProperty("userId", userId)
        quote.get("paymentDetail")?.let { trip.add("paymentDetail", it) }
        trip.add("quote", quote)
        trips[id] = trip
        return BackendStandIn.ok(result(trip))
    }

    /** The quote's payment as the user reads it, and for RLP its card (or that a card is missing). */
    private fun applyPayment(quote: JsonObject) {
        val rlp = quote.str("paymentType") == "RLP"
        quote.addProperty("paymentName", if (rlp) "Rabbit LINE Pay" else "Cash")
        if (!rlp) { quote.remove("paymentDetail"); return }
        val card = rlpCard
        quote.add("paymentDetail", BackendStandIn.gson.toJsonTree(mapOf(
            "status" to if (card != null) "NORMAL" else "INVALID_CREDIT_CARD",
            "message" to if (card != null) null else "Please add a card to pay with",
            "info" to card?.let { mapOf("paymentMethod" to "RLP", "creditCardNickname" to it["cardNickname"], "creditCardBrand" to it["cardBrand"]) },
        )))
    }

    /** A quote is paid another way: its payment and fare are worked out again, and the coupon it keeps told. */
    private fun updatePayment(request: JsonObject): Response {
        val old = quotes[request.str("quotationId")] ?: return BackendStandIn.ok(failure("Quotation not found"))
        val order = old.deepCopy()
        order.addProperty("paymentType", request.str("paymentType") ?: "CASH")
        order.addProperty("couponCode", request.str("couponCode") ?: old.str("couponCode"))
        quote(order, old.str("quotationId"))
        val quote = quotes[old.str("quotationId")]!!
        val type = when { quote.str("paymentType") == "CASH" -> "CASH"; request.str("rlpPaymentType") == "RLP_WALLET" -> "RLP_WALLET"; else -> "RLP_CARD" }
        return BackendStandIn.ok(result(mapOf("paymentType" to type, "paymentTypeDetailResponse" to quote.get("paymentDetail"),
            "couponCode" to quote.str("couponCode"), "couponDescription" to quote.str("couponDescription"))))
    }

    /**
     * A finished trip's payment: cash is paid to the driver; a card trip is charged to the
     * registered RLP card, and fails while there is none (until a retry with a card).
     */
    private fun payment(trip: JsonObject): Map<String, Any?> {
        val card = trip.str("paymentType") == "RLP_CARD"
        val status = trip.str("paymentStatus") ?: (if (!card || rlpCard != null) "PAID" else "FAILED").also { trip.addProperty("paymentStatus", it) }
        val fare = trip.getAsJsonObject("tripFare")
        return mapOf(
            "tripId" to trip.str("tripId"), "paymentType" to if (card) "RLP_CARD" else "CASH", "paymentStatus" to status,
            "message" to when {
                status == "PAID" && card -> "${fare?.str("totalFare")} THB was charged to ${rlpCard?.get("cardDisplay")}"
                status == "PAID" -> "Paid ${fare?.str("totalFare")} THB in cash to the driver"
                else -> "Your card could not be charged. Add a card and try again."
            },
            "pickup" to trip.getAsJsonObject("origin")?.str("locationTitle"), "dropOff" to trip.getAsJsonObject("destination")?.str("locationTitle"),
            "meterFare" to fare?.str("meterFare"), "bookingFee" to fare?.str("bookingFee"), "tollFee" to fare?.str("tollFee"),
            "totalFare" to fare?.str("totalFare"),
        )
    }

    /** One poll moves a live trip one step on; a driver is assigned when it is matched. */
    private fun advance(trip: JsonObject) {
        val i = trip.get("step")?.asInt ?: 0
        if (i == STATES.lastIndex || trip.str("tripStatus") != STATES[i]) return
        val next = STATES[i + 1]
        trip.addProperty("step", i + 1)
        trip.addProperty("tripStatus", next)
        trip.addProperty("tripStatusMessage", next.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() })
        // a rider not picked up can report it while the trip is under way (trips/report takes it then)
        trip.addProperty("showReportDriverIssue", next == "ON_GOING")
        if (next == "DRIVER_MATCHED") {
            val (name, plate, phone) = drivers[trip.str("tripId")!!.drop(1).toInt() % drivers.size]
            val origin = trip.getAsJsonObject("origin").getAsJsonObject("latLng")
            trip.add("driver", BackendStandIn.gson.toJsonTree(mapOf(
                "driverId" to "D-$plate", "name" to name, "licensePlateNumber" to plate, "phoneNumber" to phone,
                "rateScore" to "4.8", "currentLocation" to mapOf("lat" to origin.get("lat").asDouble + 0.003, "lng" to origin.get("lng").asDouble),
            )))
        }
        if (next == "COMPLETED") {
            val quote = trip.getAsJsonObject("quote")
            trip.add("tripFare", BackendStandIn.gson.toJsonTree(mapOf(
                "bookingFee" to quote.str("bookingFee"), "discount" to quote.str("discount"), "tollFee" to "0",
                "estimatedDistance" to quote.str("estimatedDistance"), "meterFare" to quote.str("estimatedMeterFare"),
                "totalFare" to quote.str("estimatedTotalFare"), "totalTripTime" to quote.str("estimatedTime"),
            )))
        }
    }
}
