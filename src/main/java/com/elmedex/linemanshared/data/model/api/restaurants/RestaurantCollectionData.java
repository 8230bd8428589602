/*
 * Collection entry parsed by Gson and passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the same seven fields in the same order,
 * six strings and then ordering, because a Parcel carries no field names.
 */
package com.elmedex.linemanshared.data.model.api.restaurants;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RestaurantCollectionData implements Parcelable {
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "title")
    private String title;
    @SerializedName(value = "description")
    private String description;
    @SerializedName(value = "url")
    private String url;
    @SerializedName(value = "businessesUrl")
    private String businessesUrl;
    @SerializedName(value = "restaurantSearchImage")
    private String restaurantSearchImage;
    /**
     * Stays 0 when the JSON omits ordering, since a primitive int cannot be null.
     */
    @SerializedName(value = "ordering")
    private int ordering;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getBusinessesUrl() {
        return businessesUrl;
    }

    public int getOrdering() {
        return ordering;
    }

    public String getRestaurantSearchImage() {
        return restaurantSearchImage;
    }


    /**
     * No-argument constructor for an empty instance; only id and title can be filled afterwards,
     * because the other fields have no setters.
     */
    public RestaurantCollectionData() {
    }

    public RestaurantCollectionData(String id, String title, String description, String url, String businessesUrl, String restaurantSearchImage, int ordering) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.url = url;
        this.businessesUrl = businessesUrl;
        this.restaurantSearchImage = restaurantSearchImage;
        this.ordering = ordering;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: id, title, description, url, businessesUrl,
        // restaurantSearchImage, ordering. A new field must be written here and read in the
        // constructor at the same position, or every later value shifts.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.url);
        dest.writeString(this.businessesUrl);
        dest.writeString(this.restaurantSearchImage);
        dest.writeInt(this.ordering);
    }

    protected RestaurantCollectionData(Parcel in) {
        // Reads the fields back in exactly the order they were written; null strings come back as
        // null.
        this.id = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.url = in.readString();
        this.businessesUrl = in.readString();
        this.restaurantSearchImage = in.readString();
        this.ordering = in.readInt();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances from a Parcel; newArray
     * allocates arrays of them.
     */
    public static final Parcelable.Creator<RestaurantCollectionData> CREATOR = new Parcelable.Creator<RestaurantCollectionData>() {
        @Override
        public RestaurantCollectionData createFromParcel(Parcel source) {
            return new RestaurantCollectionData(source);
        }

        @Override
        public RestaurantCollectionData[] newArray(int size) {
            return new RestaurantCollectionData[size];
        }
    };
}
