/*
 * Fetches the consent list filtered by the job's document key on the main scope, then takes the
 * url of the first entry whose type equals that key. A missing entry or a null or blank url yields
 * an Error naming the key. An exception yields an Error carrying its message. onResult runs on the
 * main dispatcher in every case.
 */
package com.elmedex.linemanshared.feature.consent.usecase

import com.elmedex.linemanshared.data.DataResult
import com.elmedex.linemanshared.data.error.UnexpectedErrorModel
import com.elmedex.linemanshared.data.model.api.consents.ConsentsResponse
import com.elmedex.linemanshared.data.repository.api.ApiClient
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import retrofit2.http.GET
import retrofit2.http.Query

/** The user's consent documents: [runJob] answers the link of the document a [DocumentJob] names. */
class ConsentFeature {

    class DocumentJob(val documentKey: String)

    internal interface ConsentApi {
        @GET("account/v1/consents")
        suspend fun getConsents(@Query("type") type: String): ConsentsResponse
    }

    fun runJob(job: DocumentJob, onResult: (DataResult<String>) -> Unit) {
        MainScope().launch {
            val result = try {
                val api = ApiClient.getInstance().retrofit().create(ConsentApi::class.java)
                val url = api.getConsents(job.documentKey).consents?.firstOrNull { it.type == job.documentKey }?.url
                if (url.isNullOrBlank()) DataResult.Error(UnexpectedErrorModel("no document ${job.documentKey}")) else DataResult.Success(url)
            } catch (e: Exception) {
                DataResult.Error(UnexpectedErrorModel(e.message.orEmpty()))
            }
            onResult(result)
        }
    }
}
