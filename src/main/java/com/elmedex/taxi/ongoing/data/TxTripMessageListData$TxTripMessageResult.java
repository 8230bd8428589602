/*
 * Holds one message entry (display order, message text and template id) that Gson fills by the
 * serialized names and that travels between Android components as a Parcelable. CREATOR rebuilds
 * an instance by reading the same three fields that writeToParcel writes.
 */
package com.elmedex.taxi.ongoing.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
public class TxTripMessageListData$TxTripMessageResult implements Parcelable {
    public static final Parcelable.Creator<TxTripMessageListData$TxTripMessageResult> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel in) {
            TxTripMessageListData$TxTripMessageResult result = new TxTripMessageListData$TxTripMessageResult();
            // The reads must keep the write order of writeToParcel: the int, then message, then
            // template id. Swapping the two strings would silently exchange their values with no
            // error.
            result.displayOrder = in.readInt();
            result.message = in.readString();
            result.messageTemplateId = in.readString();
            return result;
        }

        @Override
        public final Object[] newArray(int size) {
            return new TxTripMessageListData$TxTripMessageResult[size];
        }
    };
    @SerializedName("displayOrder")
    int displayOrder;
    @SerializedName("message")
    String message;
    @SerializedName("messageTemplateId")
    String messageTemplateId;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.displayOrder);
        out.writeString(this.message);
        out.writeString(this.messageTemplateId);
    }
}
