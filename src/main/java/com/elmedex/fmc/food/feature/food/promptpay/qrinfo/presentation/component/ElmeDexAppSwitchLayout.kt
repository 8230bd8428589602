/*
 * Custom view for the QR PromptPay screen that shows a title, share and save buttons, and a row of
 * bank apps. The host registers callbacks through the setters, and these are read only at click
 * time, so they may be set before or after setQRPromptPayAppSwitch. That method pushes the title
 * and bank list into the views and sets the enabled state. BankItemAdapter feeds attach and detach
 * events to an injected ViewImpressionHelper, whose callback the host supplies.
 */
package com.elmedex.fmc.food.feature.food.promptpay.qrinfo.presentation.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.linemanshared.extensions.setOnViewClickListener as setOnClickListenerWithDebounceAndTrack
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.coreui.v3.foundation.ElmeDexColor
import com.elmedex.fmc.databinding.ItemBankAppSwitchBinding
import com.elmedex.fmc.databinding.ViewgroupElmedexAppSwitchBinding
import com.elmedex.linemanshared.utils.ViewImpressionHelper
import imageext.load as setImageUrl
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import yz.AppSwitchUiModel

class ElmeDexAppSwitchLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Nullable in type but always assigned in init, so the safe calls below never skip.
     */
    private val binding: ViewgroupElmedexAppSwitchBinding?
    private var onBankItemClickListener: ((AppSwitchUiModel.BankItem, Int) -> Unit)? = null
    private val bankAdapter = BankItemAdapter()
    private var onShareClickListener: ((String) -> Unit)? = null
    private var onSaveClickListener: ((String) -> Unit)? = null

    init {
        // Inflated without attaching and then added by hand, so the layout becomes the single
        // child of this FrameLayout.
        val root = LayoutInflater.from(context)
            .inflate(R.layout.viewgroup_elmedex_app_switch, this, false)
        addView(root)
        binding = ViewgroupElmedexAppSwitchBinding.bind(root)
        binding?.recyclerAppSwitch?.adapter = bankAdapter
        binding?.recyclerAppSwitch?.addItemDecoration(BankItemSpacingDecoration(this))
        // Share and save pass the title view's text as it is at click time.
        binding?.let { viewBinding ->
            viewBinding.btnShare.setOnClickListenerWithDebounceAndTrack { _, _ ->
                onShareClickListener?.invoke(viewBinding.tvTitle.text.toString())
            }

            viewBinding.btnSave.setOnClickListenerWithDebounceAndTrack { _, _ ->
                onSaveClickListener?.invoke(viewBinding.tvTitle.text.toString())
            }
        }
        // Bridges adapter clicks to the layout's listener; the field is read on each click, so a
        // listener set later still receives them.
        bankAdapter.onItemClickListener = { uiModel, position ->
            onBankItemClickListener?.invoke(uiModel, position)
        }
    }

    fun setOnShareQRPromptPayClickListener(onShareClickListener: ((String) -> Unit)?) {
        this.onShareClickListener = onShareClickListener
    }

    fun setOnSaveQRPromptPayClickListener(onSaveClickListener: ((String) -> Unit)?) {
        this.onSaveClickListener = onSaveClickListener
    }

    fun setOnBankItemClickListener(listener: (uiModel: AppSwitchUiModel.BankItem, position: Int) -> Unit) {
        this.onBankItemClickListener = listener
    }

    fun setOnBankListImpressionCallback(callback: ViewImpressionHelper.CallBack) {
        bankAdapter.impressionHelper.callBack = callback
    }

    fun setQRPromptPayAppSwitch(uiModel: AppSwitchUiModel) {
        binding?.tvTitle?.text = uiModel.title
        val bankList = uiModel.bankList
        // A mutable copy is needed because the adapter's submitList override takes a MutableList.
        bankAdapter.submitList(bankList.toMutableList())
        // bankSection is shown only when the list is non-empty.
        binding?.bankSection?.let { it.isVisible = bankList.isNotEmpty() }

        // Both branches set the buttons and the title colour, so a model that becomes enabled
        // again undoes an earlier greyed-out state. Bank items are not disabled here; each one
        // follows its own canOpen.
        if (uiModel.isEnabled.not()) {
            binding?.apply {
                btnShare.isEnabled = false
                btnSave.isEnabled = false
                tvTitle.setTextColorValue(ElmeDexColor.Gray200)
            }
        } else {
            binding?.apply {
                btnShare.isEnabled = true
                btnSave.isEnabled = true
                tvTitle.setTextColorValue(ElmeDexColor.Gray700)
            }
        }
    }

    class BankItemAdapter :
        ListAdapter<AppSwitchUiModel.BankItem, BankItemViewHolder>(BankItemDiffCallback()),
        KoinComponent {

        var onItemClickListener: ((uiModel: AppSwitchUiModel.BankItem, position: Int) -> Unit)? = null

        /**
         * Resolved through Koin on first access, and init touches it at once, so a missing Koin
         * definition fails while the adapter is being built.
         */
        val impressionHelper: ViewImpressionHelper by inject()

        init {
            impressionHelper.adapter = this
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): BankItemViewHolder {
            return BankItemViewHolder.create(parent)
        }

        override fun onBindViewHolder(holder: BankItemViewHolder, position: Int) {
            // The click callback receives the holder's position at the time of the click.
            holder.bind(getItem(position), position, onItemClickListener)
        }

        override fun onViewAttachedToWindow(holder: BankItemViewHolder) {
            // Uses bindingAdapterPosition, which can be RecyclerView.NO_POSITION if the item was
            // removed before the holder attaches or detaches.
            impressionHelper.viewAttached(holder.itemView, holder.bindingAdapterPosition)
        }

        override fun onViewDetachedFromWindow(holder: BankItemViewHolder) {
            impressionHelper.viewDetached(holder.bindingAdapterPosition)
        }

        // Submits copies of the items rather than the caller's instances.
        override fun submitList(list: MutableList<AppSwitchUiModel.BankItem>?) {
            super.submitList(
                list?.map { item -> item.copy() }
            )
        }

    }

    class BankItemViewHolder(private val itemBinding: ItemBankAppSwitchBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(
            uiModel: AppSwitchUiModel.BankItem,
            position: Int,
            onItemClick: ((uiModel: AppSwitchUiModel.BankItem, position: Int) -> Unit)?,
        ) = with(itemBinding) {
            iconApp.setImageUrl(uiModel.bankIconUrl, 0)
            appName.text = uiModel.bankName

            itemView.isEnabled = uiModel.canOpen
            root.setOnClickListenerWithDebounceAndTrack { _, _ ->
                val currentPosition = bindingAdapterPosition
                // NO_POSITION means the item was removed or the adapter changed before layout ran,
                // so the click is dropped.
                if (currentPosition != RecyclerView.NO_POSITION) {
                    onItemClick?.invoke(uiModel, currentPosition)
                }
            }

            // Both branches set the overlay and the text colour, so a recycled holder never keeps
            // the dimming of its previous item.
            if (uiModel.canOpen) {
                iconApp.foreground = null
                appName.setTextColorValue(ElmeDexColor.Gray700)
            } else {
                // The colour resource is loaded as a drawable and laid over the icon as its
                // foreground.
                iconApp.foreground = ContextCompat.getDrawable(itemView.context, R.color.color_80ffffff)
                appName.setTextColorValue(ElmeDexColor.Gray200)
            }
        }

        companion object {
            fun create(parent: ViewGroup): BankItemViewHolder {
                val binding = ItemBankAppSwitchBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_bank_app_switch, parent, false)
                )
                return BankItemViewHolder(binding)
            }
        }
    }

    class BankItemDiffCallback : DiffUtil.ItemCallback<AppSwitchUiModel.BankItem>() {
        /**
         * Identity includes canOpen, so an item whose canOpen flips counts as removed and re-added
         * rather than changed.
         */
        override fun areItemsTheSame(oldItem: AppSwitchUiModel.BankItem, newItem: AppSwitchUiModel.BankItem) =
            oldItem.bankName == newItem.bankName &&
                    oldItem.bankIconUrl == newItem.bankIconUrl &&
                    oldItem.canOpen == newItem.canOpen

        /**
         * Relies on the items' equals; any difference makes DiffUtil rebind that row.
         */
        override fun areContentsTheSame(oldItem: AppSwitchUiModel.BankItem, newItem: AppSwitchUiModel.BankItem) =
            oldItem == newItem
    }

    /** Leaves a gap between neighbouring bank items of the row. */
    class BankItemSpacingDecoration(private val layout: ElmeDexAppSwitchLayout) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: android.graphics.Rect, view: android.view.View, parent: RecyclerView, state: RecyclerView.State) {
            // The first item and views without an adapter position (-1) get no gap, so spacing
            // appears only between items.
            if (parent.getChildAdapterPosition(view) > 0) {
                // 8dp converted to pixels: at density 2.75 this gives 22px, and toInt truncates,
                // so at density 1.3 the 10.4 becomes 10.
                outRect.left = (8 * layout.resources.displayMetrics.density).toInt()
            }
        }
    }

}
