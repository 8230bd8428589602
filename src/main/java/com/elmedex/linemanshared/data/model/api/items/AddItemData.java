/*
 * Concrete MenuItemData with no fields of its own; writeToParcel writes nothing and the Parcel
 * constructor reads nothing, so a trip through a Parcel always yields an empty instance.
 */
package com.elmedex.linemanshared.data.model.api.items;

import android.os.Parcel;
import android.os.Parcelable;

public class AddItemData extends MenuItemData {

    public AddItemData() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    protected AddItemData(Parcel in) {

    }

    public static final Parcelable.Creator<AddItemData> CREATOR = new Parcelable.Creator<AddItemData>() {
        @Override
        public AddItemData createFromParcel(Parcel source) {
            return new AddItemData(source);
        }

        @Override
        public AddItemData[] newArray(int size) {
            return new AddItemData[size];
        }
    };
}
