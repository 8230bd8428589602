/*
 * Carries a numeric rating and an optional comment, read by Gson from the "rating" and "comment"
 * keys and passed between Android components as a Parcelable. The Parcel constructor must read the
 * int and then the string, the same order in which writeToParcel writes them.
 */
package com.elmedex.linemanshared.data.model.api.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RatingData implements Parcelable {

    @SerializedName(value = "rating")
    private int rating = 0;

    @SerializedName(value = "comment")
    private String comment;

    public RatingData() {
    }

    protected RatingData(Parcel in) {
        rating = in.readInt();
        comment = in.readString();
    }

    public int getRating() {
        return rating;
    }
    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getComment() {
        return comment;
    }
    public void setComment(String comment) {
        this.comment = comment;
    }

    public static final Creator<RatingData> CREATOR = new Creator<RatingData>() {
        @Override
        public RatingData createFromParcel(Parcel in) {
            return new RatingData(in);
        }

        @Override
        public RatingData[] newArray(int size) {
            return new RatingData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rating);
        dest.writeString(comment);
    }

    @Override
    public String toString () {
        // %s prints the int as text, and a null comment shows as "null", for example "rating: 4,
        // comment: null".
        String display = String.format("rating: %s, comment: %s", rating, comment);
        return display;
    }
}
