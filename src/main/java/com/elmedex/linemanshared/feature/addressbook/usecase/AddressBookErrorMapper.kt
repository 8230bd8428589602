/*
 * Converts exceptions into error models for address book calls. A response exception with code 422
 * becomes a duplicated-name model, and every other error goes to the base mapper.
 */
package com.elmedex.linemanshared.feature.addressbook.usecase

import android.content.Context
import com.google.gson.Gson
import com.elmedex.linemanshared.data.error.BaseErrorModel
import errormapper.ErrorMapper
import kotlinx.parcelize.Parcelize
import network.ResponseException

class AddressBookErrorMapper(context: Context, gson: Gson) : ErrorMapper(context, gson) {
    @Parcelize
    data class DuplicatedNameErrorModel(val errorCode: Int) : BaseErrorModel()

    override fun transform(error: Exception): BaseErrorModel {
        /**
         * The cache is filled only on the first call; later errors leave the first cached value in
         * place.
         */
        if (cachedError == null) {
            cachedError = createError(error)
        }

        return if (error is ResponseException) {
            // For example, a ResponseException with code 422 yields DuplicatedNameErrorModel(422),
            // while any other code falls through to super.transform.
            when (error.code) {
                422 -> DuplicatedNameErrorModel(error.code)
                else -> super.transform(error)
            }
        } else {
            super.transform(error)
        }
    }
}
