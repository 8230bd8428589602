/*
 * Shows a government campaign notice on the restaurant detail screen, drawn in one of four states.
 * It inflates its binding attached to itself and hands the child views to the base layout's view
 * fields through bindViews. It also keeps its own inner view, bg. Each setUiState method shows the
 * root, colours the inner background and the title and description text, and loads the image and
 * texts from the model. It then picks between the toggle switch and the rights button. The toggle
 * listener is attached only in the OFF state.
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
import com.elmedex.linemanshared.common.view.linemandls.banner.government.GovernmentCampaignNoticeLayout
import com.elmedex.linemanshared.common.view.linemandls.banner.government.GovernmentCampaignNoticeUiModel
import com.elmedex.linemanshared.databinding.ViewgroupGovernmentCampaignRestaurantDetailNoticeBinding as GovernmentCampaignRestaurantDetailNoticeBinding
import imageext.loadImage as load

/**
 * Parameterises the generic base layout with this screen's generated binding class.
 */
class GovernmentCampaignRestaurantDetailNoticeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : GovernmentCampaignNoticeLayout<GovernmentCampaignRestaurantDetailNoticeBinding>(context, attrs, defStyleAttr) {

    // Inner layout that carries the state background color
    private lateinit var bg: View

    /**
     * attachToParent is true, so the inflated root becomes a child of this layout rather than
     * replacing it.
     */
    override fun inflateBinding(context: Context): GovernmentCampaignRestaurantDetailNoticeBinding {
        return GovernmentCampaignRestaurantDetailNoticeBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Fills the view fields the setUiState methods use. bg is lateinit, so any state call made
     * before this runs throws UninitializedPropertyAccessException.
     */
    override fun bindViews(binding: GovernmentCampaignRestaurantDetailNoticeBinding) {
        viewNotice = binding.root
        imgNoticeIcon = binding.imageviewGovernmentCampaignNotice
        tvNoticeTitle = binding.textviewGovernmentCampaignNoticeTitle
        tvNoticeDesc = binding.textviewGovernmentCampaignNoticeDesc
        tvNoticeAction = binding.textviewGovernmentCampaignNoticeAction
        btnNoticeRights = binding.viewGovernmentCampaignNoticeButton
        switchNoticeToggle = binding.switchGovernmentCampaignNoticeToggle
        // Background colours are applied to this inner layout rather than to viewNotice, unlike
        // the summary layout, which colours its root.
        bg = binding.layoutGovernmentCampaignNotice
    }

    /**
     * ON: light green background with dark green text. The switch is shown checked and the rights
     * button is hidden. No toggle listener is set here, so one attached earlier in OFF stays in
     * place.
     */
    override fun setUiStateOn(uiModel: GovernmentCampaignNoticeUiModel) {
        viewNotice.show()
        bg.setBackgroundColor(ContextCompat.getColor(context, R.color.theme_sea_green_50))
        tvNoticeTitle.setTextColor(ContextCompat.getColor(context, R.color.theme_jungle_700))
        tvNoticeDesc.setTextColor(ContextCompat.getColor(context, R.color.theme_jungle_700))
        imgNoticeIcon.load(uiModel.imageUrl)
        tvNoticeTitle.text = uiModel.title
        tvNoticeDesc.text = uiModel.textDesc
        tvNoticeAction.text = uiModel.textAction
        // The checked state is set before the switch is made visible, so it never appears with a
        // stale value.
        switchNoticeToggle.setToggleState(true)
        switchNoticeToggle.show()
        btnNoticeRights.hide()
    }

    /**
     * OFF: uses the same brown palette as ERROR, but the switch is shown unchecked and the rights
     * button is hidden.
     */
    override fun setUiStateOff(uiModel: GovernmentCampaignNoticeUiModel) {
        viewNotice.show()
        bg.setBackgroundColor(ContextCompat.getColor(context, R.color.theme_shadow_brown_50))
        tvNoticeTitle.setTextColor(ContextCompat.getColor(context, R.color.theme_shadow_brown_500))
        tvNoticeDesc.setTextColor(ContextCompat.getColor(context, R.color.theme_shadow_brown_500))
        imgNoticeIcon.load(uiModel.imageUrl)
        tvNoticeTitle.text = uiModel.title
        tvNoticeDesc.text = uiModel.textDesc
        tvNoticeAction.text = uiModel.textAction
        switchNoticeToggle.setToggleState(false)
        switchNoticeToggle.show()
        btnNoticeRights.hide()
        // Registered each time OFF is drawn, passing fromUser and the new checked value through.
        // If no event listener is set, the safe call drops the event.
        switchNoticeToggle.setOnToggleListener { fromUser, isSwitchChecked ->
            onGovernmentCampaignEventListener?.onActionToggleChanged(fromUser, isSwitchChecked)
        }
    }

    /**
     * NORMAL: dark green background with darker text. The switch is hidden and only the rights
     * button is shown.
     */
    override fun setUiStateNormal(uiModel: GovernmentCampaignNoticeUiModel) {
        viewNotice.show()
        bg.setBackgroundColor(ContextCompat.getColor(context, R.color.theme_jungle_700))
        tvNoticeTitle.setTextColor(ContextCompat.getColor(context, R.color.theme_jungle_950))
        tvNoticeDesc.setTextColor(ContextCompat.getColor(context, R.color.theme_jungle_950))
        imgNoticeIcon.load(uiModel.imageUrl)
        tvNoticeTitle.text = uiModel.title
        tvNoticeDesc.text = uiModel.textDesc
        tvNoticeAction.text = uiModel.textAction
        switchNoticeToggle.hide()
        btnNoticeRights.show()
    }

    /**
     * ERROR: brown palette like OFF, but both the switch and the rights button are hidden, leaving
     * only the image and texts.
     */
    override fun setUiStateError(uiModel: GovernmentCampaignNoticeUiModel) {
        viewNotice.show()
        bg.setBackgroundColor(ContextCompat.getColor(context, R.color.theme_shadow_brown_50))
        tvNoticeTitle.setTextColor(ContextCompat.getColor(context, R.color.theme_shadow_brown_500))
        tvNoticeDesc.setTextColor(ContextCompat.getColor(context, R.color.theme_shadow_brown_500))
        imgNoticeIcon.load(uiModel.imageUrl)
        tvNoticeTitle.text = uiModel.title
        tvNoticeDesc.text = uiModel.textDesc
        tvNoticeAction.text = uiModel.textAction
        switchNoticeToggle.hide()
        btnNoticeRights.hide()
    }

}
