package com.elmedex.linemanshared.data.model.realms

import io.realm.RealmObject

/** Realm row of the signed-in user's tokens (see UserIdData). */
open class UserIdRealm : RealmObject() {
    var userId: String = ""
    var status: String = ""
    var accessToken: String = ""
    var refreshToken: String = ""
    var expiresIn: Int = 0
    var tokenType: String = ""
}
