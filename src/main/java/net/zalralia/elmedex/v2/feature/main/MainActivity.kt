package net.zalralia.elmedex.v2.feature.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.elmedex.linemanshared.common.base.BaseActivity
import com.elmedex.linemanshared.data.model.api.NotiData
import com.elmedex.linemanshared.feature.main.viewmodel.MainViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.linecorp.linemanth.R
import net.zalralia.elmedex.dialogs.NotificationDialogActivity
import net.zalralia.elmedex.modules.deeplink.DeepLinkRouter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The main screen: the Home, Orders, Inbox and More tabs. A deep link it is started with is routed
 * once it shows; an order notification opens the Orders tab, and over it the notification's dialog for the notifications the dialog
 * handles (a canceled, rejected or expired order, an order edit). Tapping the Home tab again reloads the
 * home's banners for the user's place.
 */
class MainActivity : BaseActivity() {

    private val navController by lazy {
        (supportFragmentManager.findFragmentById(R.id.fragmentContainerMain) as NavHostFragment).navController
    }

    /** Owned here and shared with the tabs (their sharedViewModel). */
    private val mainViewModel: MainViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val bottomNavigation = findViewById<BottomNavigationView>(R.id.bottomNavigationMain)
        bottomNavigation.setupWithNavController(navController)
        bottomNavigation.setOnItemReselectedListener { item ->
            if (item.itemId == R.id.homeFragment) mainViewModel.onHomeTabReselected()
        }
        if (savedInstanceState == null) handleLaunch(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleLaunch(intent)
    }

    private fun handleLaunch(intent: Intent) {
        val deepLink: Uri? = intent.getParcelableExtra(EXTRA_DEEP_LINK)
        val notiData: NotiData? = intent.getParcelableExtra(EXTRA_NOTI_DATA)
        if (deepLink != null && DeepLinkRouter.getInstance().canHandle(deepLink)) {
            DeepLinkRouter.getInstance().handle(this, deepLink)
        } else if (notiData != null) {
            findViewById<BottomNavigationView>(R.id.bottomNavigationMain).selectedItemId = R.id.orderFragment
            val status = notiData.orderStatus
            if (status != null && (listOf("CANCELED", "REJECTED", "EXPIRED").any { it.equals(status, true) } || notiData.action.equals("ORDER_EDIT", true))) {
                startActivity(Intent(this, NotificationDialogActivity::class.java).putExtra("arg_notification_data", notiData))
            }
        }
    }

    companion object {
        private const val EXTRA_DEEP_LINK = "extra_deep_link"
        private const val EXTRA_NOTI_DATA = "extra_noti_data"

        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, deepLink: Uri? = null, notiData: NotiData? = null): Intent =
            Intent(context, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(EXTRA_DEEP_LINK, deepLink)
                .putExtra(EXTRA_NOTI_DATA, notiData)
    }
}
