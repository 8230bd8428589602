/*
 * A base bottom sheet fragment for subclasses. onCreateView asks the subclass for a [UiState] and
 * a layout id. It paints the shared header and button row from that state, inflates the subclass
 * layout into a ViewStub and passes the inflated view to initView. onViewCreated then calls
 * initObservers and initData, in that order. Clicks go to the hooks. The close icon also dismisses
 * the sheet; the buttons do not.
 */
package com.linecorp.linemanth.android.coreui.v3.component.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elmedex.coreui.databinding.LmdsV3ViewgroupBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexButton
import kotlinx.parcelize.Parcelize

/**
 * Bottom sheet of the v3 design system: a header (title, optional close icon), the subclass's
 * content layout ([getLayoutId], set up in [initView]) and, by [UiMode], one or two buttons.
 */
abstract class ElmeDexBottomSheet : BottomSheetDialogFragment() {
    /**
     * Created per instance; nothing in this class writes or reads it.
     */
    val resultExtras = Bundle()

    abstract fun getLayoutId(): Int

    abstract fun getUiState(): UiState

    abstract fun initView(view: View)

    abstract fun initObservers()

    abstract fun initData()

    abstract fun onCloseClicked()

    open fun onPrimaryClicked() = Unit

    open fun onSecondaryClicked() = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LmdsV3ViewgroupBottomSheetBinding.inflate(inflater)
        // Read once per view creation, so later state changes do not repaint the sheet.
        val uiState = getUiState()
        binding.tvTitle.text = uiState.headerTitle
        binding.btnClose.visibility = if (uiState.isShowCloseIcon) View.VISIBLE else View.GONE
        // A null closeIcon keeps the layout's own image.
        uiState.closeIcon?.let { binding.btnClose.setImageResource(it) }
        binding.btnClose.setOnClickListener {
            onCloseClicked()
            // dismissAllowingStateLoss does not throw if the host has already saved its state.
            dismissAllowingStateLoss()
        }
        // Only NONE hides the button row and its divider; ONE_BUTTON and TWO_BUTTONS both show
        // them.
        binding.buttonSection.visibility = if (uiState.mode == UiMode.NONE) View.GONE else View.VISIBLE
        binding.divider.visibility = binding.buttonSection.visibility
        binding.btnPrimary.setText(uiState.primaryButtonText)
        // A null style keeps the button's current style.
        uiState.primaryButtonStyle?.let { binding.btnPrimary.setButtonStyle(it) }
        // The primary button only calls the hook; closing the sheet is up to the subclass.
        binding.btnPrimary.setOnClickListener { onPrimaryClicked() }
        val twoButtons = uiState.mode == UiMode.TWO_BUTTONS
        // ONE_BUTTON hides the secondary button together with the spacing before it.
        binding.btnSecondary.visibility = if (twoButtons) View.VISIBLE else View.GONE
        binding.btnSpacing.visibility = binding.btnSecondary.visibility
        binding.btnSecondary.setText(uiState.secondaryButtonText)
        uiState.secondaryButtonStyle?.let { binding.btnSecondary.setButtonStyle(it) }
        binding.btnSecondary.setOnClickListener { onSecondaryClicked() }
        // layoutResource must be set before inflate, and a ViewStub inflates only once.
        binding.viewStubContent.layoutResource = getLayoutId()
        // initView runs before onViewCreated, so the content views exist when initObservers and
        // initData run.
        initView(binding.viewStubContent.inflate())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
        initData()
    }

    /** Which buttons the sheet shows under its content. */
    enum class UiMode { NONE, ONE_BUTTON, TWO_BUTTONS }

    @Parcelize
    data class UiState(
        val mode: UiMode,
        val isShowCloseIcon: Boolean,
        val headerTitle: String?,
        val closeIcon: Int?,
        val headerSubtitle: String?,
        val primaryButtonText: String?,
        val primaryButtonStyle: ElmeDexButton.ButtonStyle?,
        val secondaryButtonText: String?,
        val secondaryButtonStyle: ElmeDexButton.ButtonStyle?
    ) : Parcelable
}
