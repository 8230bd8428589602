package net.zalralia.elmedex.view

import android.app.Activity
import android.net.Uri
import com.elmedex.linemanshared.data.model.api.NotiData
import net.zalralia.elmedex.v2.feature.main.MainActivity

/**
 * Opens the main screen, handing it the link or the notification the app was opened with.
 */
object MainNavigator {

    @JvmStatic
    @JvmOverloads
    fun navigate(activity: Activity, uri: Uri?, notiData: NotiData? = null) {
        activity.startActivity(MainActivity.createIntent(activity, uri, notiData))
    }
}
