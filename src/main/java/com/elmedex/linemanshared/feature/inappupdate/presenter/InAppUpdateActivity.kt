/*
 * Shows an update prompt built from an InAppUpdateModel that createIntent stores as a serializable
 * extra. onCreate reads the model back. Only when it is present does it bind the title,
 * description and buttons, and start watching the presenter's state. Update asks the presenter to
 * start the update with request code 101. Cancel is offered only for non-forced updates and asks
 * the presenter to postpone. The screen finishes itself when the state emits, and it ignores back
 * presses.
 */
package com.elmedex.linemanshared.feature.inappupdate.presenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.elmedex.base.presentation.util.ViewVisibility
import com.elmedex.linemanshared.databinding.ActivityInAppUpdateBinding
import com.elmedex.linemanshared.common.base.BaseActivity
import com.elmedex.linemanshared.extensions.observe
import com.elmedex.linemanshared.feature.inappupdate.model.InAppUpdateModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class InAppUpdateActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context, inAppUpdateModel: InAppUpdateModel): Intent {
            return Intent(context, InAppUpdateActivity::class.java).apply {
                putExtra("extraInAppUpdateData", inAppUpdateModel)
            }
        }
    }

    private lateinit var binding: ActivityInAppUpdateBinding

    /**
     * Resolved lazily through Koin as a view model tied to this activity.
     */
    private val presenter: InAppUpdatePresenter by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInAppUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With no extra, nothing is bound and no observer is registered, so the layout stays
        // unfilled and the activity never finishes itself.
        intent?.getSerializableExtra("extraInAppUpdateData")?.apply {
            // An extra of any other Serializable type makes this cast throw ClassCastException.
            val inAppUpdateModel = this as InAppUpdateModel
            bindUpdateData(inAppUpdateModel)
            observeAndFinish()
        }
    }

    private fun bindUpdateData(inAppUpdateModel: InAppUpdateModel) {
        binding.apply {
            tvInAppUpdateTitle.text = inAppUpdateModel.title
            tvInAppUpdateDesc.text = inAppUpdateModel.description

            btnUpdate.setOnClickListener {
                // 101 is the request code for the update flow
                presenter.startUpdate(
                    this@InAppUpdateActivity,
                    101,
                    inAppUpdateModel
                )
            }

            // For a forced update, hiding cancel and ignoring back leaves update as the only
            // action.
            if (inAppUpdateModel.isForced) {
                ViewVisibility.gone(btnCancel)
            } else {
                ViewVisibility.visible(btnCancel)
                btnCancel.setOnClickListener {
                    presenter.postpone(inAppUpdateModel)
                }
            }
        }
    }

    private fun observeAndFinish() {
        // Any emitted value finishes the activity, whatever it holds.
        observe(this, presenter.state) {
            finish()
        }
    }

    /**
     * Left empty without calling super, so BaseActivity's own handling does not run here.
     */
    override fun onTaskInForeground() {
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {
    }
}
