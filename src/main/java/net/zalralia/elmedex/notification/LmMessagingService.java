/*
 * Receives Firebase push messages and token updates. onMessageReceived routes each message by its
 * data map: food orders go straight to a FoodOrderStatusUpdater. Everything else first passes
 * through the Leanplum parent handler and, if serviceType is "taxi", then into handleTaxiMessage.
 * Taxi handling shows a custom toast on the main thread when the app is in the foreground, or a
 * system notification preceded by a short wake lock when it is not. It then broadcasts the push
 * content on the EventBus and branches on trip status or command type, either to complete a trip
 * or to log Firebase Analytics events with durations from the shared DurationTracker.
 */
package net.zalralia.elmedex.notification;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.leanplum.LeanplumPushFirebaseMessagingService;
import com.linecorp.linemanth.R;
import com.elmedex.fmc.food.feature.food.order.updatestatus.FoodOrderStatusUpdater;
import com.elmedex.linemanshared.common.common.library.analytics.tracking.AnalyticsConstants.Event;
import com.elmedex.linemanshared.common.common.library.analytics.tracking.AnalyticsConstants.Param;
import com.elmedex.linemanshared.common.common.library.analytics.tracking.AnalyticsConstants.TaxiState;
import com.elmedex.linemanshared.common.common.library.analytics.tracking.DurationTracker;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.data.PrefsStore;
import com.elmedex.taxi.common.TaxiPushEvent;

import java.util.Date;
import java.util.Map;

import androidx.core.app.NotificationCompat;
import de.greenrobot.event.EventBus;
import timber.log.Timber;

import net.zalralia.elmedex.application.ElmeDexApplication;
import net.zalralia.elmedex.view.taxi.common.TaxiDialogs;
import net.zalralia.elmedex.view.taxi.common.TxSchemeActivity;
import net.zalralia.elmedex.view.taxi.common.trip.TripCompleter;

public class LmMessagingService extends LeanplumPushFirebaseMessagingService {

    public static final String TAG = LmMessagingService.class.getSimpleName();

    /**
     * Created on the first completed-trip message and reused for later ones on this service
     * instance.
     */
    private TripCompleter tripCompleter;

    /**
     * Cached after the first creation so the channel is registered once per service instance;
     * stays null below Android O.
     */
    private NotificationChannel passengerChannel = null;
    private Gson messageParser = new Gson();
    /**
     * Resolved from Koin when the service object is constructed, not on first use.
     */
    private FoodOrderStatusUpdater foodOrderHandler = org.koin.java.KoinJavaComponent.get(FoodOrderStatusUpdater.class);

