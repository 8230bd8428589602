/*
 * Shows a consent update screen whose state is held in a presenter obtained through Koin. The
 * activity only forwards checkbox and agree clicks to the presenter and renders what it publishes:
 * the message, the checkbox icon and whether the agree button is enabled. When the presenter asks
 * for PDPA consent, the activity opens that screen and passes its result code back through
 * onPdpaConsentResult. The screen closes with RESULT_OK once consent is updated, or after an error
 * dialog is dismissed. Views and observers are set up once in onCreate, while the presenter is
 * notified and consent is reloaded on every onStart.
 */
package com.elmedex.linemanshared.feature.consent.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.elmedex.linemanshared.R
import com.elmedex.linemanshared.common.base.BaseActivity
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSClickSource
import com.elmedex.linemanshared.databinding.ActivityUserConsentUpdateBinding
import com.elmedex.linemanshared.extensions.observe
import com.elmedex.linemanshared.extensions.observeEvent
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserConsentUpdateActivity : BaseActivity() {

    private val presenter: UserConsentUpdatePresenter by viewModel()
    private lateinit var binding: ActivityUserConsentUpdateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserConsentUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        observeViewModel()
    }

    override fun onStart() {
        super.onStart()
        presenter.onViewStarted()
        // This runs on every start, so it also runs again when the user comes back from the PDPA
        // screen.
        presenter.loadConsent()
    }

    private fun setupViews() {
        binding.toolbarUserConsentUpdate.setTitle(getString(R.string.user_consent_update_title))

        binding.layoutUserConsentUpdateCheckbox.setOnClickListener {
            presenter.onCheckboxClicked()
        }

        binding.btnUserConsentUpdateAgree.setOnClickListener {
            presenter.onAgreeClicked()
        }
    }

    private fun observeViewModel() {
        subscribeToBaseObservables(presenter)

        observe(presenter.consentMessage()) {
            // The SPANNABLE buffer type keeps any spans in the message and lets them be changed
            // after it is set.
            binding.tvUserConsentUpdateMessage.setText(it, TextView.BufferType.SPANNABLE)
        }

        observe(presenter.checkboxIcon()) {
            binding.ivUserConsentUpdateCheckbox.setImageResource(it)
        }

        observe(presenter.agreeButtonEnabled()) {
            binding.btnUserConsentUpdateAgree.isEnabled = it
        }

        observe(presenter.consentUpdated()) {
            // RESULT_OK tells the caller that consent was updated.
            setResult(Activity.RESULT_OK)
            finish()
        }

        observeEvent(presenter.pdpaConsentRequested()) {
            launchPdpaConsent()
        }

        observeEvent(presenter.errorDialog()) {
            // Dismissing the dialog closes the screen without setting a result, so the caller gets
            // the default cancelled result.
            showDialogMessage(it.title, it.message, it.positive) {
                presenter.onErrorDialogDismissed()
                finish()
            }
        }
    }

    private fun launchPdpaConsent() {
        navigationController.openPdpaConsent(this, PDPA_CONSENT_REQUEST_CODE, TSClickSource.PDPA_ACTIVE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for this screen's request code reach the presenter; any other code is left
        // to the superclass.
        if (requestCode == PDPA_CONSENT_REQUEST_CODE) {
            presenter.onPdpaConsentResult(resultCode)
        }
    }

    /**
     * Because super is not called, the screen stays open; it closes through the consent-updated
     * and error-dialog paths above.
     */
    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }

    companion object {
        private const val PDPA_CONSENT_REQUEST_CODE = 1000
        /**
         * The intent carries no extras; the presenter loads the consent data itself.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, UserConsentUpdateActivity::class.java)
        }
    }
}
