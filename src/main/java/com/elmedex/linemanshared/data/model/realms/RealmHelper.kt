package com.elmedex.linemanshared.data.model.realms

import com.elmedex.linemanshared.data.model.api.user.UserProfile
import io.realm.Realm
import io.realm.RealmModel

/** Reads and writes the models kept in Realm; each model class keeps one stored object. */
object RealmHelper {

    @JvmStatic
    fun getUserProfile(): UserProfile? = findFirst(UserProfile::class.java)

    @JvmStatic
    fun getUserId(): String? = getUserProfile()?.userId

    /** The stored object of the model's Realm class, converted to the model; null when none. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <M : BaseRealmModel<*, *>> findFirst(modelClass: Class<M>): M? {
        val model = modelClass.getDeclaredConstructor().newInstance() as BaseRealmModel<RealmModel, M>
        val stored = Realm.getDefaultInstance().where(model.getRealmClass() as Class<RealmModel>).findFirst() ?: return null
        return model.realmToModel(stored)
    }

    /** Stores the model in place of the one kept before. */
    @JvmStatic
    fun save(model: BaseRealmModel<*, *>) {
        val realmObject = model.modelToRealm()
        Realm.getDefaultInstance().executeTransaction { realm ->
            realm.delete(realmObject.javaClass)
            realm.insert(realmObject)
        }
    }
}
