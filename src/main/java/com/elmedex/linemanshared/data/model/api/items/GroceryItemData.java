/*
 * Gson-mapped response whose JSON "data" array becomes a list of BestSellerData items. The list is
 * parcelled as a typed list, so the whole list travels in one Parcel.
 */
package com.elmedex.linemanshared.data.model.api.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GroceryItemData implements Parcelable {

    @SerializedName("data")
    private ArrayList<BestSellerData> items;


    public ArrayList<BestSellerData> getItems() {
        return items;
    }

    public void setItems(ArrayList<BestSellerData> items) {
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the element count and then each item's own writeToParcel output; a
        // null list is written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(this.items);
    }

    public GroceryItemData() {
    }

    protected GroceryItemData(Parcel in) {
        this.items = in.createTypedArrayList(BestSellerData.CREATOR);
    }

    public static final Parcelable.Creator<GroceryItemData> CREATOR = new Parcelable.Creator<GroceryItemData>() {
        @Override
        public GroceryItemData createFromParcel(Parcel source) {
            return new GroceryItemData(source);
        }

        @Override
        public GroceryItemData[] newArray(int size) {
            return new GroceryItemData[size];
        }
    };
}
