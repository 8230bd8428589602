/*
 * Holds a promotion id and a selected flag, and passes them between Android components as a
 * Parcelable.
 */
package com.elmedex.linemanshared.data.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public class FormPromoData implements Parcelable {
    String promoId;
    boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getPromoId() {
        return promoId;
    }

    public void setPromoId(String promoId) {
        this.promoId = promoId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written as a byte, 1 for true and 0 for false, ahead of the id; the Parcel
        // constructor reads any non-zero byte back as true, then reads the string.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.promoId);
    }

    public FormPromoData() {
    }

    protected FormPromoData(Parcel in) {
        this.isSelected = in.readByte() != 0;
        this.promoId = in.readString();
    }

    public static final Parcelable.Creator<FormPromoData> CREATOR = new Parcelable.Creator<FormPromoData>() {
        @Override
        public FormPromoData createFromParcel(Parcel source) {
            return new FormPromoData(source);
        }

        @Override
        public FormPromoData[] newArray(int size) {
            return new FormPromoData[size];
        }
    };

    @Override
    public String toString() {
        // Uses Locale.ENGLISH so the text does not depend on the device locale; a null promoId
        // prints as null.
        return String.format(Locale.ENGLISH, "promoId: %s, isSelected: %s", promoId, isSelected);
    }
}
