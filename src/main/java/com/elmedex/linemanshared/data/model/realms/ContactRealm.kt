/*
 * Realm-stored contact that is either the user or a friend, with name, photo, address fields and a
 * list of phone numbers.
 */
package com.elmedex.linemanshared.data.model.realms

import androidx.annotation.IntDef
import androidx.annotation.Keep
import io.realm.RealmList
import io.realm.RealmObject

@Keep
open class ContactRealm : RealmObject() {

    companion object {
        const val TYPE_ME = 0
        const val TYPE_FRIEND = 1
    }

    @IntDef(TYPE_ME, TYPE_FRIEND)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ContactType

    var id: String? = ""

    /**
     * The default 0 equals TYPE_ME, so a contact whose type is never set counts as the user.
     */
    var contactType: Int = 0

    var lineId: String? = null

    var photo: String? = null

    var displayName: String? = null

    var recentTime: String? = null

    var address: String? = null

    var addressDetail: String? = null

    var phoneNumber: RealmList<PhoneNumberRealm>? = null

}
