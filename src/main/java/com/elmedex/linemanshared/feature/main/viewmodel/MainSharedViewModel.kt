package com.elmedex.linemanshared.feature.main.viewmodel

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.lifecycle.ViewModel

/**
 * Shared by the main screen's tabs. The inbox toolbar's settings icon moves the user to this app's
 * notification settings, where inbox notifications are turned on or off.
 */
class MainSharedViewModel : ViewModel() {

    fun move(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        )
    }
}
