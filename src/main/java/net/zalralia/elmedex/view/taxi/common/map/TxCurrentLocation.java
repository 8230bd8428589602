package net.zalralia.elmedex.view.taxi.common.map;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.elmedex.linemanshared.common.common.service.location.LocationProvider;

import java.util.concurrent.TimeoutException;

/**
 * A taxi map's current position: the device's last known one or the answer to a request. With a
 * timeout (ms), a position that has not come by then is reported as an error and a later answer
 * is dropped.
 */
final class TxCurrentLocation {

    @Nullable
    private Location location;

    /** Takes the device's last known position as the current one. */
    void update(Context context) {
        Location last = LocationProvider.getInstance(context).getLastLocation();
        if (last != null) location = last;
    }

    /** The current position, null while there is none. */
    @Nullable
    Location get() {
        return location;
    }

    /** Which provider gave the current position, null while there is none. */
    @Nullable
    String provider() {
        return location == null ? null : location.getProvider();
    }

    /** Asks for the device's position; it becomes the current one. */
    void request(Context context, @Nullable Long timeout, LocationProvider.LocationCallback callback) {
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
            public void onLocation(Location answer) {
                if (answered[0]) return;
                answered[0] = true;
                location = answer;
                callback.onLocation(answer);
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
