/*
 * Sits in front of the remote address API. remote is a factory that is called on every request
 * rather than once. Only the list of saved addresses is cached, in memory. Create, update and
 * delete each clear that cache after their call returns, so the next getMyAddresses fetches again.
 * A call that throws skips also, so the cache is left as it was.
 */
package com.elmedex.linemanshared.feature.addressbook.data

import bff.BffAddressesResponse
import com.linecorp.linemanth.android.base.data.constant.Service

/** The address book on the backend; the list of saved addresses is kept until it changes. */
class AddressBookRepositoryImpl(private val remote: () -> AddressRemoteDataSource) : AddressBookRepository {

    private var cache: List<UserAddressResponse>? = null

    override fun hasCache(): Boolean = cache != null

    override fun clearCache() {
        cache = null
    }

    /**
     * Makes a full request on every call, with no caching; null or empty addresses give false.
     */
    override suspend fun hasBffAddresses(service: Service): Boolean = !getBffAddresses(service).addresses.isNullOrEmpty()

    override suspend fun getBffAddresses(service: Service): BffAddressesResponse = remote().getBffUserAddresses(service.value)

    /**
     * Any non-null list counts as cached, an empty one too; only a null cache triggers a fetch.
     */
    override suspend fun getMyAddresses(): List<UserAddressResponse> =
        cache ?: remote().getFoodUserAddresses().also { cache = it }

    override suspend fun getAddress(id: String): UserAddressResponse = remote().getUserAddress(id)

    override suspend fun createAddress(address: UserAddressResponse, withUpdate: Boolean): UserAddressResponse =
        remote().createUserAddress(address, withUpdate).also { clearCache() }

    override suspend fun updateAddress(address: UserAddressResponse): UserAddressResponse =
        remote().updateUserAddress(address.id.orEmpty(), address).also { clearCache() }

    override suspend fun deleteAddress(id: String): UserAddressResponse = remote().deleteUserAddress(id).also { clearCache() }
}
