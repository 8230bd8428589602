/*
 * Realm-stored phone number with an id, held in ContactRealm's phoneNumber list.
 */
package com.elmedex.linemanshared.data.model.realms

import androidx.annotation.Keep
import io.realm.RealmObject

@Keep
open class PhoneNumberRealm : RealmObject() {
    var id: String? = ""

    var phoneNumber: String? = null

}
