/*
 * Shows the wallet transaction list and routes taps on it through the view model. onCreateView
 * inflates the layout and stores the toolbar and list in lateinit fields, which onViewCreated then
 * configures before subscribing to the view model. That order matters, since setupToolbar and
 * setupRecyclerView read those fields. The view model's data flow feeds the adapter's list, and
 * its navigation events flow back to the NavController. A tap goes from the adapter callback to
 * viewModel.onTransactionClick, and any navigation it causes returns through viewEventsFlow.
 */
package com.elmedex.fmc.food.feature.food.wallet.transaction.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.fmc.R
import com.elmedex.fmc.databinding.FragmentWalletTransactionHistoryBinding
import com.elmedex.fmc.food.feature.food.wallet.common.presentation.setStatusBarColor
import com.elmedex.fmc.food.feature.food.wallet.transaction.history.presentation.WalletTransactionHistoryViewModel
import com.elmedex.linemanshared.common.base.BaseFragment
import com.elmedex.linemanshared.common.view.ListItemDecoration as SpaceItemDecoration
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar
import com.elmedex.linemanshared.util.FlowObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class WalletTransactionHistoryFragment : BaseFragment() {

    private lateinit var recyclerView: RecyclerView

    private lateinit var toolbar: ElmedexToolbar


    private val viewModel by viewModel<WalletTransactionHistoryViewModel>()

    /**
     * The adapter is built along with the fragment, but its callback reads the lazily resolved
     * viewModel only when a click happens, not at construction.
     */
    private val adapter = WalletTransactionHistoryAdapter(
        object : WalletTransactionHistoryAdapter.Callbacks {
            override fun onTransactionClick(transactionId: String) {
                viewModel.onTransactionClick(transactionId)
            }

            // Taps on the empty state are ignored.
            override fun onEmptyClick() = Unit
        }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Must run before onViewCreated, because the fields assigned by bindViews are lateinit and
        // would throw if read first.
        val binding = FragmentWalletTransactionHistoryBinding.inflate(inflater)
        bindViews(binding)
        setStatusBarColor(R.color.wallet_transaction_history_status_bar, true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupRecyclerView()
        bindViewModel()
    }

    /**
     * The view model's onViewCreated is called only after both flows have observers, so nothing it
     * publishes is sent before this fragment is listening.
     */
    private fun bindViewModel() = viewModel.run {
        observeBaseViewModel(viewModel)

        FlowObserver.observe(this@WalletTransactionHistoryFragment, data) {
            adapter.submitList(it)
        }

        FlowObserver.observeEvent(this@WalletTransactionHistoryFragment, viewEventsFlow) {
            // Each event is handed straight to navigate; the fragment adds no routing of its own.
            this@WalletTransactionHistoryFragment.findNavController().navigate(it)
        }

        onViewCreated()
    }

    private fun setupRecyclerView() = with(recyclerView) {
        val linearLayoutManager = LinearLayoutManager(this@WalletTransactionHistoryFragment.context)
        layoutManager = linearLayoutManager
        addItemDecoration(SpaceItemDecoration.create(4))
        // The qualified reference is needed because inside with(recyclerView) a bare adapter would
        // resolve to the RecyclerView's own adapter property.
        this@WalletTransactionHistoryFragment.adapter.attachRecyclerView(this)
    }

    private fun bindViews(binding: FragmentWalletTransactionHistoryBinding) {
        recyclerView = binding.recyclerviewWalletTransactionHistory
        toolbar = binding.toolbarWalletTransactionHistory
    }

    private fun setupToolbar() {
        toolbar.setOnNavigationClickListener {
            // Nothing left to pop in this graph, so close the hosting activity
            if(!this.findNavController().navigateUp()){
                activity?.finish()
            }
        }
        // Runs after the listener is set; the toolbar is linked to the same list that
        // setupRecyclerView configures.
        toolbar.bindRecyclerView(recyclerView)
    }
}
