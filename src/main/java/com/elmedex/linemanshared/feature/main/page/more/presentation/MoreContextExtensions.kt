package com.elmedex.linemanshared.feature.main.page.more.presentation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import net.zalralia.elmedex.modules.deeplink.DeepLinkRouter
import net.zalralia.elmedex.v2.feature.main.MainActivity

/** The activity a context belongs to, if any. */
val Context.activity: Activity?
    get() {
        var context: Context? = this
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }

/** The context's activity when it is the main screen. */
val Context.mainActivity: Activity?
    get() = activity as? MainActivity

/** Opens a deep link from this screen. */
fun Activity.navigateToDeeplink(deeplink: String, source: DeeplinkSource) {
    (this as? FragmentActivity)?.let { DeepLinkRouter.getInstance().openDeepLink(it, deeplink) }
}

/** Hands the user to their mail app to write to support. */
fun emailSupport(context: Context) {
    context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")))
}

/** Hands the user to the dialer to call support. */
fun callSupport(context: Context) {
    context.startActivity(Intent(Intent.ACTION_DIAL))
}

/** Hands the user to WhatsApp to message support. */
fun whatsappSupport(context: Context) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/")))
}
