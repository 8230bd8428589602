/*
 * Wraps the single OrderData found under the JSON key "order", so Gson can parse a response whose
 * order is nested one level down. It is Parcelable, and it parcels only that nested OrderData.
 */
package com.elmedex.linemanshared.data.model.api.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrderDataResponse implements Parcelable {

    @SerializedName(value = "order")
    private OrderData orderData;

    public OrderData getOrderData() {
        return orderData;
    }

    public void setOrderData(OrderData orderData) {
        this.orderData = orderData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nested order with its class name. A null order is written as a null marker and
     * comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.orderData, flags);
    }

    public OrderDataResponse() {
    }

    /**
     * Reads the nested order using OrderData's class loader, which OrderData's own CREATOR then
     * rebuilds.
     */
    protected OrderDataResponse(Parcel in) {
        this.orderData = in.readParcelable(OrderData.class.getClassLoader());
    }

    public static final Creator<OrderDataResponse> CREATOR = new Creator<OrderDataResponse>() {
        @Override
        public OrderDataResponse createFromParcel(Parcel source) {
            return new OrderDataResponse(source);
        }

        @Override
        public OrderDataResponse[] newArray(int size) {
            return new OrderDataResponse[size];
        }
    };
}
