/*
 * Shows the detail screen for one mart item and hands the outcome back to the caller as an
 * activity result. createIntent packs the item and a mode into extras. onCreate builds the views,
 * subscribes to the view model's flows, and then gives the view model the mode and the item. From
 * then on, itemFlow drives all rendering. Stepper taps and cart clicks go back to the view model,
 * and resultFlow carries the result code and optional item detail before the activity finishes.
 * Loading, the back dialog, snackbars and the login dialog are all switched by further view model
 * flows.
 */
package com.elmedex.mart.feature.item.presentation.detail.presentation

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.base.extensions.isNullOrZero
import com.elmedex.base.presentation.extension.gone
import com.elmedex.base.presentation.extension.hide
import com.elmedex.base.presentation.extension.show
import com.elmedex.linemanshared.common.base.BaseActivity
import com.elmedex.linemanshared.common.utils.DecimalMode
import com.elmedex.linemanshared.common.utils.toPriceText
import com.elmedex.linemanshared.common.view.ElmedexBadgeAdapter
import com.elmedex.linemanshared.common.view.dialog.BackDialog
import com.elmedex.linemanshared.common.view.dialog.BackDialogView
import com.elmedex.linemanshared.common.view.linemandls.ElmedexBadgeUiModel
import com.elmedex.linemanshared.common.view.linemandls.ElmedexItemInputStepper
import com.elmedex.linemanshared.common.view.loading.GuideLine
import com.elmedex.linemanshared.common.view.loading.LoadingIndicatorFactory
import com.elmedex.linemanshared.common.view.snackbar.ElmedexSnackbar
import com.elmedex.linemanshared.feature.mart.presentation.MartItemUiModel
import com.elmedex.linemanshared.extensions.observe
import com.elmedex.linemanshared.extensions.observeNotNull
import com.elmedex.linemanshared.utils.ImageLoader2
import com.elmedex.mart.R
import com.elmedex.mart.databinding.ActivityMartItemDetailBinding
import com.elmedex.mart.shared.view.CartService
import com.elmedex.mart.shared.view.setUiModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MartItemDetailActivity : BaseActivity() {

    companion object {

        const val EXTRA_ITEM = "extraItem"
        const val EXTRA_MODE = "extraMode"
        const val EXTRA_ITEM_DETAIL = "extraItemDetail"

        /**
         * Callers launch the screen for a result and can read the updated item from
         * EXTRA_ITEM_DETAIL in the returned data, when one is set.
         */
        fun createIntent(
            context: Context,
            mode: Mode,
            itemUiModel: MartItemUiModel
        ): Intent {
            val intent = Intent(context, MartItemDetailActivity::class.java)
            intent.putExtra(EXTRA_ITEM, itemUiModel)
            intent.putExtra(EXTRA_MODE, mode)
            return intent
        }
    }

    /**
     * If the mode extra is missing, onCreate treats the screen as CREATE.
     */
    enum class Mode {
        CREATE, EDIT
    }

    private lateinit var binding: ActivityMartItemDetailBinding

    private val viewModel: MartItemDetailViewModel by viewModel()
    private val cartService: CartService by inject()

    private var loadingDialog: GuideLine? = null
    private var backDialog: BackDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMartItemDetailBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Views must be set up before observing, because setLoading and setBackDialogVisible act
        // through loadingDialog and backDialog, and their null-safe calls would silently do
        // nothing if these were still unset.
        setupViews()

        // Observation starts before the view model is given the mode and the item.
        observeViewModel()

        // getSerializableExtra returns null when the extra is absent, and the nullable cast then
        // falls through to CREATE.
        val mode = intent.getSerializableExtra(EXTRA_MODE) as Mode?
            ?: Mode.CREATE
        viewModel.setMode(mode)

        // This is null when no item extra was supplied; loadItem takes the nullable value as it
        // is.
        val itemUiModel = getItemFromIntent()
        viewModel.loadItem(itemUiModel)
    }

    private fun getItemFromIntent(): MartItemUiModel? {
        return intent.getParcelableExtra(EXTRA_ITEM)
    }

    private fun setupViews() {
        // The guide-line loader covers the content container except the view with the excluded id,
        // and the user can cancel it.
        loadingDialog = LoadingIndicatorFactory
            .buildForGuideLine(binding.layoutMartItemDetailContentContainer)
            .setCancelable(true)
            .setExcludeId(R.id.martItemDetailLoadingExcludedView)
            .build() as GuideLine

        // The back dialog cannot be dismissed by cancelling; its back button closes the whole
        // screen.
        backDialog = BackDialogView.Builder(binding.root)
            .setCancelable(false)
            .setOnBackButtonClick { finish() }
            .build() as BackDialog

        binding.ivMartItemDetailBack.setOnClickListener {
            finish()
        }

        binding.viewMartItemDetailCart.setOnClickListener {
            // The clicked view and the note text at the moment of the click are passed together,
            // so any note typed so far goes with the cart action.
            viewModel.onCartClick(it, binding.inputMartItemDetailNote.text)
        }
    }

    private fun observeViewModel() {
        subscribeToBaseObservables(viewModel)
        observe(this, viewModel.itemFlow()) { renderItem(it) }
        // With no item detail, only the result code is set; otherwise a data intent carries the
        // detail. The screen finishes in both cases.
        observe(this, viewModel.resultFlow()) { result ->
            if (result.itemDetail == null) {
                setResult(result.resultCode)
            } else {
                val intent = Intent()
                intent.putExtra(EXTRA_ITEM_DETAIL, result.itemDetail)
                setResult(result.resultCode, intent)
            }
            finish()
        }
        observe(this, viewModel.cartFlow()) { binding.viewMartItemDetailCart.setUiModel(it) }
        // These two flows toggle only the stepper's own spinner, while loadingFlow drives the
        // full-screen guide line.
        observeNotNull(this, viewModel.showLoadingFlow()) { binding.lmInputStepperMartItemDetail.showLoading() }
        observeNotNull(this, viewModel.hideLoadingFlow()) { binding.lmInputStepperMartItemDetail.hideLoading() }
        observeNotNull(this, viewModel.showLoginFlow()) {
            val dialog = cartService.createLoginDialog(this) {
                // Result code 101 is returned when the login dialog's callback fires, and the
                // screen closes.
                setResult(101)
                finish()
            }
            dialog.show(supportFragmentManager)
        }
        observeNotNull(this, viewModel.messageFlow()) { showSnackbar(it) }
        observeNotNull(this, viewModel.loadingFlow()) { setLoading(it) }
        observeNotNull(this, viewModel.backDialogFlow()) { setBackDialogVisible(it) }
    }

    private fun renderItem(item: MartItemUiModel) {
        binding.ivMartItemDetailImage.run {
            ImageLoader2.load(this@MartItemDetailActivity, item.imageUrl)
                .centerCrop()
                .placeholder(R.drawable.ic_mart_item_placeholder)
                .into(this)

            // Tapping the image opens its URL only when one is present; otherwise the loader shows
            // the placeholder drawable.
            if (!item.imageUrl.isNullOrBlank()) {
                setOnClickListener { navigateTo(item.imageUrl) }
            }
        }

        binding.tvMartItemDetailStoreName.text = item.store.name

        binding.tvMartItemDetailNameLocal.text = item.displayName

        // The second name line is collapsed when the name is null or blank, so it leaves no empty
        // row.
        binding.tvMartItemDetailNameEn.run {
            if (!item.name.isNullOrBlank()) {
                this.text = item.name
                show()
            } else {
                gone()
            }
        }

        binding.inputMartItemDetailNote.text = item.memo

        bindPrice(item)
        bindDiscount(item)
        bindBadgeSection(item)
        bindStepper(binding.lmInputStepperMartItemDetail, item)
        bindFlag(item)

        binding.layoutMartItemDetailDescription.run {
            if (!item.desc.isNullOrBlank()) {
                setDesc(item.desc)
                show()
            } else {
                gone()
            }
        }
    }

    private fun bindFlag(item: MartItemUiModel) {
        binding.tvMartItemDetailOutOfStock.run {
            if (item.isOutOfStock) {
                show()
            } else {
                gone()
            }
        }
    }

    private fun bindBadgeSection(item: MartItemUiModel) {
        showBadges(item.badge.orEmpty())
    }

    private fun bindPrice(item: MartItemUiModel) {
        binding.tvMartItemDetailPrice.run {
            // A null or zero price hides the price line entirely.
            if (item.price.isNullOrZero()) {
                gone()
            } else {
                this.text =
                    item.price.toPriceText(this@MartItemDetailActivity, DecimalMode.ANY_OR_DECIMAL_2_PLACES)
                show()
            }
        }
    }

    private fun bindDiscount(item: MartItemUiModel) {
        binding.tvMartItemDetailOriginalPrice.run {
            // The original price shows only when both prices are non-zero and they differ. For
            // example, price 80 with fullPrice 100 shows 100 struck through, while 100 and 100
            // hides it.
            if (item.price.isNullOrZero() || item.fullPrice
                    .isNullOrZero() || item.price == item.fullPrice
            ) {
                gone()
            } else {
                this.text =
                    item.fullPrice.toPriceText(this@MartItemDetailActivity, DecimalMode.ANY_OR_DECIMAL_2_PLACES)
                // The strike-through flag is added to the existing paint flags on the view.
                this.paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                show()
            }
        }
    }

    private fun bindStepper(stepper: ElmedexItemInputStepper, item: MartItemUiModel) {
        // The listener is replaced on every render. The first argument to updateQuantity is false
        // for an increase and true for a decrease, and the quantity comes from the stepper.
        stepper.listener = object : ElmedexItemInputStepper.OnStepperClickListener {
            override fun onIncreaseClick(quantity: Int) {
                viewModel.updateQuantity(false, quantity)
            }

            override fun onDecreaseClick(quantity: Int) {
                viewModel.updateQuantity(true, quantity)
            }
        }

        // For an out-of-stock item, both quantity and maxValue are forced to 0, so the stepper
        // cannot be raised. Otherwise only the quantity is set and maxValue is left as it was.
        if (item.isOutOfStock) {
            stepper.quantity = 0
            stepper.maxValue = 0
        } else {
            stepper.quantity = item.qty
        }
    }

    private fun navigateTo(url: String) {
        // navigationBuilder turns the image URL into an intent, which is started as a new screen.
        startActivity(navigationBuilder.buildIntent(url))
    }

    private fun showSnackbar(message: String) {
        // The snackbar is anchored to the bottom layout so it appears above the bottom bar.
        ElmedexSnackbar.make(binding.root, binding.layoutMartItemDetailBottom, message)
            .show()
    }

    private fun setLoading(state: Boolean) {
        // While the full loader is showing, the stepper is hidden, and it reappears when loading
        // ends. If loadingDialog is null, nothing changes.
        loadingDialog?.run {
            if (state) {
                showLoading()
                binding.lmInputStepperMartItemDetail.hide()
            } else {
                hideLoading()
                binding.lmInputStepperMartItemDetail.show()
            }
        }
    }

    private fun setBackDialogVisible(state: Boolean) {
        // true shows the blocking back dialog and false dismisses it.
        backDialog?.run {
            if (state) {
                show()
            } else {
                dismiss()
            }
        }
    }

    private fun showBadges(badges: List<ElmedexBadgeUiModel>) {
        // A fresh horizontal layout manager and adapter are attached on each render; a null badge
        // list arrives here as an empty list, which leaves the row empty.
        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        val adapter = ElmedexBadgeAdapter()
        adapter.setItems(badges)

        binding.rvMartItemDetailBadges.run {
            this.layoutManager = layoutManager
            this.adapter = adapter
        }
    }
}
