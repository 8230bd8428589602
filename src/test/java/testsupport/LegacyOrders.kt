package testsupport

import backend.BackendStandIn
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL

/** Places an order of [orderType] for the user on the backend stand-in, as the booking form would, and returns its id. */
fun placeDeliveryOrder(userId: String, orderType: String = "DELIVERY"): String {
    val body = """{"orderType":"$orderType","userId":"$userId",
        "from":{"name":"Ann","address":"1 Silom Rd","phone":"0811111111","location":{"lat":"13.7290","lng":"100.5340"}},
        "to":[{"name":"Bob","address":"99 Rama IV Rd","phone":"0822222222","location":{"lat":"13.7200","lng":"100.5600"}}]}"""
    val connection = URL(BackendStandIn.url() + "order/v1/orders").openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Content-Type", "application/json")
    connection.outputStream.use { it.write(body.toByteArray()) }
    return JsonParser.parseString(connection.inputStream.bufferedReader().readText())
        .asJsonObject.getAsJsonObject("order").get("orderId").asString
}

/** Forgets the signed-in user a test stored (the profile RealmHelper keeps), so later tests start signed out. */
fun forgetUser() {
    io.realm.Realm.getDefaultInstance().executeTransaction { it.delete(profile.UserProfileRealm::class.java) }
}
