package com.elmedex.linemanshared.data.repository.api.franchise

import com.elmedex.linemanshared.data.model.api.franchise.ImageUrlJson
import com.elmedex.linemanshared.data.repository.api.ApiClient
import com.elmedex.linemanshared.data.repository.api.ElmeDexCallback
import java.util.Locale

/** The price policy pages (as images) of a service, or of one franchise's restaurants. */
class FranchiseRepository private constructor() {

    /** A null service type asks for every service's policy; a null franchise id for no franchise. */
    fun getPricePolicy(serviceType: String?, franchiseId: String?, callback: ElmeDexCallback<List<ImageUrlJson>>) {
        ApiClient.getInstance().retrofit().create(FranchiseApi::class.java)
            .getPricePolicyImages(Locale.getDefault().language, franchiseId.orEmpty(), serviceType.orEmpty())
            .enqueue(callback)
    }

    companion object {
        private val INSTANCE = FranchiseRepository()

        @JvmStatic
        fun getInstance(): FranchiseRepository = INSTANCE
    }
}
