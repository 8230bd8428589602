package com.elmedex.linemanshared.feature.main.page.more.presentation

import android.content.Context
import com.linecorp.linemanth.android.base.data.model.analytics.TSClickTarget
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen

/** A screen of another activity the More tab opens. */
sealed class ActivityDestination {
    class Deeplink(val deeplink: String) : ActivityDestination()
    class InternalWebView(val url: String, val title: String) : ActivityDestination()
    class ExternalWebView(val url: String) : ActivityDestination()
}

/** A screen of the main navigation graph the More tab moves to. */
sealed class NavigationDestination {
    object Register : NavigationDestination()
    object Profile : NavigationDestination()
    object EditProfile : NavigationDestination()
    object Password : NavigationDestination()
    object EmailVerification : NavigationDestination()
    object AddressBook : NavigationDestination()
    object PaymentMethods : NavigationDestination()
    object MyRider : NavigationDestination()
    object Credits : NavigationDestination()
    object RdReference : NavigationDestination()
    object Promotion : NavigationDestination()
    object Notification : NavigationDestination()
    object Download : NavigationDestination()
    object Language : NavigationDestination()
    object Logout : NavigationDestination()
    object Settings : NavigationDestination()
    object Activity : NavigationDestination()
}

/** Another app the More tab hands the user to. */
sealed class ExternalDestination {
    class WebView(val url: String) : ExternalDestination()
    object GooglePlay : ExternalDestination()
    object GooglePlayMessage : ExternalDestination()
    object EmailApp : ExternalDestination()
    object PhoneApp : ExternalDestination()
    object WhatsappApp : ExternalDestination()
    object NotificationSettings : ExternalDestination()
}

/** A dialog the More tab opens, given the screen's context. */
typealias ModalAction = (Context) -> Unit

/** Where a deep link was opened from. */
enum class DeeplinkSource { MORE }

/** A click to track: on which screen, on what. */
class AnalyticsPlatformData(val current_screen: TSScreen, val click_target: TSClickTarget)

/** The keys WebViewActivity reads its page from. */
object Constants {
    const val URL_KEY = "url_webView"
    const val TITLE_KEY = "title_webView"
    const val IS_FROM_MORE_KEY = "is_from_more"
}
