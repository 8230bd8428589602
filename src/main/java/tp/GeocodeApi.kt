package tp

import cj.ServiceCategory.ServiceType
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import pj.GeocodeAddress
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** Looks up the address at a map position for a service. */
interface GeocodeApi {

    /** [checkServiceArea]: the position must lie where the service delivers. */
    data class GeocodeRequest(
        @SerializedName("serviceType") val serviceType: ServiceType,
        @SerializedName("lat") val lat: Double,
        @SerializedName("lng") val lng: Double,
        @SerializedName("checkServiceArea") val checkServiceArea: Boolean,
    )

    class GeocodeResponse(
        @SerializedName("address") val address: String?,
        @SerializedName("subDistrict") val subDistrict: String?,
        @SerializedName("district") val district: String?,
        @SerializedName("province") val province: String?,
        @SerializedName("postalCode") val postalCode: String?,
    )

    @POST("lm-map/v1/geocode")
    fun geocode(@Body request: GeocodeRequest): Call<GeocodeResponse>
}

/** Runs the lookup (blocking: call it off the main thread) and hands the address found, or the failure, to the handlers. */
fun Call<GeocodeApi.GeocodeResponse>.geocodeAddressGraphqlType(
    requestParam: GeocodeApi.GeocodeRequest,
    successHandler: (GeocodeAddress?) -> Unit,
    failureHandler: (Exception?) -> Unit,
) {
    val response = try {
        execute()
    } catch (e: Exception) {
        return failureHandler(e)
    }
    val body = response.body()
    if (!response.isSuccessful || body == null) {
        return failureHandler(IllegalStateException(response.errorBody()?.string() ?: "geocode failed (${response.code()})"))
    }
    successHandler(
        GeocodeAddress(LatLng(requestParam.lat, requestParam.lng), body.address, body.subDistrict, body.district, body.province, body.postalCode),
    )
}
