/*
 * Holds up to four strings for a restaurant photo: three URLs and a description. Gson fills it
 * from JSON, or the four-argument constructor builds it directly. It crosses Android component
 * boundaries as a Parcelable, and writeToParcel and the Parcel constructor share one field order:
 * thumbnail, small, large, description.
 */
package com.elmedex.linemanshared.data.model.api.restaurants;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
public class RestaurantPhoto implements Parcelable {
    @SerializedName("smallUrl")
    private String smallUrl;

    @SerializedName("largeUrl")
    private String largeUrl;

    @SerializedName("description")
    private String description;

    @SerializedName("thumbnailUrl")
    private String thumbnailUrl;

    public static final Creator<RestaurantPhoto> CREATOR = new Creator<RestaurantPhoto>() {
        @Override
        public RestaurantPhoto createFromParcel(Parcel in) {
            return new RestaurantPhoto(in);
        }

        @Override
        public RestaurantPhoto[] newArray(int size) {
            return new RestaurantPhoto[size];
        }
    };

    /**
     * Reads in the same order writeToParcel writes. Since all four are strings, a mismatch would
     * swap values without raising an error.
     */
    public RestaurantPhoto(Parcel in) {
        thumbnailUrl = in.readString();
        smallUrl = in.readString();
        largeUrl = in.readString();
        description = in.readString();
    }

    /**
     * Lets Gson create an empty instance before setting the fields from JSON.
     */
    public RestaurantPhoto() {
    }

    /**
     * The parameter order follows the parcel order, not the field declaration order, so callers
     * pass the thumbnail first and the description last.
     */
    public RestaurantPhoto(String thumbnailUrl, String smallUrl, String largeUrl, String description) {

        this.thumbnailUrl = thumbnailUrl;
        this.smallUrl = smallUrl;
        this.largeUrl = largeUrl;
        this.description = description;
    }

    public String getLargeUrl() {
        return largeUrl;
    }

    public String getSmallUrl() {
        return smallUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    public void setLargeUrl(String largeUrl) {
        this.largeUrl = largeUrl;
    }

    public void setSmallUrl(String smallUrl) {
        this.smallUrl = smallUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null strings are written and read back as null. Any new field needs a matching read at the
     * same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(thumbnailUrl);
        dest.writeString(smallUrl);
        dest.writeString(largeUrl);
        dest.writeString(description);
    }
}
