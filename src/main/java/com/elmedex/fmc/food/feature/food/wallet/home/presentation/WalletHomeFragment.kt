package com.elmedex.fmc.food.feature.food.wallet.home.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.elmedex.base.presentation.util.ViewVisibility
import com.elmedex.fmc.R
import com.elmedex.fmc.databinding.FragmentWalletHomeBinding
import com.elmedex.fmc.databinding.IncludeWalletHomeDetailBinding
import com.elmedex.fmc.databinding.IncludeWalletHomeIntroductionBinding
import com.elmedex.fmc.food.feature.food.wallet.transaction.history.WalletTransactionHistoryAdapter
import com.elmedex.linemanshared.bff.uicomponent.binder.UiComponentBinder
import com.elmedex.linemanshared.common.base.BaseFragment
import com.elmedex.linemanshared.common.view.ListItemDecoration
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar
import com.elmedex.linemanshared.extensions.observe
import com.elmedex.linemanshared.extensions.observeEvent
import com.elmedex.fmc.food.feature.food.wallet.common.presentation.attachPresenter
import com.elmedex.fmc.food.feature.food.wallet.common.presentation.setStatusBarColor
import org.koin.androidx.viewmodel.ext.android.viewModel

class WalletHomeFragment : BaseFragment() {

    private lateinit var tvTopupText: TextView
    private lateinit var imgTopupIcon: ImageView

    private lateinit var toolBar: ElmedexToolbar
    private lateinit var btnTopup: ViewGroup
    private lateinit var tvBalance: TextView
    private lateinit var tvCurrencyUnit: TextView

    private lateinit var bindingIntroduction: IncludeWalletHomeIntroductionBinding
    private lateinit var bindingDetail: IncludeWalletHomeDetailBinding

    private val viewModel: WalletHomeViewModel by viewModel()

    /**
     * The adapter outlives each view because it is a fragment field. Its callbacks read viewModel
     * only when they fire, so the lazy Koin delegate is not resolved during construction.
     */
    private val transactionHistoryAdapter = WalletTransactionHistoryAdapter(
        object : WalletTransactionHistoryAdapter.WalletTransactionHistoryAdapterCallbacks {
            override fun onTransactionClick(transactionId: String) {
                viewModel.onTransactionClick(transactionId)
            }

            override fun onLoadMore() {
                viewModel.loadMore()
            }
        },
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without the container, so the root is not attached here; the fragment attaches
        // the returned root itself.
        val binding = FragmentWalletHomeBinding.inflate(inflater)
        // Must run before onViewCreated, because every setup step there reads these lateinit
        // fields.
        bindViews(binding)
        setStatusBarColor(R.color.wallet_home_status_bar, true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupDetailList()
        observeViewModel()
    }

    private fun bindViews(binding: FragmentWalletHomeBinding) {
        toolBar = binding.toolbarWalletHome
        btnTopup = binding.buttonWalletHomeTopUp
        tvTopupText = binding.textviewWalletHomeTopUpText
        imgTopupIcon = binding.imageviewWalletHomeTopUpIcon
        tvBalance = binding.textviewWalletHomeBalance
        tvCurrencyUnit = binding.textviewWalletHomeThb
        bindingIntroduction = binding.includeWalletHomeIntroduction
        bindingDetail = binding.includeWalletHomeDetail
    }

    private fun setupToolbar() {
        toolBar.setOnNavigationClickListener {
            // Close the hosting activity when navigation has nowhere to go back to.
            if (!findNavController().navigateUp()) {
                activity?.finish()
            }
        }
        btnTopup.setOnClickListener {
            viewModel.onTopUpClick()
        }
    }

    private fun setupDetailList() {
        // Each new view has a new RecyclerView, so adding the decoration here never stacks it on
        // the same list.
        bindingDetail.recyclerviewWalletHomeDetailTransactions.addItemDecoration(ListItemDecoration.create(4))
        // The same adapter is attached to each new RecyclerView.
        transactionHistoryAdapter.attachTo(bindingDetail.recyclerviewWalletHomeDetailTransactions)
    }

    private fun observeViewModel() {
        attachPresenter(viewModel)
        observe(this, viewModel.balance, ::bindBalance)
        observe(this, viewModel.introduction, ::bindIntroduction)
        observe(this, viewModel.detail, ::bindDetail)
        // Section visibility comes from its own flow, separate from the section content, so hidden
        // sections can still hold bound data.
        observe(this, viewModel.introductionVisible) { visible ->
            if (visible) ViewVisibility.show(bindingIntroduction.root) else ViewVisibility.hide(bindingIntroduction.root)
        }
        observe(this, viewModel.detailVisible) { visible ->
            if (visible) ViewVisibility.show(bindingDetail.root) else ViewVisibility.hide(bindingDetail.root)
        }
        observeEvent(viewModel.navigation) { action ->
            findNavController().navigate(action)
        }
        // Runs after every observer is registered, so results are bound as they arrive. Because it
        // is called from onViewCreated, it runs again whenever the view is recreated.
        viewModel.load()
    }

    private fun bindDetail(detail: WalletHomeUiModel.Detail) {
        UiComponentBinder.bindTextComponent(bindingDetail.textviewWalletHomeDetailHeader, detail.header)
        transactionHistoryAdapter.setTransactions(detail.transactions)
    }

    private fun bindIntroduction(introduction: WalletHomeUiModel.Introduction) {
        // A null button leaves the label null, and a click then passes a null action to
        // onButtonClick.
        bindingIntroduction.buttonWalletHomeTopUpIntroductionTopUp.text = introduction.button?.label
        // Rebinding replaces the listener, so a click always uses the latest introduction's
        // action.
        bindingIntroduction.buttonWalletHomeTopUpIntroductionTopUp.setOnClickListener {
            viewModel.onButtonClick(introduction.button?.action)
        }
        UiComponentBinder.bindImageComponent(bindingIntroduction.imageviewWalletHomeIntroductionImage, introduction.image, null)
        UiComponentBinder.bindTextComponent(bindingIntroduction.textviewWalletHomeIntroductionTitle, introduction.title)
        UiComponentBinder.bindTextComponent(bindingIntroduction.textviewWalletHomeIntroductionDescription, introduction.description)
        UiComponentBinder.bindTextComponent(bindingIntroduction.textviewWalletHomeIntroductionPoweredBy, introduction.poweredByText)
        UiComponentBinder.bindImageComponent(bindingIntroduction.imageviewWalletHomeIntroductionPoweredBy, introduction.poweredByImage, null)
    }

    private fun bindBalance(balance: WalletHomeUiModel.Balance) {
        UiComponentBinder.bindTextComponent(tvTopupText, balance.topUpText)
        UiComponentBinder.bindImageComponent(imgTopupIcon, balance.topUpIcon, null)
        UiComponentBinder.bindTextComponent(tvBalance, balance.amount)
        UiComponentBinder.bindTextComponent(tvCurrencyUnit, balance.currencyUnit)
    }
}
