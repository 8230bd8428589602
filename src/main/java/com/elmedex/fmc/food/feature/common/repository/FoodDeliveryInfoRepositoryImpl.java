package com.elmedex.fmc.food.feature.common.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.elmedex.linemanshared.feature.food.deliveryinfo.address.DeliveryAddress;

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

    /** The address last saved; its point is 0,0 while none has been saved. */
    public DeliveryAddress getCurrentDeliveryAddress() {
        return new DeliveryAddress(Double.parseDouble(preferences.getString("latitude", "0")),
                Double.parseDouble(preferences.getString("longitude", "0")),
                preferences.getString("address", null), null, null);
    }
}
