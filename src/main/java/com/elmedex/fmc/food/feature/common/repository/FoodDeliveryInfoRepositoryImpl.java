package com.elmedex.fmc.food.feature.common.repository;

import android.content.Context;
import android.content.SharedPreferences;

/** Where food is delivered to: the address the user last confirmed, kept on the device. */
public class FoodDeliveryInfoRepositoryImpl {
    private final SharedPreferences preferences;

    public FoodDeliveryInfoRepositoryImpl(Context context) {
        preferences = context.getSharedPreferences("food_delivery_info", Context.MODE_PRIVATE);
    }

    public void saveDeliveryAddress(String address, double latitude, double longitude, String placeId, String region) {
        preferences.edit().putString("address", address)
                .putString("latitude", String.valueOf(latitude))
                .putString("longitude", String.valueOf(longitude))
                .putString("placeId", placeId)
                .putString("region", region)
                .apply();
    }
}
