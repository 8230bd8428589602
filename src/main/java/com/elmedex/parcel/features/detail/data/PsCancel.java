/*
 * Carries the server's answer to an order cancellation, the request body naming a cancel code and
 * reason, and a task that sends that request. CancelRequestTask calls startRequest, then
 * ParcelApi's cancelOrder with a Retrofit callback. It stores the parsed body and sets its task
 * state from it. The two data classes are Parcelable so they can be passed between Android
 * components.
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

public class PsCancel implements Parcelable {
    /**
     * This is the code inside the JSON body, not the HTTP status. The task treats only 200 as a
     * successful cancellation.
     */
    @SerializedName("response_code")
    private int responseCode;
    @SerializedName("response_message")
    private String responseMessage;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.responseCode);
        dest.writeString(this.responseMessage);
    }

    public PsCancel() {
    }

    protected PsCancel(Parcel in) {
        this.responseCode = in.readInt();
        this.responseMessage = in.readString();
    }

    public static final Creator<PsCancel> CREATOR = new Creator<PsCancel>() {
        @Override
        public PsCancel createFromParcel(Parcel source) {
            return new PsCancel(source);
        }

        @Override
        public PsCancel[] newArray(int size) {
            return new PsCancel[size];
        }
    };

    /**
     * Body for the cancel call, serialized by Gson under cancel_code and cancel_reason. Fill it
     * through the setters before handing it to cancelOrder.
     */
    public static class RequestParam implements Parcelable {
        @SerializedName("cancel_code")
        private String cancelCode;
        @SerializedName("cancel_reason")
        private String cancelReason;

        public void setCancelCode(String cancelCode) {
            this.cancelCode = cancelCode;
        }

        public void setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.cancelCode);
            dest.writeString(this.cancelReason);
        }

        public RequestParam() {
        }

        protected RequestParam(Parcel in) {
            this.cancelCode = in.readString();
            this.cancelReason = in.readString();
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

    public static class CancelRequestTask extends BaseModel {
        private PsCancel result;

        /**
         * startRequest runs before the network call, so the task is already started when either
         * callback sets the state.
         */
        public void cancelOrder(String orderId, RequestParam param) {
            startRequest();

            ParcelApi.INSTANCE.cancelOrder(orderId, param, new Callback<PsCancel>() {
                @Override
                public void onResponse(Call<PsCancel> call, Response<PsCancel> response) {
                    // Retrofit returns a null body for non-2xx HTTP replies, so those land in the
                    // failure branch below. An HTTP success whose response_code is not 200 also
                    // counts as failure.
                    result = response.body();
                    // task state 0 means success, 1 means failure
                    if (result == null || result.getResponseCode() != 200) {
                        setTaskState(1);
                    } else {
                        setTaskState(0);
                    }
                }

                @Override
                public void onFailure(Call<PsCancel> call, Throwable t) {
                    setTaskState(1);
                }
            });
        }

        /**
         * After the state turns 0, this is non-null and carries response code 200.
         */
        public PsCancel getResult() {
            return result;
        }
    }
}
