/*
 * Holds one contact as Gson parses it from the JSON keys named in each @SerializedName, and
 * converts it to and from its ContactRealm storage form. realmToModel copies a stored record into
 * this object field by field and converts each phone number through PhoneNumberData. modelToRealm
 * builds a fresh ContactRealm from the current fields. Both directions normalise contactType, so
 * only TYPE_ME or TYPE_FRIEND is carried across.
 */
package com.elmedex.linemanshared.data.model.api;

import com.google.gson.annotations.SerializedName;
import com.elmedex.linemanshared.data.model.realms.ContactRealm;
import com.elmedex.linemanshared.data.model.realms.PhoneNumberRealm;
import com.elmedex.linemanshared.data.model.realms.BaseRealmModel;

import io.realm.RealmList;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class ContactsData extends BaseRealmModel<ContactRealm, ContactsData> {
    /**
     * Gson fills each field below from the JSON key in its annotation, so renaming a Java field
     * leaves the wire format unchanged, but the keys must stay as written to match the payload.
     */
    @SerializedName(value = "id")
    String id;
    @SerializedName(value = "displayName")
    String displayName;
    @SerializedName(value = "phoneNumberList")
    ArrayList<PhoneNumberData> phoneNumberList;
    @SerializedName(value = "address")
    String address;
    @SerializedName(value = "addressDetail")
    String addressDetail;
    @SerializedName(value = "lineId")
    String lineId;
    @SerializedName(value = "photo")
    String photo;
    /**
     * Expected to hold TYPE_ME or TYPE_FRIEND; a JSON value outside these is kept here as it came
     * and is only normalised when converted to or from Realm.
     */
    @SerializedName(value = "contactType")
    int contactType;
    @SerializedName(value = "recentTime")
    String recentTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Returns the stored list itself, so changes made by the caller affect this model; it is null
     * until it is set or filled by realmToModel.
     */
    public ArrayList<PhoneNumberData> getPhoneNumber() {
        return phoneNumberList;
    }

    public void setPhoneNumber(ArrayList<PhoneNumberData> phoneNumberList) {
        this.phoneNumberList = phoneNumberList;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getContactType() {
        return contactType;
    }

    public void setContactType(int contactType) {
        this.contactType = contactType;
    }

    public String getRecentTime() {
        return recentTime;
    }

    public void setRecentTime(String recentTime) {
        this.recentTime = recentTime;
    }

    /**
     * Reports the Realm class paired with this model, matching the ContactRealm type parameter
     * given to BaseRealmModel.
     */
    @Override
    public Class getRealmClass() {
        return ContactRealm.class;
    }

    @Override
    public ContactsData realmToModel(ContactRealm contactRealm) {
        // Overwrites this instance's fields from the stored record and returns this, so the usual
        // call is new ContactsData().realmToModel(record); a null record returns null and leaves
        // the instance unchanged.
        if (contactRealm == null)
            return null;

        setId(contactRealm.getId());
        setDisplayName(contactRealm.getDisplayName());
        setPhoto(contactRealm.getPhoto());
        setLineId(contactRealm.getLineId());
        setAddress(contactRealm.getAddress());
        setAddressDetail(contactRealm.getAddressDetail());
        setRecentTime(contactRealm.getRecentTime());
        // Any stored type other than TYPE_ME or TYPE_FRIEND falls through to TYPE_FRIEND; for
        // example, a stored 5 becomes 1.
        switch (contactRealm.getContactType()) {
            case ContactsData.TYPE_ME:
                setContactType(ContactsData.TYPE_ME);
                break;
            case ContactsData.TYPE_FRIEND:
                setContactType(ContactsData.TYPE_FRIEND);
                break;
            default:
                setContactType(ContactsData.TYPE_FRIEND);
                break;
        }
        // Builds a new list instead of appending to the old one, so repeated calls do not pile up
        // numbers; entries whose conversion gives null are dropped.
        ArrayList<PhoneNumberData> contactDataList = new ArrayList<>();
        for (PhoneNumberRealm phoneNumberRealm : contactRealm.getPhoneNumber()) {
            PhoneNumberData phoneNumberData = new PhoneNumberData().realmToModel(phoneNumberRealm);
            if (phoneNumberData != null)
                contactDataList.add(phoneNumberData);
        }
        setPhoneNumber(contactDataList);
        return this;
    }

    @Override
    public ContactRealm modelToRealm() {
        // Returns a new, unmanaged ContactRealm built from the current fields; nothing is written
        // to Realm until the caller saves it.
        ContactRealm contactRealm = new ContactRealm();
        contactRealm.setId(getId());
        contactRealm.setDisplayName(getDisplayName());
        contactRealm.setPhoto(getPhoto());
        contactRealm.setLineId(getLineId());
        contactRealm.setAddress(getAddress());
        contactRealm.setAddressDetail(getAddressDetail());
        contactRealm.setRecentTime(getRecentTime());
        // Applies the same normalisation as realmToModel, so only 0 or 1 reaches storage.
        switch (getContactType()) {
            case ContactsData.TYPE_ME:
                contactRealm.setContactType(ContactsData.TYPE_ME);
                break;
            case ContactsData.TYPE_FRIEND:
                contactRealm.setContactType(ContactsData.TYPE_FRIEND);
                break;
            default:
                contactRealm.setContactType(ContactsData.TYPE_FRIEND);
                break;
        }
        // A null phone list is stored as an empty RealmList, not as null.
        RealmList<PhoneNumberRealm> phoneNumberList = new RealmList<PhoneNumberRealm>();
        if (getPhoneNumber() != null) {
            for (PhoneNumberData contactDataList : getPhoneNumber())
                phoneNumberList.add(contactDataList.modelToRealm());
        }
        contactRealm.setPhoneNumber(phoneNumberList);
        return contactRealm;
    }

    public static final int TYPE_ME = 0;

    public static final int TYPE_FRIEND = 1;

    /**
     * Source-retention marker for contact type values; it is dropped at compile time and carries
     * no values or checks of its own.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ContactType {
    }
}
