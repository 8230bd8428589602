/*
 * Holds a user's id, status and token fields as read by Gson, and copies them both ways to and
 * from a UserIdRealm, so the same six values can be saved to and reloaded from Realm.
 */
package com.elmedex.linemanshared.data.model.api.user

import androidx.annotation.Keep
import com.elmedex.linemanshared.data.model.realms.UserIdRealm
import com.google.gson.annotations.SerializedName
import com.elmedex.linemanshared.data.model.realms.BaseRealmModel

@Keep
class UserIdData : BaseRealmModel<UserIdRealm, UserIdData>() {

    @SerializedName("userId")
    var userId: String = ""

    @SerializedName("status")
    var status: String = ""

    @SerializedName("accessToken")
    var accessToken: String = ""

    @SerializedName("refreshToken")
    var refreshToken: String = ""

    @SerializedName("expiresIn")
    var expiresIn: Int = 0

    @SerializedName("tokenType")
    var tokenType: String = ""

    /**
     * Returns the Realm class paired with this model, which is the type that modelToRealm builds.
     */
    override fun getRealmClass(): Class<*> {
        return UserIdRealm::class.java
    }

    /**
     * Each call builds a new, unmanaged UserIdRealm and copies all six fields into it; this object
     * is left unchanged.
     */
    override fun modelToRealm(): UserIdRealm {
        val realm = UserIdRealm()
        realm.userId = this.userId
        realm.accessToken = this.accessToken
        realm.status = this.status
        realm.refreshToken = this.refreshToken
        realm.expiresIn = this.expiresIn
        realm.tokenType = this.tokenType
        return realm
    }

    /**
     * Overwrites this instance's fields from realmModel and returns this same object, not a copy;
     * a null input returns null and leaves this unchanged.
     */
    override fun realmToModel(realmModel: UserIdRealm?): UserIdData? {
        if (realmModel == null) return null
        this.userId = realmModel.userId
        this.status = realmModel.status
        this.accessToken = realmModel.accessToken
        this.refreshToken = realmModel.refreshToken
        this.expiresIn = realmModel.expiresIn
        this.tokenType = realmModel.tokenType
        return this
    }
}
