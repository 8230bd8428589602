/*
 * Holds one phone number of a contact as Gson reads it from JSON. It copies itself to and from its
 * stored PhoneNumberRealm form through the BaseRealmModel methods, and getRealmClass names that
 * stored class.
 */
package com.elmedex.linemanshared.data.model.api;

import com.google.gson.annotations.SerializedName;
import com.elmedex.linemanshared.data.model.realms.BaseRealmModel;
import com.elmedex.linemanshared.data.model.realms.PhoneNumberRealm;

/** One phone number of a contact. */
public class PhoneNumberData extends BaseRealmModel<PhoneNumberRealm, PhoneNumberData> {
    @SerializedName(value = "id")
    String id;
    @SerializedName(value = "phoneNumber")
    String phoneNumber;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public Class getRealmClass() {
        return PhoneNumberRealm.class;
    }

    @Override
    public PhoneNumberData realmToModel(PhoneNumberRealm realm) {
        // A null record leaves this object unchanged and returns null. Otherwise this same
        // instance is filled in and returned, so no new object is created.
        if (realm == null) return null;
        setId(realm.getId());
        setPhoneNumber(realm.getPhoneNumber());
        return this;
    }

    @Override
    public PhoneNumberRealm modelToRealm() {
        PhoneNumberRealm realm = new PhoneNumberRealm();
        realm.setId(getId());
        realm.setPhoneNumber(getPhoneNumber());
        return realm;
    }
}
