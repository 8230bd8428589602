/*
 * Shows the About screen, where each row opens a legal or data-management page when tapped.
 * onCreate inflates the binding, copies its views into lateinit fields through bindViews, and then
 * wires the listeners, so setupClickListeners must run after bindViews. The terms and privacy rows
 * fetch their URL through ConsentFeature, open it in a web view, and send click and screen-view
 * analytics. The personal data row sends only a click event, and legal notices send none.
 * Collaborators are injected lazily through Koin, so each is resolved on first use.
 */
package net.zalralia.elmedex.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.elmedex.linemanshared.common.base.BaseActivity2
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSClickTarget
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSScreen
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSService
import com.elmedex.linemanshared.common.common.library.remoteconfig.RemoteConfigTools
import com.elmedex.linemanshared.common.analytics.usecase.ScreenAnalytics
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar
import com.elmedex.linemanshared.extensions.setOnViewClickListener
import com.elmedex.linemanshared.feature.consent.usecase.ConsentFeature
import com.elmedex.linemanshared.feature.main.page.more.analytics.usecase.ClickAnalytics
import com.elmedex.linemanshared.feature.inappupdate.lan.InAppUpdate
import com.elmedex.linemanshared.data.getOrDefault
import com.linecorp.linemanth.R
import net.zalralia.elmedex.databinding.ActivityAboutBinding
import org.koin.android.ext.android.inject

class AboutActivity : BaseActivity2() {

    /**
     * Lazy, so the binding is inflated on first access in onCreate, once layoutInflater is usable;
     * later reads reuse the same instance.
     */
    private val binding: ActivityAboutBinding by lazy {
        ActivityAboutBinding.inflate(layoutInflater)
    }

    private val consentFeature: ConsentFeature by inject()

    private val featureFlags: RemoteConfigTools by inject()

    private val screenAnalytics: ScreenAnalytics by inject()

    private val clickAnalytics: ClickAnalytics by inject()

    /**
     * These fields are set only by bindViews, and reading one before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var toolbar: ElmedexToolbar
    private lateinit var btnTermsOfService: View
    private lateinit var btnPrivacyPolicy: View
    private lateinit var btnLegalNotices: View
    private lateinit var btnPersonalDataManagement: View

    private val inAppUpdate: InAppUpdate by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        bindViews(binding)
        setupClickListeners()
    }

    private fun bindViews(binding: ActivityAboutBinding) {
        toolbar = binding.toolbar
        btnTermsOfService = binding.aboutTermsLayout
        btnPrivacyPolicy = binding.aboutPrivacyPolicyLayout
        btnLegalNotices = binding.aboutLegalNoticeLayout
        btnPersonalDataManagement = binding.aboutPersonalDataManageLayout
    }

    private fun setupClickListeners() {
        // The personal data entry is only shown when its remote feature flag is on
        btnPersonalDataManagement.visibility = if (featureFlags.isEnabled(
                RemoteConfigTools.RemoteConfigKey.SETTINGS_PERSONAL_DATA_MANAGEMENT_FEATURE_ENABLED
            )) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Each listener only forwards to its open method, so the tracking and navigation for a row
        // live in that method.
        btnTermsOfService.setOnViewClickListener { _, _ -> openTermsOfService() }
        btnPrivacyPolicy.setOnViewClickListener { _, _ -> openPrivacyPolicy() }
        btnLegalNotices.setOnViewClickListener { _, _ -> openLegalNotices() }
        btnPersonalDataManagement.setOnViewClickListener { _, _ -> openPersonalDataManagement() }

        toolbar.apply {
            setTitle(getString(R.string.settings_about))
            // The navigation icon closes this activity with finish, returning to whatever screen
            // started it.
            setOnNavigationClickListener(View.OnClickListener { finish() })
        }
    }

    /**
     * The URL arrives only in the job callback. If the result holds no value, getOrDefault falls
     * back to an empty string; no page is opened and an error toast shows instead.
     */
    private fun openDocument(documentKey: String, title: String) {
        consentFeature.runJob(ConsentFeature.DocumentJob(documentKey)) {
            val url = it.getOrDefault("")
            if (url.isEmpty()) {
                onToastShow(getString(R.string.error_popup_session_unexpected))
                return@runJob
            }
            // This runs inside the job callback, so the web view opens only after the URL has
            // arrived, with the title chosen by the caller.
            navigationController.openWebView(
                this,
                url,
                title,
                true,
                true,
                true,
                false
            )
        }
    }

    /**
     * Both tracking calls run right after openDocument returns, without waiting for its callback,
     * so the events are sent even when no page ends up opening.
     */
    private fun openTermsOfService() {
        val title = getString(R.string.settings_about_terms)
        openDocument(documentKey = "terms_of_service", title = title)
        trackClick(TSClickTarget.TERMS_AND_CONDITIONS)
        trackScreenView(TSScreen.TERMS_AND_CONDITIONS)
    }

    private fun openPrivacyPolicy() {
        val title = getString(R.string.settings_about_privacy)
        openDocument(documentKey = "privacy_policy", title = title)
        trackClick(TSClickTarget.PRIVACY_POLICY)
        trackScreenView(TSScreen.PRIVACY_POLICY)
    }

    /**
     * The document key and title go straight to InAppUpdate, without ConsentFeature and without
     * any analytics event.
     */
    private fun openLegalNotices() {
        inAppUpdate.openLegalNotice(
            "elmedex_legal_notices_android",
            getString(R.string.settings_about_legal)
        )
    }

    /**
     * Only a click is recorded here, and it is sent before navigating; this row sends no
     * screen-view event.
     */
    private fun openPersonalDataManagement() {
        trackClick(TSClickTarget.PDPA)
        navigationController.openPersonalDataPage(this)
    }

    private fun trackScreenView(screen: TSScreen) {
        // The null callback means the job's result is ignored, so tracking failures never reach
        // this screen.
        screenAnalytics.runJob(ScreenAnalytics.ScreenViewJob(TSService.ALL, screen), null)
    }

    private fun trackClick(target: TSClickTarget) {
        clickAnalytics.runJob(ClickAnalytics.ClickJob(target), null)
    }

    override fun getMenuResId(): Int = 0
    override fun getTabResId(): Int = 0
    override fun getThemeResId(): Int = 0
    override fun getDrawerResId(): Int = 0

    companion object {
        /**
         * This returns an explicit intent with no extras, so callers only need a Context and pass
         * the result to startActivity.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, AboutActivity::class.java)
        }
    }
}
