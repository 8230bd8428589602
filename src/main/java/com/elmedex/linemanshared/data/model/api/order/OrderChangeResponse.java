/*
 * Carries old and new amounts plus restaurant and delivery address strings for a changed order,
 * read from JSON by Gson. Unlike the other models beside it, it is not Parcelable, so it can only
 * be passed around as an object.
 */
package com.elmedex.linemanshared.data.model.api.order;

import com.google.gson.annotations.SerializedName;

public class OrderChangeResponse {

    /**
     * Each amount starts at -1. Gson runs the implicit no-arg constructor, so this initializer
     * runs, and a JSON response without the key leaves -1. A reader can therefore treat -1 as "not
     * supplied", unlike 0.
     */
    @SerializedName(value = "previousDelivery")
    private float previousDelivery = -1;
    @SerializedName(value = "previousFood")
    private float previousFood = -1;
    @SerializedName(value = "delivery")
    private float delivery = -1;
    @SerializedName(value = "food")
    private float food = -1;
    @SerializedName(value = "restaurantName")
    private String restaurantName;
    @SerializedName(value = "deliveryAddress")
    private String deliveryAddress;

    public float getPreviousDelivery() {
        return previousDelivery;
    }

    public void setPreviousDelivery(float previousDelivery) {
        this.previousDelivery = previousDelivery;
    }

    public float getPreviousFood() {
        return previousFood;
    }

    public void setPreviousFood(float previousFood) {
        this.previousFood = previousFood;
    }

    public float getDelivery() {
        return delivery;
    }

    public void setDelivery(float delivery) {
        this.delivery = delivery;
    }

    public float getFood() {
        return food;
    }

    public void setFood(float food) {
        this.food = food;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }
}
