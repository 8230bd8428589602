/*
 * Shows a bottom sheet for choosing a tip from up to four chips, or for typing an amount in a
 * separate input panel, and reports the outcome through fragment results under the key
 * "QRPromptPayTipSuggestionBottomSheet". The Parcelable UiModel is read from the arguments on
 * every access and supplies the labels, the tip list, the order amount and the maximum tip. A chip
 * tap clears all chips and then calls selectSuggestion. A TipItem goes through
 * highlightSelectedChip into refreshTotal, while a TipUserInput opens the input panel, whose
 * confirm button returns to the chips with a new total. selectedTipAmount, tipIndex and
 * totalAmount are shared by these steps, saved with the instance state, and copied into every
 * result bundle.
 */
package com.elmedex.fmc.food.feature.food.promptpay.common.dialog

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.core.os.bundleOf
import bottomsheet.UiStateBuilder
import clickbinding.ButtonClickBinder
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.coreui.v3.component.dialog.ElmeDexBottomSheet
import com.elmedex.fmc.databinding.BottomSheetTipSuggestionBinding
import com.elmedex.fmc.food.feature.food.promptpay.common.data.QRPromptPayTipAction
import com.elmedex.linemanshared.common.utils.DecimalMode
import com.elmedex.linemanshared.common.utils.PriceFormatter
import result.FragmentResultSender

class QRPromptPayTipSuggestionBottomSheet : ElmeDexBottomSheet() {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Builds the result for the main button: IS_SELECTED_TIP with the current tip, index,
         * total and sub-screen, followed by the sheet's resultExtras.
         */
        private fun sendResult(sheet: QRPromptPayTipSuggestionBottomSheet) {
            Bundle().apply {
                putAll(
                    bundleOf(
                        "REQUEST_CODE" to sheet.requestCode,
                        "IS_SELECTED_TIP" to true,
                        "TIP_AMOUNT" to sheet.selectedTipAmount,
                        "TIP_INDEX" to sheet.tipIndex,
                        "TOTAL_AMOUNT" to sheet.totalAmount,
                        "SUB_SCREEN" to sheet.subScreen
                    )
                )
                // The extras are added after the fixed keys, so an extra that uses the same key,
                // such as TIP_AMOUNT, replaces the value computed here.
                putAll(sheet.resultExtras)
            }.also {
                FragmentResultSender.send(
                    it,
                    sheet,
                    "QRPromptPayTipSuggestionBottomSheet"
                )
            }
        }

        /**
         * Unchecks all four chips first, so after a tap at most the chip that
         * highlightSelectedChip picks stays selected.
         */
        private fun QRPromptPayTipSuggestionBottomSheet.clearChipSelection() {
            with(binding.suggestionTipBinding) {
                firstChip.setChipSelected(false)
                secondChip.setChipSelected(false)
                thirdChip.setChipSelected(false)
                fourthChip.setChipSelected(false)
            }
        }

        private fun QRPromptPayTipSuggestionBottomSheet.selectSuggestion(index: Int) {
            // A missing list or an index past its end returns here with every chip already
            // cleared, leaving tipIndex, the amount and the total as they were.
            val suggestion = uiModel?.tipList?.getOrNull(index) ?: return
            when (suggestion) {
                is UiModel.TipSuggestion.TipItem -> {
                    // The chip's amount becomes the selection, and highlightSelectedChip then
                    // derives tipIndex from that amount rather than from the tapped index.
                    selectedTipAmount = suggestion.amount
                    highlightSelectedChip()
                }

                is UiModel.TipSuggestion.TipUserInput -> {
                    // For the free-input entry, tipIndex is set before the panel opens, so the
                    // input filter's tipIndex >= 0 check passes while the user types.
                    tipIndex = index
                    selectedTipAmount = uiModel?.tipList?.getOrNull(tipIndex)?.amount
                    totalAmount = (uiModel?.orderAmount ?: 0.0) + (selectedTipAmount ?: 0.0)

                    with(binding) {
                        suggestionTipBinding.rootLayout.isVisible = false
                        inputTipBinding.rootLayout.isVisible = true
                        with(inputTipBinding) {
                            tipAmountInput.binding.edtText.run {
                                requestFocus()
                                (tipAmountInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                                    ?.showSoftInput(this, 0)
                            }
                            // Prefills the field with the whole-number part of the entry's stored
                            // amount, so 45.75 shows as "45"; a null amount leaves the field
                            // empty.
                            tipAmountInput.text = selectedTipAmount?.toInt()?.toString()
                        }
                    }
                }
            }
        }
    }

