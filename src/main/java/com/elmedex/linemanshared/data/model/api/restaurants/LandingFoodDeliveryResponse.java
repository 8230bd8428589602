/*
 * Gson model holding four lists (large banners, small banners, collections and categories), each
 * read from its JSON key and exposed through a getter and a setter.
 */
package com.elmedex.linemanshared.data.model.api.restaurants;

import com.google.gson.annotations.SerializedName;
import com.elmedex.linemanshared.data.model.api.banner.BannerDetail;

import java.util.ArrayList;

public class LandingFoodDeliveryResponse {

    /**
     * Here the JSON keys differ from the field names: restaurantLargeBanner fills largeBanner and
     * restaurantSmallBanner fills smallBanner. Renaming a field keeps parsing intact, but changing
     * an annotation value does not.
     */
    @SerializedName(value = "restaurantLargeBanner")
    private ArrayList<BannerDetail> largeBanner;
    @SerializedName(value = "restaurantSmallBanner")
    private ArrayList<BannerDetail> smallBanner;
    @SerializedName(value = "collection")
    private ArrayList<RestaurantCollectionData> collection;
    @SerializedName(value = "category")
    private ArrayList<RestaurantCategory> category;

    /**
     * Returns the stored list itself, so a caller's edits change this response; it is null if the
     * JSON lacked the key.
     */
    public ArrayList<BannerDetail> getLargeBanner() {
        return largeBanner;
    }

    public void setLargeBanner(ArrayList<BannerDetail> largeBanner) {
        this.largeBanner = largeBanner;
    }

    public ArrayList<BannerDetail> getSmallBanner() {
        return smallBanner;
    }

    public void setSmallBanner(ArrayList<BannerDetail> smallBanner) {
        this.smallBanner = smallBanner;
    }

    public ArrayList<RestaurantCollectionData> getCollection() {
        return collection;
    }

    public void setCollection(ArrayList<RestaurantCollectionData> collection) {
        this.collection = collection;
    }

    public ArrayList<RestaurantCategory> getCategory() {
        return category;
    }

    public void setCategory(ArrayList<RestaurantCategory> category) {
        this.category = category;
    }
}
