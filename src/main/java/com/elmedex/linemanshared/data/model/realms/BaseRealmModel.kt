package com.elmedex.linemanshared.data.model.realms

import io.realm.RealmModel

/** A model the app keeps in Realm: it says which Realm class stores it and converts both ways. */
abstract class BaseRealmModel<R : RealmModel, M> {
    abstract fun getRealmClass(): Class<*>
    abstract fun realmToModel(realmModel: R?): M?
    abstract fun modelToRealm(): R
}
