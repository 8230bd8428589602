package com.elmedex.fmc.food.feature.common.repository;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.SharedPreferences;

import com.elmedex.linemanshared.feature.food.deliveryinfo.address.DeliveryAddress;

/** Where food is delivered to: the address the user last confirmed, kept on the device. */
public class FoodDeliveryInfoRepositoryImpl {
    private final SharedPreferences preferences;
    /** The device's position, which stands for the address while none has been saved (the food home hands it on). */
    private DeliveryAddress devicePosition;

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

    /** The address last saved, or null while none has been saved. */
    public DeliveryAddress getDeliveryAddress() {
        return preferences.contains("latitude") ? getCurrentDeliveryAddress() : null;
    }

    /** Hands onLoaded the current address (see getCurrentDeliveryAddress). */
    public void loadDeliveryAddress(Function1<DeliveryAddress, Unit> onLoaded) {
        onLoaded.invoke(getCurrentDeliveryAddress());
    }

    /** The receiver's name and phone for the next food order. */
    public void saveContact(String name, String phone) {
        preferences.edit().putString("name", name).putString("phone", phone).apply();
    }

    public void setDevicePosition(DeliveryAddress position) {
        devicePosition = position;
    }

    /** The address last saved; while none has been saved, the device's position once known, else 0,0. */
    public DeliveryAddress getCurrentDeliveryAddress() {
        if (devicePosition != null && !preferences.contains("latitude")) return devicePosition;
        return new DeliveryAddress(Double.parseDouble(preferences.getString("latitude", "0")),
                Double.parseDouble(preferences.getString("longitude", "0")),
                preferences.getString("address", null), null, null);
    }
}