    private FirebaseAnalytics getFirebaseAnalytics(){
        return FirebaseAnalytics.getInstance(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Timber.d("remoteMessage : %s", remoteMessage.getData());
        Map<String, String> data = remoteMessage.getData();
        String serviceType;
        // Food orders skip the parent class entirely; all other messages are offered to it first.
        if (data.get("orderType") != null &&
                data.get("orderType").equals("food")) {
            handleFoodMessage(data);
        } else {
            super.onMessageReceived(remoteMessage);
            serviceType = data.get("serviceType");
            if (StringUtils.isEmpty(remoteMessage) || StringUtils.isEmpty(remoteMessage.getData())) {
                return;
            }
            // Messages without a serviceType stop here after the parent has handled them; only
            // "taxi" reaches taxi handling.
            if (TextUtils.isEmpty(data.get("serviceType"))) return;
            if (serviceType != null && serviceType.equals("taxi")) {
                handleTaxiMessage(data);
            }
        }
    }

    private void showNotification(Intent intent, String title, String body) {
        acquireWakeLock();
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent,
        // replacing its extras rather than creating a new one.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this.getBaseContext(),
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );

        // This channel id must match the one createPassengerChannel registers, since on Android O
        // and later a notification needs an existing channel to be shown.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this.getBaseContext(), "elmedex_passenger_channel");
        mBuilder
                .setTicker((CharSequence) this.getBaseContext().getString(com.leanplum.fcm.R.string.app_name))
                .setSmallIcon(R.drawable.ic_stat_onesignal_default)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setPriority(2)
                .setContentIntent(pendingIntent);

        NotificationManager notifyManager = (NotificationManager) this.getBaseContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notifyManager != null) {
            // Ensures the channel exists before notify, because the builder above refers to it
            // only by id.
            createPassengerChannel(notifyManager, false);
            // Issues the notification
            Notification n = mBuilder.build();
            // The fixed id 1 means each new taxi notification replaces the previous one rather
            // than stacking.
            notifyManager.notify(1, n);
        }
    }

    /**
     * On Android O and later, registers the high-importance passenger channel on the first call;
     * isHugStyle only decides whether the channel shows a badge, and the one caller passes false.
     */
    private void createPassengerChannel(NotificationManager notifyManager, boolean isHugStyle) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O &&
                passengerChannel == null
        ) {
            passengerChannel = new NotificationChannel("elmedex_passenger_channel",
                    "Line Man Passenger",
                    NotificationManager.IMPORTANCE_HIGH
            );

            passengerChannel.setShowBadge(isHugStyle);
            notifyManager.createNotificationChannel(passengerChannel);
        }
    }

    private void handleTaxiMessage(Map<String, String> data) {
        // In the foreground a toast appears only when the top activity is not a taxi screen and
        // toastContent is non-empty; in the background a notification is shown for every
        // commandType except "TripMessage".
        if (ElmeDexApplication.foregroundTracker.isInForeground()) {
            if(!isTaxiActivityOnTop() && !TextUtils.isEmpty(data.get("toastContent"))) {
                showToastContent(data);
            }
        }
        // Show taxi push message
        else if(!"TripMessage".equals(data.get("commandType"))) {
            showPushNotification(data);
        }

        // Posted for every taxi message, whichever display branch ran above; pushContent may be
        // null.
        EventBus.getDefault().post(new TaxiPushEvent(data.get("pushContent")));

        // The JSON form of the payload is used only for debug logging.
        String decodedMessage = parseMessage(data);
        if (decodedMessage != null) {
            Timber.d(decodedMessage);
        }
        // At most one of these branches runs per message; a completed trip is checked first, and a
        // completed trip without a tripId ends handling with no analytics.
        if (TaxiDialogs.TripStatus.COMPLETED.name().equals(data.get("tripStatus"))) {
            final String tripId = data.get("tripId");
            if (tripId == null) {
                return;
            }
            if (tripCompleter == null) {
                tripCompleter = new TripCompleter();
            }
            tripCompleter.onTripCompleted(this, tripId);
        }
        else if (TaxiState.DRIVER_MATCHED.getValue().equals(data.get("commandType"))) {
            Bundle b = new Bundle();
            // Logs time since the tracker's last start without resetting it.
            b.putLong(Param.DURATION.getValue(), DurationTracker.INSTANCE.getElapsed());

            getFirebaseAnalytics().logEvent(Event.TAXI_PAYMENT_COMPLETE.getValue(), b);
        }
        else if (TaxiState.DRIVER_MATCHED.getValue().equals(data.get("commandType"))) {
            Bundle b = new Bundle();
            b.putLong("success",1);
            b.putLong(Param.DURATION.getValue(), DurationTracker.INSTANCE.getElapsed());
            DurationTracker.INSTANCE.setStartTime(new Date().getTime());

            getFirebaseAnalytics().logEvent(Event.REQUEST_TAXI_COMPLETE.getValue(), b);

        }
        else if (TaxiState.MATCHING_EXPIRED.getValue().equals(data.get("tripStatus"))) {
            Bundle b = new Bundle();
            // Expired matching logs the same event name as a successful match but with success 0,
            // and does not restart the tracker.
            b.putLong("success",0);
            b.putLong(Param.DURATION.getValue(), DurationTracker.INSTANCE.getElapsed());

            getFirebaseAnalytics().logEvent(Event.REQUEST_TAXI_COMPLETE.getValue(), b);

        }
        else if (TaxiState.ONGOING.getValue().equals(data.get("tripStatus"))) {
            Bundle b = new Bundle();
            b.putLong(Param.DURATION.getValue(), DurationTracker.INSTANCE.getElapsed());
            // Restarting the tracker makes the next logged duration count from this event; for
            // example, if ONGOING and then ARRIVED arrive with nothing in between that restarts
            // the tracker, ARRIVED reports the time since ONGOING was received.
            DurationTracker.INSTANCE.setStartTime(new Date().getTime());

            getFirebaseAnalytics().logEvent(Event.TAXI_PICKUP.getValue(), b);

        }
        else if (TaxiState.ARRIVED.getValue().equals(data.get("tripStatus"))) {
            Bundle b = new Bundle();
            b.putLong(Param.DURATION.getValue(), DurationTracker.INSTANCE.getElapsed());
            DurationTracker.INSTANCE.setStartTime(new Date().getTime());

            getFirebaseAnalytics().logEvent(Event.TAXI_ARRIVED.getValue(), b);

        }
    }

    /**
     * Serializes the map with Gson; any exception is logged and yields null, which the caller
     * skips.
     */
    private String parseMessage(Map<String, String> data) {
        String decodedMessage = null;
        try {
            decodedMessage = messageParser.toJson(data);
        } catch (Exception e) {
            Timber.d(e);
        }
        return decodedMessage;
    }

    /**
     * A missing or empty pushTitle or pushContent leaves the title or body null; tapping the
     * notification opens TxSchemeActivity.
     */
    private void showPushNotification(Map<String, String> data) {
        String title = null;
        String body = null;
        if (!TextUtils.isEmpty(data.get("pushTitle"))) {
            title = data.get("pushTitle");
        }
        if (!TextUtils.isEmpty(data.get("pushContent"))) {
            body = data.get("pushContent");
        }
        final Intent intent = new Intent(this.getBaseContext(), TxSchemeActivity.class);
        showNotification(intent, title, body);
    }

    private void showToastContent(Map<String, String> data) {
        String message = data.get("toastContent");

        if(StringUtils.isEmpty(getBaseContext())) {
            return;
        }

        // The toast is built and shown through the main looper, whatever thread delivered the
        // message.
        Handler h = new Handler(Looper.getMainLooper());
        h.post(() -> showToast(message));
    }

    private void showToast(String message) {
        showWeatherToast(getBaseContext(), message);
    }

    /**
     * Looks only at the top activity of the first running task, and treats any class name
     * containing "taxi" as a taxi screen.
     */
    private boolean isTaxiActivityOnTop() {
        Context context = getBaseContext();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ComponentName cn = am.getRunningTasks(1).get(0).topActivity;

        return cn.getClassName().contains("taxi");
    }

    private void showWeatherToast(Context context, String text) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent because the view becomes the toast's custom content.
        final View view = inflater.inflate(R.layout.common_bad_weather_toast, null);

        final LmTextView mainText = view.findViewById(R.id.lm_toast_message);

        final ImageView illu = view.findViewById(R.id.lm_toast_image);
        illu.setImageResource(R.drawable.tx_toast_icon);

        mainText.setText(text);
        Toast toast = new Toast(context);

        // The toast spans the screen width at the bottom and stays for the long duration.
        toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }

    /**
     * Called before each notification; the lock wakes the device and releases itself after 3000
     * ms, and any failure is silently ignored.
     */
    @SuppressLint("InvalidWakeLockTag")
    public void acquireWakeLock() {
        try {
            PowerManager pm = (PowerManager)this.getSystemService(Context.POWER_SERVICE);
            //noinspection deprecation
            PowerManager.WakeLock wakeLock = pm.newWakeLock((PowerManager.ACQUIRE_CAUSES_WAKEUP
                    | 0x80), "TAG");

            wakeLock.acquire(3000);
        } catch (Exception e) {
            return;
        }
    }

    @Override
    public void onNewToken(String token) {
        // Stores the new token under "fcm_token" and passes it to AppsFlyer for uninstall
        // tracking.
        PrefsStore.putString(getApplicationContext(), "fcm_token", token);
        AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), token);
    }

    /**
     * Hands the whole data map to the Koin-provided updater; no notification is built here.
     */
    private void handleFoodMessage(Map<String, String> data) {
        foodOrderHandler.update(data);
    }


}
