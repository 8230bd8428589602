package com.elmedex.linemanshared.data.model.realms

import io.realm.RealmObject

/** Realm row of one saved address of the user (see UserAddress). */
open class UserAddressRealm : RealmObject() {
    var location: LocationRealm? = null
    var vicinity: String? = null
    var name: String? = null
    var phone: String? = null
}
