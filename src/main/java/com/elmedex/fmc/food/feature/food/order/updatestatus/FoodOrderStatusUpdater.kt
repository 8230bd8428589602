package com.elmedex.fmc.food.feature.food.order.updatestatus

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.elmedex.linemanshared.feature.food.orderupdate.FoodOrderUpdatedDialogCompositionFeature
import com.elmedex.linemanshared.data.model.api.NotiData
import com.linecorp.linemanth.R
import net.zalralia.elmedex.view.main.SplashActivity

/**
 * Takes a food order's status push (orderId, orderStatus, action, title, message) and tells the
 * user: one notification per order, replaced by the order's next status, that opens the app on the
 * order.
 */
class FoodOrderStatusUpdater(private val context: Context) {

    fun update(data: Map<String, String>) {
        val notiData = NotiData(
            orderId = data["orderId"],
            orderStatus = data["orderStatus"],
            message = data["message"],
            action = data["action"],
            orderType = data["orderType"]
        )
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Food orders", NotificationManager.IMPORTANCE_HIGH))
        }
        val id = notiData.orderId.hashCode()
        val tap = PendingIntent.getActivity(
            context, id, SplashActivity.createIntentWithNotification(context, notiData),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat_onesignal_default)
            .setContentTitle(data["title"] ?: context.getString(R.string.app_name))
            .setContentText(notiData.message)
            .setAutoCancel(true)
            .setContentIntent(tap)
            .build()
        manager.notify(id, notification)
        // A push with an action (why the order changed: price, fee, cancel ...) is also told to the
        // screen in front, whose order-updated dialogs show it.
        val orderId = data["orderId"]
        val action = data["action"]
        if (orderId != null && action != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(
                Intent(FoodOrderUpdatedDialogCompositionFeature.INTENT_FILTER_CHECK_FOOD_UPDATE_DIALOG)
                    .putExtra(FoodOrderUpdatedDialogCompositionFeature.ARG_FOOD_UPDATE_DIALOG_ORDER_ID, orderId)
                    .putExtra(FoodOrderUpdatedDialogCompositionFeature.ARG_FOOD_UPDATE_DIALOG_ACTION, action)
                    .putExtra(FoodOrderUpdatedDialogCompositionFeature.ARG_FOOD_UPDATE_DIALOG_ORDER_TYPE, data["orderType"])
            )
        }
    }

    companion object {
        const val CHANNEL_ID = "elmedex_food_order_channel"
    }
}
