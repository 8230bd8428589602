/*
 * Shows the taxi menu screen and sends each tapped row to close, a web page, trip history, the
 * driver app or contact support. Support taps go to the view model, which answers through three
 * observed event streams: one opens chat directly, one asks first in a dialog, and one shows an
 * info dialog. The support form id is read from remote config in onCreate and kept in a field for
 * later chat launches.
 */
package net.zalralia.elmedex.view.taxi.menu

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import butterknife.ButterKnife
import butterknife.OnClick
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.functional.navigation.NavigationController
import com.elmedex.linemanshared.common.common.library.remoteconfig.RemoteConfigTools as RemoteConfig
import com.elmedex.linemanshared.common.common.library.remoteconfig.RemoteConfigTools.RemoteConfigKey
import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog
import com.elmedex.linemanshared.data.model.ZendeskFormIds
import com.elmedex.linemanshared.data.model.api.user.UserProfile
import com.elmedex.linemanshared.data.model.realms.RealmHelper
import com.elmedex.linemanshared.extensions.observe
import com.elmedex.linemanshared.feature.cs.CsUiModel
import net.zalralia.elmedex.application.ElmeDexApplication
import net.zalralia.elmedex.constants.WebConstants
import net.zalralia.elmedex.view.taxi.menu.history.TxTripHistoryActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

class TxMenuActivity : AppCompatActivity() {

    /**
     * Resolved lazily from Koin on first use.
     */
    private val viewModel: TxMenuViewModel by viewModel()

    /**
     * One launcher opens both the support chat and the in-app web pages.
     */
    private val chatLauncher: NavigationController = KoinJavaComponent.get(NavigationController::class.java)
    private val remoteConfig: RemoteConfig = KoinJavaComponent.get(RemoteConfig::class.java)

    /**
     * Stays empty when remote config holds no ZendeskFormIds value.
     */
    private var zendeskFormId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tx_menu_activity)
        ButterKnife.bind(this)

        // Both a missing config value and a null formIds fall back to an empty string.
        zendeskFormId = remoteConfig.get(RemoteConfigKey.CS_ZENDESK_FORM_IDS, ZendeskFormIds::class.java)?.formIds
            ?: ""

        // Observers are registered after zendeskFormId is set, so any chat event they handle
        // already sees the loaded id.
        observeViewModel()
    }

    @OnClick(R.id.tx_close_icon,
            R.id.tx_menu_price_policy,
            R.id.tx_menu_service_policy,
            R.id.tx_menu_cs,
            R.id.tx_menu_trip_history,
            R.id.tx_menu_join_driver)
    /**
     * ButterKnife routes taps on the six ids bound above to this method, and the when picks the
     * action by view id.
     */
    fun onClick(v: View) {
        val app = application as ElmeDexApplication
        when (v.id) {
            R.id.tx_close_icon -> finish()
            R.id.tx_menu_join_driver -> openDriverApp()
            R.id.tx_menu_price_policy -> {
                val webViewTitle = getString(R.string.tx_menu_pricepolicy)
                openWebPage(webViewTitle, WebConstants.getTxPricing())
            }
            R.id.tx_menu_service_policy -> {
                val webViewTitle = getString(R.string.tx_menu_serviceinfo)
                openWebPage(webViewTitle, WebConstants.getTxServiceInfo())
            }
            R.id.tx_menu_cs -> {
                // Nothing opens here; the view model chooses which of the observed events to emit.
                viewModel.onContactSupportClicked()
            }
            R.id.tx_menu_trip_history -> {
                val intent = Intent(this, TxTripHistoryActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * with(viewModel) lets the three event accessors be called without a prefix.
     */
    private fun observeViewModel() = with(viewModel) {
        observe(openChatSupportEvents()) {
            openChatSupport()
        }
        observe(contactChatEvents()) {
            showContactChatDialog()
        }
        observe(csDialogEvents()) { cs ->
            showCsDialog(cs)
        }
    }

    private fun showContactChatDialog() {
        ElmedexDialog.Builder(this)
            .title(getString(R.string.contact_us_chat_title))
            .body(getString(R.string.contact_us_chat_body))
            .primaryButton(getString(R.string.contact_us_chat_primary_button)) {
                // The primary button hands this activity and the taxi auto message to the view
                // model to open chat.
                viewModel.openChatWithMessage(this, getString(R.string.chat_taxi_auto_message))
            }
            .secondaryButton(getString(R.string.contact_us_chat_secondary_button)) {}
            .show(supportFragmentManager, null)
    }

    private fun showCsDialog(cs: CsUiModel) {
        ElmedexDialog.Builder(this).apply {
            title(cs.title)
            body(cs.body)
            // A null buttonText gives the button an empty label, and its action block is empty.
            primaryButton(cs.buttonText ?: "") {}
            cancelable(false)
        }.show(supportFragmentManager, null)
    }

    // Launches the driver app when installed, otherwise opens its store page.
    private fun openDriverApp() {
        // A null launch intent means the driver app is not installed, so the store page is tried
        // instead.
        if (packageManager.getLaunchIntentForPackage("com.example.driverapp") == null) {
            val uri = Uri.parse("market://details?id=com.example.driverapp")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No app can show the store page, so nothing opens.
            }
        } else {
            // The intent is fetched again here, and let skips the start if it is null.
            val intent = packageManager.getLaunchIntentForPackage("com.example.driverapp")
            intent?.let {
                startActivity(intent)
            }
        }
    }

    private fun openWebPage(title: String, url: String) {
        // Every menu web page opens with a navigation bar and an action, translucent and not
        // modal.
        chatLauncher.openWebView(this, url, title = title, hasNavigationBar = true, hasAction = true, isTranslucent = true, isModal = false)
    }

    private fun openChatSupport() {
        // With no stored profile, the reference id passed to chat is null.
        val userProfile: UserProfile? = RealmHelper.getUserProfile()
        chatLauncher.openChat(
            this,
            "",
            null,
            zendeskFormId,
            null,
            null,
            userProfile?.referenceId
        )
    }

}
