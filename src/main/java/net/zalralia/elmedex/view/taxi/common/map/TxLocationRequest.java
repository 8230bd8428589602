package net.zalralia.elmedex.view.taxi.common.map;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.elmedex.linemanshared.common.common.service.location.LocationProvider;

import java.util.concurrent.TimeoutException;

/**
 * One request for the device's position from a taxi map. With a timeout (ms), a position that has
 * not come by then is reported as an error and a later answer is dropped.
 */
final class TxLocationRequest {

    interface Receiver {
        void onLocation(Location location);
    }

    private TxLocationRequest() {}

    static void request(Context context, @Nullable Long timeout, Receiver keep, LocationProvider.LocationCallback callback) {
        final boolean[] answered = {false};
        if (timeout != null) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (answered[0]) return;
                answered[0] = true;
                callback.onError(new TimeoutException("No location within " + timeout + " ms"));
            }, timeout);
        }
        LocationProvider.getInstance(context).requestLocation(new LocationProvider.LocationCallback() {
            @Override
            public void onLocation(Location location) {
                if (answered[0]) return;
                answered[0] = true;
                keep.onLocation(location);
                callback.onLocation(location);
            }

            @Override
            public void onError(Throwable throwable) {
                if (answered[0]) return;
                answered[0] = true;
                callback.onError(throwable);
            }
        }, null);
    }
}
