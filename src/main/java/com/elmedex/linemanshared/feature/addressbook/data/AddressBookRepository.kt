/*
 * Contract for address-book data. It covers a cache that can be checked and cleared, a per-Service
 * BFF address query, and suspend calls to list, fetch, create, update and delete user addresses.
 */
package com.elmedex.linemanshared.feature.addressbook.data

import bff.BffAddressesResponse

import com.linecorp.linemanth.android.base.data.constant.Service

interface AddressBookRepository {

    fun hasCache(): Boolean

    fun clearCache()

    suspend fun hasBffAddresses(service: Service): Boolean

    suspend fun getBffAddresses(service: Service): BffAddressesResponse

    suspend fun getMyAddresses(): List<UserAddressResponse>

    suspend fun getAddress(id: String): UserAddressResponse

    suspend fun createAddress(address: UserAddressResponse, withUpdate: Boolean): UserAddressResponse

    suspend fun updateAddress(address: UserAddressResponse): UserAddressResponse

    suspend fun deleteAddress(id: String): UserAddressResponse
}
