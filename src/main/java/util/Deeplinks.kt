package util

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens [deeplink]: app links go to the app's own link handler, web links to the browser. */
fun openDeeplink(context: Context, deeplink: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)).setPackage(context.packageName.takeIf { !deeplink.startsWith("http") })
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
