/*
 * Stand-in backend: the user's saved addresses (address book). Each user's addresses are kept
 * here, keyed by the Authorization header; created ones get the next id.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicInteger

object P3Routes : Routes {

    /** Saved addresses per user (Authorization header, "" when none is sent). */
    val addresses = mutableMapOf<String, MutableList<JsonObject>>()
    private val nextId = AtomicInteger(1)

    private fun userOf(req: Request) = req.headers["authorization"].orEmpty()

    private fun userAddresses(req: Request) = addresses.getOrPut(userOf(req)) { mutableListOf() }

    private fun notFound(id: String) = BackendStandIn.error(404, "Address $id not found")

    override fun routes(): List<Route> = listOf(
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