    private lateinit var binding: BottomSheetTipSuggestionBinding

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.bottom_sheet_tip_suggestion

    /**
     * Not cached: every read parses "ARGS_UI_MODEL" from the arguments again, using the
     * class-typed getParcelable on API 33 and above and the deprecated overload below it.
     */
    @Suppress("DEPRECATION")
    val uiModel: UiModel?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                "ARGS_UI_MODEL",
                UiModel::class.java
            )
        } else {
            arguments?.getParcelable("ARGS_UI_MODEL")
        }

    /**
     * Null only when there are no arguments; a missing key reads as 0 under Bundle.getInt.
     */
    val requestCode: Int?
        get() = arguments?.getInt("REQUEST_CODE")

    /**
     * Null means no tip chosen yet; onCreate seeds it from the saved state or from
     * uiModel.selectedTip.
     */
    private var selectedTipAmount: Double? = null
    private var totalAmount = 0.0
    /**
     * Index into uiModel.tipList of the current choice, with -1 when none is matched.
     */
    private var tipIndex = -1
    /**
     * Sent unchanged as SUB_SCREEN in every selection and close result.
     */
    private var subScreen = "tip_choice"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Saved state takes priority over the argument default, so a recreated sheet keeps the tip
        // the user had picked instead of the original suggestion.
        selectedTipAmount = if (savedInstanceState != null) {
            savedInstanceState.getDouble("SAVE_STATE_TIP_AMOUNT")
        } else {
            uiModel?.selectedTip
        }
        tipIndex =
            savedInstanceState?.getInt("SAVE_STATE_TIP_INDEX") ?: -1
        totalAmount =
            savedInstanceState?.getDouble("SAVE_STATE_TOTAL_AMOUNT") ?: 0.0
        super.onCreate(savedInstanceState)
    }

    /**
     * Copies the builder's mode, close-icon flag, title, icon and subtitle into a UiState
     * positionally, with the remaining four arguments passed as null; the title falls back to an
     * empty string without a model.
     */
    override fun getUiState(): ElmeDexBottomSheet.UiState {
        val state = UiStateBuilder().apply {
            mode = ElmeDexBottomSheet.UiMode.NONE
            isShowCloseIcon = false
        }.headerTitle(uiModel?.title.orEmpty()).closeIcon(R.drawable.ic_close_24)
        return ElmeDexBottomSheet.UiState(
            state.mode,
            state.isShowCloseIcon,
            state.headerTitle,
            state.closeIcon,
            state.headerSubtitle,
            null,
            null,
            null,
            null
        )
    }

    /**
     * Binds the view, fills chip labels from the first three list entries with the fourth handled
     * by updateFourthChip, sets the texts of both panels and wires up every click handler.
     */
    override fun initView(view: View) {
        binding = BottomSheetTipSuggestionBinding.bind(view)
        with(binding) {
            suggestionTipBinding.firstChip.text =
                uiModel?.tipList?.getOrNull(0)?.amount?.let { PriceFormatter.format(it, requireContext(), DecimalMode.ANY_OR_DECIMAL_2_PLACES) }
            suggestionTipBinding.secondChip.text =
                uiModel?.tipList?.getOrNull(1)?.amount?.let { PriceFormatter.format(it, requireContext(), DecimalMode.ANY_OR_DECIMAL_2_PLACES) }
            suggestionTipBinding.thirdChip.text =
                uiModel?.tipList?.getOrNull(2)?.amount?.let { PriceFormatter.format(it, requireContext(), DecimalMode.ANY_OR_DECIMAL_2_PLACES) }
            updateFourthChip()
            suggestionTipBinding.btnTipSuggestion.text = uiModel?.suggestionButtonText

            inputTipBinding.tipAmountInput.hint = uiModel?.inputHint
            inputTipBinding.tipAmountInput.addOnText = uiModel?.inputAddOnText
            inputTipBinding.btnConfirmInputTipAmount.text = uiModel?.inputButtonText

            // With a preselected tip the matching chip is highlighted, and that path recomputes
            // the total; otherwise refreshTotal shows the plain order amount with the button
            // disabled.
            if (selectedTipAmount != null) {
                highlightSelectedChip()
            } else {
                refreshTotal()
            }

            // Each chip passes its position 0 to 3 to selectSuggestion, which must line up with
            // the order of uiModel.tipList.
            ButtonClickBinder.setOnDebounceClickListener(suggestionTipBinding.firstChip) {
                clearChipSelection()
                selectSuggestion(0)
            }
            ButtonClickBinder.setOnDebounceClickListener(suggestionTipBinding.secondChip) {
                clearChipSelection()
                selectSuggestion(1)
            }
            ButtonClickBinder.setOnDebounceClickListener(suggestionTipBinding.thirdChip) {
                clearChipSelection()
                selectSuggestion(2)
            }
            ButtonClickBinder.setOnDebounceClickListener(suggestionTipBinding.fourthChip) {
                clearChipSelection()
                selectSuggestion(3)
            }

            // Sends the selection result only; the sheet itself is not dismissed here.
            ButtonClickBinder.setOnDebounceClickListener(suggestionTipBinding.btnTipSuggestion) {
                sendResult(this@QRPromptPayTipSuggestionBottomSheet)
            }

            // Accepts empty input or an amount within the maximum tip
            inputTipBinding.tipAmountInput.textChangeFilter = { newText ->
                val maxTipAmount = uiModel?.maxTipAmount ?: 0
                val hasValidLength = newText.length <= maxTipAmount.toString().length
                val hasInitialContent = tipIndex >= 0
                val isWithinLimit = hasInitialContent &&
                    newText.toDoubleOrNull()?.let { it in 0.0..maxTipAmount.toDouble() } == true
                val isEmpty = newText.isEmpty()
                isEmpty || (hasValidLength && isWithinLimit)
            }

            ButtonClickBinder.setOnDebounceClickListener(inputTipBinding.btnConfirmInputTipAmount) {
                // The confirmed amount is filed under the first TipUserInput entry, or -1 if the
                // list has none.
                tipIndex = uiModel?.tipList?.indexOfFirst { it is UiModel.TipSuggestion.TipUserInput }
                    ?: -1
                // Empty or non-numeric text counts as a 0.0 tip.
                selectedTipAmount =
                    inputTipBinding.tipAmountInput.text?.toString()?.toDoubleOrNull() ?: 0.0

                with(binding) {
                    suggestionTipBinding.rootLayout.isVisible = true
                    inputTipBinding.rootLayout.isVisible = false
                    // Enabled directly instead of through refreshTotal, so the main button works
                    // even though no chip is checked after returning from input.
                    suggestionTipBinding.btnTipSuggestion.isEnabled = true
                    suggestionTipBinding.priceTitleText.text = uiModel?.priceTitleWithTip
                    // Example: orderAmount 200.0 with an input of 35 gives a totalAmount of 235.0,
                    // shown with the title that includes the tip.
                    totalAmount = (uiModel?.orderAmount ?: 0.0) + (selectedTipAmount ?: 0.0)
                    suggestionTipBinding.priceValueText.text =
                        PriceFormatter.format(totalAmount, requireContext(), DecimalMode.ANY_OR_DECIMAL_2_PLACES)
                }
            }
        }
    }

    override fun initObservers() {
        // no-op
    }

    override fun onCloseClicked() {
        sendCloseResult()
    }

    override fun initData() {
        // no-op
    }

    /**
     * Same fields as sendResult, but flagged with IS_CLOSE_DIALOG so the receiver can tell a close
     * from a choice; resultExtras again override matching keys.
     */
    private fun sendCloseResult() {
        val bundle = bundleOf(
            "REQUEST_CODE" to requestCode,
            "IS_CLOSE_DIALOG" to true,
            "TIP_AMOUNT" to selectedTipAmount,
            "TIP_INDEX" to tipIndex,
            "TOTAL_AMOUNT" to totalAmount,
            "SUB_SCREEN" to subScreen
        ).apply {
            putAll(resultExtras)
        }

        FragmentResultSender.send(bundle, this, "QRPromptPayTipSuggestionBottomSheet")
    }

    /**
     * Enables the main button only when some chip is checked, and then recomputes totalAmount as
     * the order plus the tip; otherwise the total falls back to the bare order amount.
     */
    private fun refreshTotal() = with(binding) {
        suggestionTipBinding.btnTipSuggestion.isEnabled =
            suggestionTipBinding.firstChip.isChecked == true ||
                suggestionTipBinding.secondChip.isChecked == true ||
                suggestionTipBinding.thirdChip.isChecked == true ||
                suggestionTipBinding.fourthChip.isChecked == true
        val format = DecimalMode.DECIMAL_2_PLACES
        with(suggestionTipBinding) {
            if (btnTipSuggestion.isEnabled) {
                priceTitleText.text =
                    uiModel?.priceTitleWithTip
                // Without a model, totalAmount and the price text keep their previous values on
                // this branch.
                uiModel?.let {
                    // Example: an orderAmount of 200.0 and a selected tip of 20.0 give 220.0,
                    // formatted with two decimals.
                    totalAmount =
                        it.orderAmount + (selectedTipAmount ?: 0.0)
                    priceValueText.text = PriceFormatter.format(
                        totalAmount,
                        requireContext(),
                        format
                    )
                }
            } else {
                totalAmount = (uiModel?.orderAmount ?: 0.0)
                priceTitleText.text = uiModel?.priceTitle
                priceValueText.text = PriceFormatter.format(
                    totalAmount,
                    requireContext(),
                    format
                )
            }
        }
    }

    /**
     * Uses the fourth entry's formatted amount when it has one, otherwise the defaultText of a
     * TipUserInput entry; the label stays empty if neither applies.
     */
    private fun updateFourthChip() {
        binding.suggestionTipBinding.fourthChip.text =
            uiModel?.tipList?.getOrNull(
                3
            )?.amount?.let { PriceFormatter.format(it, requireContext(), DecimalMode.ANY_OR_DECIMAL_2_PLACES) }
                ?: (uiModel?.tipList?.getOrNull(3) as? UiModel.TipSuggestion.TipUserInput)?.defaultText
    }

    /**
     * Finds the chip by amount, so with duplicate amounts such as [10.0, 10.0, 20.0] a selection
     * of 10.0 always highlights the first chip; no match gives -1 and leaves every chip
     * unselected.
     */
    private fun highlightSelectedChip() = with(binding) {
        tipIndex =
            uiModel?.tipList?.indexOfFirst { it.amount == selectedTipAmount }
                ?: -1
        when (tipIndex) {
            0 -> suggestionTipBinding.firstChip.setChipSelected(true)
            1 -> suggestionTipBinding.secondChip.setChipSelected(true)
            2 -> suggestionTipBinding.thirdChip.setChipSelected(true)
            3 -> suggestionTipBinding.fourthChip.setChipSelected(true)
        }

        refreshTotal()
    }

    /**
     * Notifies the listener with IS_VIEW_CREATED once the view exists, before any user action.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = bundleOf(
            "REQUEST_CODE" to requestCode,
            "IS_VIEW_CREATED" to true
        ).apply {
            putAll(resultExtras)
        }

        FragmentResultSender.send(bundle, this, "QRPromptPayTipSuggestionBottomSheet")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            // Writes the amount only when one is set; tipIndex and totalAmount are always stored.
            selectedTipAmount?.let { putDouble("SAVE_STATE_TIP_AMOUNT", it) }
            putInt("SAVE_STATE_TIP_INDEX", tipIndex)
            putDouble("SAVE_STATE_TOTAL_AMOUNT", totalAmount)
        }
    }

    /**
     * Carries all display texts and amounts into the sheet through the arguments; maxTipAmount
     * bounds both the value typed and the digit count.
     */
    data class UiModel(
        val title: String,
        val tipList: List<TipSuggestion>?,
        val selectedTip: Double?,
        val maxTipAmount: Int,
        val orderAmount: Double,
        val priceTitle: String,
        val priceTitleWithTip: String,
        val suggestionButtonText: String,
        val inputHint: String,
        val inputAddOnText: String,
        val inputButtonText: String,
        val tipAction: QRPromptPayTipAction
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order here must match the read order in CREATOR exactly, since the Parcel
         * holds no field names.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(title)
                // A null tipList is written with a size of 0 and is read back as an empty list,
                // not null.
                val tips = tipList.orEmpty()
                writeInt(tips.size)
                tips.forEach { writeParcelable(it, flags) }
                // A 1/0 flag comes before the double, so a null selectedTip takes no extra space
                // and is read back as null.
                selectedTip?.let {
                    writeInt(1)
                    writeDouble(it)
                } ?: writeInt(0)
                writeInt(maxTipAmount)
                writeDouble(orderAmount)
                writeString(priceTitle)
                writeString(priceTitleWithTip)
                writeString(suggestionButtonText)
                writeString(inputHint)
                writeString(inputAddOnText)
                writeString(inputButtonText)
                // Written inline rather than with writeParcelable, so the reader must call
                // QRPromptPayTipAction.CREATOR directly instead of resolving a class name.
                tipAction.writeToParcel(this, flags)
            }
        }

        /**
         * The amount is mutable on both variants; highlightSelectedChip compares it against the
         * selected amount regardless of the variant.
         */
        sealed interface TipSuggestion : Parcelable {
            var amount: Double?

            data class TipItem(override var amount: Double?) : TipSuggestion {
                override fun describeContents(): Int = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.run {
                        amount?.let {
                            writeInt(1)
                            writeDouble(it)
                        } ?: writeInt(0)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<TipItem> {
                        // Reads the same null flag that writeToParcel writes before the amount.
                        override fun createFromParcel(parcel: Parcel) =
                            TipItem(if (parcel.readInt() == 0) null else parcel.readDouble())

                        override fun newArray(size: Int) = arrayOfNulls<TipItem>(size)
                    }
                }
            }

            data class TipUserInput(val defaultText: String, override var amount: Double?) :
                TipSuggestion {
                override fun describeContents(): Int = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.run {
                        writeString(defaultText)
                        amount?.let {
                            writeInt(1)
                            writeDouble(it)
                        } ?: writeInt(0)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<TipUserInput> {
                        // Reads the label before the amount flag, matching the write order.
                        override fun createFromParcel(parcel: Parcel) =
                            TipUserInput(
                                parcel.readString()!!,
                                if (parcel.readInt() == 0) null else parcel.readDouble()
                            )

                        override fun newArray(size: Int) = arrayOfNulls<TipUserInput>(size)
                    }
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<UiModel> {
                override fun createFromParcel(parcel: Parcel): UiModel {
                    return UiModel(
                        title = parcel.readString()!!,
                        tipList = mutableListOf<TipSuggestion>().apply {
                            // Reads the element count written first, then that many entries.
                            repeat(parcel.readInt()) {
                                // Uses the class loader of UiModel so the nested TipSuggestion
                                // classes can be resolved from the class names that
                                // writeParcelable stored.
                                add(
                                    parcel.readParcelable(UiModel::class.java.classLoader)!!
                                )
                            }
                        },
                        selectedTip = if (parcel.readInt() == 0) null else parcel.readDouble(),
                        maxTipAmount = parcel.readInt(),
                        orderAmount = parcel.readDouble(),
                        priceTitle = parcel.readString()!!,
                        priceTitleWithTip = parcel.readString()!!,
                        suggestionButtonText = parcel.readString()!!,
                        inputHint = parcel.readString()!!,
                        inputAddOnText = parcel.readString()!!,
                        inputButtonText = parcel.readString()!!,
                        tipAction = QRPromptPayTipAction.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<UiModel>(size)
            }
        }
    }
}
