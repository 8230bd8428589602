/*
 * Holds one memo record parsed by Gson: the user and order type it belongs to, the memo text and
 * two timestamps stored as longs. It moves between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor share one field order, three strings then two longs, so
 * a change to one must be made in the other.
 */
package com.elmedex.linemanshared.data.model.api.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RecentMemoData implements Parcelable {

    /**
     * Fixed type labels offered to other code; nothing in this class assigns or checks them, so
     * orderType keeps whatever string the JSON supplies.
     */
    public static final String CONTACT_TYPE_DELIVERY = "DELIVERY";
    public static final String CONTACT_TYPE_FOOD_PURCHASE = "FOOD_PURCHASE";
    public static final String CONTACT_TYPE_GROCERY_PURCHASE = "GROCERY_PURCHASE";

    @SerializedName(value = "userId")
    String userId;

    @SerializedName(value = "orderType")
    String orderType;

    @SerializedName(value = "memo")
    String memo;

    /**
     * Gson leaves this at 0 when the key is absent, because a primitive field can never be null.
     */
    @SerializedName(value = "createdAt")
    long createdAt;

    @SerializedName(value = "updatedAt")
    long updatedAt;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Declaring the Parcel constructor removes the implicit default one, so this one is written
     * out; Gson and callers build empty instances through it.
     */
    public RecentMemoData() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.orderType);
        dest.writeString(this.memo);
        dest.writeLong(this.createdAt);
        dest.writeLong(this.updatedAt);
    }

    protected RecentMemoData(Parcel in) {
        this.userId = in.readString();
        this.orderType = in.readString();
        this.memo = in.readString();
        this.createdAt = in.readLong();
        this.updatedAt = in.readLong();
    }

    public static final Parcelable.Creator<RecentMemoData> CREATOR = new Parcelable.Creator<RecentMemoData>() {
        @Override
        public RecentMemoData createFromParcel(Parcel source) {
            return new RecentMemoData(source);
        }

        @Override
        public RecentMemoData[] newArray(int size) {
            return new RecentMemoData[size];
        }
    };
}
