/*
 * Retrofit interface with two suspend calls against one user's account, both addressed by the
 * userId path segment. One sends the user's PDPA version with PUT, and the other reads the profile
 * with GET.
 */
package net.zalralia.elmedex.view.login.data.remote

import com.elmedex.linemanshared.data.model.api.pdpa.PdpaVersion
import com.elmedex.linemanshared.data.model.api.user.UserProfile
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path

interface LoginRemoteDataSource {
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: "
    )
    /**
     * The payload is serialized by Retrofit's converter, and the response body is discarded. A
     * non-2xx status throws HttpException.
     */
    @PUT("account/v1/user/{userId}/pdpa")
    suspend fun updateUserPDPA(@Path("userId") userId: String, @Body payload: PdpaVersion)

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: "
    )
    /**
     * The response body is converted into UserProfile, and a non-2xx status throws HttpException.
     */
    @GET("account/v1/user/{userId}")
    suspend fun getUserProfile(@Path("userId") userId: String): UserProfile
}
