/*
 * Holds the URLs and caption of one restaurant image, which Gson fills from the JSON keys named in
 * the @SerializedName annotations and Android passes between components as a Parcelable. All five
 * values are plain strings. writeToParcel and the Parcel constructor must use the same order:
 * thumbnail, small, large, description, large photo. CREATOR rebuilds each instance through that
 * constructor.
 */
package com.elmedex.linemanshared.data.model.api.restaurants;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
public class RestaurantImageEntity implements Parcelable {
    @SerializedName("smallUrl")
    private String smallUrl;

    @SerializedName("largeUrl")
    private String largeUrl;

    @SerializedName("description")
    private String description;

    @SerializedName("thumbnailUrl")
    private String thumbnailUrl;

    @SerializedName("largePhotoUrl")
    private String largePhotoUrl;

    /**
     * Android looks this field up by name to unparcel the class, and createFromParcel hands the
     * Parcel to the matching constructor.
     */
    public static final Creator<RestaurantImageEntity> CREATOR = new Creator<RestaurantImageEntity>() {
        @Override
        public RestaurantImageEntity createFromParcel(Parcel in) {
            return new RestaurantImageEntity(in);
        }

        @Override
        public RestaurantImageEntity[] newArray(int size) {
            return new RestaurantImageEntity[size];
        }
    };

    /**
     * The read order must match writeToParcel exactly. Because every field is a String, swapping
     * two reads would not fail and would quietly put one URL in another's field.
     */
    public RestaurantImageEntity(Parcel in) {
        thumbnailUrl = in.readString();
        smallUrl = in.readString();
        largeUrl = in.readString();
        description = in.readString();
        largePhotoUrl = in.readString();

    }

    /**
     * Gson can use this empty constructor and then set the fields from JSON, so keys absent from
     * the response stay null.
     */
    public RestaurantImageEntity() {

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

    public String getLargePhotoUrl() {
        return largePhotoUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLargePhotoUrl(String largePhotoUrl) {
        this.largePhotoUrl = largePhotoUrl;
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
     * Parcel.writeString accepts null, so a null field survives the round trip as null. A new
     * field must be added here and in the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(thumbnailUrl);
        dest.writeString(smallUrl);
        dest.writeString(largeUrl);
        dest.writeString(description);
        dest.writeString(largePhotoUrl);
    }


}
