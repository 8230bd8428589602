/*
 * Models the server reply to a pickup update and the data sent with that request. UpdatePickupTask
 * sends a RequestParam with an order id through ParcelApi, keeps the parsed PsUpdatePickup body,
 * and reports through the BaseModel start, success and error hooks. A reply counts as success only
 * when a body exists and its response code is 200. PsUpdatePickup and RequestParam are both
 * Parcelable, so either can travel in an Intent or Bundle, and Gson maps their fields by the
 * serialized names.
 */
package com.elmedex.parcel.features.detail.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elmedex.linemanshared.common.utils.model.BaseModel;
import com.elmedex.parcel.common.api.ParcelApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PsUpdatePickup implements Parcelable {

    /**
     * Server status code checked by UpdatePickupTask; any value other than 200 makes the request
     * an error even when the HTTP call itself succeeded.
     */
    @SerializedName(value = "response_code")
    private int responseCode;

    @SerializedName(value = "response_message")
    private String responseMessage;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order, code then message; the Parcel constructor must read
        // them back in the same order or values land in the wrong fields.
        dest.writeInt(this.responseCode);
        dest.writeString(this.responseMessage);
    }

    public PsUpdatePickup() {
    }

    /**
     * Used by CREATOR to rebuild an instance, reading the int and then the string to mirror
     * writeToParcel.
     */
    protected PsUpdatePickup(Parcel in) {
        this.responseCode = in.readInt();
        this.responseMessage = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this so the platform can recreate single instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<PsUpdatePickup> CREATOR = new Creator<PsUpdatePickup>() {
        @Override
        public PsUpdatePickup createFromParcel(Parcel source) {
            return new PsUpdatePickup(source);
        }

        @Override
        public PsUpdatePickup[] newArray(int size) {
            return new PsUpdatePickup[size];
        }
    };

    /**
     * Wraps one pickup update call. getPickup returns the last parsed body, which is null until a
     * reply arrives and can also hold the body of a rejected reply.
     */
    public static class UpdatePickupTask extends BaseModel {

        private PsUpdatePickup pickup;

        public void requestPickup(String orderId, RequestParam requestParam) {
            // The start hook is called before the request is handed to ParcelApi, so it comes
            // before the success or error hook fired from the callback.
            onRequestStart();

            ParcelApi.INSTANCE.updatePickup(orderId, requestParam, new Callback<PsUpdatePickup>() {
                @Override
                public void onResponse(Call<PsUpdatePickup> call, Response<PsUpdatePickup> response) {
                    // pickup is assigned before the check, so after a reply such as code 500 with
                    // a body, getPickup still returns that body and its message.
                    pickup = response.body();

                    // A missing body or any code other than 200 is reported as error 1, the same
                    // code used for network failures.
                    if (pickup == null ||
                            pickup.getResponseCode() != 200) {
                        onRequestError(1);
                        return;
                    }

                    onRequestSuccess();
                }

                @Override
                public void onFailure(Call<PsUpdatePickup> call, Throwable t) {
                    // Transport failures, such as no connection, also report error 1, and pickup
                    // keeps whatever value it held before.
                    onRequestError(1);
                }
            });
        }

        public PsUpdatePickup getPickup() {
            return pickup;
        }
    }

    /**
     * Request body for the pickup update: coordinates and addresses as strings and a time slot as
     * two longs. Each timeslot field stays 0 if its setter is never called.
     */
    public static class RequestParam implements Parcelable {
        @SerializedName(value = "pickup_lat")
        private String pickupLat;
        @SerializedName(value = "pickup_long")
        private String pickupLong;
        @SerializedName(value = "pickup_address")
        private String pickupAddress;
        @SerializedName(value = "pickup_address_detail")
        private String pickupAddressDetail;
        @SerializedName(value = "timeslot_begin")
        private long timeslotBegin;
        @SerializedName(value = "timeslot_end")
        private long timeslotEnd;

        public void setPickupLat(String pickupLat) {
            this.pickupLat = pickupLat;
        }

        public void setPickupLong(String pickupLong) {
            this.pickupLong = pickupLong;
        }

        public void setPickupAddress(String pickupAddress) {
            this.pickupAddress = pickupAddress;
        }

        public void setPickupAddressDetail(String pickupAddressDetail) {
            this.pickupAddressDetail = pickupAddressDetail;
        }

        public void setTimeslotBegin(long timeslotBegin) {
            this.timeslotBegin = timeslotBegin;
        }

        public void setTimeslotEnd(long timeslotEnd) {
            this.timeslotEnd = timeslotEnd;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The four strings go first and the two longs last; the Parcel constructor reads them
            // in exactly this order.
            dest.writeString(this.pickupLat);
            dest.writeString(this.pickupLong);
            dest.writeString(this.pickupAddress);
            dest.writeString(this.pickupAddressDetail);
            dest.writeLong(this.timeslotBegin);
            dest.writeLong(this.timeslotEnd);
        }

        public RequestParam() {
        }

        protected RequestParam(Parcel in) {
            this.pickupLat = in.readString();
            this.pickupLong = in.readString();
            this.pickupAddress = in.readString();
            this.pickupAddressDetail = in.readString();
            this.timeslotBegin = in.readLong();
            this.timeslotEnd = in.readLong();
        }

        public static final Creator<RequestParam> CREATOR = new Creator<RequestParam>() {
            @Override
            public RequestParam createFromParcel(Parcel source) {
                return new RequestParam(source);
            }

            @Override
            public RequestParam[] newArray(int size) {
                return new RequestParam[size];
            }
        };
    }

}
