/*
 * Shows one wallet transaction's detail as a list under a toolbar, with a view model supplying the
 * data. onCreateView inflates the binding, stores the views and sets up the toolbar. onViewCreated
 * then binds the adapter, subscribes to the view model's list, header and one-shot events, and
 * calls load last. Row actions and the toolbar button both go to the view model's handleAction,
 * and its events open order detail, open help, or show a confirmation dialog that hands the order
 * id to handleLink.
 */
package com.elmedex.fmc.food.feature.food.wallet.transaction.detail.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.linecorp.linemanth.R as AppResourceIds
import com.elmedex.fmc.databinding.FragmentWalletTransactionDetailBinding
import com.elmedex.fmc.food.feature.food.wallet.transaction.detail.presentation.adapter.WalletTransactionDetailAdapter
import com.elmedex.linemanshared.bff.uicomponent.data.model.base.BaseAction
import com.elmedex.linemanshared.common.base.BaseFragment
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar
import com.elmedex.linemanshared.extensions.observe
import com.elmedex.linemanshared.extensions.observeEvent
import com.elmedex.linemanshared.utils.EventTracker
import com.elmedex.linemanshared.utils.LinkHandler
import org.koin.androidx.viewmodel.ext.android.viewModel

class WalletTransactionDetailFragment : BaseFragment(), LinkHandler {

    private lateinit var toolBar: ElmedexToolbar
    private lateinit var recyclerView: RecyclerView

    private val eventTracker = EventTracker()

    private val viewModel by viewModel<WalletTransactionDetailViewModel>()

    /**
     * Built when the fragment is constructed. The listener reads viewModel only when an action
     * fires, so the lazy view model is not resolved here.
     */
    private val adapter = WalletTransactionDetailAdapter(object : WalletTransactionDetailAdapter.ActionListener {
        override fun onAction(action: BaseAction) {
            viewModel.handleAction(action)
        }
    })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentWalletTransactionDetailBinding.inflate(inflater)

        // Assigns the lateinit toolBar and recyclerView. bindRecyclerView and the header observer
        // use them later, so this has to run first.
        bindViews(binding)

        initToolbar(AppResourceIds.id.toolbar_wallet_transaction_detail, true)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindRecyclerView()
        observeViewModel()
    }

    private fun bindRecyclerView() {
        adapter.bind(recyclerView)
    }

    /**
     * Registers every observer before calling load, so load's results reach subscribers that are
     * already attached.
     */
    private fun observeViewModel() {
        attachPresenter(viewModel)

        observe(viewModel.uiModels) { uiModel ->
            adapter.update(uiModel)
        }
        observe(viewModel.header) { uiModel ->
            toolBar.title = uiModel.title
            // If cta is null, both the menu text and the action passed back to handleAction are
            // null.
            toolBar.showPrimaryTextMenuWithAction(uiModel.cta?.text) {
                viewModel.handleAction(uiModel.cta?.action)
            }
        }
        observeEvent(viewModel.openOrderDetail) { orderId ->
            activity?.let {
                navigationController.openOrderDetail(it, orderId)
            }
        }
        observeEvent(viewModel.showConfirm) {
            showConfirmationDialog(it)
        }
        observeEvent(viewModel.openHelp) { orderId ->
            navigationController.openHelp(activity, orderId)
        }
        viewModel.load()
    }

    /**
     * Shows nothing when the fragment has no context. The cancel button uses a null listener, so
     * it only dismisses the dialog.
     */
    private fun showConfirmationDialog(orderId: String) {
        context?.let { ctx ->
            AlertDialog.Builder(ctx)
                .setCancelable(true)
                .setTitle(activity?.getString(AppResourceIds.string.confirm_dialog_title))
                .setPositiveButton(activity?.getString(AppResourceIds.string.confirm_dialog_positive)) { _, _ ->
                    this.handleLink(context, orderId)
                }
                .setNegativeButton(activity?.getString(AppResourceIds.string.confirm_dialog_negative), null)
                .create()
                .show()
        }
    }

    private fun bindViews(binding: FragmentWalletTransactionDetailBinding) {
        toolBar = binding.toolbarWalletTransactionDetail
        recyclerView = binding.recyclerviewWalletTransactionDetail
    }

    override fun handleLink(context: Context?, url: String?, delimiter: String) {
        eventTracker.handleLink(context, url, delimiter)
    }
}
