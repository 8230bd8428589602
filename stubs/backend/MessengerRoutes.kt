/*
 * Stand-in backend: the courier (messenger) service. It offers a few recent addresses plus the
 * contacts of the orders it keeps, prices a trip from the straight distance between its two stops
 * (base fare + per km, the way back too for a round trip), keeps the quotes it gave and the orders
 * placed on them.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlin.math.ceil
import kotlin.math.roundToInt

object MessengerRoutes : Routes {
    const val BASE_FARE = 35.0
    const val PER_KM = 7.0

    private val places = listOf(
        place("Siam Paragon", "991 Rama I Rd", "p-siam", 13.7462, 100.5347),
        place("Central World", "999/9 Rama I Rd", "p-ctw", 13.7466, 100.5393),
        place("Chatuchak Market", "Kamphaeng Phet 2 Rd", "p-jj", 13.7999, 100.5500),
        place("ICONSIAM", "299 Charoen Nakhon Rd", "p-icon", 13.7267, 100.5106),
    )

    /** Quotes given, by id. */
    val quotes = linkedMapOf<String, JsonObject>()

    /** Orders placed, by id (each holds its quote). */
    val orders = linkedMapOf<String, JsonObject>()

    private fun place(name: String, detail: String, id: String, lat: Double, lng: Double) = JsonObject().apply {
        addProperty("addressName", name)
        addProperty("addressDetail", detail)
        addProperty("placeId", id)
        add("location", JsonObject().apply { addProperty("lat", lat); addProperty("lng", lng) })
    }

    private fun JsonObject.obj(key: String) = get(key)?.takeIf { it.isJsonObject }?.asJsonObject
    private fun JsonObject.str(key: String) = get(key)?.takeIf { !it.isJsonNull }?.asString

    private fun data(value: Any?) = BackendStandIn.ok(mapOf("data" to value, "root" to null))

    /** The recent addresses: the built-in places, then each stop of the kept orders not among them. */
    private fun recentAddresses(): JsonArray {
        val list = JsonArray()
        places.forEach { list.add(it) }
        orders.values.flatMap { listOfNotNull(it.obj("quote")?.obj("sender"), it.obj("quote")?.obj("recipient")) }
            .filter { stop -> list.none { (it as JsonObject).str("placeId") == stop.str("placeId") } }
            .forEach { stop -> list.add(stop.deepCopy().apply { remove("name"); remove("phone") }) }
        return list
    }

    private fun home(request: Request): Response {
        val flow = request.query["flow"].orEmpty()
        val order = request.query["orderId"]?.let { orders[it] }
        val quote = if (flow == "retry" || flow == "reorder") order?.obj("quote") else null
        return data(JsonObject().apply {
            add("recentAddresses", recentAddresses())
            add("quote", quote)
        })
    }

    private fun location(contact: JsonObject?): Pair<Double, Double>? {
        val loc = contact?.obj("location") ?: return null
        val lat = loc.str("lat")?.toDoubleOrNull() ?: return null
        val lng = loc.str("lng")?.toDoubleOrNull() ?: return null
        return lat to lng
    }

    private fun createQuote(request: Request): Response {
        val body = request.json()?.asJsonObject ?: return BackendStandIn.error(400, "no quote")
        val from = location(body.obj("sender")) ?: return BackendStandIn.error(400, "sender has no location")
        val to = location(body.obj("recipient")) ?: return BackendStandIn.error(400, "recipient has no location")
        val km = (ParcelRoutes.distanceKm(from.first, from.second, to.first, to.second) * 10).roundToInt() / 10.0
        val roundTrip = body.get("roundTrip")?.takeIf { !it.isJsonNull }?.asBoolean == true
        val total = BASE_FARE + ceil(PER_KM * km * (if (roundTrip) 2 else 1))
        val id = "mq-${quotes.size + 1}"
        val quote = body.deepCopy().apply {
            addProperty("quoteId", id)
            addProperty("status", "ACTIVE")
            addProperty("distanceKm", km)
            addProperty("total", total)
            if (!has("payBy")) addProperty("payBy", "SENDER")
        }
        quotes[id] = quote
        return data(quote)
    }

    override fun routes(): List<Route> = listOf(
        Route("GET", Regex("/mobile/data/messenger/home"), ::home),
        Route("POST", Regex("/mobile/data/messenger/quote"), ::createQuote),
    )
}
