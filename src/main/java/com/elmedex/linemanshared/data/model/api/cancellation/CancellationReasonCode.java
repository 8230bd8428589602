/*
 * Gson-mapped, Parcelable holder for one cancellation reason code string under the JSON key
 * "cancellationReasonCode". The value is set by a constructor, by Gson or from a Parcel, and there
 * is no setter.
 */
package com.elmedex.linemanshared.data.model.api.cancellation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CancellationReasonCode implements Parcelable {

    @SerializedName("cancellationReasonCode")
    String cancellationReasonCode;

    public CancellationReasonCode(String cancellationReasonCode) {
        this.cancellationReasonCode = cancellationReasonCode;
    }

    public String getCancellationReasonCode() {
        return cancellationReasonCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cancellationReasonCode);
    }

    /**
     * Leaves the code null, which writeString and readString carry through a parcel as null.
     */
    public CancellationReasonCode() {
    }

    /**
     * Reads the single string that writeToParcel wrote, so the two must stay in step if fields are
     * added.
     */
    protected CancellationReasonCode(Parcel in) {
        this.cancellationReasonCode = in.readString();
    }

    /**
     * createFromParcel delegates to the protected constructor, and newArray returns an array of
     * null slots.
     */
    public static final Parcelable.Creator<CancellationReasonCode> CREATOR = new Parcelable.Creator<CancellationReasonCode>() {
        @Override
        public CancellationReasonCode createFromParcel(Parcel source) {
            return new CancellationReasonCode(source);
        }

        @Override
        public CancellationReasonCode[] newArray(int size) {
            return new CancellationReasonCode[size];
        }
    };
}
