/*
 * Realm model for a user profile: private fields reached through explicit getters and setters,
 * plus a UserAddressRealm list for addresses.
 */
package com.elmedex.linemanshared.data.model.realms

import io.realm.RealmList
import io.realm.RealmObject

open class UserProfileRealm : RealmObject() {
    private var userId: String? = null
    private var firstName: String? = null
    private var lastName: String? = null
    private var email: String? = null
    private var addresses: RealmList<UserAddressRealm>? = null
    private var phone: String? = null
    private var avatar: String? = null

    /**
     * Replaces the null default, so a new profile returns an empty userId rather than null until
     * setUserId is called.
     */
    init {
        userId = ""
    }

    fun getUserId(): String? {
        return userId
    }

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    fun getFirstName(): String? {
        return firstName
    }

    fun setFirstName(firstName: String?) {
        this.firstName = firstName
    }

    fun getLastName(): String? {
        return lastName
    }

    fun setLastName(lastName: String?) {
        this.lastName = lastName
    }

    fun setEmail(email: String?) {
        this.email = email
    }

    /**
     * Stores the given list whole; entries are not merged with any earlier list, and null clears
     * the addresses.
     */
    fun setAddresses(addresses: RealmList<UserAddressRealm>?) {
        this.addresses = addresses
    }

    fun getAddresses(): RealmList<UserAddressRealm>? {
        return addresses
    }

    fun getPhone(): String? {
        return phone
    }

    fun setPhone(phone: String?) {
        this.phone = phone
    }

    fun getAvatar(): String? {
        return avatar
    }

    fun setAvatar(avatar: String?) {
        this.avatar = avatar
    }
}
