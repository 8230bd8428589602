/*
 * Shows a government campaign notice on a summary screen, sharing the BaseNoticeLayout flow.
 * inflateBinding attaches the generated binding to this view, and bindBinding fills the base
 * class's view fields. Each setUiState method then shows the root, colours the root and the text,
 * loads the image and the three texts from the model, and chooses between the toggle switch and
 * the rights button. NORMAL uses the same green palette as ON and differs only in showing the
 * button. setNoticeToggle lets callers change the switch state directly.
 */
package com.elmedex.linemanshared.common.view.linemandls.govcampaign

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.elmedex.base.presentation.extension.hide
import com.elmedex.base.presentation.extension.show
import com.elmedex.linemanshared.R
import com.elmedex.linemanshared.databinding.GovernmentCampaignSummaryNoticeBinding
import com.elmedex.linemanshared.util.load

class GovernmentCampaignSummaryNoticeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseNoticeLayout<GovernmentCampaignSummaryNoticeBinding>(context, attrs, defStyleAttr) {

    /**
     * Because the root is attached to this layout, bindBinding can take its views straight from
     * the binding.
     */
    override fun inflateBinding(context: Context): GovernmentCampaignSummaryNoticeBinding {
        return GovernmentCampaignSummaryNoticeBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Must run before any setUiState call, because the state methods read these base fields.
     */
    override fun bindBinding(binding: GovernmentCampaignSummaryNoticeBinding) {
        viewNotice = binding.rootviewGovernmentCampaignNotice
        imgNoticeIcon = binding.imageviewGovernmentCampaignNotice
        tvNoticeTitle = binding.textviewGovernmentCampaignNoticeTitle
        tvNoticeDesc = binding.textviewGovernmentCampaignNoticeDesc
        tvNoticeAction = binding.textviewGovernmentCampaignNoticeAction
        btnNoticeRights = binding.viewGovernmentCampaignNoticeButton
        switchNoticeToggle = binding.switchGovernmentCampaignNoticeToggle
    }

    /**
     * ON: green palette with the switch shown and checked and the rights button hidden. The toggle
     * listener is left untouched.
     */
    override fun setUiStateOn(uiModel: GovernmentCampaignNoticeUiModel) {
        viewNotice.show()
        viewNotice.setBackgroundColor(ContextCompat.getColor(context, R.color.theme_sea_green_50))
        tvNoticeTitle.setTextColor(ContextCompat.getColor(context, R.color.theme_jungle_700))
        tvNoticeDesc.setTextColor(ContextCompat.getColor(context, R.color.theme_jungle_700))
        imgNoticeIcon.load(uiModel.imageUrl)
        tvNoticeTitle.text = uiModel.textTitle
        tvNoticeDesc.text = uiModel.textDesc
        tvNoticeAction.text = uiModel.textAction
        switchNoticeToggle.setToggleState(true)
        switchNoticeToggle.show()
        btnNoticeRights.hide()
    }

    /**
     * OFF: brown palette with the switch shown unchecked. This is the only state that attaches the
     * toggle listener.
     */
    override fun setUiStateOff(uiModel: GovernmentCampaignNoticeUiModel) {
        viewNotice.show()
        viewNotice.setBackgroundColor(ContextCompat.getColor(context, R.color.theme_shadow_brown_50))
        tvNoticeTitle.setTextColor(ContextCompat.getColor(context, R.color.theme_shadow_brown_500))
        tvNoticeDesc.setTextColor(ContextCompat.getColor(context, R.color.theme_shadow_brown_500))
        imgNoticeIcon.load(uiModel.imageUrl)
        tvNoticeTitle.text = uiModel.textTitle
        tvNoticeDesc.text = uiModel.textDesc
        tvNoticeAction.text = uiModel.textAction
        switchNoticeToggle.setToggleState(false)
        switchNoticeToggle.show()
        btnNoticeRights.hide()
        // Passes both whether the change came from the user and the new checked value on to the
        // event listener's onToggle. If no event listener is set, the event is ignored.
        switchNoticeToggle.setOnToggleListener { fromUser, isSwitchChecked ->
            onGovernmentCampaignEventListener?.onToggle(fromUser, isSwitchChecked)
        }
    }

    /**
     * NORMAL: same colours as ON, but the switch is hidden and the rights button is shown instead.
     */
    override fun setUiStateNormal(uiModel: GovernmentCampaignNoticeUiModel) {
        viewNotice.show()
        viewNotice.setBackgroundColor(ContextCompat.getColor(context, R.color.theme_sea_green_50))
        tvNoticeTitle.setTextColor(ContextCompat.getColor(context, R.color.theme_jungle_700))
        tvNoticeDesc.setTextColor(ContextCompat.getColor(context, R.color.theme_jungle_700))
        imgNoticeIcon.load(uiModel.imageUrl)
        tvNoticeTitle.text = uiModel.textTitle
        tvNoticeDesc.text = uiModel.textDesc
        tvNoticeAction.text = uiModel.textAction
        switchNoticeToggle.hide()
        btnNoticeRights.show()
    }

    /**
     * ERROR: same colours as OFF, with both the switch and the rights button hidden.
     */
    override fun setUiStateError(uiModel: GovernmentCampaignNoticeUiModel) {
        viewNotice.show()
        viewNotice.setBackgroundColor(ContextCompat.getColor(context, R.color.theme_shadow_brown_50))
        tvNoticeTitle.setTextColor(ContextCompat.getColor(context, R.color.theme_shadow_brown_500))
        tvNoticeDesc.setTextColor(ContextCompat.getColor(context, R.color.theme_shadow_brown_500))
        imgNoticeIcon.load(uiModel.imageUrl)
        tvNoticeTitle.text = uiModel.textTitle
        tvNoticeDesc.text = uiModel.textDesc
        tvNoticeAction.text = uiModel.textAction
        switchNoticeToggle.hide()
        btnNoticeRights.hide()
    }

    /**
     * Changes only the switch's checked state, not its visibility. It has no visible effect in the
     * NORMAL or ERROR states, where the switch is hidden.
     */
    fun setNoticeToggle(state: Boolean) {
        switchNoticeToggle.setToggleState(state)
    }

    /**
     * Overrides View.getRootView so that callers get the notice's own root view instead of the top
     * of the window's view hierarchy.
     */
    override fun getRootView(): View {
        return viewNotice
    }
}
