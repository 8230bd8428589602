package com.elmedex.linemanshared.data.model.realms

import io.realm.RealmObject

/** Realm row of a coordinate, kept as text as LocationData holds it. */
open class LocationRealm : RealmObject() {
    var lat: String? = null
    var lng: String? = null
}
