/*
 * Asks the backend's feature-flag endpoint about rides for the installed version code, wrapping
 * the answer in Result and turning any exception into a failure.
 */
package usecase

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import com.elmedex.linemanshared.data.error.UnexpectedErrorModel
import com.elmedex.linemanshared.data.model.api.feauteflag.TransportationKillSwitchResponse
import com.elmedex.linemanshared.data.repository.api.ApiClient
import core.Result
import retrofit2.http.GET
import retrofit2.http.Query

/** Asks the backend whether rides are open to this app version (else where to update it). */
class TransportationKillSwitchUseCase(private val context: Context) {

    internal interface Api {
        @GET("transportation/v1/feature-flag")
        suspend fun killSwitch(@Query("appVersion") appVersion: Long): TransportationKillSwitchResponse
    }

    suspend operator fun invoke(params: Unit): Result<TransportationKillSwitchResponse> = try {
        // Flags 0 asks for no extra package data; only the version code is read.
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // PackageInfoCompat reads the long version code on newer platforms and the int one on
        // older ones.
        Result.Success(ApiClient.getInstance().retrofit().create(Api::class.java).killSwitch(PackageInfoCompat.getLongVersionCode(info)))
    } catch (e: Exception) {
        Result.Failure(UnexpectedErrorModel(e.message.orEmpty()))
    }
}
