package com.elmedex.linemanshared.data.model.realms

import io.realm.RealmObject

/**
 * Holds one string (the taxi trip id older versions kept), which is null until setValue is called.
 */
open class TxDataRealm : RealmObject() {
    private var value: String? = null

    fun setValue(value: String?) {
        this.value = value
    }

    fun getValue(): String? = value
}
