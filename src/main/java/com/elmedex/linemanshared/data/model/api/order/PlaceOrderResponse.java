/*
 * Wraps the OrderData that the API returns under the JSON key "order" after an order is placed. It
 * has the same shape as OrderDataResponse, but is a separate type. It parcels only the nested
 * order, so the receiving side gets back the whole OrderData, including its OrderModel part.
 */
package com.elmedex.linemanshared.data.model.api.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PlaceOrderResponse implements Parcelable{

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
     * Writes the nested order with its class name, so a null order survives the round trip as
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.orderData, flags);
    }

    public PlaceOrderResponse() {
    }

    /**
     * Uses OrderData's class loader so Parcel can find OrderData's CREATOR for the nested object.
     */
    protected PlaceOrderResponse(Parcel in) {
        this.orderData = in.readParcelable(OrderData.class.getClassLoader());
    }

    public static final Creator<PlaceOrderResponse> CREATOR = new Creator<PlaceOrderResponse>() {
        @Override
        public PlaceOrderResponse createFromParcel(Parcel source) {
            return new PlaceOrderResponse(source);
        }

        @Override
        public PlaceOrderResponse[] newArray(int size) {
            return new PlaceOrderResponse[size];
        }
    };
}
