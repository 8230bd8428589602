package com.elmedex.linemanshared.data.model.realms

import io.realm.RealmObject

/**
 * Holds one string, which is null until setValue is called.
 */
open class TxDataRealm : RealmObject() {
    private var value: String? = null

    fun setValue(value: String?) {
        this.value = value
    }
}
