/*
 * Each lookup is queued on one background thread, so requests run one at a time in the order
 * given. Every result, and any exception, is posted back through a handler tied to the main
 * looper. Only the application context is kept.
 */
package com.elmedex.linemanshared.common.common.map.location.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.elmedex.linemanshared.data.model.api.buses.location.GeoBus;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Turns a position into an address with the device's geocoder, off the main thread; the callback
 * runs on the main thread. A position with no address gives a GeoBus without latLng.
 */
public class GeocoderService {

    public interface GeocodeCallback {
        void onSuccess(GeoBus geoBus);

        void onError(Exception error, String errorString);
    }

    private final Context context;
    /**
     * With a single worker, a slow lookup delays every call queued after it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public GeocoderService(Context context) {
        this.context = context.getApplicationContext();
    }

    public void geocode(ServiceType type, LatLng latLng, GeocodeCallback callback) {
        executor.execute(() -> {
            try {
                // The call asks for at most one result and blocks while the platform geocoder
                // works; an IOException or other exception thrown here goes to the catch below.
                List<Address> found = new Geocoder(context, Locale.getDefault()).getFromLocation(latLng.latitude, latLng.longitude, 1);
                GeoBus bus = new GeoBus();
                // An empty or null result still reaches onSuccess, but address and region stay
                // unset as well as latLng.
                if (found != null && !found.isEmpty() && found.get(0).getMaxAddressLineIndex() >= 0) {
                    bus.latLng = latLng;
                    bus.address = found.get(0).getAddressLine(0);
                    bus.region = found.get(0).getAdminArea();
                }
                main.post(() -> callback.onSuccess(bus));
            } catch (Exception e) {
                // The exception's message becomes the error text and may be null.
                main.post(() -> callback.onError(e, e.getMessage()));
            }
        });
    }
}
