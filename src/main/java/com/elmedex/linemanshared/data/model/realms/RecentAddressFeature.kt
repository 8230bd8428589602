package com.elmedex.linemanshared.data.model.realms

import com.elmedex.linemanshared.data.model.api.order.OrderFromTo
import io.realm.Realm

/** The recent-address list: addresses of placed orders, kept in Realm as [RecentAddrRealm]. */
object RecentAddressFeature {

    /** True once there is at least one recent address to offer. */
    @JvmStatic
    fun isEnabled(): Boolean = Realm.getDefaultInstance().where(RecentAddrRealm::class.java).findFirst() != null

    /** Stores the address, or counts one more use of the one stored with the same place. */
    @JvmStatic
    fun saveAddress(address: OrderFromTo?) {
        if (address == null) return
        Realm.getDefaultInstance().executeTransaction {
                val stored = it.where(RecentAddrRealm::class.java).findAll()
                    .firstOrNull { r -> r.placeId == address.placeId && r.address == address.address }
                val recent = stored ?: RecentAddrRealm().apply {
                    placeId = address.placeId
                    lat = address.location?.lat
                    lng = address.location?.lng
                    this.address = address.address
                }
                recent.addressMemo = address.addressMemo
                recent.name = address.name
                recent.phone = address.phone
                recent.updateUseCount()
                recent.updateLastUseTime()
                if (stored == null) it.insert(recent)
        }
    }

    @JvmStatic
    fun saveAddresses(addresses: List<OrderFromTo>?) {
        addresses?.forEach { saveAddress(it) }
    }
}
