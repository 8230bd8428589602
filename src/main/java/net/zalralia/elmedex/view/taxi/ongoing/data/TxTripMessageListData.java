/*
 * Holds one preset trip message, read by Gson from the JSON keys message, displayOrder and
 * messageTemplateId. It is also Parcelable, so a list of these can travel in a Bundle to the
 * message list dialog. The Bundle key is EXTRA_KEY.
 */
package net.zalralia.elmedex.view.taxi.ongoing.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TxTripMessageListData {

    public static class TxTripMessageResult implements Parcelable {
        /**
         * Bundle key under which TxTripMessageListDialog reads its list of messages.
         */
        public static String EXTRA_KEY = "net.zalralia.elmedex.view.taxi.ongoing.data.TxTripMessageListData.TxTripMessageResult";

        @SerializedName("message")
        String message;
        @SerializedName("displayOrder")
        int displayOrder;
        @SerializedName("messageTemplateId")
        String messageTemplateId;

        /**
         * Reads the int first, then message, then template id, the same order writeToParcel writes
         * them; changing one order without the other mixes up the fields.
         */
        protected TxTripMessageResult(Parcel in) {
            displayOrder = in.readInt();
            message = in.readString();
            messageTemplateId = in.readString();
        }

        public String getMessage() { return message; }

        /**
         * Parcelable requires this CREATOR for unmarshalling single items and arrays.
         */
        public static final Creator<TxTripMessageResult> CREATOR = new Creator<TxTripMessageResult>() {
            @Override
            public TxTripMessageResult createFromParcel(Parcel in) {
                return new TxTripMessageResult(in);
            }

            @Override
            public TxTripMessageResult[] newArray(int size) {
                return new TxTripMessageResult[size];
            }
        };

        @Override
        public int describeContents() { return 0; }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(displayOrder);
            parcel.writeString(message);
            parcel.writeString(messageTemplateId);
        }
    }

}
