/*
 * Runs one fetch of the saved addresses per runJob call. The repository call runs on the IO
 * dispatcher, and any Exception becomes a DataResult.Error carrying its message. onResult is then
 * called on the main dispatcher with either outcome, so callers can touch UI state in it.
 */
package com.elmedex.linemanshared.feature.addressbook.usecase

import com.elmedex.linemanshared.data.DataResult
import com.elmedex.linemanshared.data.error.BaseErrorModel
import com.elmedex.linemanshared.feature.addressbook.data.AddressBookRepository
import com.elmedex.linemanshared.feature.addressbook.data.UserAddressResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Loads the user's saved addresses and hands the outcome to the caller on the main thread. */
class AddressUseCase(private val repository: AddressBookRepository) {

    fun runJob(params: Unit, onResult: (@JvmSuppressWildcards DataResult<List<UserAddressResponse>>) -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    DataResult.Success(repository.getMyAddresses())
                } catch (e: Exception) {
                    DataResult.Error(BaseErrorModel(e.message))
                }
            }
            onResult(result)
        }
    }
}
