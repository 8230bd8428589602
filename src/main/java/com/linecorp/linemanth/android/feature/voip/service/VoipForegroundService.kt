/*
 * Keeps a VoIP call on screen as one foreground notification and acts on that notification's
 * buttons. The companion functions send the service intents that carry an action string and, for
 * ringing and connect, a serialized CallType. onStartCommand switches on that action. Ringing and
 * connect post notification 99 through startForeground from a main-dispatcher coroutine, because
 * the notification builders suspend while they fetch a profile image. End-call and clear hand the
 * decision to CallSession, and clear also takes the service out of the foreground and stops it.
 * Dependencies come from Koin the first time they are used.
 */
package com.linecorp.linemanth.android.feature.voip.service

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.os.Build
import android.os.IBinder
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import callsession.CallSession
import calltype.CallType

import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.feature.voip.presentation.VoipActivity
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import com.elmedex.base.domain.executor.CoroutineDispatcherProvider

import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.android.ext.android.get

/**
 * Only started, never bound, and every notification it posts shares NOTIFICATION_ID, so each new
 * post replaces the previous call notification.
 */
class VoipForegroundService : Service() {
    /**
     * The Koin lookup runs on first access, not at construction. SYNCHRONIZED lets the initializer
     * run only once even if two threads reach it together.
     */
    private val callSessionLazy: Lazy<CallSession> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<CallSession>()
    }

    private val dispatcherProviderLazy: Lazy<CoroutineDispatcherProvider> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            get<CoroutineDispatcherProvider>()
        }

    private val navigationBuilderLazy: Lazy<NavigationBuilder> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            get<NavigationBuilder>()
        }

    /**
     * These getters hide the Lazy wrappers so call sites read as plain properties.
     */
    private val callSession: CallSession
        get() = callSessionLazy.value

    private val dispatcherProvider: CoroutineDispatcherProvider
        get() = dispatcherProviderLazy.value

    private val navigationBuilder: NavigationBuilder
        get() = navigationBuilderLazy.value

    /**
     * Fetched again on every access instead of being cached in a field.
     */
    private val notificationManager: NotificationManager
        get() = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Returning null refuses binding, so the service is reachable only through the start intents
     * built in the companion object.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        // A restart of a START_STICKY service can deliver a null intent. Returning
        // START_NOT_STICKY here means the system will not restart it again for that case.
        if (intent == null) return START_NOT_STICKY

        // A null or unrecognised action does nothing. ACTION_ACCEPT_CALL never arrives here,
        // because it is set only on the activity intent for the answer button.
        intent.action?.let {
            when (it) {
                ACTION_END_CALL -> {
                    // Reached from the decline action that createEndCallIntent builds.
                    callSession.endCall(null)
                }

                ACTION_RINGING -> {
                    // The typed getter needs TIRAMISU. Both branches give a value that compares
                    // with == against the enum. If the extra is missing or of another type,
                    // callType is null and neither branch posts anything.
                    val callType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getSerializableExtra(EXTRAS_CALL_TYPE, CallType::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getSerializableExtra(EXTRAS_CALL_TYPE)
                    }
                    if (callType == CallType.INCOMING) {
                        // Runs in a coroutine because the builders are suspend functions.
                        CoroutineScope(dispatcherProvider.main()).launch {
                            // With isRider = false, the notification gets the answer button,
                            // maximum priority, the moon icon and a generic caller name.
                            startForeground(
                                NOTIFICATION_ID,
                                buildIncomingNotification(
                                    message = getString(R.string.voip_call_notification_incoming_call),
                                    isRider = false
                                )
                            )
                        }
                    } else if (callType == CallType.OUTGOING) {
                        CoroutineScope(dispatcherProvider.main()).launch {
                            startForeground(
                                NOTIFICATION_ID,
                                buildOutgoingNotification(
                                    message = getString(R.string.voip_call_notification_calling)
                                )
                            )
                        }
                    }
                }

                ACTION_CONNECT_SESSION -> {
                    val callType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getSerializableExtra(EXTRAS_CALL_TYPE, CallType::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getSerializableExtra(EXTRAS_CALL_TYPE)
                    }
                    // With isRider = true, the notification has no answer button and uses the
                    // driver contact's name and photo.
                    if (callType == CallType.INCOMING) {
                        CoroutineScope(dispatcherProvider.main()).launch {
                            startForeground(
                                NOTIFICATION_ID,
                                buildIncomingNotification(
                                    message = getString(R.string.voip_call_notification_in_call),
                                    isRider = true
                                )
                            )
                        }
                    } else if (callType == CallType.OUTGOING) {
                        CoroutineScope(dispatcherProvider.main()).launch {
                            startForeground(
                                NOTIFICATION_ID,
                                buildOutgoingNotification(
                                    message = getString(R.string.voip_call_notification_in_call)
                                )
                            )
                        }
                    }
                }

                // The notification is cancelled before CallSession is told, so it is gone
                // whichever branch follows.
                ACTION_CLEAR -> {
                    notificationManager.cancel(NOTIFICATION_ID)
                    val activityManager =
                        getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

                    // A task counts as "other" when its base activity is anything but
                    // VoipActivity, and a null baseActivity also counts, because null != the class
                    // name. Example: with only a VoipActivity task, any() is false and
                    // onClearedWithoutOtherTasks runs.
                    val hasOtherTasks =
                        activityManager.getRunningTasks(Int.MAX_VALUE).any { taskInfo ->
                            taskInfo.baseActivity?.className != VoipActivity::class.java.name
                        }

                    if (hasOtherTasks) {
                        callSession.onClearedWithOtherTasks()
                    } else {
                        callSession.onClearedWithoutOtherTasks()
                    }

                    // Both calls remove the foreground notification. The flag form exists from N.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        stopForeground(STOP_FOREGROUND_REMOVE)
                    } else {
                        @Suppress("DEPRECATION")
                        stopForeground(true)
                    }

                    // Stops the service no matter how many start requests are still pending.
                    stopSelf()
                }
            }
        }

        // Every non-null intent returns START_STICKY, including ACTION_CLEAR, which has just
        // stopped the service.
        return START_STICKY
    }

    /**
     * Builds the answerable ringing notification (isRider false) or the in-call notification for
     * an incoming call (isRider true). It suspends only while downloading the large icon.
     */
    private suspend fun buildIncomingNotification(
        message: String,
        isRider: Boolean
    ): Notification {
        // This starting value is kept only below O, where NotificationCompat ignores the channel
        // id.
        var channelId = VOIP_INCOMING_CALL_CHANNEL_ID
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The high-importance incoming channel is used only while the app is not in the foreground
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                ProcessLifecycleOwner.get().lifecycle.currentState < Lifecycle.State.STARTED
            ) {
                // Reached only on Q and later while the process is below STARTED. On O through P,
                // the outgoing channel is always chosen.
                channelId = VOIP_INCOMING_CALL_CHANNEL_ID
                // Called on every build. Android keeps an existing channel's importance once it
                // has been created, so repeating the call does not raise or lower it.
                createNotificationChannel(
                    itemImportance = NotificationManager.IMPORTANCE_HIGH,
                    channelId = VOIP_INCOMING_CALL_CHANNEL_ID
                )
            } else {
                channelId = VOIP_OUTGOING_CALL_CHANNEL_ID
                createNotificationChannel(
                    itemImportance = NotificationManager.IMPORTANCE_DEFAULT,
                    channelId = VOIP_OUTGOING_CALL_CHANNEL_ID
                )
            }
        }

        val contentIntent = createContentIntent()
        // For the in-call case, the photo comes from the driver contact. A missing contact or URL
        // leaves no large icon, an empty URL gives null, and any download failure gives the moon
        // bitmap.
        val largeIconBitmap = if (isRider) {
            callSession.getDriverContact()?.profileImageUrl?.let { convertToBitmap(it) }
        } else {
            ContextCompat
                .getDrawable(this, R.drawable.ic_notification_rider_moon)
                ?.let { drawable ->
                    val bitmap = Bitmap.createBitmap(72, 72, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    drawable.setBounds(0, 0, 72, 72)
                    drawable.draw(canvas)
                    bitmap
                }
        }

        // The in-call title is the driver name, or an empty string when it is absent. The ringing
        // title is a fixed string chosen by service type. A null serviceType compares unequal,
        // which selects the rider-name string.
        val personName = if (isRider) {
            callSession.getDriverContact()?.name.orEmpty()
        } else {
            // The service type is lower-cased first, so the match holds only against
            // TRANSPORTATION.value exactly as stored.
            val isRide = callSession.serviceType?.lowercase() ==
                com.linecorp.linemanth.android.base.data.constant.Service.TRANSPORTATION.value
            if (isRide) {
                getString(R.string.voip_incoming_driver_name)
            } else {
                getString(R.string.voip_incoming_rider_name)
            }
        }

        val notification = NotificationCompat.Builder(this, channelId)
            .apply {
                setContentTitle(personName)
                setContentText(message)
                setSmallIcon(R.drawable.ic_notification_call)
                setLargeIcon(largeIconBitmap)
                // Icon 0 leaves the button as text only. The decline text is red and goes to this
                // service as ACTION_END_CALL.
                addAction(
                    0,
                    buildColoredButtonText(
                        R.string.voip_call_notification_button_decline,
                        R.color.lmds_v3_red_600
                    ),
                    createEndCallIntent()
                )
            }
        // The answer action opens the VoIP screen with ACTION_ACCEPT_CALL. It shares request code
        // NOTIFICATION_ID with the content intent but differs in action, so the two are separate
        // PendingIntents. A null active ride is sent as 0.
        if (!isRider) {
            notification
                .addAction(
                    0,
                    buildColoredButtonText(
                        R.string.voip_call_notification_button_answer,
                        R.color.lmds_v3_green_600
                    ),
                    PendingIntent.getActivity(
                        this,
                        NOTIFICATION_ID,
                        navigationBuilder.buildVoipIntent(
                            taxiActiveRide = callSession.getTaxiActiveRide() ?: 0
                        ).apply {
                            action = ACTION_ACCEPT_CALL
                        },
                        PendingIntent.FLAG_IMMUTABLE
                    )
                )
                .setPriority(NotificationCompat.PRIORITY_MAX)
        }

        // From Android 14, full-screen intents depend on a user-grantable permission. Without it,
        // the same intent becomes only the tap target, so the call screen does not launch over
        // other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (notificationManager.canUseFullScreenIntent()) {
                notification
                    .setFullScreenIntent(contentIntent, true)
            } else {
                notification
                    .setContentIntent(contentIntent)
            }
        } else {
            // Below Android 14 the full-screen intent is always set, and no separate content
            // intent is added.
            notification
                .setFullScreenIntent(contentIntent, true)
        }
        // Shown as a call, fully visible on the lock screen, with the green accent.
        notification
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setColor(
                /* color = */ ContextCompat
                    .getColor(this, R.color.lmds_v3_green_400)
            )

        return notification.build()
    }

    /**
     * Builds the notification for an outgoing call, always on the outgoing channel at default
     * importance. The title may be null when there is no driver contact.
     */
    private suspend fun buildOutgoingNotification(
        message: String
    ): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(
                itemImportance = NotificationManager.IMPORTANCE_DEFAULT,
                channelId = VOIP_OUTGOING_CALL_CHANNEL_ID
            )
        }

        val contentIntent = createContentIntent()

        // Follows the same rules as the in-call icon: empty URL gives null, and a failure gives
        // the moon placeholder.
        val largeIconBitmap = callSession.getDriverContact()?.profileImageUrl?.let { convertToBitmap(it) }

        return NotificationCompat.Builder(this, VOIP_OUTGOING_CALL_CHANNEL_ID)
            .apply {
                setContentTitle(callSession.getDriverContact()?.name)
                setContentText(message)
                setSmallIcon(R.drawable.ic_notification_call)
                setLargeIcon(largeIconBitmap)
                addAction(
                    0,
                    buildColoredButtonText(
                        R.string.voip_call_notification_button_decline,
                        R.color.lmds_v3_red_600
                    ),
                    createEndCallIntent()
                )
                // Tapping opens the VoIP screen. No full-screen intent is set, and STATUS with
                // PRIVATE visibility keeps the content hidden on a secure lock screen.
                setContentIntent(contentIntent)
            }
            .setCategory(NotificationCompat.CATEGORY_STATUS)
            .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            .setColor(
                /* color = */ ContextCompat
                    .getColor(this, R.color.lmds_v3_green_400)
            )
            .build()
    }

    /**
     * Returns a circular crop of the downloaded image. It returns null only for an empty URL, or
     * when the placeholder drawable cannot be loaded after an exception.
     */
    private suspend fun convertToBitmap(url: String): Bitmap? {
        if (url.isEmpty()) return null

        return try {
            val imageUrl = URL(url)
            // The download and decode run on the io dispatcher, while the caller stays on main for
            // startForeground.
            withContext(CoroutineScope(dispatcherProvider.io()).coroutineContext) {
                // If the stream cannot be decoded, decodeStream gives null and reading its width
                // throws. That case, a malformed URL and a network failure or timeout all land in
                // the catch below. The timeouts keep a stalled download from holding back
                // startForeground past the system's deadline.
                imageUrl.openConnection().apply { connectTimeout = 2_000; readTimeout = 2_000 }.inputStream.use { stream -> BitmapFactory.decodeStream(stream) }.let {
                    // The output keeps the source size and starts fully transparent.
                    val output = Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(output)

                    val paint = Paint()
                    val rect = Rect(0, 0, it.width, it.height)

                    paint.isAntiAlias = true
                    canvas.drawARGB(0, 0, 0, 0)
                    paint.color =
                        getColor(R.color.lmds_v3_white)

                    // Circle mask so that only the round part of the image is kept
                    canvas.drawCircle(
                        /* cx = */ (it.width / 2).toFloat(),
                        /* cy = */ (it.height / 2).toFloat(),
                        /* radius = */ (it.width / 2).toFloat(),
                        /* paint = */ paint
                    )

                    // SRC_IN keeps image pixels only where the circle was drawn, leaving
                    // everything else transparent.
                    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                    canvas.drawBitmap(
                        /* bitmap = */ it,
                        /* src = */ rect,
                        /* dst = */ rect,
                        /* paint = */ paint
                    )
                    output
                }
            }
        } catch (e: Exception) {
            // Any exception gives the same 72 by 72 moon placeholder that ringing uses.
            ContextCompat.getDrawable(this, R.drawable.ic_notification_rider_moon)?.let { drawable ->
                val bitmap = Bitmap.createBitmap(72, 72, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, 72, 72)
                drawable.draw(canvas)
                bitmap
            }
        }
    }

    /**
     * The id also serves as the user-visible channel name. Callers invoke this only on O and
     * later, where NotificationChannel exists.
     */
    private fun createNotificationChannel(itemImportance: Int, channelId: String) {
        val itemChannel = NotificationChannel(
            channelId,
            channelId,
            itemImportance
        )
        itemChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        itemChannel.enableVibration(true)
        notificationManager.createNotificationChannel(itemChannel)
    }

    /**
     * Immutable and keyed by request code NOTIFICATION_ID. Android matches an existing
     * PendingIntent by the intent's action, data and component but not its extras, and without an
     * update flag it returns the one already created.
     */
    private fun createContentIntent(): PendingIntent {
        return PendingIntent.getActivity(
            this,
            NOTIFICATION_ID,
            navigationBuilder.buildVoipIntent(
                taxiActiveRide = callSession.getTaxiActiveRide() ?: 0
            ),
            PendingIntent.FLAG_IMMUTABLE
        )
    }


    /**
     * On O and later, the decline tap starts the service in the same foreground mode as the
     * companion's startForegroundService calls.
     */
    private fun createEndCallIntent(): PendingIntent {
        val intent = Intent(this, VoipForegroundService::class.java)
            .apply {
                action = ACTION_END_CALL
            }
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PendingIntent.getForegroundService(this, NOTIFICATION_ID, intent, PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getService(this, NOTIFICATION_ID, intent, PendingIntent.FLAG_IMMUTABLE)
        }
    }

    /**
     * Colours the whole label. For example, a seven-character label gets a span from 0 to 7.
     */
    private fun buildColoredButtonText(
        @StringRes stringRes: Int,
        @ColorRes colorRes: Int
    ): SpannableString {
        val str = SpannableString(getString(stringRes))
        str.setSpan(
            ForegroundColorSpan(getColor(colorRes)),
            /* start = */ 0,
            /* end = */ str.length,
            /* flags = */ 0
        )
        return str
    }

    companion object {
        private const val ACTION_CONNECT_SESSION = "ACTION_CONNECT_SESSION"
        private const val ACTION_CLEAR = "ACTION_CLEAR"
        private const val ACTION_RINGING = "ACTION_RINGING"
        private const val ACTION_END_CALL = "ACTION_END_CALL"
        private const val ACTION_ACCEPT_CALL = "ACTION_ACCEPT_CALL"
        private const val EXTRAS_CALL_TYPE = "EXTRAS_CALL_TYPE"
        private const val VOIP_INCOMING_CALL_CHANNEL_ID = "VOIP Incoming Call"
        private const val VOIP_OUTGOING_CALL_CHANNEL_ID = "VOIP Outgoing Call"
        /**
         * Serves as the notification id and as the request code of all three PendingIntents.
         */
        private const val NOTIFICATION_ID = 99

        /**
         * The companion starters lock on the companion object, so two threads cannot build and
         * send these intents at the same moment.
         */
        @Synchronized
        fun startRinging(context: Context, callType: CallType) {
            Intent(context, VoipForegroundService::class.java)
                .apply {
                    action = ACTION_RINGING
                    putExtra(EXTRAS_CALL_TYPE, callType)
                }
                .also {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // From O, startForegroundService requires the service to call
                        // startForeground soon after. onStartCommand does that from its coroutine
                        // once a notification is built.
                        context.startForegroundService(it)
                    } else {
                        context.startService(it)
                    }
                }
        }

        @Synchronized
        fun startConnectSession(context: Context, callType: CallType) {
            Intent(context, VoipForegroundService::class.java)
                .apply {
                    action = ACTION_CONNECT_SESSION
                    putExtra(EXTRAS_CALL_TYPE, callType)
                }
                .also {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        context.startForegroundService(it)
                    } else {
                        context.startService(it)
                    }
                }
        }

        /**
         * Uses plain startService on every version, unlike the other two starters. The service
         * stops itself after handling this action.
         */
        @Synchronized
        fun clearCallNotification(context: Context) {
            Intent(context, VoipForegroundService::class.java)
                .apply {
                    action = ACTION_CLEAR
                }
                .also {
                    context.startService(it)
                }
        }
    }
}
