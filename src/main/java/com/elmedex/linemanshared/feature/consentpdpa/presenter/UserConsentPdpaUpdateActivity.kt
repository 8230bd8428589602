/*
 * Shows a consent-update screen that the back button cannot dismiss. It closes itself in three
 * cases: on the presenter's close event, when the user confirms an error dialog, or when the
 * consent form returns RESULT_OK. Taps are passed to the presenter, and this activity only wires
 * views, observers and the form launch.
 */
package com.elmedex.linemanshared.feature.consentpdpa.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.elmedex.linemanshared.common.base.BaseActivity
import com.elmedex.linemanshared.databinding.ActivityUserConsentPdpaUpdateBinding
import com.elmedex.linemanshared.extensions.observe
import com.elmedex.linemanshared.extensions.observeEvent
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserConsentPdpaUpdateActivity : BaseActivity() {

    companion object {
        /**
         * Marks results coming back from the consent form. Results with any other request code
         * only reach the superclass and do not finish this screen.
         */
        private const val REQUEST_CODE = 1230

        fun createIntent(context: Context): Intent {
            return Intent(context, UserConsentPdpaUpdateActivity::class.java)
        }
    }

    private val presenter by viewModel<UserConsentPdpaPresenter>()
    private lateinit var binding: ActivityUserConsentPdpaUpdateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserConsentPdpaUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupClickListeners()
        observeViewModel()
        presenter.onScreenCreated()
    }

    private fun setupClickListeners() {
        binding.skipFillInfo.setOnClickListener {
            presenter.skipFillInfo()
            presenter.onSkipFillInfoClicked()
        }
        binding.consent.setOnClickListener {
            // This screen stays open behind the form and finishes only if the form later reports
            // RESULT_OK.
            navigateToPdpaForm()
            presenter.onConsentClicked()
        }
    }

    private fun observeViewModel() {
        subscribeToBaseObservables(presenter)
        observe(this, presenter.closeScreenEvent) { finish() }
        observeEvent(presenter.errorDialogEvent) {
            showDialogMessage(
                it.title,
                it.message,
                it.positive,
            ) {
                // The presenter is notified before the screen closes.
                presenter.onErrorDialogConfirmed()
                finish()
            }
        }
    }

    private fun navigateToPdpaForm() {
        navigationController.openPdpaConsentForResult(
            this,
            REQUEST_CODE
        )
    }

    /**
     * Back presses are ignored, so the screen can only close through the paths that call finish().
     */
    override fun onBackPressed() {
        //Do nothing
    }

    override fun onTaskInForeground() {
        //Do nothing
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            finish()
        }
        // Runs for every result, including the one that has just finished the screen.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
